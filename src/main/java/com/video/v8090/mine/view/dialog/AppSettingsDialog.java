/*
 * Builds an AlertDialog that explains a permission and offers to open this app's system details
 * page. Builder collects the activity, title and rationale, and build creates the AlertDialog once
 * from the values set so far, so setter calls after build do not change it. Cancel only closes the
 * dialog; the settings button starts ACTION_APPLICATION_DETAILS_SETTINGS for the activity's
 * package.
 */
package com.video.v8090.mine.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.video.v8090.R;

/**
 * 权限被永久拒绝时的说明, "去设置"打开本应用的系统设置页。
 */
public class AppSettingsDialog {
    private final AlertDialog dialog;

    private AppSettingsDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String rationale;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Nothing checks that a title or rationale was set before building.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(rationale)
                    .setNegativeButton(R.string.im_cancel, null)
                    .setPositiveButton(R.string.im_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // Uri.fromParts produces a package: URI naming this app, which is how
                            // this settings action selects the app to show.
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)));
                        }
                    })
                    .create());
        }
    }
}
