/*
 * Extends BaseUI with two separate callbacks, one carrying a UserInfo and the other a
 * CheckVersionBean, to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.bean.UserInfo;

public interface TabMineUi extends BaseUI {

    void onUpdateAccount(UserInfo userInfo);

    void onCheckVersion(CheckVersionBean checkVersion);

}
