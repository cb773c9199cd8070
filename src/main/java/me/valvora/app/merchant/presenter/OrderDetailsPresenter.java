/*
 * Loads the bill detail of one store for one date and gives the parsed OrderDetailsBean to the
 * OrderDetailsUi, passing failures to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.bean.OrderDetailsBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.OrderDetailsUi;

public class OrderDetailsPresenter extends BasePresenterCml<OrderDetailsUi> {

    public OrderDetailsPresenter(OrderDetailsUi ui) {
        super(ui);
    }

    /**
     * Unlike the finance index presenters, store_id is put without an empty check, so both date
     * and store_id are always sent.
     */
    public void getOrderDetails(String store_id, String date) {
        Map<String, Object> params = getParams();
        params.put("date", date);
        params.put("store_id", store_id);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.BILL_DETAIL, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onOrderDetails(g.fromJson(entity.toString(), OrderDetailsBean.class));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
