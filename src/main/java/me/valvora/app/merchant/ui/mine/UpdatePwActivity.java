/*
 * Lets the user set a new password by typing it twice. The save button checks both fields locally
 * and then asks UpdatePwPresenter to send it. The presenter answers with onUpdatePw, which
 * confirms and closes the screen, or with fail, which shows the message. Both callbacks dismiss
 * the loading indicator shown before the request.
 */
package me.valvora.app.merchant.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.presenter.UpdatePwPresenter;
import me.valvora.app.merchant.view.UpdatePwUi;

public class UpdatePwActivity extends BaseActivity implements UpdatePwUi {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw_next)
    EditText etPwNext;
    /**
     * Assigned inside getPresenter and used only by the save branch.
     */
    private UpdatePwPresenter presenter;

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new UpdatePwPresenter(this);
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("修改密码");
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save://保存
                // The checks run in order. For example, "12345" shows the length toast, "123456"
                // with an empty second field returns without a message, and "123456" against
                // "123457" shows the mismatch toast. Only a matching pair of at least 6 characters
                // reaches the request.
                String pw = etPw.getText().toString();
                String pwNext = etPwNext.getText().toString();
                if (pw.length() < 6) {
                    toastShort("密码不能小于6位");
                    return;
                }
                if (TextUtils.isEmpty(pw) || TextUtils.isEmpty(pwNext)) {
                    return;
                }
                if (!TextUtils.equals(pw, pwNext)) {
                    toastShort("两次密码不一致");
                    return;
                }
                loading();
                // Only the first field is sent; the second exists only for the comparison above.
                presenter.updatePw(pw);
                break;
        }
    }

    @Override
    public void onUpdatePw() {
        dismissLoad();
        toastShort("修改密码成功");
        // The screen closes only on success; after fail it stays open with the typed values so the
        // user can retry.
        finish();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pw;
    }
}
