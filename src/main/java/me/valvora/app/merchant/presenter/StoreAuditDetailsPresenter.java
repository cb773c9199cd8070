/*
 * Submits the merchant's answer on a day's bill. confirm posts the date to the bill-confirm
 * endpoint. update posts the date with the merchant's own amount to the bill-dispute endpoint.
 * Both report success through the same ui.onConfirm with no reply data, so the callback alone
 * doesn't tell which one finished.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.StoreAuditDetailsUi;

public class StoreAuditDetailsPresenter extends BasePresenterCml<StoreAuditDetailsUi> {

    public StoreAuditDetailsPresenter(StoreAuditDetailsUi ui) {
        super(ui);
    }

    public void confirm(String date) {
        Map<String, Object> params = getParams();
        params.put("date", date);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().postCommon(API.FINANCE_BILLCONFIRM, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The reply body is not read; only the fact of success is passed on.
                ui.onConfirm();
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

    /**
     * day_bill_money_by_mer is sent as the string it is given, with no parsing or range check
     * here.
     */
    public void update(String date, String day_bill_money_by_mer) {
        Map<String, Object> params = getParams();
        params.put("date", date);
        params.put("day_bill_money_by_mer", day_bill_money_by_mer);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().postCommon(API.FINANCE_BILLDISPUTE, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // A dispute ends in the same onConfirm as a confirmation.
                ui.onConfirm();
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
