package com.video.v8090.shoping;

import com.video.v8090.MainActivity;
import com.video.v8090.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * The mall's tests: the backend stand-in runs; after each, the app's start is closed (its tabs'
 * fragments are single instances) and goes back to its first tab.
 */
public abstract class MallTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void closeTheStart() {
        if (MallTestHelp.started != null) {
            MallTestHelp.started.pause().stop().destroy();
            MallTestHelp.started = null;
        }
        MainActivity.targetFragment = 0;
    }
}
