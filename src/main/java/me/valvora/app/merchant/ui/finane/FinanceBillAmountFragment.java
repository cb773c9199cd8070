/*
 * Shows today's amount for one store and date above a tappable bill list. Requests go out from
 * getFinanceIndex, first with the "changeBean" argument and then with each posted change. The
 * reply lands in onFinanceIndex or fail, and both close the loading view that getFinanceIndex
 * opened. The presenter field is set only in setPresenter and must be set before the first
 * request.
 */
package me.valvora.app.merchant.ui.finane;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hongyu.zorelib.mvp.presenter.BasePresenterCml;
import com.hongyu.zorelib.mvp.view.BaseFragment;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.FinanceBillAmountAdapter;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.bean.FinanceIndexBean;
import me.valvora.app.merchant.bean.FinanceIndexBean.BillBean;
import me.valvora.app.merchant.bean.FinanceSwithBean;
import me.valvora.app.merchant.presenter.FinanceBillAmountPresenter;
import me.valvora.app.merchant.view.FinanceBillAmountUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单金额 page of the finance tab. It loads the finance index for the store and date of the
 * "changeBean" argument, and again for every FinanceChangeBean posted on EventBus.
 */
public class FinanceBillAmountFragment extends BaseFragment implements FinanceBillAmountUi {

    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private FinanceBillAmountPresenter presenter;
    private FinanceChangeBean mChangeBean;

    @Override
    protected void logicBeforInitView() {
        registerEventBus();
    }

    @Override
    protected BasePresenterCml setPresenter() {
        return presenter = new FinanceBillAmountPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.fragment_finance_bill_amount, null);
    }

    @Override
    protected void logicAfterInitView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The argument must hold a FinanceChangeBean under "changeBean", because getFinanceIndex
        // reads its store id and date straight away.
        mChangeBean = (FinanceChangeBean) getArguments().getSerializable("changeBean");
        getFinanceIndex();
    }

    @OnClick(R.id.tv_available_balance)
    public void onClick() {
        // Posts 1, while FinanceAvailableBalanceFragment posts 2 from its 账单金额 text.
        EventBus.getDefault().post(new FinanceSwithBean(1));
    }

    /**
     * Posted by TabFinanceFragment when the store or date changes, also while this page is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinanceChangeBean bean) {
        // Replacing the bean makes every later reload use this store and date.
        mChangeBean = bean;
        getFinanceIndex();
    }

    private void getFinanceIndex() {
        loading();
        presenter.getFinanceIndex(mChangeBean.getStore_id(), mChangeBean.getDate());
    }

    @Override
    public void onFinanceIndex(FinanceIndexBean financeIndex) {
        dismissLoad();
        tvTodayAmount.setText(financeIndex.getToday_amount());
        // A new adapter is built for each reply, so the rows and their click handling follow the
        // latest bills. Unlike the balance page, the settlement type plays no part in choosing the
        // adapter.
        FinanceBillAmountAdapter adapter = new FinanceBillAmountAdapter(R.layout.finance_bill_amount_item, financeIndex.getBill());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                // The clicked row, not mChangeBean, supplies the date and store id sent to the
                // details screen.
                BillBean item = adapter.getItem(position);
                startActivity(new Intent(getActivity(), OrderDetailsActivity.class)
                        .putExtra("date", item.getDate())
                        .putExtra("store_id", item.getStore_id()));
            }
        });
        rvList.setAdapter(adapter);
        // No bills shows the empty view and hides the list; any bills do the reverse.
        rlEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvList.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fail(int code, String msg) {
        // Ends the loading view and toasts the message, leaving the previous list in place.
        dismissLoad();
        toastShort(msg);
    }
}
