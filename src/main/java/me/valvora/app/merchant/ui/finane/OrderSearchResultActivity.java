/*
 * Displays the order list that OrderSearchActivity passes in the "list" extra; this screen has no
 * presenter and makes no network calls of its own. The list is bound once in logicAfterInitView,
 * and an empty-state view takes its place when there are no items.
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

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.TabOrderAdapter;
import me.valvora.app.merchant.bean.OrderBean;

public class OrderSearchResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected BasePresenterCml getPresenter() {
        // No presenter is supplied, since all the data arrives in the intent.
        return null;
    }

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("查询结果");
        if (getIntent() == null) {
            return;
        }
        // An unchecked cast back to the list the search screen put in; if the extra is missing,
        // getSerializableExtra gives null, which is handed to the adapter as is.
        List<OrderBean> list = (List<OrderBean>) getIntent().getSerializableExtra("list");

        rvData.setLayoutManager(new LinearLayoutManager(this));
        TabOrderAdapter orderAdapter = new TabOrderAdapter(R.layout.tab_order_item, list);
        rvData.setAdapter(orderAdapter);


        // The empty-state view and the list are shown as opposites based on the adapter's item
        // count.
        rlEmpty.setVisibility(orderAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvData.setVisibility(orderAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
