/*
 * Extends BaseUI with one callback passing a FinanceIndexBean to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.FinanceIndexBean;

public interface FinanceBillAmountUi extends BaseUI {

    void onFinanceIndex(FinanceIndexBean financeIndex);

}
