/*
 * Extends BaseUI with one callback that passes a CheckVersionBean to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.CheckVersionBean;

public interface MainUi extends BaseUI {

    void onCheckVersion(CheckVersionBean checkVersion);

}
