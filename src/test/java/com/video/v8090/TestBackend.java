package com.video.v8090;

import stub.backend.Backend;

/**
 * The backend stand-in, started once per test run on a free localhost port; Constant reads its
 * address from the "v8090.server" setting.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("v8090.server", backend.url());
        }
        return backend;
    }
}
