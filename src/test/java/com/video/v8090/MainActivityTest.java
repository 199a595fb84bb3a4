package com.video.v8090;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void startsWithTheBuiltTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals(1, tabs.getTabCount());
    }
}
