/*
 * Starts two help activities directly with hand-built intents and checks what they show or return.
 * The artist test builds the role list and the category dictionary from JSON with Gson, then
 * passes them as Serializable extras along with a start position. The personnel test fills the
 * form, turns on pinning and drives the date picker and then the time picker. After the next
 * button it reads the result intent.
 */
package com.video.v8090.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.v8090.R;
import com.video.v8090.TestUi;
import com.video.v8090.help.activity.PersonnelInfoEditActivity;
import com.video.v8090.help.activity.RecommendArtistActivity;
import com.video.v8090.help.bean.RecommendArtistBean;
import com.video.v8090.mine.model.bean.SysDictBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The help screens that nothing in the app opens yet, started with the extras they read: the
 * artist recommendation tabs and the personnel post editor.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @Test
    public void artistTabsFollowTheReleasedRolesAndOpenOnThePosition() {
        // Three roles should give three tabs; the single-quoted JSON is read because Gson's
        // fromJson parses leniently.
        ArrayList<RecommendArtistBean.ActivityReleaseVoListBean> roles = new Gson().fromJson(
                "[{'actorType':'1'},{'actorType':'2'},{'actorType':'3'}]",
                new TypeToken<ArrayList<RecommendArtistBean.ActivityReleaseVoListBean>>() { }.getType());
        ArrayList<SysDictBean> category = new Gson().fromJson("[{'value':'2','label':'歌手'}]",
                new TypeToken<ArrayList<SysDictBean>>() { }.getType());
        // The casts to Serializable pick the putExtra overload that stores each list as a
        // Serializable under the key the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendArtistActivity.class)
                .putExtra("artisInfo", (Serializable) roles).putExtra("category", (Serializable) category).putExtra("position", 1);
        RecommendArtistActivity activity = Robolectric.buildActivity(RecommendArtistActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl);
        assertEquals(3, tabs.getTabCount());
        // The third tab shows "3", the actorType of the third role.
        assertEquals("3", String.valueOf(tabs.getTabAt(2).getText()));
        ViewPager pager = activity.findViewById(R.id.pager);
        // Extra position 1 opens the pager on its second page and selects the matching tab.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(activity.getString(R.string.look_more), ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
    }

    @Test
    public void personnelPostIsHandedBackWithItsDeadlineAndPin() {
        PersonnelInfoEditActivity activity = Robolectric.buildActivity(PersonnelInfoEditActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestUi.type(root, R.id.tv_artist_category, "歌手");
        TestUi.type(root, R.id.tv_money, "800");
        TestUi.type(root, R.id.tv_people_count, "2");
        // Tapping rl_set_top before saving is what should make isTop true in the result.
        TestUi.tap(root, R.id.rl_set_top);
        TestUi.tap(root, R.id.tv_register_hint);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May, which is why the result reads
        // 2099-05-20.
        picker.updateDate(2099, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the date should open a TimePickerDialog; the looper idle above lets it appear
        // as the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestUi.tap(root, R.id.iv_next);

        // The editor must finish with RESULT_OK, returning the post fields as string extras and
        // isTop as a boolean.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent post = shadowOf(activity).getResultIntent();
        assertEquals("歌手", post.getStringExtra("artistCategory"));
        assertEquals("800", post.getStringExtra("money"));
        assertEquals("2099-05-20 18:30", post.getStringExtra("registerTime"));
        assertTrue(post.getBooleanExtra("isTop", false));
    }
}
