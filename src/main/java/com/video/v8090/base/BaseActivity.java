/*
 * Base for the app's Activities. onCreate sets the layout and status bar, binds views with
 * ButterKnife, registers with EventBus if needed, and then calls initData, initView and
 * initListener in that order. onDestroy undoes each step: it clears pending Handler messages,
 * closes the loading dialog, disposes subscriptions, unregisters from EventBus and unbinds views.
 */
package com.video.v8090.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

import com.video.v8090.util.LanguageUtil;
import com.video.v8090.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 所有页面的基类: 先 setContentView(getLayoutId()), 再 ButterKnife 绑定, 然后 initData、initView、initListener。
 * 带 @Subscribe 方法的子类自动注册 EventBus, onDestroy 时注销。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Subclasses add their subscriptions here, and onDestroy disposes them all together.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected final String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder;
    private Handler mHandler;
    private LoadingDialog mLoading;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here makes this Activity's resources use the chosen app language.
        super.attachBaseContext(LanguageUtil.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // Subclasses can set the color through getStatusBarColor. A light color also switches the
        // status bar to dark icons.
        getWindow().setStatusBarColor(getStatusBarColor());
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding needs the layout set just above. Otherwise the @BindView fields would stay null.
        mUnbinder = ButterKnife.bind(this);
        // EventBus fails when asked to register a class with no @Subscribe methods, so only
        // subclasses that have them are registered. The isRegistered check skips a second
        // registration.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subclasses can count on this order: data first, then views, then listeners.
        initData();
        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected void initData() {
    }

    /** 状态栏颜色, 默认是主题给的。 */
    @ColorInt
    protected int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    /** 浅色状态栏 (深色图标) */
    protected boolean isLightColor(@ColorInt int color) {
        return false;
    }

    /**
     * 主线程 Handler, 消息交给 onHandleMsg。
     */
    public Handler getHandler() {
        // Made on first use. All its messages go to onHandleMsg on the main thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onHandleMsg(msg);
                }
            };
        }
        return mHandler;
    }

    protected void onHandleMsg(Message msg) {
    }

    public LoadingDialog getLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(this);
        }
        return mLoading;
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so onHandleMsg is not
            // called after the Activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mLoading != null) {
            mLoading.closeLoading();
        }
        // A disposed CompositeDisposable also disposes anything added to it later.
        mCompositeDisposable.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
