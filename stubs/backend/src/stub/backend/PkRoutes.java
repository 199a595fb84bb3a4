/*
 * Part of the backend stand-in: going live, the anchor's room and PK battles. State keys (seeded
 * from data/seed-pk.json): "liveRoomTypes" (the room type dictionary), "livePkConfig" (PK and
 * punishment lengths in ms), "liveWarning" (told to each anchor going live), "liveNotice" (the
 * notice shown once before going live), "liveAgreement" (the anchor agreement page). Rooms are the
 * audience room's "liveRooms" (LiveRoutes); "pkAnchors" are two verified users without a room yet
 * (added to "users" when absent); an anchor's room is opened by openRoom and each
 * startLiving starts a new live in it. PKs are LiveRoutes' "livePks"; "pkMatching" holds the anchors
 * whose random match found no rival yet.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PkRoutes {

    static void register(Backend b) throws IOException {
        b.seed("/seed-pk.json");
        JsonObject s = b.state;
        for (java.util.Map.Entry<String, JsonElement> e : s.getAsJsonObject("pkAnchors").entrySet()) {
            if (!s.getAsJsonObject("users").has(e.getKey())) {
                s.getAsJsonObject("users").add(e.getKey(), e.getValue().deepCopy());
            }
        }
        // apply, set up and go live
        b.route("app/isPersonalLive", r -> isPersonalLive(s, obj(r)));
        b.route("app/openRoom", r -> openRoom(s, obj(r)));
        b.route("h5/agreement/live.html", r -> "<html><body><p>" + str(s, "liveAgreement") + "</p></body></html>");
        b.route("app/getData", r -> getData(s, str(obj(r), "userId"), b.url() + "files/"));
        b.route("app/getLiveType", r -> getLiveType(s));
        b.route("app/startLiving", r -> startLiving(s, obj(r)));
        b.route("app/zhuBoFinish", r -> zhuBoFinish(s, obj(r)));
        // the anchor's room
        b.route("app/addEvenPushUrl", r -> evenPush(s, obj(r), true));
        b.route("app/stopEvenPushUrl", r -> evenPush(s, obj(r), false));
        b.route("app/delViewerStatus", r -> delViewerStatus(s, r));
        b.route("app/setRoomAdmin", r -> roomAdmin(s, obj(r), true));
        b.route("app/delLiveManager", r -> roomAdmin(s, obj(r), false));
        b.route("app/getRoomAdmins", r -> getRoomAdmins(s, obj(r)));
        b.route("app/getLiveGiftRecord", r -> getLiveGiftRecord(s, obj(r)));
        // PK
        b.route("app/getPkAnchors", r -> getPkAnchors(s, obj(r)));
        b.route("app/getMySelfLivingStatus", r -> getMySelfLivingStatus(s, str(obj(r), "userId")));
        b.route("app/startPK", r -> startPK(s, obj(r)));
        b.route("app/stopPK", r -> stopPK(s, str(obj(r), "userId")));
        b.route("app/getShowForceStopPKButton", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("noOrOff", LiveRoutes.pk(s, str(obj(r), "userId")) != null ? "on" : "off");
            return Backend.ok(out);
        });
        b.route("app/forceStopPk", r -> endPk(s, str(obj(r), "userId")));
        b.route("app/passivityForceStopPk", r -> endPk(s, str(obj(r), "userId")));
        b.route("app/initiativeForceStopPk", r -> endPk(s, str(obj(r), "userId")));
    }

    // ---- helpers ----

    private static JsonObject room(JsonObject s, String key, String value) {
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- apply, set up and go live ----

    private static Object isPersonalLive(JsonObject s, JsonObject p) {
        JsonObject u = user(s, str(p, "id"));
        if (u == null) {
            return Backend.fail("300", "用户不存在");
        }
        JsonObject out = Backend.fail("200", "success");
        JsonObject bean = new JsonObject();
        bean.addProperty("authenticateState", str(u, "authState"));
        out.add("user", bean);
        return out;
    }

    /** Opens the user's room (once): only a real-name verified user. */
    private static Object openRoom(JsonObject s, JsonObject p) {
        JsonObject u = user(s, str(p, "userId"));
        if (u == null) {
            return Backend.fail("300", "用户不存在");
        }
        if (!"2".equals(str(u, "authState"))) {
            return Backend.fail("301", "请先实名认证");
        }
        if (room(s, "userId", str(u, "id")) == null) {
            JsonObject r = new JsonObject();
            r.addProperty("roomNo", "9" + str(u, "id"));
            r.addProperty("liveId", "");
            r.addProperty("userId", str(u, "id"));
            r.addProperty("nickName", str(u, "nickname"));
            r.addProperty("photo", str(u, "photo"));
            r.addProperty("flv", "http://play.live.local/live/" + str(u, "id") + ".flv");
            r.addProperty("living", false);
            r.addProperty("liveType", 0);
            r.addProperty("livePassWord", "");
            r.addProperty("liveMoney", 0);
            r.addProperty("notice", "");
            r.add("patrol", new JsonArray());
            r.addProperty("likeNum", 0);
            r.addProperty("fireTotal", 0);
            r.addProperty("evenType", "");
            r.addProperty("evenPushUrl", "");
            r.addProperty("evenManNickName", "");
            for (String list : new String[]{"admins", "viewers", "muted", "kicked", "blacklist", "passed", "concerns"}) {
                r.add(list, new JsonArray());
            }
            s.getAsJsonArray("liveRooms").add(r);
        }
        u.addProperty("isLive", "1");
        return Backend.fail("200", "success");
    }

    /** The settings of the anchor's last live; the cover as a full address on the file server. */
    private static Object getData(JsonObject s, String userId, String files) {
        JsonObject r = room(s, "userId", userId);
        if (r == null || !r.has("roomType")) {
            return Backend.fail("300", "没有开播记录");
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"roomTypeName", "roomType", "roomDescribe"}) {
            out.add(key, r.get(key));
        }
        out.addProperty("roomPicUrl", files + r.get("roomPicUrl").getAsString());
        return Backend.ok(out);
    }

    private static Object getLiveType(JsonObject s) {
        JsonObject out = new JsonObject();
        out.addProperty("state", "200");
        out.add("sysDict", s.get("liveRoomTypes"));
        return out;
    }

    private static String typeName(JsonObject s, String value) {
        for (JsonElement e : s.getAsJsonArray("liveRoomTypes")) {
            if (value.equals(str(e.getAsJsonObject(), "value"))) {
                return str(e.getAsJsonObject(), "label");
            }
        }
        return null;
    }

    /** Starts a new live in the anchor's room with the chosen type, access and cover. */
    private static Object startLiving(JsonObject s, JsonObject p) {
        String userId = str(p, "userId");
        JsonObject u = user(s, userId);
        JsonObject r = room(s, "userId", userId);
        if (u == null || r == null) {
            return Backend.fail("300", "请先申请直播");
        }
        String type = str(p, "roomType");
        String password = str(p, "livePassWord");
        double money = number(str(p, "liveMoney"));
        if (typeName(s, type) == null || str(p, "roomDescribe").isEmpty() || str(p, "roomPicUrl").isEmpty()) {
            return Backend.fail("301", "直播信息不完整");
        }
        if (!password.isEmpty() && password.length() != 6) {
            return Backend.fail("302", "密码须为 6 位");
        }
        int count = s.has("liveCount") ? s.get("liveCount").getAsInt() + 1 : 1;
        s.addProperty("liveCount", count);
        r.addProperty("liveId", "L" + str(r, "roomNo") + "-" + count);
        r.addProperty("living", true);
        r.addProperty("liveType", (money > 0 ? 1 : 0) + (password.isEmpty() ? 0 : 2));
        r.addProperty("livePassWord", password);
        r.addProperty("liveMoney", money);
        r.addProperty("likeNum", 0);
        r.addProperty("fireTotal", 0);
        r.addProperty("roomType", type);
        r.addProperty("roomTypeName", typeName(s, type));
        r.addProperty("roomDescribe", str(p, "roomDescribe"));
        r.addProperty("roomPicUrl", str(p, "roomPicUrl"));
        r.addProperty("notice", str(p, "roomDescribe"));
        for (String list : new String[]{"viewers", "muted", "kicked", "passed"}) {
            r.add(list, new JsonArray());
        }
        JsonObject out = new JsonObject();
        out.add("liveId", r.get("liveId"));
        out.addProperty("content", str(s, "liveWarning"));
        out.addProperty("upgradeLevel", str(u, "upgradeLevel"));
        out.add("roomId", r.get("roomNo"));
        JsonArray patrol = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("patrol")) {
            JsonObject n = new JsonObject();
            n.add("content", e);
            patrol.add(n);
        }
        out.add("patrolContentList", patrol);
        out.addProperty("whereisGoods", LiveRoutes.shopGoods(s, str(r, "userId")).size() > 0);
        return Backend.ok(out);
    }

    private static Object zhuBoFinish(JsonObject s, JsonObject p) {
        JsonObject r = room(s, "roomNo", str(p, "roomId"));
        if (r == null || !str(r, "userId").equals(str(p, "userId"))) {
            return Backend.fail("300", "没有这个直播间");
        }
        r.addProperty("living", false);
        r.addProperty("likeNum", (int) number(str(p, "likeNum")));
        r.add("viewers", new JsonArray());
        endPk(s, str(r, "userId"));
        matching(s, str(r, "userId"), false);
        return Backend.fail("200", "success");
    }

    // ---- the anchor's room ----

    /** The co-host of the live (evenMan), shown to the viewers by getPullLive. */
    private static Object evenPush(JsonObject s, JsonObject p, boolean on) {
        JsonObject r = room(s, "liveId", str(p, "liveId"));
        if (r == null || !str(r, "userId").equals(str(p, "anchMan"))) {
            return Backend.fail("300", "没有这个直播间");
        }
        JsonObject co = user(s, str(p, "evenMan"));
        r.addProperty("evenType", on ? str(p, "evenType") : "");
        r.addProperty("evenPushUrl", on ? str(p, "evenPushUrl") : "");
        r.addProperty("evenManNickName", on && co != null ? str(co, "nickname") : "");
        return Backend.fail("200", "success");
    }

    /** The anchor (token) lets a muted viewer speak again; status is a number here. */
    private static Object delViewerStatus(JsonObject s, JsonObject req) {
        JsonObject p = obj(req);
        JsonObject me = AccountRoutes.userByToken(s, req);
        JsonObject r = room(s, "roomNo", str(p, "roomId"));
        JsonObject out = new JsonObject();
        if (me == null || r == null || !(str(r, "userId").equals(str(me, "id")) || r.getAsJsonArray("admins").contains(new JsonPrimitive(str(me, "id"))))) {
            out.addProperty("status", 300);
            out.addProperty("msg", "你不是房管");
            return out;
        }
        r.getAsJsonArray("muted").remove(new JsonPrimitive(str(p, "viewerId")));
        out.addProperty("status", 200);
        out.addProperty("msg", "success");
        return out;
    }

    private static Object roomAdmin(JsonObject s, JsonObject p, boolean set) {
        JsonObject r = room(s, "roomNo", str(p, "roomId"));
        String id = str(p, "managerId");
        if (r == null || !str(r, "userId").equals(str(p, "userId"))) {
            return Backend.fail("300", "只有主播能设置房管");
        }
        if (user(s, id) == null || id.equals(str(r, "userId"))) {
            return Backend.fail("301", "不能设置这个用户");
        }
        JsonArray admins = r.getAsJsonArray("admins");
        JsonPrimitive item = new JsonPrimitive(id);
        if (set && !admins.contains(item)) {
            admins.add(item);
        } else if (!set) {
            admins.remove(item);
        }
        return Backend.fail("200", set ? "已设为房管" : "已取消房管");
    }

    private static Object getRoomAdmins(JsonObject s, JsonObject p) {
        JsonObject r = room(s, "roomNo", str(p, "roomId"));
        JsonArray out = new JsonArray();
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray("admins")) {
                JsonObject u = user(s, e.getAsString());
                JsonObject row = new JsonObject();
                row.add("id", e);
                row.addProperty("nickname", u == null ? e.getAsString() : str(u, "nickname"));
                out.add(row);
            }
        }
        return Backend.ok(out);
    }

    /** The gifts of one live, newest first. */
    private static Object getLiveGiftRecord(JsonObject s, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(p, "liveId").equals(str(g, "liveId"))) {
                continue;
            }
            JsonObject sender = user(s, str(g, "sender"));
            String giftName = str(g, "giftId");
            for (JsonElement gift : s.getAsJsonArray("liveGifts")) {
                if (giftName.equals(str(gift.getAsJsonObject(), "id"))) {
                    giftName = str(gift.getAsJsonObject(), "name");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("senderName", sender == null ? str(g, "sender") : str(sender, "nickname"));
            row.addProperty("giftName", giftName);
            row.addProperty("giftNum", str(g, "count"));
            rows.add(row);
        }
        Collections.reverse(rows);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Backend.ok(out);
    }

    // ---- PK ----


    /** Other anchors live now and free for a PK; "random" = "1" gives one of them at random. */
    private static Object getPkAnchors(JsonObject s, JsonObject p) {
        String me = str(p, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("liveRooms")) {
            JsonObject r = e.getAsJsonObject();
            String id = str(r, "userId");
            if (!r.get("living").getAsBoolean() || id.equals(me) || LiveRoutes.pk(s, id) != null) {
                continue;
            }
            JsonObject u = user(s, id);
            JsonObject row = new JsonObject();
            row.addProperty("sex", u == null ? "" : str(u, "sex"));
            row.add("userNo", r.get("roomNo"));
            row.add("photo", r.get("photo"));
            row.add("nickname", r.get("nickName"));
            row.addProperty("userAnchorId", id);
            rows.add(row);
        }
        if ("1".equals(str(p, "random")) && rows.size() > 1) {
            Collections.shuffle(rows);
            rows = rows.subList(0, 1);
        }
        if ("1".equals(str(p, "random"))) { // 随机匹配没有对手: 这个主播在等匹配 (直到有了 PK 或下播)
            matching(s, me, rows.isEmpty());
        }
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Backend.ok(out);
    }

    private static Object getMySelfLivingStatus(JsonObject s, String userId) {
        JsonObject pk = LiveRoutes.pk(s, userId);
        JsonObject out = new JsonObject();
        // PK (或惩罚) 还在进行: 暂时不能开新的 PK, 到 expirTime 为止
        out.addProperty("isNotPK", pk != null ? "1" : "0");
        out.addProperty("expirTime", pk == null ? "" : new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(pk.get("punishEnd").getAsLong())));
        out.addProperty("pkStatus", pk != null && System.currentTimeMillis() < pk.get("pkEnd").getAsLong() ? "1" : "0");
        out.addProperty("isMatch", pk == null && s.has("pkMatching") && s.getAsJsonArray("pkMatching").contains(new JsonPrimitive(userId)) ? "1" : "0");
        return Backend.ok(out);
    }

    /** Puts the anchor on (or takes it off) the list of anchors waiting for a random match. */
    private static void matching(JsonObject s, String userId, boolean waiting) {
        if (!s.has("pkMatching")) {
            s.add("pkMatching", new JsonArray());
        }
        s.getAsJsonArray("pkMatching").remove(new JsonPrimitive(userId));
        if (waiting) {
            s.getAsJsonArray("pkMatching").add(userId);
        }
    }

    /** Both anchors call it once the PK is agreed: the first call starts it, the second gets the same times. */
    private static Object startPK(JsonObject s, JsonObject p) {
        String me = str(p, "userId");
        String rival = str(p, "rivalUserId");
        JsonObject rivalRoom = room(s, "userId", rival);
        if (rivalRoom == null || !rivalRoom.get("living").getAsBoolean()) {
            return Backend.fail("300", "对方不在直播");
        }
        JsonObject config = s.getAsJsonObject("livePkConfig");
        long pkMs = config.get("pkMs").getAsLong();
        long punishMs = config.get("punishMs").getAsLong();
        JsonObject pk = LiveRoutes.pk(s, me);
        if (pk == null || !rival.equals(str(pk, "rivalId"))) {
            if (pk != null || LiveRoutes.pk(s, rival) != null) {
                return Backend.fail("201", "对方正在 PK");
            }
            LiveRoutes.startPk(s, me, rival, pkMs, punishMs);
            pk = LiveRoutes.pk(s, me);
            matching(s, me, false);
            matching(s, rival, false);
        }
        long pkEnd = pk.get("pkEnd").getAsLong();
        JsonObject out = new JsonObject();
        out.addProperty("pkTime", pkMs);
        out.addProperty("startTime", pkEnd - pkMs);
        out.addProperty("serverTime", System.currentTimeMillis());
        out.addProperty("punishmentTime", pk.get("punishEnd").getAsLong() - pkEnd);
        return Backend.ok(out);
    }


    /** The battle's result: both sides' fire (also of a draw, whose PK ended with the battle). */
    private static Object stopPK(JsonObject s, String userId) {
        JsonObject pk = s.getAsJsonObject("livePks").getAsJsonObject(userId);
        if (pk == null) {
            return Backend.fail("300", "没有进行中的 PK");
        }
        JsonObject out = new JsonObject();
        out.addProperty("ownFire", String.valueOf(LiveRoutes.pkValue(s, str(pk, "ownPKId"))));
        out.addProperty("rivalFire", String.valueOf(LiveRoutes.pkValue(s, str(pk, "rivalPKId"))));
        return Backend.ok(out);
    }

    /** Ends the anchor's PK (and the rival's) now. */
    private static Object endPk(JsonObject s, String userId) {
        JsonObject pk = LiveRoutes.pk(s, userId);
        if (pk != null) {
            s.getAsJsonObject("livePks").remove(str(pk, "rivalId"));
        }
        s.getAsJsonObject("livePks").remove(userId);
        return Backend.fail("200", "success");
    }
}
