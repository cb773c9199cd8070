/*
 * Extends BaseUI with one argument-free callback, onUpdatePw, for the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

public interface UpdatePwUi extends BaseUI {

    void onUpdatePw();

}
