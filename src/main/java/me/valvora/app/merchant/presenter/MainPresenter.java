/*
 * Sends the app version to the version-check endpoint and hands the parsed CheckVersionBean to the
 * MainUi, or passes the error code and message to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.MainUi;

public class MainPresenter extends BasePresenterCml<MainUi> {

    public MainPresenter(MainUi ui) {
        super(ui);
    }

    /**
     * The version key is always added as passed, so the request carries version plus the base
     * params from getParams.
     */
    public void checkVersion(String version) {
        Map<String, Object> params = getParams();
        params.put("version", version);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.CHECK_VERSION, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onCheckVersion(g.fromJson(entity.toString(), CheckVersionBean.class));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
