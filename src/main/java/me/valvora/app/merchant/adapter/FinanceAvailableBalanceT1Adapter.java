/*
 * Binds bill rows to a load-more list, filling the title, price and time views straight from the
 * store name, order amount and date.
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
 * T+1账单 adapter
 */
public class FinanceAvailableBalanceT1Adapter extends BaseQuickAdapter<BillBean, BaseViewHolder>
    implements LoadMoreModule {

  public FinanceAvailableBalanceT1Adapter(
      int layoutResId, @Nullable List<BillBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BillBean item) {
    // The order amount is shown as received, with no currency sign or formatting added.
    helper.setText(R.id.tv_title, item.getStore_name())
        .setText(R.id.tv_price, item.getOrder_amount())
        .setText(R.id.tv_time, item.getDate());
  }
}
