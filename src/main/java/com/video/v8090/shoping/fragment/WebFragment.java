/*
 * Shows a single page in a WebView inside a fragment. Callers set the public url field before the
 * view is built. initView then makes relative paths absolute by prefixing Constant.IP and loads
 * the result. Links tapped inside the page load in the same WebView through the inner client.
 * ButterKnife binds web_view in onCreateView and releases it in onDestroyView.
 */
package com.video.v8090.shoping.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;

public class WebFragment extends BaseFragment{

    Unbinder unbinder;
    /**
     * Must stay non-null: initView calls startsWith on it. An empty value does not start with
     * "http", so it loads Constant.IP alone.
     */
    public String url = "";
    private static WebFragment instance = null;
    @BindView(R.id.web_view)
     WebView web_view;
    public void WebFragment(){

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    protected void initView() {
        // 设置WebViewClient
        web_view.setWebViewClient(new MyWebViewClient());
        // JavaScript is turned on for the loaded page.
        WebSettings setting = web_view.getSettings();
        setting.setJavaScriptEnabled(true);
        if(!url.startsWith("http"))
            url = Constant.IP + url;
        web_view.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 声明WebViewClient的子类
     */
    class MyWebViewClient extends WebViewClient {
        /**
         * webview的重寫url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView, and returning true tells the WebView this load
            // has already been handled.
            view.loadUrl(url);
            // 返回false, 繼續讓其他注册了的处理, 若果是 true, 表示我们自己处理了, 不會再跳轉系統默認瀏覽器
            return true;
        }
        /**
         * page的开始
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        /**
         * page的结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass builds the view, so web_view is only usable once
        // this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound web_view; the unbinder comes from onCreateView.
        unbinder.unbind();
    }

    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";

    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";
}
