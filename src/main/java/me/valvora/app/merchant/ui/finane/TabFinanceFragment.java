/*
 * Android fragment for a finance tab with a header showing a store name and a date, above a child
 * container that swaps between a balance page and a bill-amount page. The page changes when a
 * FinanceSwithBean event arrives on the EventBus. One FinanceChangeBean holds the current store id
 * and date. It is built after the view is ready, handed to each child page as the "changeBean"
 * argument when that page is first added, and posted on the EventBus again whenever the user
 * confirms a store or a date in the bottom dialogs. The store list comes from TabFinancePresenter,
 * which answers through onShopList or fail.
 */
package me.valvora.app.merchant.ui.finane;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.DensityTools;
import com.hongyu.zorelib.utils.MyTimeUtils;
import com.hongyu.zorelib.utils.StatusBarUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.SelectShopAdapter;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.bean.FinanceSwithBean;
import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.TabFinancePresenter;
import me.valvora.app.merchant.view.TabFinanceUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFinanceFragment extends BaseFragment implements TabFinanceUi{


    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Kept with its concrete type so the store-name click can call getShopList on it.
     */
    private TabFinancePresenter presenter;
    /**
     * Null until a date is confirmed in the calendar dialog; after that it is used to preselect
     * that date when the dialog opens again.
     */
    private CalendarDay mSelectedDate;
    private FragmentManager mFragmentManager;


    /**
     * Shared by both child pages and every posted change event; the store and date dialogs update
     * it in place.
     */
    private FinanceChangeBean mChangeBean;
    /**
     * Each child page is null until first shown, then kept and only hidden or shown.
     */
    private FinanceAvailableBalanceFragment mFinanceAvailableBalanceFragment;
    private FinanceBillAmountFragment mFinanceBillAmountFragment;

    @Override
    protected void logicBeforInitView() {
        // Registration is needed before onMessageEvent can receive page-switch events.
        registerEventBus();
        // The child manager keeps the two pages inside this fragment's own container rather than
        // the activity's.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    protected BasePresenterCml setPresenter() {
        presenter = new TabFinancePresenter(this);
        return presenter;

    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.tab_finance_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // The top padding is the status bar height plus 12dp, so the header content sits below the
        // status bar.
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()) + DensityTools.dp2px(Objects.requireNonNull(getActivity()), 12), 0, 0);
        UserInfo user = UserInfoHelper.getInstance().getUser();
        // An empty store name falls back to a fixed label.
        tvShopName.setText(TextUtils.isEmpty(user.getStore_info().getName()) ? "全部门店" : user.getStore_info().getName());
        // Type "0" gets only the shop icon. Every other type also gets a down arrow, but the click
        // handler loads stores only for type "1".
        if (TextUtils.equals(user.getType(), "0")) {
            tvShopName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shop_icon, 0, 0, 0);
        } else {
            tvShopName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shop_icon, 0, R.mipmap.down_white_icon, 0);
        }
        tvTimeSelect.setText(MyTimeUtils.getNumDay(0, "yyyy-MM-dd"));
        // The date string is taken from the label, so the bean and the label start out identical.
        // This must run before showAvailableBalance, which puts the bean into the first child
        // page's arguments.
        mChangeBean = new FinanceChangeBean(user.getStore_id(), tvTimeSelect.getText().toString());
        // The balance page is the default page.
        showAvailableBalance();
    }

    @OnClick({R.id.tv_order_search, R.id.tv_shop_name, R.id.tv_time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_search:
                startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
            case R.id.tv_shop_name:
                if (TextUtils.equals(UserInfoHelper.getInstance().getUser().getType(), "1")) {
                    // The loading indicator is dismissed again in onShopList on success or in fail
                    // on error.
                    loading();
                    presenter.getShopList();
                }
                break;
            case R.id.tv_time_select:
                showTimeDialog();
                break;
        }
    }

    @Override
    public void onShopList(List<ShopBean> shopBeans) {
        dismissLoad();
        showSelectShopDialog(shopBeans);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoad();
        toastShort(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinanceSwithBean swithBean) {
        // Type 1 selects the balance page and type 2 the bill-amount page; any other type is
        // ignored. MAIN delivery keeps the fragment transactions on the UI thread.
        switch (swithBean.getType()) {
            case 1:
                showAvailableBalance();
                break;
            case 2:
                showBillAmount();
                break;
        }
    }

    /**
     * Show and hide, rather than replace, keep both pages and their state alive. Only the first
     * call creates the page and attaches the shared bean as its arguments.
     */
    private void showAvailableBalance() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mFinanceAvailableBalanceFragment == null) {
            mFinanceAvailableBalanceFragment = new FinanceAvailableBalanceFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("changeBean", mChangeBean);
            mFinanceAvailableBalanceFragment.setArguments(bundle);
            transaction.add(R.id.fl_finane_page, mFinanceAvailableBalanceFragment);
        } else {
            transaction.show(mFinanceAvailableBalanceFragment);
        }
        if (mFinanceBillAmountFragment != null) {
            transaction.hide(mFinanceBillAmountFragment);
        }
        // Allowing state loss lets the switch commit even after the host has saved its state; in
        // that case the switch may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Mirror of showAvailableBalance with the roles of the two pages swapped.
     */
    private void showBillAmount() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mFinanceBillAmountFragment == null) {
            mFinanceBillAmountFragment = new FinanceBillAmountFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("changeBean", mChangeBean);
            mFinanceBillAmountFragment.setArguments(bundle);
            transaction.add(R.id.fl_finane_page, mFinanceBillAmountFragment);
        } else {
            transaction.show(mFinanceBillAmountFragment);
        }
        if (mFinanceAvailableBalanceFragment != null) {
            transaction.hide(mFinanceAvailableBalanceFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Bottom dialog spanning the full display width that lists the stores returned by the
     * presenter.
     */
    public void showSelectShopDialog(List<ShopBean> shopBeans) {
        final Dialog dialog = new Dialog(getActivity(), R.style.date_picker);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_shop_dialog_layout);
        // Android's Dialog turns cancelable back on when outside-touch cancel is enabled, so the
        // back key can dismiss it too despite the line above.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) Objects.requireNonNull(this.getActivity()).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is set to the display width in pixels so the sheet spans the screen
        // edge to edge.
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        dialog.show();

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectShopAdapter selectShopAdapter = new SelectShopAdapter(R.layout.select_shop_dialog_item, shopBeans);
        rv_list.setAdapter(selectShopAdapter);
        selectShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dialog.dismiss();
                ShopBean item = selectShopAdapter.getItem(position);
                tvShopName.setText(item.getName());
                // Only the store id changes and the chosen date is kept. The same bean is posted,
                // so listeners get the current store and date together.
                mChangeBean.setStore_id(item.getStore_id());
                EventBus.getDefault().post(mChangeBean);
            }
        });
    }

    /**
     * Calendar dialog in the same bottom full-width style; only the confirm button applies a
     * choice.
     */
    public void showTimeDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.date_picker);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_time_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) Objects.requireNonNull(this.getActivity()).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        dialog.show();
        TextView tvSelectText = dialog.findViewById(R.id.tv_select_text);

        MaterialCalendarView calendarView = dialog.findViewById(R.id.calendarView);
        // The library's own top bar is hidden because the tv_select_text header shows the year and
        // month instead.
        calendarView.setTopbarVisible(false);
        // The first opening selects the current day; later openings reselect the last confirmed
        // date.
        if (mSelectedDate == null) {
            calendarView.setSelectedDate(Calendar.getInstance().getTime());
        } else {
            calendarView.setSelectedDate(mSelectedDate);
        }
        // The code adds 1 to getMonth before display, treating it as zero-based: a month value of
        // 2 shows as 3.
        tvSelectText.setText(getString(R.string.select_time, calendarView.getSelectedDate().getYear(), calendarView.getSelectedDate().getMonth() + 1));
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                // The header follows month paging, not the selected day, so it can show a month
                // that has no selection.
                tvSelectText.setText(getString(R.string.select_time, calendarDay.getYear(), calendarDay.getMonth() + 1));
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing or cancelling leaves mSelectedDate, the label and the bean untouched.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The selection is stored only on confirm, so the next opening starts from it.
                mSelectedDate = calendarView.getSelectedDate();
                // Builds yyyy-MM-dd with zero-padded month and day: month value 2 and day 5 give
                // "-03-05". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                String date = mSelectedDate.getYear() + "-" + String.format(Locale.ENGLISH, "%02d", (mSelectedDate.getMonth() + 1)) + "-" + String.format(Locale.ENGLISH, "%02d", mSelectedDate.getDay());
                tvTimeSelect.setText(date);
                mChangeBean.setDate(date);
                EventBus.getDefault().post(mChangeBean);
            }
        });

    }

    /**
     * Variant using the platform date picker. Its month is zero-based, hence the +1.
     */
    public void showTimeDialog2(){
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.show();
        // The listener is attached after show; it is still in place before the user can pick a
        // date.
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = year + "-" + String.format(Locale.ENGLISH, "%02d", (month + 1)) + "-" + String.format(Locale.ENGLISH, "%02d", dayOfMonth);
                tvTimeSelect.setText(date);
                // This path does not set mSelectedDate, so the calendar dialog does not preselect
                // a date chosen here.
                mChangeBean.setDate(date);
                EventBus.getDefault().post(mChangeBean);
            }
        });
    }
}
