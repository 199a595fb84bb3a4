/*
 * Stand-in for the QR-code scanner screen (zxing camera capture), a device that isn't here: the
 * titled screen says no camera is available and returns no scan result.
 */
package com.video.v8090.zixing;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class CaptureActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_capture;
    }

    @Override
    protected void initView() {
        super.initView();
        setResult(RESULT_CANCELED);
    }
}
