/*
 * Extends BaseUI with three callbacks: one for a list of ShopBean entries, one for a list of
 * OrderBean entries, and one for a single CheckBean, each going to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import java.util.List;

import me.valvora.app.merchant.bean.CheckBean;
import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;

public interface TabOrderUi extends BaseUI {

    void onShopList(List<ShopBean> shopList);
    void onOrderList(List<OrderBean> orderList);
    void onCheck(CheckBean check);

}
