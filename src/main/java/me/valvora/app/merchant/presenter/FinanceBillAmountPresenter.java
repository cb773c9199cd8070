/*
 * Fetches the same finance index endpoint as the available-balance screen and hands the parsed
 * FinanceIndexBean to the FinanceBillAmountUi, sending failures to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.bean.FinanceIndexBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.FinanceBillAmountUi;

public class FinanceBillAmountPresenter extends BasePresenterCml<FinanceBillAmountUi> {

    public FinanceBillAmountPresenter(FinanceBillAmountUi ui) {
        super(ui);
    }

    /**
     * date is always sent, and store_id only when it is non-empty; for example, an empty store_id
     * gives a request with date and the base params alone.
     */
    public void getFinanceIndex(String store_id, String date) {
        Map<String, Object> params = getParams();
        params.put("date", date);
        if (!TextUtils.isEmpty(store_id)) {
            params.put("store_id", store_id);
        }
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.FINANCE_INDEX, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The reply is re-serialised to text and parsed into a FinanceIndexBean.
                ui.onFinanceIndex(g.fromJson(entity.toString(), FinanceIndexBean.class));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
