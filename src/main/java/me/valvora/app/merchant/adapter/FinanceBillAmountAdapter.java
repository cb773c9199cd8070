/*
 * Binds selectable bill rows to a load-more list, setting each row's check-mark state from the
 * bean and filling the title, price and time views from the store name, order amount and date.
 */
package me.valvora.app.merchant.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.FinanceIndexBean.BillBean;

/**
 * 账单金额
 */
public class FinanceBillAmountAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder>
    implements LoadMoreModule {

  public FinanceBillAmountAdapter(
      int layoutResId, @Nullable List<BillBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BillBean item) {
    // The selected state is read from the bean on every bind, so a recycled row shows its own
    // item's state; changing the selection means updating the bean and then refreshing the
    // adapter.
    helper.getView(R.id.iv_select).setSelected(item.isSelect());

    helper.setText(R.id.tv_title, item.getStore_name())
        .setText(R.id.tv_price, item.getOrder_amount())
        .setText(R.id.tv_time, item.getDate());
  }
}
