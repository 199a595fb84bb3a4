/*
 * Finds kickoutActivity's mes TextView under the decor view or a given root and clears it on
 * unbind. Only mes is bound here, since tv_fhsy is found by the activity itself.
 */
package com.video.v8090.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class kickoutActivity_ViewBinding implements Unbinder {
    private kickoutActivity target;

    @UiThread
    public kickoutActivity_ViewBinding(kickoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public kickoutActivity_ViewBinding(kickoutActivity target, View source) {
        this.target = target;

        // Fails with an exception if the root has no R.id.mes view or if that view is not a
        // TextView.
        target.mes = Utils.findRequiredViewAsType(source, R.id.mes, "field 'mes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        kickoutActivity target = this.target;
        // Bindings can be cleared only once, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mes = null;
    }
}
