/*
 * Part of the backend stand-in: the kindling (fire) paths, the identity verification form, the
 * file upload and the kindling rules page. State keys (seeded from data/seed-kindling.json):
 * "kindling" with "scrollTypes" (the scrolls one can exchange fire for), "dayTasks" (the five daily
 * tasks and their targets) and "users" (per user id: frozenFire, scrolls, releases,
 * today's task progress "tasks" {day, readNum[5]}, "releasedDay", "adLooks", "watching" (room number
 * -> when the user entered it)); "examines" (user id ->
 * verification form); "files" (uploaded path -> base64 content). The user is the one the request's
 * token belongs to (AccountRoutes' "tokens"); its active fire is that user's "fireSeed".
 *
 * A scroll costs its price in active fire; its whole yield (days x dailyFire) is frozen at once.
 * It starts the day after the exchange ("to do" until then), and on each day the user has met all
 * five daily targets one release moves each running scroll's dailyFire from frozen to active;
 * after `days` releases it is finished. Today's progress counts a published video (VideoRoutes'
 * releaseVideo), a like (likeVideo, each video once a day), a text the user sends in a live room's
 * chat (heard from the IM service, ImCloud) and a live room's share (LiveRoutes' addShareExp), and
 * the whole minutes from entering a live room (getPullLive) to leaving it (removeUser).
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


final class KindlingRoutes {
    /** Scroll states as showMyScroll takes them. */
    static final String TODO = "0", RUNNING = "1", FINISHED = "2";
    /** The daily tasks (places in "dayTasks"): publish, like, comment, share, minutes watched. */
    static final int TASK_PUBLISH = 0, TASK_LIKE = 1, TASK_COMMENT = 2, TASK_SHARE = 3, TASK_WATCH = 4;

    private KindlingRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-kindling.json");
        final JsonObject s = b.state;
        for (String key : new String[]{"examines", "files"}) {
            if (!s.has(key)) {
                s.add(key, new JsonObject());
            }
        }
        b.route("fire/showSumFire", req -> withUser(s, req, (user, u) -> showSumFire(user, u)));
        b.route("fire/showDayTask", req -> withUser(s, req, (user, u) -> showDayTask(s, u)));
        b.route("fire/checkScrollFire", req -> withUser(s, req, (user, u) -> checkScrollFire(s, user, u)));
        b.route("fire/releaseFireList", req -> withUser(s, req, (user, u) -> releaseFireList(u, obj(req), page(req))));
        b.route("fire/showScrollDetail", req -> withUser(s, req, (user, u) -> showScrollDetail(u, obj(req), page(req))));
        b.route("fire/showScrollList", req -> Backend.ok(kindling(s).getAsJsonArray("scrollTypes")));
        b.route("fire/exchangeScroll", req -> withUser(s, req, (user, u) -> exchangeScroll(s, user, u, obj(req))));
        b.route("fire/showMyScroll", req -> withUser(s, req, (user, u) -> showMyScroll(u, str(obj(req), "status"))));
        b.route("app/lookAdvertise", req -> withUser(s, req, (user, u) -> lookAdvertise(u, obj(req))));
        b.route("app/saveExamineInfo", req -> saveExamineInfo(s, req));
        b.route("files/upload", req -> upload(s, req));
        b.route("h5/agreement/kindling.html", req -> rules(s));
        stub.im.ImCloud.get().setServer((group, sender, desc, data) -> roomChat(s, group, sender, desc, data));
    }

    /** 评论: each chat text a user sends in a live room (its IM group, an AVChatRoom: a "CustomTextMsg" of chat type "5"). */
    private static void roomChat(JsonObject s, stub.im.ImCloud.Group group, String sender, String desc, byte[] data) {
        try {
            JsonObject signal = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            if ("AVChatRoom".equals(group.type) && "room".equals(desc) && "CustomTextMsg".equals(str(signal, "cmd"))
                    && "5".equals(str(JsonParser.parseString(str(signal.getAsJsonObject("data"), "msg")).getAsJsonObject(), "type"))) {
                synchronized (s) {
                    countTask(s, sender, TASK_COMMENT);
                }
            }
        } catch (RuntimeException e) { // not the app's room text: no comment
        }
    }

    private interface UserRoute {
        Object handle(JsonObject user, JsonObject kindlingUser);
    }

    private static JsonObject kindling(JsonObject s) {
        return s.getAsJsonObject("kindling");
    }

    /** Runs the route for the token's user (its kindling record made on first use), or refuses. */
    private static Object withUser(JsonObject s, JsonObject req, UserRoute route) {
        JsonObject user = AccountRoutes.userByToken(s, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期, 请重新登录");
        }
        return route.handle(user, kindlingUser(s, str(user, "id")));
    }

    /** The user's kindling record, made on first use. */
    private static JsonObject kindlingUser(JsonObject s, String id) {
        JsonObject users = kindling(s).getAsJsonObject("users");
        if (!users.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("frozenFire", 0);
            fresh.add("scrolls", new JsonArray());
            fresh.add("releases", new JsonArray());
            fresh.add("adLooks", new JsonObject());
            users.add(id, fresh);
        }
        return users.getAsJsonObject(id);
    }

    /** Counts one more of today's task (its place in "dayTasks") for the user, when there is one. */
    static void countTask(JsonObject s, String userId, int task) {
        countTask(s, userId, task, 1);
    }

    static void countTask(JsonObject s, String userId, int task, int count) {
        if (!AccountRoutes.users(s).has(userId)) {
            return;
        }
        JsonObject u = kindlingUser(s, userId);
        int[] read = readNums(u);
        read[task] += count;
        JsonArray nums = new JsonArray();
        for (int n : read) {
            nums.add(n);
        }
        JsonObject tasks = new JsonObject();
        tasks.addProperty("day", today());
        tasks.add("readNum", nums);
        u.add("tasks", tasks);
    }

    /** The user enters a live room (entering = true) or leaves it: the whole minutes between count as watched. */
    static void watch(JsonObject s, String userId, String roomNo, boolean entering) {
        if (!AccountRoutes.users(s).has(userId)) {
            return;
        }
        JsonObject u = kindlingUser(s, userId);
        if (!u.has("watching")) {
            u.add("watching", new JsonObject());
        }
        JsonElement since = u.getAsJsonObject("watching").remove(roomNo);
        if (entering) {
            u.getAsJsonObject("watching").addProperty(roomNo, System.currentTimeMillis());
        } else if (since != null) {
            countTask(s, userId, TASK_WATCH, (int) ((System.currentTimeMillis() - since.getAsLong()) / 60000));
        }
    }

    private static int page(JsonObject req) {
        JsonElement p = req.get("page");
        return p == null || p.isJsonNull() ? 1 : Math.max(1, p.getAsInt());
    }

    private static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fire(JsonObject o, String key) {
        return BigDecimal.valueOf(o.get(key).getAsDouble()).stripTrailingZeros().toPlainString();
    }

    /** The active fire is the user's "fireSeed" (as the Mine tab shows it); empty is none. */
    private static double active(JsonObject user) {
        return str(user, "fireSeed").isEmpty() ? 0 : Double.parseDouble(str(user, "fireSeed"));
    }

    private static void setActive(JsonObject user, double fire) {
        user.addProperty("fireSeed", BigDecimal.valueOf(round(fire)).stripTrailingZeros().toPlainString());
    }

    static String stateOf(JsonObject scroll) {
        if (scroll.get("releasedDays").getAsInt() >= scroll.get("days").getAsInt()) {
            return FINISHED;
        }
        return str(scroll, "startDay").compareTo(today()) > 0 ? TODO : RUNNING;
    }

    private static int count(JsonObject u, String state) {
        int n = 0;
        for (JsonElement e : u.getAsJsonArray("scrolls")) {
            n += state.equals(stateOf(e.getAsJsonObject())) ? 1 : 0;
        }
        return n;
    }

    private static Object showSumFire(JsonObject user, JsonObject u) {
        JsonObject out = new JsonObject();
        out.addProperty("activeFire", BigDecimal.valueOf(active(user)).stripTrailingZeros().toPlainString());
        out.addProperty("frozenFire", fire(u, "frozenFire"));
        out.addProperty("conductScroll", count(u, RUNNING));
        out.addProperty("supplyTask", count(u, TODO));
        return Backend.ok(out);
    }

    /** Today's progress of the five tasks; an older day's progress counts as none. */
    static int[] readNums(JsonObject u) {
        int[] read = new int[5];
        JsonObject tasks = u.getAsJsonObject("tasks");
        if (tasks != null && today().equals(str(tasks, "day"))) {
            JsonArray nums = tasks.getAsJsonArray("readNum");
            for (int i = 0; i < read.length && i < nums.size(); i++) {
                read[i] = nums.get(i).getAsInt();
            }
        }
        return read;
    }

    /** "2": released today; "1": every target met, release possible; "0": not yet. */
    private static String checkState(JsonObject s, JsonObject u) {
        if (today().equals(str(u, "releasedDay"))) {
            return "2";
        }
        int[] read = readNums(u);
        JsonArray targets = kindling(s).getAsJsonArray("dayTasks");
        for (int i = 0; i < targets.size(); i++) {
            if (read[i] < targets.get(i).getAsJsonObject().get("taskNum").getAsInt()) {
                return "0";
            }
        }
        return "1";
    }

    private static Object showDayTask(JsonObject s, JsonObject u) {
        int[] read = readNums(u);
        JsonArray list = new JsonArray();
        JsonArray targets = kindling(s).getAsJsonArray("dayTasks");
        for (int i = 0; i < targets.size(); i++) {
            JsonObject task = targets.get(i).getAsJsonObject().deepCopy();
            task.addProperty("readNum", Math.min(read[i], task.get("taskNum").getAsInt()));
            list.add(task);
        }
        JsonObject out = Backend.ok(list);
        out.addProperty("isCheckOk", checkState(s, u));
        return out;
    }

    /** Releases today's fire of every running scroll. */
    private static Object checkScrollFire(JsonObject s, JsonObject user, JsonObject u) {
        String check = checkState(s, u);
        if ("2".equals(check)) {
            return Backend.fail("202", "今日火种已释放");
        }
        if (!"1".equals(check)) {
            return Backend.fail("201", "今日任务未完成, 不能释放火种");
        }
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("scrolls")) {
            if (RUNNING.equals(stateOf(e.getAsJsonObject()))) {
                running.add(e.getAsJsonObject());
            }
        }
        if (running.isEmpty()) {
            return Backend.fail("203", "没有进行中的卷轴");
        }
        double sum = 0;
        for (JsonObject scroll : running) {
            double fire = scroll.get("dailyFire").getAsDouble();
            scroll.addProperty("releasedDays", scroll.get("releasedDays").getAsInt() + 1);
            JsonObject release = new JsonObject();
            release.addProperty("scrollCode", str(scroll, "scrollCode"));
            release.addProperty("scrollName", str(scroll, "name"));
            release.addProperty("fire", BigDecimal.valueOf(fire).stripTrailingZeros().toPlainString());
            release.addProperty("day", today());
            release.addProperty("createTime", now());
            u.getAsJsonArray("releases").add(release);
            sum += fire;
        }
        setActive(user, active(user) + sum);
        u.addProperty("frozenFire", round(Math.max(0, u.get("frozenFire").getAsDouble() - sum)));
        u.addProperty("releasedDay", today());
        return Backend.ok(sum);
    }

    /** The releases of one day (yyyy-MM-dd), newest first. */
    private static Object releaseFireList(JsonObject u, JsonObject o, int page) {
        String day = str(o, "day");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("releases")) {
            if (day.equals(str(e.getAsJsonObject(), "day"))) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return Backend.ok(Backend.page(found, page));
    }

    /** One exchanged scroll's fire movements: its releases (newest first), then the exchange. */
    private static Object showScrollDetail(JsonObject u, JsonObject o, int page) {
        String code = str(o, "scrollCode");
        JsonObject scroll = null;
        for (JsonElement e : u.getAsJsonArray("scrolls")) {
            if (code.equals(str(e.getAsJsonObject(), "scrollCode"))) {
                scroll = e.getAsJsonObject();
            }
        }
        if (scroll == null) {
            return Backend.fail("201", "没有这个卷轴");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            if (code.equals(str(release, "scrollCode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", "1");
                item.addProperty("fire", "+" + fire(release, "fire"));
                item.addProperty("createTime", str(release, "createTime"));
                found.add(0, item);
            }
        }
        JsonObject exchange = new JsonObject();
        exchange.addProperty("type", "0");
        exchange.addProperty("fire", "-" + fire(scroll, "price"));
        exchange.addProperty("createTime", str(scroll, "createTime"));
        found.add(exchange);
        return Backend.ok(Backend.page(found, page));
    }

    private static Object exchangeScroll(JsonObject s, JsonObject user, JsonObject u, JsonObject o) {
        JsonObject type = null;
        for (JsonElement e : kindling(s).getAsJsonArray("scrollTypes")) {
            if (str(o, "typeId").equals(str(e.getAsJsonObject(), "typeId"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            return Backend.fail("201", "没有这种卷轴");
        }
        double price = type.get("price").getAsDouble();
        if (active(user) < price) {
            return Backend.fail("202", "可用火种不足");
        }
        JsonArray scrolls = u.getAsJsonArray("scrolls");
        JsonObject scroll = type.deepCopy();
        scroll.addProperty("scrollCode", String.format("JZ%s%05d", today().replace("-", ""), scrolls.size() + 1));
        scroll.addProperty("startDay", LocalDate.now().plusDays(1).toString());
        scroll.addProperty("releasedDays", 0);
        scroll.addProperty("createTime", now());
        scrolls.add(scroll);
        setActive(user, active(user) - price);
        u.addProperty("frozenFire", round(u.get("frozenFire").getAsDouble()
                + type.get("days").getAsInt() * type.get("dailyFire").getAsDouble()));
        return Backend.ok(scroll);
    }

    /** The user's scrolls in one state, newest first. */
    private static Object showMyScroll(JsonObject u, String state) {
        JsonArray out = new JsonArray();
        JsonArray scrolls = u.getAsJsonArray("scrolls");
        for (int i = scrolls.size() - 1; i >= 0; i--) {
            JsonObject scroll = scrolls.get(i).getAsJsonObject();
            if (state.equals(stateOf(scroll))) {
                JsonObject item = scroll.deepCopy();
                item.addProperty("status", state);
                out.add(item);
            }
        }
        return Backend.ok(out);
    }

    /** How often the user was offered the ad of this type today (counted by this call). */
    private static Object lookAdvertise(JsonObject u, JsonObject o) {
        String key = str(o, "type") + ":" + today();
        JsonObject looks = u.getAsJsonObject("adLooks");
        int seen = looks.has(key) ? looks.get(key).getAsInt() : 0;
        looks.addProperty(key, seen + 1);
        JsonObject out = new JsonObject();
        out.addProperty("lookNum", String.valueOf(seen));
        return Backend.ok(out);
    }

    /**
     * Keeps the form. The stand-in has no reviewer: a complete form is approved at once. A person
     * gives a name, an 18-character ID number and both sides of the ID card; a company its name,
     * legal person, both sides of the legal person's ID card and the licence; every image an
     * uploaded file. Approval sets the user's authState "2" and idNumber, as AccountRoutes'
     * isCipher and getExamineInfo read them.
     */
    private static Object saveExamineInfo(JsonObject s, JsonObject req) {
        JsonObject user = AccountRoutes.userByToken(s, req);
        if (user == null) {
            return Backend.fail("5002", "登录已过期, 请重新登录");
        }
        JsonObject o = obj(req);
        boolean company = "2".equals(str(o, "type"));
        if (!company && (str(o, "name").isEmpty() || !str(o, "idNumber").matches("\\d{17}[\\dXx]"))) {
            return Backend.fail("201", "请填写正确的姓名和身份证号");
        }
        if (company && (str(o, "companyName").isEmpty() || str(o, "corporation").isEmpty())) {
            return Backend.fail("201", "请填写公司名称和法人");
        }
        List<String> images = new ArrayList<>();
        images.add("idCardFront");
        images.add("idCardBack");
        if (company) {
            images.add("businessLicence");
        }
        JsonObject files = s.getAsJsonObject("files");
        for (String key : images) {
            if (!files.has(str(o, key))) {
                return Backend.fail("202", "请上传证件照片");
            }
        }
        JsonArray more = o.has("images") && o.get("images").isJsonArray() ? o.getAsJsonArray("images") : new JsonArray();
        for (JsonElement e : more) {
            if (!files.has(e.getAsString())) {
                return Backend.fail("202", "请上传证件照片");
            }
        }
        JsonObject form = o.deepCopy();
        form.addProperty("userId", str(user, "id"));
        form.addProperty("state", "2");
        form.addProperty("createTime", now());
        s.getAsJsonObject("examines").add(str(user, "id"), form);
        user.addProperty("authState", "2");
        user.addProperty("idNumber", str(o, "idNumber"));
        return Backend.ok(form);
    }

    /** Keeps a logged-in user's uploaded file ({path, data: base64}) and answers with its path. */
    private static Object upload(JsonObject s, JsonObject req) {
        if (AccountRoutes.userByToken(s, req) == null) {
            return Backend.fail("5002", "登录已过期, 请重新登录");
        }
        JsonObject o = obj(req);
        String path = str(o, "path").replaceAll("/+", "/").replaceFirst("^/", "");
        if (path.isEmpty() || path.contains("..") || str(o, "data").isEmpty()) {
            return Backend.fail("201", "没有文件");
        }
        try {
            java.util.Base64.getDecoder().decode(str(o, "data"));
        } catch (IllegalArgumentException e) {
            return Backend.fail("201", "文件内容有误");
        }
        s.getAsJsonObject("files").addProperty(path, str(o, "data"));
        JsonObject out = new JsonObject();
        out.addProperty("path", path);
        return Backend.ok(out);
    }

    /** The rules page: what each scroll costs and yields, and the daily tasks. */
    private static String rules(JsonObject s) {
        StringBuilder html = new StringBuilder("<html><body><h3>火种计划规则</h3><ul>");
        for (JsonElement e : kindling(s).getAsJsonArray("scrollTypes")) {
            JsonObject t = e.getAsJsonObject();
            html.append("<li>").append(str(t, "name")).append(": ").append(fire(t, "price"))
                    .append(" 火种兑换, ").append(str(t, "days")).append(" 天, 每天释放 ")
                    .append(fire(t, "dailyFire")).append("</li>");
        }
        html.append("</ul><p>每日任务全部完成后可释放火种:</p><ol>");
        for (JsonElement e : kindling(s).getAsJsonArray("dayTasks")) {
            JsonObject t = e.getAsJsonObject();
            html.append("<li>").append(str(t, "taskName")).append(" ").append(str(t, "taskNum")).append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }
}
