// Stand-in for the com.hongyu.zorelib base library: subscriber that splits results into data and (code, msg) failures.
package com.hongyu.zorelib.exception;

import android.util.Log;

import rx.Subscriber;

public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            _onError(((ApiException) e).code, e.getMessage());
        } else {
            Log.e("DefaultSubscriber", "request failed", e);
            _onError(-1, "网络连接失败");
        }
    }

    @Override
    public void onCompleted() {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(int code, String msg);
}
