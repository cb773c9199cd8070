/*
 * Shows the merchant's orders filtered by date, payment status and store, and prompts when there
 * are items to process. The three filters live in mTime, mStatus and mStoreId. The status tabs,
 * date popup, shop dialog and pull-to-refresh each call presenter.getOrderList with all three. The
 * presenter answers through onOrderList or fail. onOrderList rebuilds the list and then calls
 * getCheck, whose answer arrives in onCheck. onCheck shows either a one-time dialog or the
 * llToProcess banner. getCheck also runs in onStart and whenever a CheckBean event is posted.
 */
package me.valvora.app.merchant.ui.order;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.DensityTools;
import com.hongyu.zorelib.utils.MyTimeUtils;
import com.hongyu.zorelib.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.SelectShopAdapter;
import me.valvora.app.merchant.adapter.SelectTimeAdapter;
import me.valvora.app.merchant.adapter.TabOrderAdapter;
import me.valvora.app.merchant.bean.CheckBean;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.TabOrderPresenter;
import me.valvora.app.merchant.ui.finane.StoreAuditActivity;
import me.valvora.app.merchant.view.TabOrderUi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabOrderFragment extends BaseFragment implements TabOrderUi {
    /**
     * Sent as the status argument of each list request; the three status tabs are the only places
     * that change it.
     */
    private int mStatus = 1;    //0  待付款  3 已退款   1 已付款
    /**
     * Empty until logicAfterInitView copies the logged-in user's store id, then replaced when a
     * shop is picked in the shop dialog.
     */
    private String mStoreId = "";
    /**
     * Read once in logicAfterInitView; its type decides both the arrow on tvShopName and whether
     * tapping it opens the shop picker.
     */
    private UserInfo mUser;
    /**
     * Selected date as yyyy-MM-dd text, shared by list requests, check requests and the
     * FinanceChangeBean passed to StoreAuditActivity.
     */
    private String mTime = "";
    private TabOrderPresenter presenter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_refunded)
    TextView tvRefunded;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.ll_to_process)
    LinearLayout llToProcess;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void logicBeforInitView() {
        // Registered before the views exist so onMessageEvent can receive CheckBean posts from
        // other screens.
        registerEventBus();
    }
    //=============P===========================

    @Override
    protected BasePresenterCml setPresenter() {
        // The reference is kept for the fragment's own calls as well as returned to the base
        // class.
        return presenter = new TabOrderPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.tab_order_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // Refresh reuses the current filters. The spinner is stopped in onOrderList or in fail.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(mTime, mStatus, mStoreId);
            }
        });
        //适配高度
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityTools.dp2px(Objects.requireNonNull(getActivity()), 12), 0, 0);
        //初始时间
        mTime = MyTimeUtils.getNumDay(0, "yyyy-MM-dd");
        // Offset 0 is also the last entry of the date popup, so the popup always contains the
        // initial date.
        tvTimeSelect.setText(mTime);
        //初始门店
        mUser = UserInfoHelper.getInstance().getUser();
        mStoreId = mUser.getStore_id();
        // An empty store name shows the fixed all-stores label in its place.
        tvShopName.setText(TextUtils.isEmpty(mUser.getStore_info().getName()) ? "全部门店" : mUser.getStore_info().getName());
        // Type "0" gets no down arrow. onClick opens the picker only for type "1", so any type
        // other than "0" or "1" shows the arrow but nothing opens.
        if (TextUtils.equals(mUser.getType(), "0")) {
            tvShopName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shop_icon, 0, 0, 0);
        } else {
            tvShopName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shop_icon, 0, R.mipmap.down_white_icon, 0);
        }
        //默认已付款
        onClick(tvPaid);
        // Set after the initial paid-tab request. From here, the next onCheck that reports status
        // "1" shows the dialog once, and later ones show the banner instead.
        isFirst = true;
    }

    private boolean isFirst;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment refreshes the pending-items prompt
        // with the current store and date.
        presenter.getCheck(mStoreId, mTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckBean bean) {
        presenter.getCheck(mStoreId, mTime);
    }

    @OnClick({R.id.tv_paid, R.id.tv_refunded, R.id.tv_scan, R.id.tv_shop_name, R.id.tv_time_select, R.id.tv_to_process, R.id.tv_unpaid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paid:
                // Each status tab sets mStatus, restyles the tabs and reloads with the unchanged
                // date and store.
                mStatus = 1;
                initTopView(tvPaid);
                loading();
                presenter.getOrderList(mTime, mStatus, mStoreId);
                break;
            case R.id.tv_refunded:
                mStatus = 3;
                initTopView(tvRefunded);
                loading();
                presenter.getOrderList(mTime, mStatus, mStoreId);
                break;
            case R.id.tv_scan:
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//有权限
                    startActivity(new Intent(getActivity(), ScanActivity.class));
                } else {    //没有权限，申请权限
                    String[] PERMISSIONS = new String[]{//申请权限
                            Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                    };
                    // Asks for camera and vibrate under request code 10. This branch does not open
                    // ScanActivity, so the scan screen only opens on a tap made after permission
                    // has been granted.
                    requestPermissions(PERMISSIONS, 10);
                }
                break;
            case R.id.tv_shop_name:
                // Only type "1" users can switch stores; the list arrives in onShopList.
                if (TextUtils.equals(mUser.getType(), "1")) {
                    loading();
                    presenter.getShopList();
                }
                break;
            case R.id.tv_time_select:
                showSelectTimePopu(mTime);
                break;
            case R.id.tv_to_process:
                // Passes the current store and date so the audit screen works on the same filters
                // as this list.
                startActivity(new Intent(getActivity(), StoreAuditActivity.class)
                        .putExtra("changeBean", new FinanceChangeBean(mStoreId, mTime)));
                break;
            case R.id.tv_unpaid:
                mStatus = 0;
                initTopView(tvUnpaid);
                loading();
                presenter.getOrderList(mTime, mStatus, mStoreId);
                break;
        }
    }

    /**
     * Clears all three tabs first, so exactly one tab ends up selected and bold whichever was
     * active before.
     */
    private void initTopView(TextView textView) {
        tvPaid.setSelected(false);
        tvPaid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvUnpaid.setSelected(false);
        tvUnpaid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvRefunded.setSelected(false);
        tvRefunded.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        textView.setSelected(true);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onOrderList(List<OrderBean> orderBeans) {
        // Stops both indicators because the request may have come from a tab or picker (loading)
        // or from a swipe (refresh spinner).
        dismissLoad();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built for every response and replaces the previous one.
        TabOrderAdapter adapter = new TabOrderAdapter(R.layout.tab_order_item, orderBeans);
        rvList.setAdapter(adapter);

        // For example, zero orders shows rlEmpty and hides rvList, while three orders does the
        // reverse.
        rlEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvList.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);

        // Re-checking after each load makes a date or store change also update the pending-items
        // prompt.
        presenter.getCheck(mStoreId, mTime);
    }

    @Override
    public void onShopList(List<ShopBean> shopBeans) {
        dismissLoad();
        showSelectShopDialog(shopBeans);
    }

    @Override
    public void onCheck(CheckBean checkBean) {
        // Any status other than "1" hides the banner.
        if (TextUtils.equals(checkBean.getStatus(), "1")) {
            if (isFirst) {
                showCheckDialog();
                isFirst = false;
            } else {
                llToProcess.setVisibility(View.VISIBLE);
            }
        } else {
            llToProcess.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        // Called without the isRefreshing check used in onOrderList; clearing a spinner that is
        // not showing has no visible effect.
        refreshLayout.setRefreshing(false);
        toastShort(msg);
    }

    private void showSelectTimePopu(String time) {
        List<String> timeList = new ArrayList<>();
        // Seven dates from getNumDay offsets 6 down to 0, listed in that order; the adapter also
        // receives the current selection.
        timeList.add(MyTimeUtils.getNumDay(6, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(5, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(4, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(3, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(2, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(1, "yyyy-MM-dd"));
        timeList.add(MyTimeUtils.getNumDay(0, "yyyy-MM-dd"));

        View view = View.inflate(getActivity(), R.layout.select_time_popu_layout, null);
        final PopupWindow window = new PopupWindow(view, DensityTools.dp2px(Objects.requireNonNull(getActivity()), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable lets a tap outside the popup dismiss it.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAsDropDown(tvTimeSelect);

        RecyclerView rvTimeList = view.findViewById(R.id.rv_time_list);
        rvTimeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectTimeAdapter adapter = new SelectTimeAdapter(R.layout.select_time_itme, timeList, time);
        rvTimeList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            window.dismiss();
            // Only the date changes here; status and store keep their values in the reload.
            mTime = adapter.getItem(position);
            tvTimeSelect.setText(mTime);
            loading();
            presenter.getOrderList(mTime, mStatus, mStoreId);
        });
    }

    public void showSelectShopDialog(List<ShopBean> shopBeans) {
        final Dialog dialog = new Dialog(getActivity(), R.style.date_picker);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_shop_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager wm = (WindowManager) Objects.requireNonNull(getActivity()).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Combined with bottom gravity, this makes the dialog span the full screen width.
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);

        dialog.show();
        dialog.findViewById(R.id.iv_close).setOnClickListener((view) -> {
            dialog.dismiss();
        });

        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectShopAdapter selectShopAdapter = new SelectShopAdapter(R.layout.select_shop_dialog_item, shopBeans);
        rvList.setAdapter(selectShopAdapter);
        selectShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view1, int position) {
                dialog.dismiss();
                ShopBean shopBean = selectShopAdapter.getItem(position);
                tvShopName.setText(shopBean.getName());
                // The reload keeps the date and status. Its onOrderList then re-checks the prompt
                // for the new store.
                mStoreId = shopBean.getStore_id();

                loading();
                presenter.getOrderList(mTime, mStatus, mStoreId);
            }
        });
    }

    public void showCheckDialog() {
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.check_dialog_layout, null);
        Dialog dialog = mAlertDialog.setView(view).show();

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismissing the prompt still reveals the banner, so the items to process stay
            // reachable from this screen.
            llToProcess.setVisibility(View.VISIBLE);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(getActivity(), StoreAuditActivity.class)
                    .putExtra("changeBean", new FinanceChangeBean(mStoreId, mTime)));
        });
    }

}
