/*
 * Stand-in for Getui push (com.igexin.sdk), a push service that can't be reached here: the alias
 * this device is bound to, kept in memory.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String alias = "";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias == null ? "" : alias;
        return true;
    }

    /** Unbinds the alias if it is the bound one. */
    public boolean unBindAlias(Context context, String alias, boolean isSeff) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = "";
        return true;
    }

    /** The alias bound now, "" when none. */
    public String getAlias() {
        return alias;
    }
}
