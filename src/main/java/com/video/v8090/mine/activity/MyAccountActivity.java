/*
 * Shows the user's account page in a WebView and turns two kinds of in-page navigation into native
 * actions. Each onResume builds the page address from the base H5 address plus the current token,
 * user id and device id, then loads it. It turns JavaScript on and caching off, and installs a
 * client that finishes the activity, opens StorePersonalInfoActivity, or lets the WebView load the
 * link itself. The back key walks the WebView history before leaving the screen.
 */
package com.video.v8090.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;

public class MyAccountActivity extends BaseBannerActivity {
  @BindView(R.id.webView)
  WebView webView;
    private  String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_my_account);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume rather than once in onCreate, so the token, user id and device
        // id are read again each time the screen returns.
        url=Constant.baseUrlH5+"bankcard/account.html?token="+ AccountUtils.getToken()+"&id="+AccountUtils.getUerId()+"&deviceId="+ DeviceUtils.getDeviceId();
        webView.loadUrl(url);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // A URL without a path yields null here; substituting an empty string keeps the
                // indexOf checks from throwing and lets such links fall through to normal loading.
                String path = uri.getPath() == null ? "" : uri.getPath();
                if (path.indexOf("apptiaozhuan") != -1) {
                    finish();
                    return true;
                }
                if (path.indexOf("userInfoPerfect") != -1) {
                    Intent intent =new Intent(MyAccountActivity.this,StorePersonalInfoActivity.class);
                    startActivity(intent);
                    return true;
                }
                // Returning false hands the URL back to the WebView, which loads it in place.
                return false;
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page the key falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
