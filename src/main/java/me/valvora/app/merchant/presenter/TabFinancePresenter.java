/*
 * Loads the list of linked shops for the finance tab and hands the parsed List<ShopBean> to the
 * TabFinanceUi, sending failures to ui.fail.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.List;
import java.util.Map;

import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.view.TabFinanceUi;

public class TabFinancePresenter extends BasePresenterCml<TabFinanceUi> {

    public TabFinancePresenter(TabFinanceUi ui) {
        super(ui);
    }

    //api/newapp/merchant/linkstorelist  获取关联商家列表
    public void getShopList() {
        // No filters are added, so the request is the same as the shop-list call in
        // OrderSearchPresenter.
        Map<String, Object> params = getParams();
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.SHOP_LIST, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // A TypeToken carries the List<ShopBean> type so each item is parsed as a
                // ShopBean.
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
