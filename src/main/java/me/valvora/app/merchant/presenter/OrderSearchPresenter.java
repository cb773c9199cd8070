/*
 * Loads the order list for a search, and the list of linked shops, for an OrderSearchUi. Each
 * method adds its filters to the base params and sends a GET through the common service. It parses
 * the JSON array into a typed list with a TypeToken before handing it to the UI, and sends
 * failures to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.List;
import java.util.Map;

import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.OrderSearchUi;

public class OrderSearchPresenter extends BasePresenterCml<OrderSearchUi> {

    public OrderSearchPresenter(OrderSearchUi ui) {
        super(ui);
    }

    //api/newapp/merchant/order/index  获取订单列表
    public void getOrderList(String date, String mobile, String store_id) {
        // Each filter is optional: a null or empty date, mobile or store_id is left out, so with
        // all three empty only the base params are sent.
        Map<String, Object> params = getParams();
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(store_id)) {
            params.put("store_id", store_id);
        }

        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.ORDER_INDEX, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The TypeToken keeps the List<OrderBean> element type, which a plain class
                // literal loses to erasure, so the items come back as OrderBean rather than
                // generic maps.
                ui.onOrderList(g.fromJson(entity.toString(), new TypeToken<List<OrderBean>>() {
                }.getType()));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

    //api/newapp/merchant/linkstorelist  获取关联商家列表
    public void getShopList() {
        // The shop list takes no filters; the request depends only on the base params.
        Map<String, Object> params = getParams();
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.SHOP_LIST, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The list is parsed the same way as the orders, typed as List<ShopBean>.
                ui.onShopList(g.fromJson(entity.toString(), new TypeToken<List<ShopBean>>() {
                }.getType()));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
