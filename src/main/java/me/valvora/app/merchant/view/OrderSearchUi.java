/*
 * Extends BaseUI with two callbacks that deliver lists, one of ShopBean items and one of OrderBean
 * items, to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import java.util.List;

import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;

public interface OrderSearchUi extends BaseUI {

    void onShopList(List<ShopBean> shopList);
    void onOrderList(List<OrderBean> orderList);

}
