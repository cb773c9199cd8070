/*
 * Extends BaseUI with one argument-free callback, onConfirm, for the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface StoreAuditDetailsUi extends BaseUI {

    void onConfirm();

}
