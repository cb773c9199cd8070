/*
 * Shows the details of one bill. It reads a date and a store id from the launching intent and asks
 * OrderDetailsPresenter for that bill. When onOrderDetails is called back, it fills in the amount,
 * the time and a list of order rows. A loading indicator is shown until either the success
 * callback or fail runs, and both of them dismiss it.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.StatusBarUtil;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.TabOrderAdapter;
import me.valvora.app.merchant.bean.OrderDetailsBean;
import me.valvora.app.merchant.presenter.OrderDetailsPresenter;
import me.valvora.app.merchant.view.OrderDetailsUi;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsUi {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Assigned in getPresenter and used by logicAfterInitView to issue the request; it stays null
     * until getPresenter has run.
     */
    private OrderDetailsPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected BasePresenterCml getPresenter() {
        return presenter = new OrderDetailsPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("账单明细");
        String time = getIntent().getStringExtra("date");
        String storeId = getIntent().getStringExtra("store_id");
        // This first shows the raw date from the intent; onOrderDetails later replaces it with the
        // date the server returns.
        tvTime.setText("交易时间: " + time);

        loading();
        presenter.getOrderDetails(storeId,time);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOrderDetails(OrderDetailsBean bean) {
        dismissLoad();
        tvPrice.setText(bean.getAmount());
        tvTime.setText("交易时间: " + bean.getDate());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built for every reply, and it takes the server's detail list as its
        // data.
        TabOrderAdapter adapter = new TabOrderAdapter(R.layout.tab_order_item, bean.getDetail());
        rvData.setAdapter(adapter);
        // The empty-state view and the list are toggled as opposites based on the adapter's item
        // count, so exactly one of them is visible.
        rlEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvData.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fail(int errcode, String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
