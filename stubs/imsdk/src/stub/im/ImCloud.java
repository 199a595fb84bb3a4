/*
 * Stand-in for the Tencent IM service behind the IM SDK (the cloud side): groups with their
 * members, roles and mutes, join requests, friends and friend requests, kept in memory, one per
 * process. The IM SDK stand-in (com.tencent.imsdk) works on it for the logged-in user; the backend
 * stand-in uses it where the app's server would call the IM service (a group created through the
 * backend is the same group in IM; a server push to groups' members goes out through push; the
 * custom messages users send to groups reach the backend through sent, the service's callback).
 */
package stub.im;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImCloud {
    public static final int ROLE_MEMBER = 200;
    public static final int ROLE_ADMIN = 300;
    public static final int ROLE_OWNER = 400;
    /** Join option: 0 forbidden, 1 needs approval, 2 anyone may join. */
    public static final int ADD_FORBID = 0;
    public static final int ADD_AUTH = 1;
    public static final int ADD_ANY = 2;

    private static final ImCloud INSTANCE = new ImCloud();

    public static ImCloud get() {
        return INSTANCE;
    }

    public static final class Group {
        public String id;
        public String type;
        public String name;
        public String faceUrl = "";
        public int addOption = ADD_ANY;
        public boolean silenceAll;
        public long createTime;
        /** Members by user id, in the order they joined. */
        public final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    }

    public static final class Member {
        public String user;
        public int role;
        public long joinTime;
        /** Muted until this time (seconds since 1970); 0 when not muted. */
        public long silenceUntil;
    }

    /** A request: to join a group (group set) or to become a friend (group null). */
    public static final class Request {
        public String from;
        public String to;
        public String group;
        public String wording;
        public long addTime;
        public boolean handled;
    }

    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Profile fields by user (Tag_Profile_IM_Nick, Tag_Profile_IM_Image...). */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private int nextGroup = 1;

    /** The SDK side that hands a message the service itself sends (a server push) to a user's listeners. */
    public interface Device {
        void push(String user, String desc, byte[] data);
    }

    private Device device;

    public synchronized void setDevice(Device device) {
        this.device = device;
    }

    /** The server sends a custom message (desc, data) to every member of these groups, as its REST push does. */
    public void push(List<String> groupIds, String desc, byte[] data) {
        Set<String> users = new LinkedHashSet<>();
        Device to;
        synchronized (this) {
            for (String id : groupIds) {
                if (groups.containsKey(id)) {
                    users.addAll(groups.get(id).members.keySet());
                }
            }
            to = device;
        }
        for (String user : users) {
            if (to != null) {
                to.push(user, desc, data);
            }
        }
    }

    /** The app's server: hears of each custom message a user sends to a group (the service's callback after a group message). */
    public interface Server {
        void sent(Group group, String sender, String desc, byte[] data);
    }

    private Server server;

    public synchronized void setServer(Server server) {
        this.server = server;
    }

    /** A user sent a custom message (desc, data) to the group: the server hears of it. */
    public void sent(Group group, String sender, String desc, byte[] data) {
        Server to;
        synchronized (this) {
            to = server;
        }
        if (to != null) {
            to.sent(group, sender, desc, data);
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Creates a group owned by owner; a null or taken id gets a fresh one. Returns the group. */
    public synchronized Group createGroup(String id, String type, String name, String owner) {
        while (id == null || id.isEmpty() || groups.containsKey(id)) {
            id = "@TGS#" + (nextGroup++);
        }
        Group group = new Group();
        group.id = id;
        group.type = type == null ? "Public" : type;
        group.name = name == null ? "" : name;
        group.createTime = now();
        groups.put(id, group);
        if (owner != null && !owner.isEmpty()) {
            addMember(group, owner, ROLE_OWNER);
        }
        return group;
    }

    public synchronized Group group(String id) {
        return id == null ? null : groups.get(id);
    }

    public synchronized void deleteGroup(String id) {
        groups.remove(id);
    }

    /** The groups the user is a member of, in creation order. */
    public synchronized List<Group> groupsOf(String user) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(user)) {
                list.add(group);
            }
        }
        return list;
    }

    /** Adds the user to the group (no-op when already in); false when there is no such group. */
    public synchronized boolean addMember(String groupId, String user, int role) {
        Group group = groups.get(groupId);
        if (group == null) {
            return false;
        }
        addMember(group, user, role);
        return true;
    }

    private static void addMember(Group group, String user, int role) {
        if (!group.members.containsKey(user)) {
            Member member = new Member();
            member.user = user;
            member.role = role;
            member.joinTime = now();
            group.members.put(user, member);
        }
    }

    public synchronized boolean removeMember(String groupId, String user) {
        Group group = groups.get(groupId);
        return group != null && group.members.remove(user) != null;
    }

    /** The member's role in the group, 0 when not a member. */
    public synchronized int role(String groupId, String user) {
        Group group = groups.get(groupId);
        Member member = group == null ? null : group.members.get(user);
        return member == null ? 0 : member.role;
    }

    public synchronized boolean isMember(String groupId, String user) {
        return role(groupId, user) != 0;
    }

    /** The user's profile fields, empty when the user is unknown. */
    public synchronized Map<String, Object> profile(String user) {
        Map<String, Object> own = profiles.get(user);
        return own == null ? new HashMap<String, Object>() : new HashMap<>(own);
    }

    public synchronized boolean hasProfile(String user) {
        return profiles.containsKey(user);
    }

    /** Sets the given profile fields of the user (the others stay). */
    public synchronized void setProfile(String user, Map<String, Object> fields) {
        Map<String, Object> own = profiles.get(user);
        if (own == null) {
            own = new HashMap<>();
            profiles.put(user, own);
        }
        own.putAll(fields);
    }

    public synchronized boolean areFriends(String a, String b) {
        Set<String> set = friends.get(a);
        return set != null && set.contains(b);
    }

    /** The user's friends in the order they were added. */
    public synchronized List<String> friendsOf(String user) {
        Set<String> set = friends.get(user);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    public synchronized void makeFriends(String a, String b) {
        link(a, b);
        link(b, a);
        for (Request request : requests) {
            if (request.group == null && ((a.equals(request.from) && b.equals(request.to))
                    || (b.equals(request.from) && a.equals(request.to)))) {
                request.handled = true;
            }
        }
    }

    private void link(String a, String b) {
        Set<String> set = friends.get(a);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(a, set);
        }
        set.add(b);
    }

    public synchronized void unfriend(String a, String b) {
        Set<String> set = friends.get(a);
        if (set != null) {
            set.remove(b);
        }
        set = friends.get(b);
        if (set != null) {
            set.remove(a);
        }
    }

    /** Records a request (friend: group null; join: to = the group's owner). */
    public synchronized Request request(String from, String to, String group, String wording) {
        Request request = new Request();
        request.from = from;
        request.to = to;
        request.group = group;
        request.wording = wording;
        request.addTime = now();
        requests.add(request);
        return request;
    }

    /**
     * Friend requests sent to the user (friend) or join requests for the groups the user manages
     * (not friend), oldest first.
     */
    public synchronized List<Request> requestsFor(String user, boolean friend) {
        List<Request> list = new ArrayList<>();
        for (Request request : requests) {
            if (friend && request.group == null && user.equals(request.to)) {
                list.add(request);
            } else if (!friend && request.group != null && role(request.group, user) >= ROLE_ADMIN) {
                list.add(request);
            }
        }
        return list;
    }
}
