/*
 * Adapts an RxJava Observer to two callbacks. Each emitted item goes to onSuccess. An error is
 * turned into onFailure with a code and a text, and then onComplete is called, so onComplete runs
 * after both success and failure.
 */
package com.v8090.dev.http.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求结果回调: 成功 onSuccess, 出错 onFailure(HTTP 状态码或 -1, 信息)。
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    protected Disposable disposable;

    public SimpleObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A Retrofit HttpException carries the HTTP status, so a 404 response arrives as
        // onFailure(404, message).
        if (e instanceof HttpException) {
            onFailure(((HttpException) e).code(), e.getMessage());
        } else {
            // Any other error, such as a timeout, uses code -1. If the message is null, toString
            // gives at least the exception class.
            onFailure(-1, e.getMessage() == null ? e.toString() : e.getMessage());
        }
        // Calling onComplete here gives subclasses one place to clean up for both outcomes.
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);
}
