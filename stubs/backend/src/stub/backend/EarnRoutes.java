/*
 * Part of the backend stand-in: earnings, tasks, apprentices, the bean sale and the business circle.
 * State keys (seeded from data/seed-earn.json): "earnConfig", "scoreTasks" (the task list, done
 * as counted from the state: invitees, LiveRoutes' "follows" of the official account, published
 * videos, gifts sent in LiveRoutes' "liveGiftRecords"), "signIns" (userId -> the days of the
 * running sign-in cycle), "peasSale" (the bean sale's phase), "regards" (userId -> free opening
 * codes and whom they opened it for). It adds the seeded invitees ("earnUsers", each with a
 * "referrer") to "users" and the seeded paid orders ("earnOrders") to the mall's "orders"; its own
 * orders (beans, opening) go there too and stay unpaid ("payState" "0").
 * Incomes: a commission on the paid orders of the users one invited, and the gifts one received
 * (LiveRoutes' "liveGiftRecords", their bean value at RechargeRoutes' beans per yuan); those not
 * yet settled can't be withdrawn.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class EarnRoutes {

    private EarnRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-earn.json");
        final JsonObject s = b.state;
        for (Map.Entry<String, JsonElement> e : s.remove("earnUsers").getAsJsonObject().entrySet()) {
            AccountRoutes.users(s).add(e.getKey(), e.getValue());
        }
        for (JsonElement order : s.remove("earnOrders").getAsJsonArray()) {
            s.getAsJsonArray("orders").add(order);
        }
        b.route("app/queryMyIncome", r -> income(s, r));
        b.route("app/queryTaskConfigByUserId", r -> tasks(s, r));
        b.route("app/singInUserScore", r -> signIn(s, r));
        b.route("app/userUpgradeLevel", r -> upgrade(s, r));
        b.route("app/getPrenticeTitle", r -> prenticeTitle(s, r));
        b.route("app/getPrentice", r -> prentice(s, r));
        b.route("app/getTbRecomTop30", r -> top30(s, r));
        b.route("app/grabPeasInfo", r -> peasInfo(s, r));
        b.route("app/grabPeasOrder", r -> peasOrder(s, r));
        b.route("fire/insertRegardNew", r -> regardOrder(s, r));
        b.route("fire/showGiveRegard", r -> givenRegards(s, r));
        b.route("fire/giveRegard", r -> giveRegard(s, r));
        b.route("pay/getAliPayYin", r -> aliPay(s, r, true));
        b.route("pay/getAliPayInfo", r -> aliPay(s, r, false));
        b.route("pay/getAliOrderInfoYinlian", r -> {
            JsonObject out = Backend.fail("200", "success");
            out.addProperty("appId", str(config(s), "miniProgramAppId"));
            return out;
        });
        b.route("h5/bankcard/index.html", r -> invitePage(s, r));
        b.route("h5/agreement/shishang.html", r -> {
            JsonObject a = s.getAsJsonObject("shishangAgreement");
            return "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                    + str(a, "title") + "</h3><p>" + str(a, "text") + "</p></body></html>";
        });
    }

    private static JsonObject config(JsonObject s) {
        return s.getAsJsonObject("earnConfig");
    }

    private static int toInt(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static JsonObject expired() {
        return Backend.fail("5002", "登录已过期");
    }

    /** The users the given one invited (their "referrer"), in id order. */
    private static List<JsonObject> invitees(JsonObject s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : AccountRoutes.users(s).entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (!userId.isEmpty() && userId.equals(str(u, "referrer"))) {
                out.add(u);
            }
        }
        out.sort((a, b) -> str(a, "id").compareTo(str(b, "id")));
        return out;
    }

    // ---- 收益 ----

    /** Balance ("restMoney") plus what is not yet settled; history = every income. */
    private static Object income(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null || !str(user, "id").equals(str(obj(r), "id"))) {
            return expired();
        }
        String id = str(user, "id");
        BigDecimal rate = new BigDecimal(str(config(s), "commissionRate"));
        BigDecimal history = BigDecimal.ZERO;
        BigDecimal unsettled = BigDecimal.ZERO;
        for (JsonElement e : s.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject buyer = AccountRoutes.users(s).getAsJsonObject(str(order, "userId"));
            if ("1".equals(str(order, "payState")) && buyer != null && id.equals(str(buyer, "referrer"))) {
                BigDecimal commission = new BigDecimal(str(order, "totalAmount")).multiply(rate);
                history = history.add(commission);
                if (!order.has("settled") || !order.get("settled").getAsBoolean()) {
                    unsettled = unsettled.add(commission);
                }
            }
        }
        BigDecimal peasPerYuan = new BigDecimal(str(s.getAsJsonObject("rechargeConfig"), "peasPerYuan"));
        for (JsonElement e : s.getAsJsonArray("liveGiftRecords")) {
            JsonObject gift = e.getAsJsonObject();
            if (id.equals(str(gift, "anchor"))) {
                BigDecimal amount = new BigDecimal(str(gift, "value")).divide(peasPerYuan, 2, BigDecimal.ROUND_HALF_UP);
                history = history.add(amount);
                if (!gift.has("settled") || !gift.get("settled").getAsBoolean()) {
                    unsettled = unsettled.add(amount);
                }
            }
        }
        BigDecimal rest = decimal(user, "restMoney");
        JsonObject out = new JsonObject();
        out.addProperty("allMoney", rest.add(unsettled));
        out.addProperty("restMoney", rest);
        out.addProperty("historyMoney", history);
        out.addProperty("unRestMoney", unsettled);
        out.addProperty("peas", str(user, "peas"));
        return Backend.ok(out);
    }

    // ---- 任务 ----

    private static JsonArray signedDays(JsonObject s, String userId) {
        JsonObject all = s.getAsJsonObject("signIns");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    /** Today is already in the cycle. */
    private static boolean signedToday(JsonArray days) {
        return days.size() > 0 && today().equals(days.get(days.size() - 1).getAsString());
    }

    private static int done(JsonObject s, JsonObject user, String code) {
        String id = str(user, "id");
        switch (code) {
            case "1001":
                return invitees(s, id).size();
            case "1003":
                int n = 0;
                for (JsonElement v : s.getAsJsonArray("videos")) {
                    JsonObject video = v.getAsJsonObject();
                    n += id.equals(str(video, "userId")) && !"1".equals(str(video, "draft")) ? 1 : 0;
                }
                return n;
            case "1002":
                return LiveRoutes.follows(s, id, str(config(s), "followUserId")) ? 1 : 0;
            case "1015":
                int sent = 0;
                for (JsonElement g : s.getAsJsonArray("liveGiftRecords")) {
                    sent += id.equals(str(g.getAsJsonObject(), "sender")) ? 1 : 0;
                }
                return sent;
            default:
                return 0;
        }
    }

    private static JsonArray taskList(JsonObject s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("scoreTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            int done = Math.min(done(s, user, str(task, "taskCode")), task.get("taskNum").getAsInt());
            task.addProperty("finishNum", done);
            task.addProperty("isUpgrade", done >= task.get("taskNum").getAsInt() ? "1" : "0");
            out.add(task);
        }
        return out;
    }

    private static Object tasks(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return expired();
        }
        JsonArray days = signedDays(s, str(user, "id"));
        JsonArray scores = config(s).getAsJsonArray("signScores");
        JsonArray cycle = new JsonArray();
        for (int i = 0; i < scores.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("isSingUpDay", i < days.size() ? "1" : "0");
            day.addProperty("score", scores.get(i).getAsString());
            cycle.add(day);
        }
        JsonArray videos = new JsonArray();
        for (JsonElement v : s.getAsJsonArray("videos")) {
            if (videos.size() < 2 && !"1".equals(str(v.getAsJsonObject(), "draft"))) {
                videos.add(v);
            }
        }
        JsonElement addresses = s.getAsJsonObject("addresses").get(str(user, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("isUserAddress", addresses != null && addresses.getAsJsonArray().size() > 0 ? "1" : "0");
        out.addProperty("isUserAuthen", "2".equals(str(user, "authState")) ? "1" : "0");
        out.addProperty("toUserId", str(config(s), "followUserId"));
        out.addProperty("userLevel", str(user, "upgradeLevel"));
        out.addProperty("maxLevel", str(config(s), "maxLevel"));
        out.addProperty("isSingUp", signedToday(days) ? 1 : 0);
        out.add("listSeDay", cycle);
        out.add("tbScoreTaskList", taskList(s, user));
        out.add("resourceVideo", videos);
        return Backend.ok(out);
    }

    /** Signs in today: the cycle goes on from yesterday, else (or when full) starts again; adds the day's score. */
    private static Object signIn(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return expired();
        }
        JsonArray days = signedDays(s, str(user, "id"));
        if (signedToday(days)) {
            return Backend.fail("201", "今天已经签到过了");
        }
        JsonArray scores = config(s).getAsJsonArray("signScores");
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        if (days.size() == 0 || days.size() >= scores.size() || !yesterday.equals(days.get(days.size() - 1).getAsString())) {
            while (days.size() > 0) {
                days.remove(0);
            }
        }
        days.add(today());
        int score = scores.get(days.size() - 1).getAsInt();
        user.addProperty("countScore", user.get("countScore").getAsInt() + score);
        JsonObject out = Backend.fail("200", "签到成功, 积分 +" + score);
        out.addProperty("day", days.size());
        return out;
    }

    /** One level up once every task is done; the failure lists what is missing. */
    static Object upgrade(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        JsonObject obj = new JsonObject();
        JsonArray msg = new JsonArray();
        obj.add("msg", msg);
        if (user == null) {
            msg.add("登录已过期");
            JsonObject out = expired();
            out.add("obj", obj);
            return out;
        }
        int level = toInt(str(user, "upgradeLevel"));
        if (level >= toInt(str(config(s), "maxLevel"))) {
            msg.add("已经是最高等级");
            JsonObject out = Backend.fail("201", "已经是最高等级");
            out.add("obj", obj);
            return out;
        }
        for (JsonElement e : taskList(s, user)) {
            JsonObject task = e.getAsJsonObject();
            if ("0".equals(str(task, "isUpgrade"))) {
                msg.add(str(task, "taskName") + ": " + task.get("finishNum").getAsInt() + "/" + task.get("taskNum").getAsInt());
            }
        }
        if (msg.size() > 0) {
            while (msg.size() > 2) {
                msg.remove(2);
            }
            JsonObject out = Backend.fail("200", "升级失败");
            out.add("obj", obj);
            return out;
        }
        level++;
        user.addProperty("upgradeLevel", String.valueOf(level));
        JsonObject gift = config(s).getAsJsonObject("upgradeGifts").getAsJsonObject(String.valueOf(level));
        obj.addProperty("upgradeLevel", level);
        obj.addProperty("isGoods", gift == null ? "0" : "1");
        obj.addProperty("goodsPhoto", gift == null ? "" : str(gift, "goodsPhoto"));
        obj.addProperty("title", gift == null ? "" : str(gift, "title"));
        JsonObject out = Backend.fail("200", "升级成功");
        out.add("obj", obj);
        return out;
    }

    // ---- 传承、邀请榜 ----

    /** The body is the bare map {userId, token, userNo}. */
    private static Object prenticeTitle(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null || !str(user, "id").equals(str(r, "userId"))) {
            return expired();
        }
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("title", "已邀请 " + invitees(s, str(user, "id")).size() + " 人");
        return out;
    }

    /** The user's invitees, filtered by user number and join day; page 1 from the start, later pages after lastUserId. */
    private static Object prentice(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return expired();
        }
        JsonObject p = obj(r);
        int page = r.has("page") ? r.get("page").getAsInt() : 1;
        String after = page > 1 ? str(p, "lastUserId") : "";
        JsonArray list = new JsonArray();
        for (JsonObject u : invitees(s, str(user, "id"))) {
            if (list.size() < PAGE_SIZE && str(u, "id").compareTo(after) > 0
                    && str(u, "userNo").contains(str(p, "userNo"))
                    && (str(p, "time").isEmpty() || str(p, "time").equals(str(u, "createTime")))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "nickname", "userNo", "photo", "createTime"}) {
                    row.addProperty(key, str(u, key));
                }
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", list.size() == 0 ? 204 : 200);
        out.addProperty("msg", list.size() == 0 ? "没有更多了" : "success");
        out.add("list", list);
        return out;
    }

    /** Top 30 inviters: type "1" all invitees, "2" those who joined this month. */
    private static Object top30(JsonObject s, JsonObject r) {
        String month = today().substring(0, 7);
        boolean thisMonth = "2".equals(str(obj(r), "type"));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : AccountRoutes.users(s).entrySet()) {
            int num = 0;
            for (JsonObject u : invitees(s, e.getKey())) {
                num += !thisMonth || str(u, "createTime").startsWith(month) ? 1 : 0;
            }
            if (num > 0) {
                JsonObject inviter = e.getValue().getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("userId", e.getKey());
                for (String key : new String[]{"nickname", "userNo", "photo"}) {
                    row.addProperty(key, str(inviter, key));
                }
                row.addProperty("num", String.valueOf(num));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.parseInt(str(b, "num")) - Integer.parseInt(str(a, "num")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(30, rows.size()))) {
            out.add(row);
        }
        return Backend.ok(out);
    }

    // ---- 抢豆 ----

    /** Beans of this phase: bought by the user (paid orders) and by everyone. */
    private static int peasBought(JsonObject s, String phase, String userId) {
        int n = 0;
        for (JsonElement e : s.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if ("peas".equals(str(order, "kind")) && phase.equals(str(order, "phase")) && "1".equals(str(order, "payState"))
                    && (userId == null || userId.equals(str(order, "userId")))) {
                n += order.get("number").getAsInt();
            }
        }
        return n;
    }

    private static Object peasInfo(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return expired();
        }
        JsonObject sale = s.getAsJsonObject("peasSale");
        JsonObject out = new JsonObject();
        out.addProperty("phase", str(sale, "phase"));
        out.addProperty("price", str(sale, "price"));
        out.addProperty("remain", sale.get("total").getAsInt() - peasBought(s, str(sale, "phase"), null));
        out.addProperty("limit", sale.get("limit").getAsInt());
        out.addProperty("count", peasBought(s, str(sale, "phase"), str(user, "id")));
        out.addProperty("instructions", str(sale, "instructions"));
        return Backend.ok(out);
    }

    private static JsonObject intFail(int status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    /** An unpaid bean order; "pay" carries what the chosen way (1 WeChat, 2 Alipay) needs. */
    private static Object peasOrder(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return intFail(5002, "登录已过期");
        }
        JsonObject p = obj(r);
        JsonObject sale = s.getAsJsonObject("peasSale");
        String phase = str(sale, "phase");
        if (!phase.equals(str(p, "phase"))) {
            return intFail(300, "本期已结束");
        }
        int number = str(p, "number").matches("\\d{1,6}") ? Integer.parseInt(str(p, "number")) : 0;
        int left = Math.min(sale.get("limit").getAsInt() - peasBought(s, phase, str(user, "id")),
                sale.get("total").getAsInt() - peasBought(s, phase, null));
        if (number < 1 || number > left) {
            return intFail(300, "最多还能买 " + Math.max(0, left) + " 个");
        }
        String type = str(p, "type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return intFail(300, "不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("unitNo", "PO" + (10001 + s.getAsJsonArray("orders").size()));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("kind", "peas");
        order.addProperty("phase", phase);
        order.addProperty("number", number);
        order.addProperty("body", "豆x" + number);
        order.addProperty("subject", "抢豆");
        order.addProperty("totalAmount", new BigDecimal(str(sale, "price")).multiply(BigDecimal.valueOf(number))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("payState", "0");
        s.getAsJsonArray("orders").add(order);
        JsonObject pay = new JsonObject();
        if ("1".equals(type)) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", str(config(s), "wechatAppId"));
            data.addProperty("partnerid", "8090");
            data.addProperty("prepayid", str(order, "unitNo"));
            data.addProperty("noncestr", Integer.toHexString(str(order, "unitNo").hashCode()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", Integer.toHexString(data.toString().hashCode()));
            pay.add("data", data);
        } else {
            pay.addProperty("data", aliOrderString(order));
        }
        JsonObject out = intFail(200, "success");
        out.addProperty("pay", pay.toString());
        return out;
    }

    private static String aliOrderString(JsonObject order) {
        return "out_trade_no=" + str(order, "unitNo") + "&subject=" + str(order, "subject") + "&total_amount="
                + str(order, "totalAmount");
    }

    // ---- 依存商圈 ----

    /** An unpaid order to open the business circle. */
    private static Object regardOrder(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null || !str(user, "id").equals(str(obj(r), "userId"))) {
            return expired();
        }
        JsonObject order = new JsonObject();
        order.addProperty("unitNo", "RO" + (10001 + s.getAsJsonArray("orders").size()));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("kind", "regard");
        order.addProperty("body", "开通依存商圈");
        order.addProperty("subject", "依存商圈");
        order.addProperty("totalAmount", str(config(s), "regardPrice"));
        order.addProperty("payState", "0");
        s.getAsJsonArray("orders").add(order);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"unitNo", "body", "subject", "totalAmount", "payState"}) {
            out.add(key, order.get(key));
        }
        return Backend.ok(out);
    }

    /** Alipay through UnionPay ({data.appPayRequest}) or plain Alipay ({data: order string}) for one's own unpaid order. */
    private static Object aliPay(JsonObject s, JsonObject r, boolean unionPay) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        JsonObject p = obj(r);
        JsonObject order = null;
        for (JsonElement e : s.getAsJsonArray("orders")) {
            if (str(p, "unitNo").equals(str(e.getAsJsonObject(), "unitNo"))) {
                order = e.getAsJsonObject();
            }
        }
        if (user == null || order == null || !str(user, "id").equals(str(order, "userId"))
                || !str(order, "totalAmount").equals(str(p, "totalAmount")) || "1".equals(str(order, "payState"))) {
            return Backend.fail("400", "订单信息不对");
        }
        JsonObject out = Backend.fail("200", "success");
        if (unionPay) {
            JsonObject request = new JsonObject();
            request.addProperty("unitNo", str(order, "unitNo"));
            request.addProperty("totalAmount", str(order, "totalAmount"));
            request.addProperty("channel", "alipay");
            JsonObject data = new JsonObject();
            data.add("appPayRequest", request);
            out.add("data", data);
        } else {
            out.addProperty("data", aliOrderString(order));
        }
        return out;
    }

    private static JsonObject regards(JsonObject s, String userId) {
        JsonObject all = s.getAsJsonObject("regards");
        if (!all.has(userId)) {
            JsonObject mine = new JsonObject();
            mine.addProperty("giveFreq", 0);
            mine.add("given", new JsonArray());
            all.add(userId, mine);
        }
        return all.getAsJsonObject(userId);
    }

    private static Object givenRegards(JsonObject s, JsonObject r) {
        JsonObject me = AccountRoutes.userByToken(s, r);
        if (me == null) {
            return expired();
        }
        JsonObject mine = regards(s, str(me, "id"));
        int page = r.has("page") ? r.get("page").getAsInt() : 1;
        JsonArray given = mine.getAsJsonArray("given");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < given.size() && list.size() < PAGE_SIZE; i++) {
            JsonObject g = given.get(i).getAsJsonObject();
            JsonObject u = AccountRoutes.users(s).getAsJsonObject(str(g, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("userId", str(g, "userId"));
            row.addProperty("nickname", str(u, "nickname"));
            row.addProperty("userNo", str(u, "userNo"));
            row.addProperty("createTime", str(g, "createTime"));
            list.add(row);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("giveFreq", str(mine, "giveFreq"));
        obj.add("giveFreqList", list);
        return Backend.ok(obj);
    }

    /** Opens the business circle for another user with one of one's free codes. */
    private static Object giveRegard(JsonObject s, JsonObject r) {
        JsonObject me = AccountRoutes.userByToken(s, r);
        if (me == null) {
            return expired();
        }
        JsonObject mine = regards(s, str(me, "id"));
        JsonObject other = AccountRoutes.users(s).getAsJsonObject(str(obj(r), "giveUserId"));
        if (mine.get("giveFreq").getAsInt() < 1) {
            return Backend.fail("300", "没有免费开通码了");
        }
        if (other == null || other == me) {
            return Backend.fail("300", "没有找到这个用户");
        }
        if (other.get("nobleLevel").getAsInt() > 0) {
            return Backend.fail("300", "对方已经开通了");
        }
        other.addProperty("nobleLevel", 1);
        mine.addProperty("giveFreq", mine.get("giveFreq").getAsInt() - 1);
        JsonObject g = new JsonObject();
        g.addProperty("userId", str(other, "id"));
        g.addProperty("createTime", today());
        mine.getAsJsonArray("given").add(g);
        return Backend.fail("200", "开通成功");
    }

    /** The page an invite link opens: who invites, and the user number to give as referrer. */
    private static Object invitePage(JsonObject s, JsonObject r) {
        JsonObject inviter = AccountRoutes.users(s).getAsJsonObject(str(r, "id"));
        if (inviter == null || !str(inviter, "userNo").equals(str(r, "userNo"))) {
            return "<html><body><p>邀请链接无效</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>邀请</title></head><body><h3>"
                + str(inviter, "nickname").replace("<", "&lt;") + " 邀请你加入 8090视频</h3><p>注册时填推荐人: "
                + str(inviter, "userNo") + "</p></body></html>";
    }
}
