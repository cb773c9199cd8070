/*
 * Binds bill rows to a load-more list, showing the store name, the date and either the available
 * balance or a shared-balance label.
 */
package me.valvora.app.merchant.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.FinanceIndexBean.BillBean;

/**
 * 可用余额 tab adapter
 */
public class FinanceAvailableBalanceAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder>
    implements LoadMoreModule {

  public FinanceAvailableBalanceAdapter(
      int layoutResId, @Nullable List<BillBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BillBean item) {
    // Only the exact string "0" shows the amount, so "0" with a balance of 12.50 gives "可用余额:
    // 12.50"; any other value, including null, shows "共用余额".
    helper.setText(R.id.tv_title, item.getStore_name())
        .setText(R.id.tv_time, item.getDate())
        .setText(R.id.tv_price, TextUtils.equals(item.getIs_share_balance(),"0") ? "可用余额: "+item.getAmount_balance() : "共用余额");
  }
}
