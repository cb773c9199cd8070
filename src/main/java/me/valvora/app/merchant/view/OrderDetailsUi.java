/*
 * Extends BaseUI with one callback handing an OrderDetailsBean to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.OrderDetailsBean;

public interface OrderDetailsUi extends BaseUI {

    void onOrderDetails(OrderDetailsBean orderDetails);

}
