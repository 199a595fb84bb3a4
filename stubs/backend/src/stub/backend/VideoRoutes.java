/*
 * Part of the backend stand-in: the nearby videos, liking one, publishing a recorded video and
 * reporting a live room. State keys (seeded from data/seed-video.json): "videos" (each with city,
 * districtNo, likeNum, likedBy user ids, likeDays, createTime, draft), "videoFiles" (uploaded video path ->
 * base64 content), "liveReports". The token's user (AccountRoutes) likes and publishes; a like and a
 * published video count in the user's kindling tasks of the day (KindlingRoutes).
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Serves four routes over the shared JSON state. The listing skips drafts and matches district
 * number first, or else city, where an empty city takes all; it sorts newest first, slices one
 * page and marks each item liked when the caller's id is in likedBy. A like changes likedBy and
 * the string likeNum only when the state flips, and counts the like task once per user per video
 * per day through likeDays. Publishing decodes the base64 file and numbers the id one past the
 * highest "v" id; a report needs a non-empty reportType.
 */
class VideoRoutes {

    static void register(Backend b) throws IOException {
        b.seed("/seed-video.json");
        b.route("app/nearVideoList", request -> nearVideoList(b.state, request));
        b.route("app/likeVideo", request -> likeVideo(b.state, request));
        b.route("app/releaseVideo", request -> releaseVideo(b.state, request));
        b.route("app/liveReport", request -> liveReport(b.state, request));
    }

    /** The published videos of a district (district_no) or else of a city, newest first, by page. */
    static Object nearVideoList(JsonObject state, JsonObject request) {
        JsonObject obj = obj(request);
        String district = str(obj, "district_no");
        String city = str(obj, "city");
        JsonObject user = AccountRoutes.userByToken(state, request);
        String userId = user != null ? str(user, "id") : str(obj, "userId");
        int page = request.has("page") ? request.get("page").getAsInt() : 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if ("1".equals(str(video, "draft"))) {
                continue;
            }
            if (!district.isEmpty() ? district.equals(str(video, "districtNo")) : city.isEmpty() || city.equals(str(video, "city"))) {
                found.add(video);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject video = found.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "userId", "nickName", "description", "videoUrl", "address", "likeNum"}) {
                item.addProperty(key, str(video, key));
            }
            boolean like = false;
            for (JsonElement liker : video.getAsJsonArray("likedBy")) {
                like |= !userId.isEmpty() && liker.getAsString().equals(userId);
            }
            item.addProperty("like", like);
            data.add(item);
        }
        JsonObject out = Backend.ok(null);
        out.remove("obj");
        out.add("data", data);
        return out;
    }

    /** Sets the token's user's like of video "id" to "like" ("1" liked, "0" not). */
    static Object likeVideo(JsonObject state, JsonObject request) {
        JsonObject user = AccountRoutes.userByToken(state, request);
        if (user == null) {
            return Backend.fail("5002", "请先登录");
        }
        JsonObject obj = obj(request);
        for (JsonElement e : state.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if (str(video, "id").equals(str(obj, "id"))) {
                JsonArray likedBy = video.getAsJsonArray("likedBy");
                boolean liked = likedBy.contains(user.get("id"));
                boolean like = "1".equals(str(obj, "like"));
                if (like != liked) {
                    if (like) {
                        likedBy.add(user.get("id"));
                        // the day's 点赞 counts a video once (likeDays: user id -> the day its like last counted)
                        JsonObject days = video.has("likeDays") ? video.getAsJsonObject("likeDays") : new JsonObject();
                        video.add("likeDays", days);
                        if (!today().equals(str(days, str(user, "id")))) {
                            days.addProperty(str(user, "id"), today());
                            KindlingRoutes.countTask(state, str(user, "id"), KindlingRoutes.TASK_LIKE);
                        }
                    } else {
                        likedBy.remove(user.get("id"));
                    }
                    video.addProperty("likeNum", String.valueOf(Integer.parseInt(str(video, "likeNum")) + (like ? 1 : -1)));
                }
                return Backend.ok(null);
            }
        }
        return Backend.fail("500", "no such video");
    }

    /** Stores the uploaded file and the video; a draft ("draft" = "1") is not listed. */
    static Object releaseVideo(JsonObject state, JsonObject request) {
        JsonObject obj = obj(request);
        byte[] file;
        try {
            file = Base64.getDecoder().decode(str(obj, "video"));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (file.length == 0) {
            return Backend.fail("500", "no video file");
        }
        JsonArray videos = state.getAsJsonArray("videos");
        int next = 1;
        for (JsonElement e : videos) {
            next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "id").substring(1)) + 1);
        }
        String id = "v" + next;
        String name = str(obj, "fileName");
        String path = "video/" + id + name.substring(Math.max(0, name.lastIndexOf('.')));
        state.getAsJsonObject("videoFiles").addProperty(path, Base64.getEncoder().encodeToString(file));
        JsonObject user = AccountRoutes.userByToken(state, request);
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("userId", user != null ? str(user, "id") : str(obj, "userId"));
        video.addProperty("nickName", user != null ? str(user, "nickname") : str(obj, "nickName"));
        video.addProperty("description", str(obj, "description"));
        video.addProperty("videoUrl", path);
        video.addProperty("address", str(obj, "address"));
        video.addProperty("city", str(obj, "city"));
        video.addProperty("districtNo", str(obj, "district_no"));
        video.addProperty("latitude", str(obj, "latitude"));
        video.addProperty("longitude", str(obj, "longitude"));
        video.addProperty("likeNum", "0");
        video.add("likedBy", new JsonArray());
        video.addProperty("createTime", System.currentTimeMillis());
        video.addProperty("draft", "1".equals(str(obj, "draft")) ? "1" : "0");
        videos.add(video);
        if (user != null && "0".equals(str(video, "draft"))) {
            KindlingRoutes.countTask(state, str(user, "id"), KindlingRoutes.TASK_PUBLISH);
        }
        JsonObject out = Backend.ok(video);
        out.addProperty("msg", "1".equals(str(obj, "draft")) ? "已存草稿" : "发布成功");
        return out;
    }

    /** A report needs at least one reason code (reportType, e.g. "3,1"). */
    static Object liveReport(JsonObject state, JsonObject request) {
        JsonObject obj = obj(request);
        if (str(obj, "reportType").isEmpty()) {
            return Backend.fail("500", "no reason");
        }
        JsonObject report = new JsonObject();
        for (String key : new String[]{"reportType", "resourceId", "resourceType", "reportUserid", "liveId", "roomNo"}) {
            report.addProperty(key, str(obj, key));
        }
        state.getAsJsonArray("liveReports").add(report);
        JsonObject out = Backend.ok(null);
        out.addProperty("msg", "举报成功");
        return out;
    }
}
