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
        TabLayout tabs = controller.get().findViewById(R.id.tab_main);
        assertEquals(1, tabs.getTabCount());
        // the Mine tab is one fragment for the whole app: let it go with this activity
        controller.pause().stop().destroy();
    }
}
