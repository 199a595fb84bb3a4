/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta), a service that can't be
 * reached here: an upgrade check finds no newer version; the checks are counted.
 */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    private static int upgradeChecks;

    public static void checkUpgrade() {
        upgradeChecks++;
        Log.i("Beta", "upgrade check: no newer version");
    }

    /** How many upgrade checks were asked for. */
    public static int getUpgradeChecks() {
        return upgradeChecks;
    }
}
