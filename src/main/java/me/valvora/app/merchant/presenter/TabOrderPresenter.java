/*
 * Loads the order tab's data for TabOrderUi: an order list filtered by date and status, the shop
 * list, and a monthly bill check. Each method starts from the map returned by getParams(), adds
 * its own keys and sends it through the service's getCommon call with an API path. The call is
 * wrapped by transform and its subscription is kept in subscriptions. The parsed Gson result goes
 * to the matching ui callback, or the code and message go to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.List;
import java.util.Map;

import me.valvora.app.merchant.bean.CheckBean;
import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.TabOrderUi;

public class TabOrderPresenter extends BasePresenterCml<TabOrderUi> {
    public TabOrderPresenter(TabOrderUi ui) {
        super(ui);
    }

    public void getOrderList(String date,int status,String store_id) {
        Map<String, Object> params = getParams();
        params.put("date",date);
        params.put("status",status);
        // store_id is optional here: for null or "" the key is left out entirely rather than sent
        // with an empty value.
        if (!TextUtils.isEmpty(store_id)){
            params.put("store_id",store_id);
        }
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.ORDER_INDEX, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // The JSON element is turned back into text and parsed with the
                        // presenter's Gson g; the anonymous TypeToken keeps the generic
                        // List<OrderBean> type, which a plain class literal would lose to erasure.
                        ui.onOrderList(g.fromJson(entity.toString(), new TypeToken<List<OrderBean>>() {
                        }.getType()));
                    }

                    @Override
                    public void _onError(int code, String e) {
                        // Errors pass through unchanged, and all three requests share ui.fail, so
                        // the callback alone does not say which request failed.
                        ui.fail(code, e);
                    }
                }));
    }
    public void getShopList() {
        Map<String, Object> params = getParams();
        // No keys are added beyond what getParams() supplies.
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.SHOP_LIST, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        ui.onShopList(g.fromJson(entity.toString(), new TypeToken<List<ShopBean>>() {
                        }.getType()));
                    }

                    @Override
                    public void _onError(int code, String e) {
                        ui.fail(code, e);
                    }
                }));
    }
    public void getCheck(String store_id,String month) {
        Map<String, Object> params = getParams();
        params.put("month",month);
        // Unlike getOrderList, store_id is put unconditionally, so whatever the caller passes,
        // including null, goes into the map.
        params.put("store_id",store_id);
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.BILL_CHECK, params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // The response is a single object, so a class literal is enough here.
                        ui.onCheck(g.fromJson(entity.toString(), CheckBean.class));
                    }

                    @Override
                    public void _onError(int code, String e) {
                        ui.fail(code, e);
                    }
                }));
    }
}
