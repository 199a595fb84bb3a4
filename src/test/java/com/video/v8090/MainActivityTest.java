/*
 * Checks MainActivity's bottom tabs under Robolectric. The first test checks the number and order
 * of the five tab labels. The second checks that recreating the activity after a tab switch leaves
 * no duplicated fragments in the main container. The backend is started once for the class, and
 * each test tears its controller down through pause, stop and destroy.
 */
package com.video.v8090;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void startsWithTheBuiltTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals(5, tabs.getTabCount());
        // Each index is compared with one specific string resource, so reordering the tabs fails
        // this test.
        assertEquals(activity.getString(R.string.tab_near), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab_shot), tabs.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.tab_shoping), tabs.getTabAt(2).getText());
        assertEquals(activity.getString(R.string.tab_group), tabs.getTabAt(3).getText());
        assertEquals(activity.getString(R.string.tab_mine), tabs.getTabAt(4).getText());
        controller.pause().stop().destroy();
    }

    /** Recreated (a rotation, a language switch), the home keeps one copy of each tab it showed. */
    @Test
    public void keepsOneCopyOfEachTabWhenRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_main)).getTabAt(4).select();
        // Lets the fragment transaction from the tab switch commit before the activity is
        // recreated.
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int tabs = 0;
        int visible = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main) {
                tabs++;
                visible += fragment.isHidden() ? 0 : 1;
            }
        }
        // Two fragments in fl_main: the one shown at start and the one for tab 4 selected above. A
        // restore that added fragments again would raise this count, and exactly one of them may
        // be visible.
        assertEquals(2, tabs);
        assertEquals(1, visible);
        controller.pause().stop().destroy();
    }
}
