/*
 * Changes the account password by sending the new value to API.PROFILE through putCommon and tells
 * UpdatePwUi whether it worked.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.UpdatePwUi;

public class UpdatePwPresenter extends BasePresenterCml<UpdatePwUi> {
    public UpdatePwPresenter(UpdatePwUi ui) {
        super(ui);
    }

    public void updatePw(String password) {
        Map<String, Object> params = getParams();
        params.put("password",password);
        // Unlike the GET-style and POST calls in the other presenters, the map is first wrapped
        // with getRequestBody before putCommon.
        subscriptions.add(transform(RetrofitTools.getInstance().getService().putCommon(API.PROFILE, getRequestBody(params)))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // The response content is discarded; success is only signalled.
                        ui.onUpdatePw();
                    }

                    @Override
                    public void _onError(int code, String e) {
                        ui.fail(code, e);
                    }
                }));
    }
}
