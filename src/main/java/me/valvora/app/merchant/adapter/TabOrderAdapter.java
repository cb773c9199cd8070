/*
 * Binds order rows: header and price-breakdown text from the bean, a status label coloured by
 * status code, and a tap handler on the price row that expands or collapses the breakdown.
 */
package me.valvora.app.merchant.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.OrderBean;

public class TabOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder>
    implements LoadMoreModule {

  public TabOrderAdapter(int layoutResId, @Nullable List<OrderBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderBean item) {
    // The sort number must parse as an integer or parseInt throws; it is zero-padded to two
    // digits, so "7" shows as "#07" and "123" as "#123".
    helper.setText(R.id.tv_num, String.format(Locale.ENGLISH, "#%02d", Integer.parseInt(item.getSort_number())))
        .setText(R.id.tv_shop_name, item.getStore_name())
        .setText(R.id.tv_order_time, item.getCreated_at())
        .setText(R.id.tv_order_num, item.getOrder_sn())
        .setText(R.id.tv_order_price, "￥" + item.getOrder_amount())
        .setText(R.id.tv_1, "优惠金额：￥" + item.getDiscount_amount())
        .setText(R.id.tv_2, "应付金额：￥" + item.getOrder_amount())
        .setText(R.id.tv_3, "红包金额：￥" + item.getRedenvelope_amount())
        .setText(R.id.tv_4, "实付金额：￥" + item.getPay_amount())
        .setText(R.id.tv_phone, item.getPhone())
        .setText(R.id.tv_type, item.getOrder_content() + " · ");

    TextView tvStatus = helper.getView(R.id.tv_status);
    tvStatus.setText(item.getStatus_cn());
    // Only statuses "0", "1" and "3" set a colour; other codes keep the label's current text
    // colour.
    switch (item.getStatus()) {
      case "0":
        tvStatus.setTextColor(Color.parseColor("#999999"));
        break;
      case "1":
        tvStatus.setTextColor(Color.parseColor("#FF3784FF"));
        break;
      case "3":
        tvStatus.setTextColor(Color.parseColor("#FFFE8E0F"));
        break;
    }

    View rlPriceDes = helper.getView(R.id.rl_price_des);
    View tvOrderPirce = helper.getView(R.id.tv_order_price);
    // A new listener is attached on each bind and holds this row's views, so each tap flips the
    // breakdown's visibility and the price view's selected state together.
    helper.getView(R.id.ll_order_price).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        rlPriceDes.setVisibility(rlPriceDes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvOrderPirce.setSelected(!tvOrderPirce.isSelected());
      }
    });
  }
}
