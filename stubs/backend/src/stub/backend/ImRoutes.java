/*
 * Part of the backend stand-in: the group and friend paths of the IM screens. State keys (seeded
 * from data/seed-im.json): "imGroups" (the app's own fields of each group: groupNo, name, type, label, content, photo, isClan, isCharge, chargePeas, groupMod,
 * groupJoinOption), "imDict" (the choices for type, labels, size and join option), "imConfig"
 * (levels needed to create clan and large groups). Avatars go to KindlingRoutes' upload. Members,
 * roles, friends and requests are the IM service's (stub.im.ImCloud): the backend creates a group
 * there, transfers ownership and sets roles there, as the app's server does through IM's server
 * API, and reads members from there, so a group is the same group in both. Users are the account
 * area's "users" (the user search also finds the IM-only accounts, "imProfiles"); the caller is
 * the user of the request's token.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.im.ImCloud;

final class ImRoutes {

    private ImRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-im.json");
        final JsonObject state = b.state;
        importToIm(state);
        b.route("app/queryCreateGroupMessage", req -> Backend.ok(state.getAsJsonObject("imConfig")));
        b.route("app/createGroup", req -> createGroup(state, req));
        b.route("app/updateGroup", req -> updateGroup(state, req));
        b.route("app/modifyGroupOwner", req -> modifyGroupOwner(state, req));
        b.route("fire/getGroupInfo", req -> getGroupInfo(state, req));
        b.route("fire/recomGroupList", req -> groupList(state, req, null));
        b.route("fire/searchGroup", req -> groupList(state, req, str(obj(req), "groupOther")));
        b.route("fire/applyJoinGroup", req -> applyJoinGroup(state, req));
        b.route("fire/findIsClanGRoup", req -> findIsClanGroup(state, req));
        b.route("fire/findUser", req -> findUser(state, req));
        b.route("fire/updateGroupRole", req -> updateGroupRole(state, req));
        b.route("fire/getDictList", req -> getDictList(state, req));
    }

    /** The app's accounts and the seeded groups, friends and requests, put into the IM service. */
    private static void importToIm(JsonObject state) {
        ImCloud im = ImCloud.get();
        importUsers(state);
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("imProfiles").entrySet()) {
            im.setProfile(e.getKey(), profile(e.getValue().getAsString(), ""));
        }
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("imGroups").entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            if (im.group(e.getKey()) != null) {
                continue;
            }
            ImCloud.Group group = im.createGroup(e.getKey(), "Public", str(g, "name"), str(g, "owner"));
            group.addOption = addOption(str(g, "groupJoinOption"));
            for (JsonElement m : g.getAsJsonArray("members")) {
                im.addMember(group.id, m.getAsString(), ImCloud.ROLE_MEMBER);
            }
            if (g.has("admins")) {
                for (JsonElement m : g.getAsJsonArray("admins")) {
                    group.members.get(m.getAsString()).role = ImCloud.ROLE_ADMIN;
                }
            }
            g.remove("owner");
            g.remove("members");
            g.remove("admins");
        }
        for (JsonElement e : state.getAsJsonArray("imFriends")) {
            im.makeFriends(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString());
        }
        for (JsonElement e : state.getAsJsonArray("imFriendRequests")) {
            JsonArray r = e.getAsJsonArray();
            im.request(r.get(0).getAsString(), r.get(1).getAsString(), null, r.get(2).getAsString());
        }
    }

    /** The app's accounts that IM doesn't know yet (added by other areas, registered since). */
    private static void importUsers(JsonObject state) {
        for (Map.Entry<String, JsonElement> e : AccountRoutes.users(state).entrySet()) {
            JsonObject user = e.getValue().getAsJsonObject();
            if (!ImCloud.get().hasProfile(e.getKey())) {
                ImCloud.get().setProfile(e.getKey(), profile(str(user, "nickname"), str(user, "photo")));
            }
        }
    }

    private static Map<String, Object> profile(String nick, String face) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Tag_Profile_IM_Nick", nick);
        fields.put("Tag_Profile_IM_Image", face);
        return fields;
    }

    /** The app's join option ("1" anyone, "2" approval, "3" nobody) as IM's. */
    private static int addOption(String option) {
        return "3".equals(option) ? ImCloud.ADD_FORBID : "2".equals(option) ? ImCloud.ADD_AUTH : ImCloud.ADD_ANY;
    }

    private static String caller(JsonObject state, JsonObject req) {
        JsonObject user = AccountRoutes.userByToken(state, req);
        return user == null ? "" : str(user, "id");
    }

    /** An answer with the app's status and message (and nothing else yet). */
    private static JsonObject answer(String status, String msg) {
        return Backend.fail(status, msg);
    }

    private static int integer(JsonObject o, String key, int otherwise) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The group's record when it still exists in IM (a dissolved group is gone), else null. */
    private static JsonObject group(JsonObject state, String id) {
        JsonObject groups = state.getAsJsonObject("imGroups");
        if (!groups.has(id)) {
            return null;
        }
        if (ImCloud.get().group(id) == null) {
            groups.remove(id);
            return null;
        }
        return groups.getAsJsonObject(id);
    }

    private static String dictLabels(JsonObject state, String dict, String values) {
        StringBuilder out = new StringBuilder();
        for (String value : values.split(",")) {
            for (JsonElement e : state.getAsJsonObject("imDict").getAsJsonArray(dict)) {
                if (value.equals(str(e.getAsJsonObject(), "value"))) {
                    out.append(out.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "label"));
                }
            }
        }
        return out.toString();
    }

    /** A new group: the caller owns it, in the app and in IM. */
    private static Object createGroup(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        if (me.isEmpty()) {
            return notLoggedIn();
        }
        JsonObject p = obj(req);
        String name = str(p, "name").trim();
        if (name.isEmpty()) {
            return Backend.fail("400", "群名称不能为空");
        }
        if (str(p, "type").isEmpty()) {
            return Backend.fail("400", "请选择群类型");
        }
        int isClan = integer(p, "isClan", 0);
        int groupMod = integer(p, "groupMod", 0);
        int level = integer(AccountRoutes.users(state).getAsJsonObject(me), "upgradeLevel", 0);
        JsonObject config = state.getAsJsonObject("imConfig");
        if (isClan == 1 && level < integer(config, "clanGroupLevel", 0)) {
            return Backend.fail("201", "等级达到" + str(config, "clanGroupLevel") + "级才能创建家族群");
        }
        if (groupMod > 0 && level < integer(config, "memberGroupLevel", 0)) {
            return Backend.fail("201", "等级达到" + str(config, "memberGroupLevel") + "级才能创建千人以上的群");
        }
        ImCloud.Group im = ImCloud.get().createGroup(null, "Public", name, me);
        im.faceUrl = str(p, "photo");
        JsonObject groups = state.getAsJsonObject("imGroups");
        JsonObject g = new JsonObject();
        g.addProperty("id", im.id);
        int number = 80900000;
        for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
            number = Math.max(number, integer(e.getValue().getAsJsonObject(), "groupNo", 0));
        }
        g.addProperty("groupNo", String.valueOf(number + 1));
        g.addProperty("name", name);
        g.addProperty("type", str(p, "type"));
        g.addProperty("label", str(p, "label"));
        g.addProperty("content", str(p, "content"));
        g.addProperty("photo", str(p, "photo"));
        g.addProperty("isClan", isClan);
        g.addProperty("isCharge", integer(p, "isCharge", 0));
        g.addProperty("chargePeas", integer(p, "chargePeas", 0));
        g.addProperty("groupMod", groupMod);
        g.addProperty("groupJoinOption", "1");
        groups.add(im.id, g);
        JsonObject out = new JsonObject();
        out.addProperty("groupId", im.id);
        JsonObject answer = Backend.ok(out);
        answer.addProperty("msg", "创建成功");
        return answer;
    }

    /** Changes the fields sent (an empty one stays); the owner and admins may. */
    private static Object updateGroup(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        if (me.isEmpty()) {
            return notLoggedIn();
        }
        JsonObject p = obj(req);
        String id = str(p, "id");
        JsonObject g = group(state, id);
        if (g == null) {
            return Backend.fail("204", "群不存在");
        }
        if (ImCloud.get().role(id, me) < ImCloud.ROLE_ADMIN) {
            return Backend.fail("201", "只有群主和管理员可以修改");
        }
        for (String key : new String[]{"name", "type", "label", "content", "photo", "isClan", "isCharge",
                "chargePeas", "groupMod", "groupJoinOption"}) {
            String value = str(p, key).trim();
            if (!value.isEmpty()) {
                g.addProperty(key, value);
            }
        }
        return answer("200", "修改成功");
    }

    /** The owner hands the group to a member, in IM too. */
    private static Object modifyGroupOwner(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        JsonObject p = obj(req);
        String id = str(p, "groupId");
        String to = str(p, "newUserId");
        if (me.isEmpty() || !me.equals(str(p, "oldUserId"))) {
            return notLoggedIn();
        }
        if (group(state, id) == null) {
            return Backend.fail("204", "群不存在");
        }
        ImCloud im = ImCloud.get();
        synchronized (im) {
            if (im.role(id, me) != ImCloud.ROLE_OWNER) {
                return Backend.fail("201", "只有群主可以转让");
            }
            if (!im.isMember(id, to) || me.equals(to)) {
                return Backend.fail("201", "只能转让给本群成员");
            }
            im.group(id).members.get(me).role = ImCloud.ROLE_MEMBER;
            im.group(id).members.get(to).role = ImCloud.ROLE_OWNER;
        }
        return answer("200", "转让成功");
    }

    /** The group's fields and its members (from IM). */
    private static Object getGroupInfo(JsonObject state, JsonObject req) {
        String id = str(obj(req), "groupId");
        JsonObject g = group(state, id);
        if (g == null) {
            return Backend.fail("204", "群不存在或已解散");
        }
        JsonObject vo = g.deepCopy();
        JsonArray members = new JsonArray();
        for (String user : memberIds(id)) {
            Map<String, Object> profile = ImCloud.get().profile(user);
            JsonObject m = new JsonObject();
            m.addProperty("userId", user);
            m.addProperty("nickName", String.valueOf(profile.getOrDefault("Tag_Profile_IM_Nick", "")));
            m.addProperty("photo", String.valueOf(profile.getOrDefault("Tag_Profile_IM_Image", "")));
            members.add(m);
        }
        vo.add("groupMemberVos", members);
        vo.addProperty("groupMemberVosSize", members.size());
        vo.addProperty("typeName", dictLabels(state, "group_type", str(g, "type")));
        vo.addProperty("labelName", dictLabels(state, "group_label", str(g, "label")));
        JsonObject out = answer("200", "success");
        out.add("groupVo", vo);
        return out;
    }

    private static List<String> memberIds(String groupId) {
        synchronized (ImCloud.get()) {
            ImCloud.Group group = ImCloud.get().group(groupId);
            return group == null ? new ArrayList<String>() : new ArrayList<>(group.members.keySet());
        }
    }

    /**
     * One page of groups: all of them (recommended), or those whose name holds the keyword or
     * whose number is it (search); each says whether the caller is in it. Past the last page:
     * status 204.
     */
    private static Object groupList(JsonObject state, JsonObject req, String keyword) {
        String me = caller(state, req);
        int page = Math.max(1, integer(req, "page", 1));
        List<JsonObject> found = new ArrayList<>();
        for (String id : new ArrayList<>(state.getAsJsonObject("imGroups").keySet())) {
            JsonObject g = group(state, id);
            if (g == null || (keyword != null && !str(g, "name").contains(keyword)
                    && !keyword.equals(str(g, "groupNo")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("groupId", id);
            for (String key : new String[]{"name", "photo", "groupNo", "content"}) {
                row.addProperty(key, str(g, key));
            }
            for (String key : new String[]{"isCharge", "chargePeas", "groupMod"}) {
                row.addProperty(key, integer(g, key, 0));
            }
            row.addProperty("memberNum", memberIds(id).size());
            row.addProperty("isInGroup", ImCloud.get().isMember(id, me) ? 1 : 0);
            found.add(row);
        }
        int from = (page - 1) * PAGE_SIZE;
        if (from >= found.size()) {
            return Backend.fail("204", keyword == null ? "没有更多了" : "没有找到相关的群");
        }
        JsonArray list = page(found, page);
        JsonObject out = answer("200", "success");
        out.add("list", list);
        return out;
    }

    /** The app's side of joining: refused when already in, or when in another clan group. */
    private static Object applyJoinGroup(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        if (me.isEmpty()) {
            return notLoggedIn();
        }
        String id = str(obj(req), "groupId");
        JsonObject g = group(state, id);
        if (g == null) {
            return Backend.fail("204", "群不存在或已解散");
        }
        if (ImCloud.get().isMember(id, me)) {
            return Backend.fail("201", "你已经是群成员");
        }
        if (integer(g, "isClan", 0) == 1 && !clanGroups(state, me).isEmpty()) {
            return Backend.fail("202", "你已加入一个家族群");
        }
        return answer("200", "已提交");
    }

    private static List<String> clanGroups(JsonObject state, String user) {
        List<String> list = new ArrayList<>();
        for (String id : new ArrayList<>(state.getAsJsonObject("imGroups").keySet())) {
            JsonObject g = group(state, id);
            if (g != null && integer(g, "isClan", 0) == 1 && ImCloud.get().isMember(id, user)) {
                list.add(id);
            }
        }
        return list;
    }

    /** The clan groups the user (userId) is in: status 200 with them, 204 when none. */
    private static Object findIsClanGroup(JsonObject state, JsonObject req) {
        List<String> list = clanGroups(state, str(obj(req), "userId"));
        JsonObject out = answer(list.isEmpty() ? "204" : "200", "success");
        JsonArray ids = new JsonArray();
        for (String id : list) {
            ids.add(id);
        }
        out.add("list", ids);
        return out;
    }

    /**
     * Users (not the caller) whose id, number or phone is the keyword, or whose nickname holds it.
     * Both finders use this path: the IM search (paged) and the Mine tab's "open for a friend"
     * (by id or number).
     */
    private static Object findUser(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        if (me.isEmpty()) {
            return Backend.fail("5002", "登录已过期");
        }
        importUsers(state);
        String keyword = str(obj(req), "other").trim();
        int page = Math.max(1, integer(req, "page", 1));
        List<JsonObject> found = new ArrayList<>();
        // the app's users, then the IM-only accounts (their number is their IM id)
        JsonObject people = AccountRoutes.users(state).deepCopy();
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("imProfiles").entrySet()) {
            if (!people.has(e.getKey())) {
                JsonObject u = new JsonObject();
                u.add("nickname", e.getValue());
                u.addProperty("userNo", e.getKey());
                people.add(e.getKey(), u);
            }
        }
        for (Map.Entry<String, JsonElement> e : people.entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (e.getKey().equals(me) || keyword.isEmpty() || !(str(u, "nickname").contains(keyword)
                    || keyword.equals(e.getKey()) || keyword.equals(str(u, "userNo"))
                    || keyword.equals(str(u, "phone")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("nickName", str(u, "nickname"));
            row.addProperty("nickname", str(u, "nickname"));
            row.addProperty("photo", str(u, "photo"));
            row.addProperty("userNo", str(u, "userNo"));
            String sex = str(u, "sex");
            row.addProperty("sex", "1".equals(sex) ? 1 : "2".equals(sex) ? 0 : -1);
            found.add(row);
        }
        int from = (page - 1) * PAGE_SIZE;
        if (from >= found.size()) {
            return Backend.fail("204", "没有找到这个用户");
        }
        JsonArray list = page(found, page);
        JsonObject out = answer("200", "success");
        out.add("list", list);
        return out;
    }

    /** The owner makes a member an admin (type 1) or an admin a member again (type 0), in IM. */
    private static Object updateGroupRole(JsonObject state, JsonObject req) {
        String me = caller(state, req);
        if (me.isEmpty()) {
            return notLoggedIn();
        }
        JsonObject p = obj(req);
        String id = str(p, "groupId");
        String to = str(p, "toUserId");
        if (group(state, id) == null) {
            return Backend.fail("204", "群不存在");
        }
        ImCloud im = ImCloud.get();
        synchronized (im) {
            if (im.role(id, me) != ImCloud.ROLE_OWNER) {
                return Backend.fail("201", "只有群主可以设置管理员");
            }
            int role = im.role(id, to);
            if (role == 0 || role == ImCloud.ROLE_OWNER) {
                return Backend.fail("201", "不能设置该成员");
            }
            im.group(id).members.get(to).role = integer(p, "type", 0) == 1 ? ImCloud.ROLE_ADMIN : ImCloud.ROLE_MEMBER;
        }
        return answer("200", "设置成功");
    }

    private static Object getDictList(JsonObject state, JsonObject req) {
        String type = str(obj(req), "type");
        JsonObject dict = state.getAsJsonObject("imDict");
        if (!dict.has(type)) {
            return Backend.fail("204", "没有这个字典");
        }
        JsonObject out = answer("200", "success");
        out.add("list", dict.getAsJsonArray(type).deepCopy());
        return out;
    }
}
