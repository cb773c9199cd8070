/*
 * Renders store reconciliation rows in one of two layouts chosen by status: "0" shows the pending
 * block with the bill day, the deadline and the amount, while "1" and "2" show the finished block
 * with the type, the date and the amount.
 */
package me.valvora.app.merchant.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.StoreAuditBean;

public class StoreAuditAdapter extends BaseQuickAdapter<StoreAuditBean, BaseViewHolder>
    implements LoadMoreModule {



  public StoreAuditAdapter(int layoutResId, @Nullable List<StoreAuditBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, StoreAuditBean item) {
    // The date must split on '-' into at least three parts, such as yyyy-MM-dd, giving the month
    // in ss[1] and the day in ss[2]; a shorter or null date throws.
    String[] ss = item.getDate().split("-");
    String status = item.getStatus();
    // A null status throws here, and statuses other than "0", "1" and "2" change no views.
    switch (status) {
      case "0":
        helper.setGone(R.id.ll_go_audit, false)
            .setGone(R.id.ll_audit_over, true)
            .setText(R.id.tv_order_time, ss[1] + "月" + ss[2] + "日账单")
            .setText(R.id.tv_end_time, "最晚对账时间: " + item.getLast_date())
            .setText(R.id.tv_order_price, "对账金额：￥" + item.getOrder_amount());
        break;
      case "1":
      case "2":
        helper.setGone(R.id.ll_go_audit, true).setGone(R.id.ll_audit_over, false)
            .setText(R.id.tv_type, item.getType())
            .setText(R.id.tv_time, "对账日期: " + item.getDate())
            .setText(R.id.tv_price, "￥" + item.getOrder_amount())
            .setText(R.id.tv_month, ss[1] + "月")
            .setText(R.id.tv_day, ss[2] + "日");

        // Automatic rows get an unselected date badge and a hidden status label; other rows get a
        // selected badge and a status label that is grey for "1" and red for "2".
        if (TextUtils.equals(item.getType(), "自动对账")) {
          helper.getView(R.id.ll_month_day).setSelected(false);
          helper.getView(R.id.tv_day).setSelected(false);
          helper.getView(R.id.tv_month).setSelected(false);
          helper.setGone(R.id.tv_status, true);
        } else {
          helper.getView(R.id.ll_month_day).setSelected(true);
          helper.getView(R.id.tv_day).setSelected(true);
          helper.getView(R.id.tv_month).setSelected(true);
          helper.setGone(R.id.tv_status, false)
              .setText(R.id.tv_status, item.getStatus_cn())
              .setTextColorRes(R.id.tv_status, TextUtils.equals(item.getStatus(),"1") ? R.color.color_999 :R.color.color_red);
        }
        break;
    }
  }
}
