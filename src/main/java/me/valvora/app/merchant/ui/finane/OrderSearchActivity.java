/*
 * Lets the user search orders by phone number, by day, or by both, optionally limited to one
 * store. Tapping the time field opens a bottom calendar sheet that writes a formatted day into
 * tvTime. Tapping the select field asks OrderSearchPresenter for the shop list; onShopList then
 * opens a bottom shop picker that records mStoreId. The search button sends the time, the phone
 * and mStoreId to the presenter. onOrderList either shows a toast when nothing was found or opens
 * OrderSearchResultActivity with the whole list, and each request's loading indicator is closed by
 * its callback or by fail.
 */
package me.valvora.app.merchant.ui.finane;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.SelectShopAdapter;
import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.bean.ShopBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.OrderSearchPresenter;
import me.valvora.app.merchant.view.OrderSearchUi;

public class OrderSearchActivity extends BaseActivity implements OrderSearchUi {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private OrderSearchPresenter presenter;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Read once in logicAfterInitView; its type decides whether the shop picker is offered and
     * where the store id comes from.
     */
    private UserInfo mUser;
    /**
     * The store id sent with each search. It is set either from the user's own record (type "0")
     * or by the shop picker, and it is null until one of those runs.
     */
    private String mStoreId;


    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new OrderSearchPresenter(this);
    }

    /**
     * Callback for the request made when tvSelect is tapped; the loading indicator shown then is
     * closed before the picker opens.
     */
    @Override
    public void onShopList(List<ShopBean> list) {
        dismissLoad();
        showSelectShopDialog(list);
    }

    @Override
    protected void logicBeforeInitView() {

    }


    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("订单查询");
        mUser = UserInfoHelper.getInstance().getUser();
        // Users of type "0" always search within their own store, so the shop picker is hidden for
        // them.
        if (TextUtils.equals(mUser.getType(), "0")) {
            tvSelect.setVisibility(View.GONE);
        } else {
            tvSelect.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_time, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_search:
                String time = tvTime.getText().toString();
                String phone = etPhone.getText().toString();
                // At least one of the two fields must be filled; a phone number with no date, or a
                // date with no phone number, is accepted.
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(time)) {
                    toastShort("请填写手机号/日期");
                    return;
                }

                // For type "0" the store id is reloaded from the user record on every search, and
                // the search stops with a toast if that record has none. Other types send whatever
                // the picker last set, which may still be null.
                if(TextUtils.equals(mUser.getType(),"0")){
                    mStoreId = mUser.getStore_id();
                    if(TextUtils.isEmpty(mStoreId)){
                        toastShort("请选择店铺");
                        return;
                    }
                }
                loading();
                // The request always carries all three values, even when the phone or the time is
                // an empty string.
                presenter.getOrderList(time, phone,mStoreId);
                break;
            case R.id.tv_select:
                loading();
                presenter.getShopList();
                break;
        }
    }

    @Override
    public void onOrderList(List<OrderBean> list) {
        dismissLoad();
        // An empty result keeps the user on this screen with a toast; only a non-empty list is
        // passed on.
        if (list.size() == 0) {
            toastShort("暂无相关信息");
        } else {
            // The list is cast to Serializable so it can travel as an intent extra, so the list
            // the presenter returns must be serializable. OrderSearchResultActivity reads it back
            // under the key "list".
            startActivity(new Intent(this, OrderSearchResultActivity.class).putExtra("list", (Serializable) list));
        }

    }

    @Override
    public void fail(int errcode, String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    public void showSelectShopDialog(List<ShopBean> list) {
        // Builds a dialog that hugs the bottom of the screen; the later
        // setCanceledOnTouchOutside(true) lets a tap outside close it.
        Dialog dialog = new Dialog(this, R.style.date_picker);
        dialog.setCancelable(false);

        // The no-title feature has to be requested before setContentView, because window features
        // cannot be requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.select_shop_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The dialog width is set to the display's full pixel width so the sheet spans the screen.
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();

        //用于设置dialog的宽度
        lp.width = displayMetrics.widthPixels;

        window.setAttributes(lp);

        dialog.show();

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        SelectShopAdapter adapter = new SelectShopAdapter(R.layout.select_shop_dialog_item, list);
        rvList.setAdapter(adapter);
        // Choosing a shop closes the dialog, shows the shop's name in tvSelect and stores its id
        // for the next search; no request is made here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dialog.dismiss();
                ShopBean bean = (ShopBean) adapter.getItem(position);
                tvSelect.setText(bean.getName());
                mStoreId = bean.getStore_id();
            }
        });

    }

    /**
     * The last date confirmed in the calendar sheet. It seeds the calendar the next time the sheet
     * opens, and it stays null until the first confirmation.
     */
    private CalendarDay mSelectedDate;

    /**
     * Builds the same full-width bottom sheet as the shop picker, then hosts a
     * MaterialCalendarView whose own top bar is hidden and replaced by a text header.
     */
    public void showTimeDialog() {
        Dialog dialog = new Dialog(this, R.style.date_picker);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_time_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();

        //用于设置dialog的宽度
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        dialog.show();
        TextView tvSelectText = dialog.findViewById(R.id.tv_select_text);
        MaterialCalendarView calendarView = dialog.findViewById(R.id.calendarView);
        calendarView.setTopbarVisible(false);

        // If no date has been confirmed yet, the calendar starts on today's date.
        if (mSelectedDate == null) {
            calendarView.setSelectedDate(Calendar.getInstance().getTime());
        } else {
            calendarView.setSelectedDate(mSelectedDate);
        }
        // The header shows the selected year and month, with 1 added to getMonth(). The month
        // listener below applies the same +1, so the header follows the user as they page between
        // months.
        tvSelectText.setText(getString(R.string.select_time, calendarView.getSelectedDate().getYear(), calendarView.getSelectedDate().getMonth() + 1));

        //监听滑动变化
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                tvSelectText.setText(getString(R.string.select_time, calendarDay.getYear(), calendarDay.getMonth() + 1));
            }
        });

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only confirm updates mSelectedDate and tvTime; cancel and close leave the earlier choice
        // in place, so the next search keeps the old day.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mSelectedDate = calendarView.getSelectedDate();
                // Builds a year-month-day string with month and day zero-padded to two digits. For
                // example, a getMonth() of 4 becomes 5 and prints as 05, and a day of 7 prints as
                // 07. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                String day = mSelectedDate.getYear() + "-" + String.format(Locale.ENGLISH, "%02d", mSelectedDate.getMonth() + 1) + "-" + String.format(Locale.ENGLISH, "%02d", mSelectedDate.getDay());
                tvTime.setText(day);
            }
        });

    }

    public void showTimeDialog2() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.show();
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String selectTime = year + "-" +
                        String.format(Locale.ENGLISH, "%02d", (month + 1)) + "-" + String.format(Locale.ENGLISH, "%02d", day);
                tvTime.setText(selectTime);
            }
        });
    }
}
