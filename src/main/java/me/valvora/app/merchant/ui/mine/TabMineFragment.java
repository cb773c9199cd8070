/*
 * Shows the signed-in merchant's "mine" tab: store name, account name and logo in a header, plus
 * entries for voice reminders, password change, version check, dialing a support number, renaming
 * the account, message settings and logout. Server requests go through TabMinePresenter. Each
 * request first shows a loading indicator, and the presenter answers through the TabMineUi
 * callbacks onCheckVersion, onUpdateAccount or fail, each of which dismisses it. The header is
 * filled from the UserInfoHelper singleton. When no user is stored, the fragment opens
 * LoginActivity instead.
 */
package me.valvora.app.merchant.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.DensityTools;
import com.hongyu.zorelib.utils.StatusBarUtil;

import java.util.Objects;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.util.MyDialogUtils;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.TabMinePresenter;
import me.valvora.app.merchant.ui.LoginActivity;
import me.valvora.app.merchant.ui.MyWebViewActivity;
import me.valvora.app.merchant.view.TabMineUi;

public class TabMineFragment extends BaseFragment implements TabMineUi {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Assigned only as a side effect of setPresenter; the click handler and the account dialog
     * dereference it, so setPresenter must have run before either is used.
     */
    private TabMinePresenter presenter;
    @Override
    protected BasePresenterCml setPresenter() {
        return presenter = new TabMinePresenter(this);
    }

    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(),R.layout.tab_mine_fragment,null);
    }


    @Override
    protected void logicAfterInitView() {
        // Pushes the header below the status bar plus 12 dp. For example, a 24 px status bar on a
        // density-2 screen gives 24 + 24 = 48 px of top padding. requireNonNull throws if the
        // fragment is no longer attached to an activity.
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityTools.dp2px(Objects.requireNonNull(getActivity()), 12), 0, 0);
        UserInfo user = UserInfoHelper.getInstance().getUser();
        // With no stored user, login opens and the method returns before the lines below, which
        // call getStore_info() without a null check.
        if (user == null) {
            startActivity(new Intent(getActivity(),LoginActivity.class));
            return;
        }
        tvName.setText(user.getStore_info().getName());
        tvAccount.setText("账号:" + user.getName());
        // The app logo shows while the store logo loads.
        Glide.with(this).load(user.getStore_info().getLogo()).placeholder(R.mipmap.app_logo_icon).into(ivPhoto);
    }

    /**
     * A single handler serves all seven clickable views; the id of the clicked view picks the
     * case.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.ll_phone, R.id.iv_quit, R.id.ll_account_edit,R.id.tv_msg_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1://语音提醒
                startActivity(VoiceReminderActivity.class);
                break;
            case R.id.tv_2://修改密码
                startActivity(UpdatePwActivity.class);
                break;
            case R.id.tv_3://版本
                // The indicator stays up until onCheckVersion or fail dismisses it.
                loading();
                // Sends the installed version name. The reply is judged in onCheckVersion against
                // the installed version code, not the name.
                presenter.checkVersion(AppTools.getVersionName(Objects.requireNonNull(getActivity())));
                break;
            case R.id.iv_quit://退出登录

                showLoginOutDialog();
                break;
            case R.id.ll_phone://拨打电话
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:010-55501234");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_account_edit://更新账户
                showUpdateAccountDialog();
                break;
            case R.id.tv_msg_setting://消息设置
                startActivity(MyWebViewActivity.class);
                break;

        }
    }

    @Override
    public void onCheckVersion(CheckVersionBean checkVersionBean) {
        dismissLoad();
        // A null reply or an installed code at or above the server's version_id counts as current.
        // For example, installed 12 against "12" shows the toast, while against "13" it opens the
        // update dialog. Integer.parseInt throws NumberFormatException if version_id is not a
        // whole number.
        if (checkVersionBean == null || AppTools.getAppVersionCode(getActivity()) >= Integer.parseInt(checkVersionBean.getVersion_id())) {
            toastShort("已经是最新版本");
        } else {
            MyDialogUtils.showVersionDialog(getActivity(), checkVersionBean, false);
        }
    }

    @Override
    public void onUpdateAccount(UserInfo userInfo) {
        dismissLoad();
        tvAccount.setText("账号: " + userInfo.getName());
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        toastShort(msg);
    }

    /**
     * The confirm button checks the new name before anything is sent. For example, "abc" shows the
     * toast and leaves the dialog open, while "abcd" closes it, shows loading and calls
     * updateAccount. Cancel only dismisses the dialog.
     */
    public void showUpdateAccountDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View views = getLayoutInflater().inflate(R.layout.update_account_dialog_layout, null);
        AlertDialog dialog = builder.setView(views).show();
        EditText etAccount = views.findViewById(R.id.et_account);
        views.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        views.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String account = etAccount.getText().toString();
            if (TextUtils.isEmpty(account) || account.length() < 4) {
                toastShort("用户名不能小于4位");
                return;
            }
            dialog.dismiss();
            loading();
            presenter.updateAccount(account);
        });
    }

    /**
     * On confirm, the stored user is cleared through UserInfoHelper, the login screen is opened
     * and finish() is called. Cancel only closes the dialog.
     */
    public void showLoginOutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View views = getLayoutInflater().inflate(R.layout.out_login_dialog_layout, null);
        AlertDialog dialog = builder.setView(views).show();
        views.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        views.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    UserInfoHelper.getInstance().loginOut();
                    startActivity(LoginActivity.class);
                    finish();
                });

    }
}
