/*
 * Extends BaseUI with one callback passing a list of ShopBean entries to the view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import java.util.List;

import me.valvora.app.merchant.bean.ShopBean;

public interface TabFinanceUi extends BaseUI {

    void onShopList(List<ShopBean> shopList);

}
