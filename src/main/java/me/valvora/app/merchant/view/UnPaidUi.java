/*
 * Extends BaseUI with a callback carrying a PaidDetailsBean and an argument-free onPaid callback.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.PaidDetailsBean;

public interface UnPaidUi extends BaseUI {

    void onPaidDetails(PaidDetailsBean paidDetails);
    void onPaid();

}
