/*
 * Fetches the reconciliation list of a store for a month and gives the parsed List<StoreAuditBean>
 * to the StoreAuditUi, passing the error code and message to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.List;
import java.util.Map;

import me.valvora.app.merchant.bean.StoreAuditBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.StoreAuditUi;

public class StoreAuditPresenter extends BasePresenterCml<StoreAuditUi> {

    public StoreAuditPresenter(StoreAuditUi ui) {
        super(ui);
    }

    /**
     * month and store_id are always put, empty or not, unlike the optional store_id in the finance
     * presenters.
     */
    public void getAuditList(String store_id, String month) {
        Map<String, Object> params = getParams();
        params.put("month", month);
        params.put("store_id", store_id);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.RECONCILIATION_LIST, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The reply is a JSON array, parsed through a TypeToken so each item becomes a
                // StoreAuditBean.
                ui.onAuditList(g.fromJson(entity.toString(), new TypeToken<List<StoreAuditBean>>() {
                }.getType()));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
