// Stand-in for the com.hongyu.zorelib base library: the presenter base (Ui, Gson, rx subscriptions, envelope unwrapping).
package com.hongyu.zorelib.mvp.presenter;

import com.google.gson.Gson;
import com.hongyu.zorelib.bean.BaseEntity;
import com.hongyu.zorelib.exception.ApiException;
import com.hongyu.zorelib.mvp.view.BaseUI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterCml<V extends BaseUI> {
    protected V ui;
    protected Gson g = new Gson();
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenterCml(V ui) {
        this.ui = ui;
    }

    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /**
     * Unwraps the envelope: data (which may be null) on success, ApiException(code, msg) otherwise.
     */
    public <T> Observable<T> transform(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(entity -> {
                    if (entity.code != BaseEntity.SUCCESS) {
                        throw new ApiException(entity.code, entity.msg);
                    }
                    return entity.data;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public RequestBody getRequestBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g.toJson(params));
    }
}
