/*
 * Checks the rules that joining and creating groups rest on, at two levels. Through the UI, a
 * group closed to joining refuses a join. Directly against the backend's IM endpoints, forbidden
 * creates, edits, role changes and joins each come back with an expected status code. Requests are
 * built as the app builds them, a map passed through RequestUtil and serialized to JSON, then sent
 * with the app's own service interface at a chosen base URL, blocking on the first answer. Only
 * the answer's status field is compared.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.fragment.GroupChatFragment;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.im.http.ImServiceApi;
import com.v8090.dev.http.HttpManager;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import android.support.v7.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stub.im.ImCloud;

/** The rules joining and creating groups rest on, at the backend and in IM. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /**
     * Wraps the map as the app does before sending it as a UTF-8 JSON request body.
     */
    private static RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
    }

    /**
     * localBaseUrl points the shared HttpManager at the given base, so each call chooses which
     * backend address serves the endpoint.
     */
    private static ImServiceApi api(String base) {
        return HttpManager.get().localBaseUrl(base).getApiService(ImServiceApi.class);
    }

    /**
     * Only status is read; an answer without that field makes getString throw.
     */
    private static String status(String answer) throws Exception {
        return new JSONObject(answer).getString("status");
    }

    @Test
    public void aGroupClosedToJoiningSaysSo() throws Exception {
        ImTestHelp.login("10001");
        GroupFragment tab = ImTestHelp.groupTab();
        RecyclerView list = ImTestHelp.child(tab, GroupChatFragment.class).getView().findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(list, R.id.tv_group_title, "旅行约伴") >= 0);
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_group_title, "旅行约伴"), R.id.tv_join);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_ffm_manager_set_no_join));
        // The stub cloud confirms nothing changed: 10001 is still not a member of g05.
        assertFalse(ImCloud.get().isMember("g05", "10001"));
    }

    @Test
    public void refusesWhatTheRulesForbid() throws Exception {
        // not logged in: no group is made
        AccountUtils.putToken("");
        // The same map is reused below, each case changing a field from the one before.
        Map<String, Object> group = new HashMap<>();
        group.put("name", "无名");
        group.put("type", "1");
        group.put("isClan", 0);
        group.put("groupMod", "0");
        assertEquals("5003", status(api(Constant.baseUrl).createGroup(body(group)).blockingFirst()));

        // Logging in supplies a user, so the refusals that follow come from the rules rather than
        // from a missing login.
        ImTestHelp.login("10001");
        // an empty name, and a clan group below the clan level (5; 小明 is 3)
        group.put("name", " ");
        assertEquals("400", status(api(Constant.baseUrl).createGroup(body(group)).blockingFirst()));
        group.put("name", "家族");
        group.put("isClan", 1);
        assertEquals("201", status(api(Constant.baseUrl).createGroup(body(group)).blockingFirst()));

        // a member can't rename the group, nor make admins; joining twice is refused
        Map<String, Object> edit = new HashMap<>();
        edit.put("id", "g07");
        edit.put("name", "改名");
        // 10001 is added to g07 as a plain member directly in the stub cloud, so the edit and role
        // refusals test the role rule and the join below is a second join.
        ImCloud.get().addMember("g07", "10001", ImCloud.ROLE_MEMBER);
        assertEquals("201", status(api(Constant.baseUrl).updateGroup(body(edit)).blockingFirst()));
        Map<String, Object> role = new HashMap<>();
        role.put("groupId", "g07");
        role.put("toUserId", "20001");
        role.put("type", 1);
        // Role changes and joins go to baseUrlF, while creates and edits go to baseUrl.
        assertEquals("201", status(api(Constant.baseUrlF).updateGroupRole(body(role)).blockingFirst()));
        Map<String, Object> join = new HashMap<>();
        join.put("groupId", "g07");
        assertEquals("201", status(api(Constant.baseUrlF).applyJoinGroup(body(join)).blockingFirst()));

        // one clan group at a time
        ImCloud.get().addMember("g04", "10001", ImCloud.ROLE_MEMBER);
        // A second group is made in the stub cloud with 10002 as owner, and its backend record is
        // a deep copy of g04's. The backend therefore sees it like g04, which 10001 has just
        // joined.
        String clan = ImCloud.get().createGroup(null, "Public", "另一个家族", "10002").id;
        TestBackend.get().state.getAsJsonObject("imGroups").add(clan,
                TestBackend.get().state.getAsJsonObject("imGroups").getAsJsonObject("g04").deepCopy());
        join.put("groupId", clan);
        // Joining that copy while already in g04 must be refused with 202.
        assertEquals("202", status(api(Constant.baseUrlF).applyJoinGroup(body(join)).blockingFirst()));
    }
}
