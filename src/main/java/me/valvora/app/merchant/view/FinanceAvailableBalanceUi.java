/*
 * Extends BaseUI with one callback that hands the implementing view a FinanceIndexBean.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.FinanceIndexBean;

public interface FinanceAvailableBalanceUi extends BaseUI {

    void onFinanceIndex(FinanceIndexBean financeIndex);

}
