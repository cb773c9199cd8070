// Stand-in for the com.hongyu.zorelib base library: the activity base every screen runs on.
package com.hongyu.zorelib.mvp.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;

public abstract class BaseActivity extends AppCompatActivity {
    private BasePresenterCml presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract BasePresenterCml getPresenter();

    protected abstract void logicBeforeInitView();

    protected abstract void logicAfterInitView();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logicBeforeInitView();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = getPresenter();
        logicAfterInitView();
    }

    public void loading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoad() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        dismissLoad();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.subscriptions.unsubscribe();
        }
        super.onDestroy();
    }
}
