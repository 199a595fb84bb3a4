/*
 * Part of the backend stand-in: the audience live room. State keys (seeded from
 * data/seed-live.json): "liveRooms" (each room: anchor, stream, type and price or password,
 * likes, fire total, shop, and its viewers, admins, muted, kicked, blacklisted and passed users),
 * "liveGifts", "liveGiftRecords" (every gift: sender, anchor, live, value, pk), "liveKeywords",
 * "liveBarragePrice", "livePks" (anchor id -> the running PK) and "follows" (user -> followed).
 * The anchors of the seeded rooms ("liveAnchors") are added to "users" when absent; rooms that
 * another area put under "liveRooms" first stay, with this area's fields added.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LiveRoutes {

    static void register(Backend b) throws IOException {
        JsonObject s = b.state;
        JsonElement others = s.remove("liveRooms");
        b.seed("/seed-live.json");
        // rooms another area put first (e.g. search's) stay, with this area's fields added
        if (others != null) {
            JsonObject template = s.getAsJsonArray("liveRooms").get(0).getAsJsonObject();
            for (JsonElement e : others.getAsJsonArray()) {
                JsonObject room = e.getAsJsonObject();
                if (roomByNo(s, str(room, "roomNo")) == null) {
                    for (Map.Entry<String, JsonElement> field : template.entrySet()) {
                        if (!room.has(field.getKey()) || (field.getKey().equals("flv") && str(room, "flv").isEmpty())) {
                            room.add(field.getKey(), defaultValue(field.getKey(), field.getValue(), room));
                        }
                    }
                    s.getAsJsonArray("liveRooms").add(room);
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("liveAnchors").entrySet()) {
            if (!s.getAsJsonObject("users").has(e.getKey())) {
                s.getAsJsonObject("users").add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (!s.has("follows")) {
            s.add("follows", new JsonArray());
        }
        // rooms
        b.route("app/searchLiveRoom", r -> searchLiveRoom(s, obj(r)));
        b.route("app/getPullLive", r -> getPullLive(s, obj(r)));
        b.route("app/getFireDou", r -> getFireDou(s, obj(r)));
        b.route("app/getUserState", r -> getUserState(s, obj(r)));
        b.route("app/getLiveInfo", r -> getLiveInfo(s, obj(r)));
        b.route("app/getIsLiveRoomPws", r -> getIsLiveRoomPws(s, r));
        b.route("app/removeUser", r -> removeUser(s, obj(r)));
        b.route("liveuser/liveUserList", r -> liveUserList(s, obj(r)));
        b.route("liveuser/countLiveUser", r -> countLiveUser(s, obj(r)));
        // chat, likes, gifts
        b.route("app/liveKewWord", r -> liveKewWord(s, obj(r)));
        b.route("app/getBarrageConfig", r -> Backend.ok(s.get("liveBarragePrice").getAsString()));
        b.route("pay/sendBarrage", r -> sendBarrage(s, r));
        b.route("app/addLikeNum", r -> addLikeNum(s, obj(r)));
        b.route("app/getGiftList", r -> Backend.ok(s.get("liveGifts")));
        b.route("pay/getReWardOrder2", r -> getReWardOrder2(s, r));
        b.route("app/getLiveRank", r -> getLiveRank(s, obj(r)));
        // follow, moderation, experience, goods
        b.route("app/isFocus", r -> isFocus(s, str(obj(r), "myUserId"), str(obj(r), "attentionerId")));
        b.route("app/isAttentionZhuBo", r -> isFocus(s, str(obj(r), "myUserId"), str(obj(r), "attentionerId")));
        b.route("app/insertFollow", r -> follow(s, str(obj(r), "firstRelatePerson"), str(obj(r), "relatedPerson"), true));
        b.route("app/attentionZhuBo", r -> follow(s, str(obj(r), "firstRelatePerson"), str(obj(r), "relatedPerson"), true));
        b.route("app/cancelFollow", r -> follow(s, str(obj(r), "firstRelatePerson"), str(obj(r), "relatedPerson"), false));
        b.route("app/addConcern", r -> addConcern(s, obj(r)));
        b.route("app/insertViewerStatusByRoomManager", r -> viewerStatus(s, obj(r), true));
        b.route("app/delViewerStatusByRoomManager", r -> viewerStatus(s, obj(r), false));
        b.route("app/getUserInfo", r -> getUserInfo(s, obj(r)));
        b.route("app/updateUserExp", r -> addExp(s, str(obj(r), "userId"), 10));
        b.route("app/addShareExp", r -> {
            KindlingRoutes.countTask(s, str(obj(r), "userId"), KindlingRoutes.TASK_SHARE);
            return addExp(s, str(obj(r), "userId"), 5);
        });
        b.route("app/getUserGoods", r -> getUserGoods(s, obj(r)));
        // PK
        b.route("app/selectPkStatus", r -> selectPkStatus(s, str(obj(r), "userId")));
        b.route("app/getPKDetailIdPKId", r -> getPKDetailIdPKId(s, str(obj(r), "userId")));
        b.route("app/getFireTotal", r -> getFireTotal(s, str(obj(r), "userId")));
        b.route("app/selectPkRewardListTop", r -> selectPkRewardListTop(s, obj(r)));
    }

    // ---- helpers ----

    /** A room field's value when another area's room lacks it: empty, zero, open and no shop. */
    private static JsonElement defaultValue(String key, JsonElement example, JsonObject room) {
        if ("flv".equals(key)) {
            return new JsonPrimitive("http://play.live.local/live/" + str(room, "userId") + ".flv");
        }
        if ("living".equals(key)) {
            return new JsonPrimitive(true);
        }
        if (example.isJsonArray()) {
            return new JsonArray();
        }
        if (example.isJsonPrimitive() && example.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(0);
        }
        if (example.isJsonPrimitive() && example.getAsJsonPrimitive().isBoolean()) {
            return new JsonPrimitive(false);
        }
        return new JsonPrimitive("");
    }

    private static JsonObject roomByNo(JsonObject s, String roomNo) {
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            if (roomNo.equals(str(e.getAsJsonObject(), "roomNo"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject roomOfAnchor(JsonObject s, String anchorId) {
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            if (anchorId.equals(str(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean has(JsonObject room, String list, String id) {
        return room.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    private static void add(JsonObject room, String list, String id) {
        if (!has(room, list, id)) {
            room.getAsJsonArray(list).add(id);
        }
    }

    private static void remove(JsonObject room, String list, String id) {
        room.getAsJsonArray(list).remove(new JsonPrimitive(id));
    }

    private static String money(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Takes value beans ("peas") from the user; false when there are not enough. */
    private static boolean pay(JsonObject user, double value) {
        if (user == null || number(str(user, "peas")) + 1e-9 < value) {
            return false;
        }
        double peas = number(str(user, "peas"));
        user.addProperty("peas", money(peas - value).replaceAll("\\.?0+$", ""));
        return true;
    }

    private static JsonObject roomView(JsonObject room) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"liveId", "roomNo", "userId", "nickName", "photo", "flv"}) {
            out.add(key, room.get(key));
        }
        return out;
    }

    // ---- rooms ----

    /** Live rooms whose anchor name or room number holds the keyword (all when it is empty). */
    private static Object searchLiveRoom(JsonObject s, JsonObject p) {
        String keyword = str(p, "keyword");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("living").getAsBoolean()
                    && (str(room, "nickName").contains(keyword) || str(room, "roomNo").contains(keyword))) {
                out.add(roomView(room));
            }
        }
        return Backend.ok(out);
    }

    /** Enters the room's stream: the viewer joins its list; "212" when the anchor is offline. */
    private static Object getPullLive(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        if (room == null || !room.get("living").getAsBoolean()) {
            return Backend.fail("212", "主播已下播");
        }
        String viewer = str(p, "userId");
        JsonObject u = user(s, viewer);
        if (u != null && !str(room, "userId").equals(viewer)) {
            add(room, "viewers", viewer);
            KindlingRoutes.watch(s, viewer, str(room, "roomNo"), true);
        }
        JsonObject out = new JsonObject();
        out.addProperty("content", str(room, "notice"));
        JsonArray patrol = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("patrol")) {
            JsonObject n = new JsonObject();
            n.add("content", e);
            patrol.add(n);
        }
        out.add("patrolContentList", patrol);
        out.add("anchPushUrlFlv", room.get("flv"));
        out.addProperty("upgradeLevel", u == null ? "0" : str(u, "upgradeLevel"));
        out.addProperty("likeNum", str(room, "likeNum"));
        out.add("liveId", room.get("liveId"));
        JsonObject shop = ShopRoutes.shopOf(s, str(room, "userId"));
        boolean open = shop != null && "open".equals(str(shop, "status"));
        out.addProperty("whereisGoods", shopGoods(s, str(room, "userId")).size() > 0);
        out.addProperty("sellerShow", open ? 1 : 0);
        out.addProperty("shopId", open ? str(shop, "id") : "");
        out.add("evenType", room.get("evenType"));
        out.add("evenPushUrl", room.get("evenPushUrl"));
        out.add("evenManNickName", room.get("evenManNickName"));
        out.addProperty("isManager", has(room, "admins", viewer) ? "0" : "1");
        return Backend.ok(out);
    }

    private static Object getFireDou(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        JsonObject out = new JsonObject();
        out.addProperty("giftNum", money(room.get("fireTotal").getAsDouble()));
        return Backend.ok(out);
    }

    /** 209 blacklisted, 210 kicked from this live, 211 muted, 200 free. */
    private static Object getUserState(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        String id = str(p, "userId");
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        if (has(room, "blacklist", id)) {
            return Backend.fail("209", "已被拉黑");
        }
        if (has(room, "kicked", id)) {
            return Backend.fail("210", "已被踢出");
        }
        if (has(room, "muted", id)) {
            return Backend.fail("211", "已被禁言");
        }
        return Backend.fail("200", "success");
    }

    /** The room's access: liveType 0 open, 1 ticket, 2 password, 3 both; isPass "1" once passed. The password stays here: getIsLiveRoomPws checks it. */
    private static Object getLiveInfo(JsonObject s, JsonObject p) {
        if (str(p, "userId").isEmpty() && s.has("liveNotice")) { // no room asked for: the notice before going live (PkRoutes)
            return Backend.ok(s.get("liveNotice"));
        }
        JsonObject room = roomOfAnchor(s, str(p, "userId"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        int type = room.get("liveType").getAsInt();
        String viewer = str(p, "viewerId");
        JsonObject out = new JsonObject();
        out.addProperty("liveType", type);
        out.addProperty("isPass", type == 0 || has(room, "passed", viewer) || str(room, "userId").equals(viewer) ? "1" : "0");
        out.addProperty("liveMoney", room.get("liveMoney").getAsDouble());
        return Backend.ok(out);
    }

    /** Passes the gate: the password (types 2, 3) must match, the ticket (types 1, 3) is paid. */
    private static Object getIsLiveRoomPws(JsonObject s, JsonObject request) {
        JsonObject p = obj(request);
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        JsonObject u = user(s, str(p, "userId"));
        if (room == null || u == null) {
            return Backend.fail("300", "请先登录");
        }
        int type = room.get("liveType").getAsInt();
        if ((type == 2 || type == 3) && !str(room, "livePassWord").equals(str(p, "password"))) {
            return Backend.fail("300", "密码错误");
        }
        boolean ticket = (type == 1 || type == 3) && !has(room, "passed", str(u, "id"));
        if (ticket && !pay(u, room.get("liveMoney").getAsDouble())) {
            return Backend.fail("301", "货豆不足");
        }
        if (ticket) { // 门票像礼物一样到主播那里
            credit(s, room, str(u, "id"), "门票", 1, room.get("liveMoney").getAsDouble());
        }
        add(room, "passed", str(u, "id"));
        return Backend.fail("200", "success");
    }

    private static Object removeUser(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomId"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        remove(room, "viewers", str(p, "viewerId"));
        KindlingRoutes.watch(s, str(p, "viewerId"), str(room, "roomNo"), false);
        return Backend.fail("200", "success");
    }

    /** What a viewer gave in this live. */
    private static double given(JsonObject s, String liveId, String sender) {
        double sum = 0;
        for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (liveId.equals(str(g, "liveId")) && sender.equals(str(g, "sender"))) {
                sum += g.get("value").getAsDouble();
            }
        }
        return sum;
    }

    private static JsonObject viewerRow(JsonObject s, String id, double giftNum) {
        JsonObject u = user(s, id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("nickname", u == null ? id : str(u, "nickname"));
        row.addProperty("photo", u == null ? "" : str(u, "photo"));
        row.addProperty("userNo", u == null ? "" : str(u, "userNo"));
        row.addProperty("giftNum", money(giftNum));
        return row;
    }

    /** The viewers, the biggest givers of this live first, one page. */
    private static Object liveUserList(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomId"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        final String liveId = str(room, "liveId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("viewers")) {
            rows.add(viewerRow(s, e.getAsString(), given(s, liveId, e.getAsString())));
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("giftNum").getAsDouble()));
        int size = (int) Math.max(1, number(str(p, "pageSize")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(size, rows.size()))) {
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(rows.size()));
        out.add("list", list);
        return Backend.ok(out);
    }

    private static Object countLiveUser(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomId"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(room.getAsJsonArray("viewers").size()));
        return Backend.ok(out);
    }

    // ---- chat, likes, gifts ----

    /** The text with each blocked word replaced by stars. */
    private static Object liveKewWord(JsonObject s, JsonObject p) {
        String text = str(p, "chatValue");
        for (JsonElement e : s.getAsJsonArray("liveKeywords")) {
            String word = e.getAsString();
            text = text.replace(word, new String(new char[word.length()]).replace('\0', '*'));
        }
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("chatValue", text);
        return out;
    }

    /** A danmu costs the configured beans; the sender must not be muted. */
    private static Object sendBarrage(JsonObject s, JsonObject request) {
        JsonObject p = obj(request);
        JsonObject u = AccountRoutes.userByToken(s, request);
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        if (u == null || room == null) {
            return Backend.fail("5002", "请先登录");
        }
        if (has(room, "muted", str(u, "id"))) {
            return Backend.fail("300", "你已被禁言");
        }
        if (!pay(u, number(s.get("liveBarragePrice").getAsString()))) {
            return Backend.fail("301", "货豆不足");
        }
        return Backend.fail("200", "success");
    }

    private static Object addLikeNum(JsonObject s, JsonObject p) {
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(p, "liveId").equals(str(room, "liveId"))) {
                room.addProperty("likeNum", room.get("likeNum").getAsInt() + 1);
                return Backend.fail("200", "success");
            }
        }
        return Backend.fail("300", "没有这个直播间");
    }

    /** Pays a gift to the anchor: price from the gift list, beans from the sender, the live's total and PK. */
    private static Object getReWardOrder2(JsonObject s, JsonObject request) {
        JsonObject p = obj(request);
        JsonObject u = AccountRoutes.userByToken(s, request);
        if (u == null) {
            return Backend.fail("5002", "请先登录");
        }
        JsonObject gift = null;
        for (JsonElement e : s.getAsJsonArray("liveGifts")) {
            if (str(p, "giftId").equals(str(e.getAsJsonObject(), "id"))) {
                gift = e.getAsJsonObject();
            }
        }
        JsonObject room = roomOfAnchor(s, str(p, "receiverUserid"));
        int count = (int) number(str(p, "giftNum"));
        if (gift == null || room == null || count <= 0) {
            return Backend.fail("300", "礼物不存在");
        }
        double value = number(str(gift, "basicPrice")) * gift.get("damage").getAsDouble() * count;
        if (!pay(u, value)) {
            return Backend.fail("301", "货豆不足");
        }
        credit(s, room, str(u, "id"), str(gift, "id"), count, value);
        // 全站广播 (IM 的 "hot" 推送): 各直播间的横幅, 点它进送礼的直播间
        JsonObject broadCast = new JsonObject();
        broadCast.addProperty("conDesc", str(u, "nickname") + " 送给 " + str(room, "nickName") + " " + str(gift, "name") + " x" + count);
        broadCast.addProperty("roomId", str(room, "roomNo"));
        broadCast.addProperty("liveRecId", str(room, "liveId"));
        broadCast.addProperty("liveUserId", str(room, "userId"));
        broadCast.addProperty("liveUserPhoto", str(room, "photo"));
        broadCast.addProperty("liveNickName", str(room, "nickName"));
        JsonObject push = new JsonObject();
        push.addProperty("type", "broadCast");
        push.add("broadCast", broadCast);
        List<String> lives = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            if (e.getAsJsonObject().get("living").getAsBoolean()) {
                lives.add(str(e.getAsJsonObject(), "liveId"));
            }
        }
        stub.im.ImCloud.get().push(lives, "hot", push.toString().getBytes(StandardCharsets.UTF_8));
        return Backend.fail("200", "success");
    }

    /** What reaches the anchor from a viewer (a gift, a ticket): the live's fire total and one gift record. */
    private static void credit(JsonObject s, JsonObject room, String sender, String giftId, int count, double value) {
        room.addProperty("fireTotal", room.get("fireTotal").getAsDouble() + value);
        JsonObject record = new JsonObject();
        record.addProperty("sender", sender);
        record.addProperty("anchor", str(room, "userId"));
        record.addProperty("liveId", str(room, "liveId"));
        record.addProperty("giftId", giftId);
        record.addProperty("count", count);
        record.addProperty("value", value);
        JsonObject pk = pk(s, str(room, "userId"));
        record.addProperty("pkId", pk != null && System.currentTimeMillis() < pk.get("pkEnd").getAsLong() ? str(pk, "ownPKId") : "");
        s.getAsJsonArray("liveGiftRecords").add(record);
    }

    /** The givers of a live, biggest first. */
    private static Object getLiveRank(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomNo"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        return Backend.ok(rank(s, "liveId", str(room, "liveId"), 50));
    }

    /** {count, list} of the senders whose records have key = value, by value given. */
    private static JsonObject rank(JsonObject s, String key, String value, int max) {
        List<String> senders = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (!value.isEmpty() && value.equals(str(g, key)) && !senders.contains(str(g, "sender"))) {
                senders.add(str(g, "sender"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String sender : senders) {
            double sum = 0;
            for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
                JsonObject g = e.getAsJsonObject();
                if (value.equals(str(g, key)) && sender.equals(str(g, "sender"))) {
                    sum += g.get("value").getAsDouble();
                }
            }
            rows.add(viewerRow(s, sender, sum));
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("giftNum").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(max, rows.size()))) {
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(rows.size()));
        out.add("list", list);
        return out;
    }

    // ---- follow, moderation, experience, goods ----

    static boolean follows(JsonObject s, String from, String to) {
        for (JsonElement e : s.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (from.equals(str(f, "from")) && to.equals(str(f, "to"))) {
                return true;
            }
        }
        return false;
    }

    private static Object isFocus(JsonObject s, String from, String to) {
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("isAttention", follows(s, from, to) ? 1 : 0);
        return out;
    }

    private static Object follow(JsonObject s, String from, String to, boolean on) {
        if (user(s, from) == null || user(s, to) == null || from.equals(to)) {
            return Backend.fail("300", "关注失败");
        }
        JsonArray all = s.getAsJsonArray("follows");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject f = all.get(i).getAsJsonObject();
            if (from.equals(str(f, "from")) && to.equals(str(f, "to"))) {
                all.remove(i);
            }
        }
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("from", from);
            f.addProperty("to", to);
            all.add(f);
        }
        return Backend.fail("200", "success");
    }

    /** Who followed the anchor during this live. */
    private static Object addConcern(JsonObject s, JsonObject p) {
        JsonObject room = roomByNo(s, str(p, "roomId"));
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        if ("add".equals(str(p, "type"))) {
            add(room, "concerns", str(p, "viewerId"));
        } else {
            remove(room, "concerns", str(p, "viewerId"));
        }
        return Backend.fail("200", "success");
    }

    /** A room admin (or the anchor) mutes ("2") or kicks ("3") a viewer, or lifts the mute. */
    private static Object viewerStatus(JsonObject s, JsonObject p, boolean set) {
        JsonObject room = roomByNo(s, str(p, "roomId"));
        String manager = str(p, "roomManagerId");
        String viewer = str(p, "viewerId");
        if (room == null) {
            return Backend.fail("300", "没有这个直播间");
        }
        if (!has(room, "admins", manager) && !str(room, "userId").equals(manager)) {
            return Backend.fail("300", "你不是房管");
        }
        if (viewer.equals(str(room, "userId")) || viewer.equals(manager)) {
            return Backend.fail("300", "不能对主播或自己操作");
        }
        String type = str(p, "type");
        if ("3".equals(type)) {
            add(room, "kicked", viewer);
            remove(room, "viewers", viewer);
        } else if (set) {
            add(room, "muted", viewer);
        } else {
            remove(room, "muted", viewer);
        }
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("type", type);
        return out;
    }

    private static Object getUserInfo(JsonObject s, JsonObject p) {
        JsonObject u = user(s, str(p, "userId"));
        if (u == null) {
            return Backend.fail("300", "用户不存在");
        }
        JsonObject out = Backend.fail("200", "success");
        JsonObject pub = AccountRoutes.publicUser(u);
        pub.addProperty("authenticateState", str(u, "authState"));
        out.add("user", pub);
        return out;
    }

    private static Object addExp(JsonObject s, String userId, int exp) {
        JsonObject u = user(s, userId);
        if (u == null) {
            return Backend.fail("300", "用户不存在");
        }
        u.addProperty("totalExper", String.valueOf((int) number(str(u, "totalExper")) + exp));
        return Backend.fail("200", "success");
    }

    private static Object getUserGoods(JsonObject s, JsonObject p) {
        return Backend.ok(roomOfAnchor(s, str(p, "userId")) == null ? new JsonArray() : shopGoods(s, str(p, "userId")));
    }

    /** The goods on sale of the anchor's own shop, as the mall lists them. */
    static JsonArray shopGoods(JsonObject s, String anchorId) {
        JsonObject shop = ShopRoutes.shopOf(s, anchorId);
        JsonArray out = new JsonArray();
        if (shop != null && s.has("goods")) {
            for (JsonElement e : s.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (str(shop, "id").equals(str(g, "shopId")) && MallRoutes.onSale(g)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "price", "img"}) {
                        row.add(key, g.get(key));
                    }
                    out.add(row);
                }
            }
        }
        return out;
    }

    // ---- PK ----

    /**
     * Starts a PK between two anchors now: pkMs of battle, then punishMs of punishment (none after
     * a draw, see pk). Both anchors get the record (with their own and the rival's PK id).
     */
    public static void startPk(JsonObject s, String anchorId, String rivalId, long pkMs, long punishMs) {
        long now = System.currentTimeMillis();
        String id = String.valueOf(now);
        for (String[] side : new String[][]{{anchorId, rivalId}, {rivalId, anchorId}}) {
            JsonObject pk = new JsonObject();
            pk.addProperty("rivalId", side[1]);
            pk.addProperty("ownPKId", "pk" + id + "-" + side[0]);
            pk.addProperty("rivalPKId", "pk" + id + "-" + side[1]);
            pk.addProperty("pkEnd", now + pkMs);
            pk.addProperty("punishEnd", now + pkMs + punishMs);
            s.getAsJsonObject("livePks").add(side[0], pk);
        }
    }

    /** The anchor's PK while it or its punishment runs, else null; a draw (equal fire) ends with the battle. */
    static JsonObject pk(JsonObject s, String anchorId) {
        JsonElement e = s.getAsJsonObject("livePks").get(anchorId);
        if (e == null || System.currentTimeMillis() >= e.getAsJsonObject().get("punishEnd").getAsLong()) {
            return null;
        }
        JsonObject pk = e.getAsJsonObject();
        boolean draw = System.currentTimeMillis() >= pk.get("pkEnd").getAsLong()
                && pkValue(s, str(pk, "ownPKId")) == pkValue(s, str(pk, "rivalPKId"));
        return draw ? null : pk;
    }

    /** liveStatus "1" in battle, "3" in punishment, "0" none; times in ms; the rival's room and stream. */
    private static Object selectPkStatus(JsonObject s, String anchorId) {
        JsonObject pk = pk(s, anchorId);
        JsonObject out = new JsonObject();
        if (pk == null) {
            out.addProperty("liveStatus", "0");
            return Backend.ok(out);
        }
        long now = System.currentTimeMillis();
        long pkEnd = pk.get("pkEnd").getAsLong();
        long punishEnd = pk.get("punishEnd").getAsLong();
        boolean battle = now < pkEnd;
        out.addProperty("liveStatus", battle ? "1" : "3");
        out.addProperty("pkRemainingTime", battle ? pkEnd - now : 0);
        out.addProperty("punishmentRemainingTime", battle ? punishEnd - pkEnd : punishEnd - now);
        JsonObject rivalRoom = roomOfAnchor(s, str(pk, "rivalId"));
        out.addProperty("userAnchorId", str(pk, "rivalId"));
        out.addProperty("roomNo", rivalRoom == null ? "" : str(rivalRoom, "roomNo"));
        out.addProperty("photo", rivalRoom == null ? "" : str(rivalRoom, "photo"));
        out.addProperty("nickname", rivalRoom == null ? "" : str(rivalRoom, "nickName"));
        out.addProperty("url", rivalRoom == null ? "" : str(rivalRoom, "flv"));
        return Backend.ok(out);
    }

    private static Object getPKDetailIdPKId(JsonObject s, String anchorId) {
        JsonObject pk = pk(s, anchorId);
        if (pk == null) {
            return Backend.fail("300", "没有进行中的 PK");
        }
        JsonObject out = new JsonObject();
        out.add("ownPKId", pk.get("ownPKId"));
        out.add("rivalPKId", pk.get("rivalPKId"));
        return Backend.ok(out);
    }

    static long pkValue(JsonObject s, String pkId) {
        double sum = 0;
        for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
            if (pkId.equals(str(e.getAsJsonObject(), "pkId"))) {
                sum += e.getAsJsonObject().get("value").getAsDouble();
            }
        }
        return Math.round(sum);
    }

    /** Both sides' fire (gift value) in this PK, as integer strings. */
    private static Object getFireTotal(JsonObject s, String anchorId) {
        JsonObject pk = pk(s, anchorId);
        if (pk == null) {
            return Backend.fail("300", "没有进行中的 PK");
        }
        JsonObject out = new JsonObject();
        out.addProperty("ownPKDetails", String.valueOf(pkValue(s, str(pk, "ownPKId"))));
        out.addProperty("rivalPKDetails", String.valueOf(pkValue(s, str(pk, "rivalPKId"))));
        return Backend.ok(out);
    }

    private static Object selectPkRewardListTop(JsonObject s, JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("listTop3", rank(s, "pkId", str(p, "ownPKId"), 3).get("list"));
        out.add("opponenListTop3", rank(s, "pkId", str(p, "rivalPKId"), 3).get("list"));
        return Backend.ok(out);
    }
}
