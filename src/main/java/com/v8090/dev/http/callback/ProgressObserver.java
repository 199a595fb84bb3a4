/*
 * Shows the global loading dialog while a request runs. The dialog is shown in onSubscribe and
 * dismissed in onComplete. SimpleObserver.onError also calls onComplete, so an error closes the
 * dialog too.
 */
package com.v8090.dev.http.callback;

import android.app.Activity;
import android.content.Context;

import com.v8090.dev.http.ProgressHelp;

import io.reactivex.disposables.Disposable;

/**
 * 带加载框的 SimpleObserver: 订阅时显示, 完成或出错时关闭。
 */
public abstract class ProgressObserver<T> extends SimpleObserver<T> {
    private final Context context;

    public ProgressObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // The dialog appears only for a live Activity context. Other contexts, or an Activity that
        // is finishing, get no dialog.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ProgressHelp.get().showDialog((Activity) context);
        }
    }

    @Override
    public void onComplete() {
        // Because SimpleObserver.onError also calls onComplete, the dialog closes on failure as
        // well.
        ProgressHelp.get().dismissDialog();
    }
}
