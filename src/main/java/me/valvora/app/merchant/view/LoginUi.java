/*
 * Extends BaseUI with two separate callbacks, one delivering a UserInfo and the other a
 * ForgetPwBean, to the implementing view.
 */
package me.valvora.app.merchant.view;

import com.hongyu.zorelib.mvp.view.BaseUI;

import me.valvora.app.merchant.bean.ForgetPwBean;
import me.valvora.app.merchant.bean.UserInfo;

public interface LoginUi extends BaseUI {

    void onLogin(UserInfo userInfo);

    void onForgetPw(ForgetPwBean forgetPw);

}
