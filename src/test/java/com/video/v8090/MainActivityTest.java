package com.video.v8090;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        assertEquals(activity.getString(R.string.tab_near), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab_shot), tabs.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.tab_shoping), tabs.getTabAt(2).getText());
        assertEquals(activity.getString(R.string.tab_group), tabs.getTabAt(3).getText());
        assertEquals(activity.getString(R.string.tab_mine), tabs.getTabAt(4).getText());
        controller.pause().stop().destroy();
    }
}
