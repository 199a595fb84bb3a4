/*
 * Part of the backend stand-in: the account paths (behaviour check, password and SMS-code login,
 * SMS codes, WeChat registration, login and withdrawal passwords). Users live in the state under
 * "users" (keyed by id, seeded from data/seed-account.json), sessions under "tokens"
 * (token -> user id), sent SMS codes under "smsCodes" ("phone:type" -> code). A code it sends is
 * printed as the SMS would carry it, and is the code it checks. Private messages are kept under
 * "messages"; those sent to a user are that user's messages (app/getSystemMsg).
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

public final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Code types: "4" code login, "6" WeChat register, others (password reset, withdrawal password) need a registered phone. */
    private static final String TYPE_LOGIN = "4";
    private static final String TYPE_WECHAT = "6";

    private AccountRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-account.json");
        final JsonObject state = b.state;
        for (String key : new String[]{"smsCodes", "verified", "behaviorCodes"}) {
            state.add(key, new JsonObject());
        }
        b.route("app/customVerity", req -> customVerity(state, obj(req)));
        b.route("app/login", req -> login(state, obj(req)));
        b.route("app/getPhoneCode", req -> sendCode(state, obj(req)));
        b.route("app/getIdentifyingCode", req -> sendCode(state, obj(req)));
        b.route("app/identifyingResult", req -> identifyingResult(state, obj(req)));
        b.route("app/codeLogin", req -> codeLogin(state, obj(req)));
        b.route("app/getUserWeChatRegister", req -> weChatRegister(state, obj(req)));
        b.route("app/forgetPassword", req -> forgetPassword(state, obj(req)));
        b.route("app/updatePassword", req -> updatePassword(state, req));
        b.route("fire/updateCipher", req -> updateCipher(state, req));
        b.route("fire/isCipher", req -> isCipher(state, req));
        // the Mine tab, settings, private messages and the account pages
        b.route("app/getPersonalInfo", req -> personalInfo(state, req));
        b.route("app/updateUserInfo", req -> updateUserInfo(state, req));
        b.route("app/getInformation", req -> information(state));
        b.route("dynamic/redisMipOnOff", req -> downloadSwitch(state));
        b.route("app/getExamineInfo", req -> examineInfo(state, req));
        b.route("app/queryStoreShops", req -> queryStoreShops(state, req));
        b.route("app/checkShops", req -> checkShops(state, req));
        b.route("app/signInMyTask", req -> myTask(state, req, true));
        b.route("app/settleAccountsMyTask", req -> myTask(state, req, false));
        b.route("app/exitLogin", req -> exitLogin(state, req));
        b.route("app/sendMsg", req -> sendMsg(state, req));
        b.route("h5/bankcard/account.html", req -> accountPage(state, req));
        b.route("h5/bankcard/reflect.html", req -> withdrawPage(state, req));
        b.route("app/getSystemMsg", req -> systemMsg(state, req));
        b.route("h5/agreement/user.html", req -> agreementPage(state));
    }

    // ---- helpers other areas may use ----

    static JsonObject users(JsonObject state) {
        return state.getAsJsonObject("users");
    }

    /** The user a request's token belongs to, or null. */
    public static JsonObject userByToken(JsonObject state, JsonObject request) {
        String id = str(state.getAsJsonObject("tokens"), str(request, "token"));
        return id.isEmpty() ? null : users(state).getAsJsonObject(id);
    }

    static JsonObject userByPhone(JsonObject state, String phone) {
        for (Map.Entry<String, JsonElement> e : users(state).entrySet()) {
            if (phone.equals(str(e.getValue().getAsJsonObject(), "phone"))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the app sees it: without passwords and the WeChat id. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("cipher");
        out.remove("wechatOpenId");
        return out;
    }

    // ---- routes ----

    /** Behaviour check. "100": hands back a one-time code for the password login; "4": sends the login SMS code. */
    private static Object customVerity(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        String type = str(p, "type");
        if (TYPE_LOGIN.equals(type)) {
            return sendCode(state, p);
        }
        String code = UUID.randomUUID().toString();
        state.getAsJsonObject("behaviorCodes").addProperty(code, phone);
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("code", code);
        return out;
    }

    private static Object login(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        JsonObject behavior = state.getAsJsonObject("behaviorCodes");
        String code = str(p, "code");
        if (!phone.equals(str(behavior, code))) {
            return Backend.fail("400", "验证未通过, 请重试");
        }
        behavior.remove(code);
        JsonObject user = userByPhone(state, phone);
        if (user == null) {
            return Backend.fail("300", "账号不存在");
        }
        if (user.get("disabled").getAsBoolean()) {
            return Backend.fail("201", "账号已被禁用");
        }
        if (!str(user, "password").equals(str(p, "userPassword")) || str(user, "password").isEmpty()) {
            return Backend.fail("300", "密码错误");
        }
        return session(state, user);
    }

    private static JsonObject session(JsonObject state, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.getAsJsonObject("tokens").addProperty(token, str(user, "id"));
        user.addProperty("userImSig", "sig-" + Integer.toHexString((str(user, "id") + token).hashCode()));
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("token", token);
        out.add("user", publicUser(user));
        return out;
    }

    private static Object sendCode(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        String type = str(p, "type");
        if (!phone.matches("1[3-9]\\d{9}")) {
            return Backend.fail("202", "手机号码不合法");
        }
        JsonObject user = userByPhone(state, phone);
        if (TYPE_WECHAT.equals(type) && user != null) {
            return Backend.fail("300", "该手机号已注册");
        }
        if (!TYPE_WECHAT.equals(type) && user == null) {
            return Backend.fail("201", "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.getAsJsonObject("smsCodes").addProperty(phone + ":" + type, code);
        System.out.println("[backend sms] to " + phone + " (type " + type + "): " + code);
        return Backend.fail("200", "success");
    }

    private static boolean codeMatches(JsonObject state, String phone, String type, String code) {
        String sent = str(state.getAsJsonObject("smsCodes"), phone + ":" + type);
        return !sent.isEmpty() && sent.equals(code);
    }

    private static void useCode(JsonObject state, String phone, String type) {
        state.getAsJsonObject("smsCodes").remove(phone + ":" + type);
        state.getAsJsonObject("verified").remove(phone + ":" + type);
    }

    private static Object identifyingResult(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        String type = str(p, "type");
        if (!codeMatches(state, phone, type, str(p, "checkNum"))) {
            return Backend.fail("204", "验证码错误");
        }
        state.getAsJsonObject("verified").addProperty(phone + ":" + type, true);
        return Backend.fail("200", "success");
    }

    private static Object codeLogin(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        if (str(state.getAsJsonObject("smsCodes"), phone + ":" + TYPE_LOGIN).isEmpty()) {
            return Backend.fail("400", "请先获取验证码");
        }
        if (!codeMatches(state, phone, TYPE_LOGIN, str(p, "checkNum"))) {
            return Backend.fail("300", "验证码错误");
        }
        JsonObject user = userByPhone(state, phone);
        if (user.get("disabled").getAsBoolean()) {
            return Backend.fail("201", "账号已被禁用");
        }
        useCode(state, phone, TYPE_LOGIN);
        return session(state, user);
    }

    private static Object weChatRegister(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        if (userByPhone(state, phone) != null) {
            return Backend.fail("204", "该手机号已注册");
        }
        if (!state.getAsJsonObject("verified").has(phone + ":" + TYPE_WECHAT)) {
            return Backend.fail("400", "手机号未验证");
        }
        String referrer = str(p, "referrer");
        String referrerId = "";
        if (!referrer.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : users(state).entrySet()) {
                JsonObject u = e.getValue().getAsJsonObject();
                if (referrer.equals(str(u, "userNo")) || referrer.equals(str(u, "phone"))) {
                    referrerId = e.getKey();
                }
            }
            if (referrerId.isEmpty()) {
                return Backend.fail("300", "推荐人不存在");
            }
        }
        int id = 10001;
        for (String key : users(state).keySet()) {
            id = Math.max(id, Integer.parseInt(key) + 1);
        }
        JsonObject user = new JsonObject();
        for (String key : new String[]{"isActor", "isVip", "vipType", "vipLevel", "upgradeLevel", "peas", "totalMoney",
                "moneyLevel", "moneyGrade", "totalExper", "experLevel", "experGrade", "isLive", "valValue",
                "energyValue", "authState"}) {
            user.addProperty(key, "0");
        }
        for (String key : new String[]{"nobleLevel", "restMoney", "countScore", "maxIncome", "clickNum"}) {
            user.addProperty(key, 0);
        }
        user.addProperty("id", String.valueOf(id));
        user.addProperty("userNo", "8090" + id);
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("cipher", "");
        user.addProperty("nickname", str(p, "nickname"));
        user.addProperty("photo", str(p, "headimgurl"));
        user.addProperty("sex", str(p, "sex"));
        user.addProperty("wechatOpenId", str(p, "wechatOpenId"));
        user.addProperty("referrer", referrerId);
        user.addProperty("createTime", today());
        user.addProperty("fireSeed", "");
        user.addProperty("activityPersonnelId", "");
        user.addProperty("disabled", false);
        users(state).add(String.valueOf(id), user);
        useCode(state, phone, TYPE_WECHAT);
        return session(state, user);
    }

    private static Object forgetPassword(JsonObject state, JsonObject p) {
        String phone = str(p, "phone");
        JsonObject user = userByPhone(state, phone);
        if (user == null) {
            return Backend.fail("201", "该手机号未注册");
        }
        return setPassword(state, user, p);
    }

    private static Object updatePassword(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject p = obj(req);
        if (!str(user, "phone").equals(str(p, "phone"))) {
            return Backend.fail("300", "不是本账号的手机号");
        }
        return setPassword(state, user, p);
    }

    /** Password-change codes are sent with type "3". */
    private static Object setPassword(JsonObject state, JsonObject user, JsonObject p) {
        String phone = str(user, "phone");
        if (!codeMatches(state, phone, "3", str(p, "checkNum"))) {
            return Backend.fail("204", "验证码错误");
        }
        useCode(state, phone, "3");
        user.addProperty("password", str(p, "userPassword"));
        // 改密码后旧的登录失效
        state.getAsJsonObject("tokens").entrySet().removeIf(e -> e.getValue().getAsString().equals(str(user, "id")));
        return Backend.fail("200", "success");
    }

    /** Withdrawal password, confirmed by a code of type "7" sent to the user's phone. */
    private static Object updateCipher(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject p = obj(req);
        String phone = str(user, "phone");
        if (!codeMatches(state, phone, "7", str(p, "checkNum"))) {
            return Backend.fail("204", "验证码错误");
        }
        useCode(state, phone, "7");
        user.addProperty("cipher", str(p, "cipher"));
        user.addProperty("realName", str(p, "name"));
        user.addProperty("idNumber", str(p, "idNumber"));
        return Backend.fail("200", "success");
    }

    /** Whether the user has a withdrawal password and passed the real-name check (authState "2"). */
    private static Object isCipher(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject out = Backend.fail("200", "success");
        out.addProperty("isCipher", str(user, "cipher").isEmpty() ? 0 : 1);
        out.addProperty("isuserAuth", "2".equals(str(user, "authState")) ? 1 : 0);
        return out;
    }

    // ---- the Mine tab ----

    private static Object personalInfo(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject out = Backend.fail("200", "success");
        out.add("user", publicUser(user));
        com.google.gson.JsonArray goods = new com.google.gson.JsonArray();
        JsonElement all = state.get("goods");
        if (all != null && all.isJsonArray()) {
            for (JsonElement g : all.getAsJsonArray()) {
                if (str(user, "id").equals(str(g.getAsJsonObject(), "userId"))) {
                    goods.add(g);
                }
            }
        }
        out.add("goods", goods);
        return out;
    }

    private static Object updateUserInfo(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject p = obj(req);
        if (str(p, "nickname").trim().isEmpty()) {
            return Backend.fail("300", "昵称不能为空");
        }
        for (String key : new String[]{"nickname", "sex", "birthday"}) {
            user.addProperty(key, str(p, key));
        }
        return Backend.fail("200", "success");
    }

    /** The newest notice, or 204 when there is none. */
    private static Object information(JsonObject state) {
        com.google.gson.JsonArray notices = state.getAsJsonArray("notices");
        if (notices.size() == 0) {
            return Backend.fail("204", "暂无通知");
        }
        return Backend.ok(notices.get(notices.size() - 1));
    }

    private static Object downloadSwitch(JsonObject state) {
        JsonObject parameter = new JsonObject();
        parameter.addProperty("status", str(state.getAsJsonObject("switches"), "appDownload"));
        JsonObject out = Backend.fail("200", "success");
        out.add("parameter", parameter);
        return out;
    }

    /** 200 with the id number once the real-name check passed (authState "2"), else 201. */
    private static Object examineInfo(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null || !"2".equals(str(user, "authState"))) {
            return Backend.fail("201", "未认证");
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("idNumber", str(user, "idNumber"));
        return Backend.ok(obj);
    }

    /**
     * The user's shop (the mall's "shops" with the owner's userId, status "open" / "review" / "rejected"):
     * 200 open, 201 under review, 203 rejected; no shop: 202 may apply (upgrade level 1 or more), 301 not qualified.
     */
    private static Object queryStoreShops(JsonObject state, JsonObject req) {
        JsonObject user = users(state).getAsJsonObject(str(obj(req), "userId"));
        if (user == null) {
            return Backend.fail("300", "用户不存在");
        }
        JsonObject shop = shopOf(state, str(user, "id"));
        if (shop == null) {
            int level = Integer.parseInt(str(user, "upgradeLevel").isEmpty() ? "0" : str(user, "upgradeLevel"));
            return level >= 1 ? Backend.fail("202", "未申请") : Backend.fail("301", "不合格");
        }
        switch (str(shop, "status")) {
            case "open":
                return Backend.fail("200", "success");
            case "review":
                return Backend.fail("201", "审核中");
            default:
                return Backend.fail("203", "审核失败");
        }
    }

    private static JsonObject shopOf(JsonObject state, String userId) {
        return ShopRoutes.shopOf(state, userId);
    }

    private static Object checkShops(JsonObject state, JsonObject req) {
        JsonObject shop = shopOf(state, str(obj(req), "userId"));
        if (shop == null || !"rejected".equals(str(shop, "status"))) {
            return Backend.fail("204", "没有审核结果");
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("reason", str(shop, "reason"));
        return Backend.ok(obj);
    }

    /** Sign-in, then settle, of an activity task the user holds (state "activityTasks"). */
    private static Object myTask(JsonObject state, JsonObject req, boolean signIn) {
        JsonObject task = state.getAsJsonObject("activityTasks").getAsJsonObject(str(obj(req), "taskCode"));
        JsonObject user = userByToken(state, req);
        if (task == null || user == null || !str(task, "userId").equals(str(user, "id"))) {
            return Backend.fail("204", "没有这个任务");
        }
        if (signIn ? task.get("signedIn").getAsBoolean() : !task.get("signedIn").getAsBoolean() || task.get("settled").getAsBoolean()) {
            return Backend.fail("204", signIn ? "已签到" : "不能结算");
        }
        task.addProperty(signIn ? "signedIn" : "settled", true);
        return Backend.fail("200", "success");
    }

    private static Object exitLogin(JsonObject state, JsonObject req) {
        state.getAsJsonObject("tokens").remove(str(req, "token"));
        return Backend.fail("200", "success");
    }

    private static Object sendMsg(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        JsonObject p = obj(req);
        if (!users(state).has(str(p, "receiverId"))) {
            return Backend.fail("300", "用户不存在");
        }
        JsonObject message = new JsonObject();
        message.addProperty("senderId", str(user, "id"));
        message.addProperty("receiverId", str(p, "receiverId"));
        message.addProperty("content", str(p, "content"));
        message.addProperty("type", str(p, "type"));
        message.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        state.getAsJsonArray("messages").add(message);
        return Backend.fail("200", "success");
    }

    /** The messages sent to the user (newest first): the "Messages" entry of the Mine tab. */
    private static Object systemMsg(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期");
        }
        com.google.gson.JsonArray all = state.getAsJsonArray("messages");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(user, "id").equals(str(all.get(i).getAsJsonObject(), "receiverId"))) {
                list.add(all.get(i));
            }
        }
        JsonObject out = Backend.fail("200", "success");
        out.add("list", list);
        return out;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The H5 account page of the user the token names: balance, peas, links back to the app. */
    private static Object accountPage(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null || !str(user, "id").equals(str(req, "id"))) {
            return "<html><body><p>登录已过期</p><a href=\"/h5/apptiaozhuan\">返回</a></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>我的账户</title></head><body>"
                + "<h3>" + html(str(user, "nickname")) + " (" + html(str(user, "userNo")) + ")</h3>"
                + "<p>余额: " + html(str(user, "restMoney")) + "</p>"
                + "<p>豆: " + html(str(user, "peas")) + "</p>"
                + "<p><a href=\"/h5/userInfoPerfect\">完善资料</a></p>"
                + "<p><a href=\"/h5/apptiaozhuan\">返回</a></p></body></html>";
    }

    /** The H5 withdraw page of the user the token names: the balance and the amount asked ("money"). */
    private static Object withdrawPage(JsonObject state, JsonObject req) {
        JsonObject user = userByToken(state, req);
        if (user == null || !str(user, "id").equals(str(req, "id"))) {
            return "<html><body><p>登录已过期</p><a href=\"/h5/apptiaozhuan\">返回</a></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>提现</title></head><body>"
                + "<h3>" + html(str(user, "nickname")) + " (" + html(str(user, "userNo")) + ")</h3>"
                + "<p>余额: " + html(str(user, "restMoney")) + "</p>"
                + "<p>提现金额: " + html(str(req, "money")) + "</p></body></html>";
    }

    private static Object agreementPage(JsonObject state) {
        JsonObject a = state.getAsJsonObject("agreements").getAsJsonObject("user");
        return "<html><head><meta charset=\"utf-8\"><title>" + html(str(a, "title")) + "</title></head><body><h3>"
                + html(str(a, "title")) + "</h3><p>" + html(str(a, "text")) + "</p></body></html>";
    }
}
