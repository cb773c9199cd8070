package me.valvora.app.merchant.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.common.util.MyDialogUtils;
import me.valvora.app.merchant.presenter.MainPresenter;
import me.valvora.app.merchant.ui.finane.TabFinanceFragment;
import me.valvora.app.merchant.ui.mine.TabMineFragment;
import me.valvora.app.merchant.ui.order.TabOrderFragment;
import me.valvora.app.merchant.view.MainUi;

/**
 * Hosts the order, finance and mine tabs. Checks the version once at start, and shows a pushed
 * notification's "title" and "content" extras when opened from one.
 */
public class MainActivity extends BaseActivity implements MainUi {

    @BindView(R.id.tv_tab_order)
    TextView tvTabOrder;
    @BindView(R.id.tv_tab_finance)
    TextView tvTabFinance;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    private MainPresenter presenter;
    private FragmentManager mFragmentManager;
    /**
     * Order, finance, mine. Each is made on first use and afterwards only shown or hidden, so its
     * state survives switching.
     */
    private final Fragment[] mTabs = new Fragment[3];

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new MainPresenter(this);
    }

    @Override
    protected void logicBeforeInitView() {
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void logicAfterInitView() {
        showTab(0);
        presenter.checkVersion(AppTools.getVersionName(this));
        showPushMsg(getIntent());
    }

    /**
     * Reached when a push is opened while this screen is already at the top of its task.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPushMsg(intent);
    }

    @OnClick({R.id.tv_tab_order, R.id.tv_tab_finance, R.id.tv_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_order://订单
                showTab(0);
                break;
            case R.id.tv_tab_finance://财务
                showTab(1);
                break;
            case R.id.tv_tab_mine://我的
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mTabs[index] == null) {
            mTabs[index] = index == 0 ? new TabOrderFragment() : index == 1 ? new TabFinanceFragment() : new TabMineFragment();
            transaction.add(R.id.fl_main, mTabs[index]);
        } else {
            transaction.show(mTabs[index]);
        }
        // The other tabs are hidden, not removed.
        for (int i = 0; i < mTabs.length; i++) {
            if (i != index && mTabs[i] != null) {
                transaction.hide(mTabs[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        tvTabOrder.setSelected(index == 0);
        tvTabFinance.setSelected(index == 1);
        tvTabMine.setSelected(index == 2);
    }

    private void showPushMsg(Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Up to date (or no answer) shows nothing. A newer version_id than the installed version code
     * offers the update; closing that dialog posts CheckBean for the order tab.
     */
    @Override
    public void onCheckVersion(CheckVersionBean checkVersion) {
        if (checkVersion != null && Integer.parseInt(checkVersion.getVersion_id()) > AppTools.getAppVersionCode(this)) {
            MyDialogUtils.showVersionDialog(this, checkVersion, true);
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
