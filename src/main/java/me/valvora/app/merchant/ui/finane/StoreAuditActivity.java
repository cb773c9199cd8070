/*
 * Lists one store's reconciliation entries for a single month. The store id and a starting date
 * arrive in the "changeBean" extra, and logicAfterInitView reduces that date to a yyyy-MM month
 * shown in tvTime. The list is requested on every onResume, on swipe-to-refresh and after a month
 * is picked, each time with the store id and the month currently in tvTime. onAuditList rebuilds
 * the list and opens StoreAuditDetailsActivity when an entry's audit button is tapped.
 */
package me.valvora.app.merchant.ui.finane;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.MyTimeUtils;
import com.hongyu.zorelib.utils.StatusBarUtil;
import com.hongyu.zorelib.utils.view.PerfactCustomDatePicker;

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.StoreAuditAdapter;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.bean.StoreAuditBean;
import me.valvora.app.merchant.presenter.StoreAuditPresenter;
import me.valvora.app.merchant.view.StoreAuditUi;

public class StoreAuditActivity extends BaseActivity implements StoreAuditUi {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    private StoreAuditPresenter presenter;
    /**
     * Set from the intent in logicAfterInitView and read by every request, so it must be in place
     * before onResume runs.
     */
    private FinanceChangeBean mChangeBean;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new StoreAuditPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        mChangeBean = (FinanceChangeBean) getIntent().getSerializableExtra("changeBean");
        // Refresh reuses the month already in tvTime. No loading indicator is shown because the
        // swipe spinner plays that role, and onAuditList or fail stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAuditList(mChangeBean.getStore_id(), tvTime.getText().toString());
            }
        });

        // The incoming date is parsed as yyyy-MM-dd and reformatted as yyyy-MM, so the day is
        // dropped and every request covers a whole month.
        String time = MyTimeUtils.getTime("yyyy-MM", MyTimeUtils.getLongTime("yyyy-MM-dd", mChangeBean.getDate()));
        tvTime.setText(time);

        // No request is made here; the one issued in onResume gets a reply through onAuditList or
        // fail, and either of those dismisses this indicator.
        loading();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_audit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the foreground, including after the
        // details screen finishes; it depends on mChangeBean and tvTime already being set.
        presenter.getAuditList(mChangeBean.getStore_id(), tvTime.getText().toString());
    }

    @OnClick({R.id.iv_back, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                showSeletTimeDialog();
                break;
        }
    }


    @Override
    public void onAuditList(List<StoreAuditBean> list) {
        dismissLoad();
        // Clears the swipe spinner when this reply answers a pull-to-refresh.
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created for each reply instead of updating the old one, so the child
        // click id and its listener are registered again every time.
        StoreAuditAdapter adapter = new StoreAuditAdapter(R.layout.store_audit_item, list);
        rvData.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_go_audit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (R.id.tv_go_audit == view.getId()) {
                    StoreAuditBean bean = adapter.getItem(position);
                    // The tapped entry is passed whole under "bean", and StoreAuditDetailsActivity
                    // reads it back with getSerializableExtra.
                    startActivity(new Intent(StoreAuditActivity.this, StoreAuditDetailsActivity.class).putExtra("bean", bean));
                }
            }
        });
        rlEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvData.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fail(int errcode, String msg) {
        dismissLoad();
        // Stops the swipe spinner whether or not one was running.
        refreshLayout.setRefreshing(false);
        toastShort(msg);
    }

    public void showSeletTimeDialog() {
        //时间选择器
        String now = MyTimeUtils.getTime("yyyy-MM-dd HH:mm:ss", MyTimeUtils.getLongTime("yyyy-MM", tvTime.getText().toString()));
        PerfactCustomDatePicker datePicker = new PerfactCustomDatePicker(this, new PerfactCustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The chosen time comes back as yyyy-MM-dd HH:mm:ss and is cut to yyyy-MM before
                // it is shown and used for the new request.
                String day = MyTimeUtils.getTime("yyyy-MM", MyTimeUtils.getLongTime("yyyy-MM-dd HH:mm:ss", time));
                tvTime.setText(day);
                loading();
                presenter.getAuditList(mChangeBean.getStore_id(), day);
            }
        }, MyTimeUtils.get2OldYell(), MyTimeUtils.getTodayTime());
        datePicker.showDaySpecificTime(false); // 不显示时和分
        datePicker.show(now);
    }
}
