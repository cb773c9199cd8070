/*
 * Signs the user in and fetches the password-reset info. login posts the username and password to
 * the LOGIN endpoint. On success the reply is parsed as UserInfo, saved through UserInfoHelper,
 * and only then given to the LoginUi. forgetPw sends only the base params and passes the parsed
 * ForgetPwBean on.
 */
package me.valvora.app.merchant.presenter;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.exception.DefaultSubscriber;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

import java.util.Map;

import me.valvora.app.merchant.bean.ForgetPwBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.http.RetrofitTools;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.view.LoginUi;

public class LoginPresenter extends BasePresenterCml<LoginUi> {

    public LoginPresenter(LoginUi ui) {
        super(ui);
    }

    public void login(String username, String password) {
        Map<String, Object> params = getParams();
        params.put("username", username);
        params.put("password", password);
        // This call uses postCommon, while forgetPw below uses getCommon.
        subscriptions.add(transform(RetrofitTools.getInstance().getService().postCommon(API.LOGIN, params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                UserInfo userInfo = g.fromJson(entity.toString(), UserInfo.class);
                // Because the user is saved before ui.onLogin runs, the UI and anything it opens
                // next can already read the stored user.
                UserInfoHelper.getInstance().saveUser(userInfo);
                ui.onLogin(userInfo);
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

    public void forgetPw() {
        // No extra keys are added; the request carries only what getParams returns.
        subscriptions.add(transform(RetrofitTools.getInstance().getService().getCommon(API.FORGET_PASSWORD, getParams())).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onForgetPw(g.fromJson(entity.toString(), ForgetPwBean.class));
            }

            @Override
            public void _onError(int code, String e) {
                ui.fail(code, e);
            }
        }));
    }

}
