/*
 * Drives write-off of an unpaid order for UnPaidUi. getPaidDetails fetches the order's write-off
 * detail, and paid posts the write-off itself. Both build on getParams(), subscribe through
 * transform into subscriptions, and report to ui, with errors going to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.bean.PaidDetailsBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.UnPaidUi;

public class UnPaidPresenter extends BasePresenterCml<UnPaidUi> {
    public UnPaidPresenter(UnPaidUi ui) {
        super(ui);
    }

    public void getPaidDetails(String order_id) {
        Map<String, Object> params = getParams();
        params.put("order_id",order_id);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.WRITEOFF_DETAIL, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // Parsed as one PaidDetailsBean object.
                        ui.onPaidDetails(g.fromJson(entity.toString(), PaidDetailsBean.class));
                    }

                    @Override
                    public void _onError(int code, String e) {
                        ui.fail(code, e);
                    }
                }));
    }

    public void paid(String order_id,String store_id,String quantity) {
        Map<String, Object> params = getParams();
        params.put("order_id",order_id);
        // type is fixed at 2 for every write-off sent from here; quantity is passed on as the
        // caller's string without parsing.
        params.put("type",2);
        params.put("quantity",quantity);
        params.put("store_id",store_id);
        // Sent with postCommon, with the map passed as-is.
        subscriptions.add(transform(RetrofitTools.getInstance().getService().postCommon(API.WRITEOFF, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // The response body is ignored; the ui only learns that the write-off
                        // succeeded.
                        ui.onPaid();
                    }

                    @Override
                    public void _onError(int code, String e) {
                        ui.fail(code, e);
                    }
                }));
    }
}
