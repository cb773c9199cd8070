/*
 * Login screen wired to LoginPresenter. Login and forgotten-password taps show a loading state and
 * call the presenter. The presenter answers through the LoginUi callbacks onLogin, onForgetPw or
 * fail, and each clears that state first. The agreement link skips the presenter and opens
 * MyWebViewActivity with a url and title.
 */
package me.valvora.app.merchant.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.ForgetPwBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.presenter.LoginPresenter;
import me.valvora.app.merchant.view.LoginUi;

/**
 * Login screen. Empty fields are refused before the presenter is called. The presenter saves the
 * user and token before onLogin, which opens MainActivity.
 */
public class LoginActivity extends BaseActivity implements LoginUi {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    private LoginPresenter presenter;

    @Override
    protected BasePresenterCml getPresenter() {
        // The presenter is kept in a field as well as returned, so the click handler can call
        // login and forgetPw on it.
        return presenter = new LoginPresenter(this);
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {

    }

    @OnClick({R.id.tv_login, R.id.tv_forget_pw, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录
                // The text is taken as typed, with no trimming, so a single space counts as filled
                // and is sent.
                String username = etUsername.getText().toString();
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    toastShort("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastShort("请输入密码");
                    return;
                }
                // Loading is cleared in onLogin or fail.
                loading();
                presenter.login(username, password);
                break;
            case R.id.tv_forget_pw://忘记密码
                // No input is needed; fail clears this loading state if the request errors.
                loading();
                presenter.forgetPw();
                break;
            case R.id.tv_xieyi://用户协议
                // No request is made, so no loading state is shown.
                startActivity(new Intent(this, MyWebViewActivity.class)
                        .putExtra("url", API.USER_XIEYI)
                        .putExtra("title", "用户协议"));
                break;
        }
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        dismissLoad();
        startActivity(new Intent(this, MainActivity.class));
        // finish takes login off the back stack, so Back from MainActivity does not return here.
        finish();
    }

    /**
     * The server's text is shown as it comes, in a plain dialog.
     */
    @Override
    public void onForgetPw(ForgetPwBean forgetPw) {
        dismissLoad();
        new AlertDialog.Builder(this)
                .setTitle("忘记密码")
                .setMessage(forgetPw.getContent())
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    public void fail(int code, String msg) {
        // The shared error path for both requests ignores the code and toasts only msg.
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
