/*
 * Wires FinanceBillAmountFragment's three fields and one click to views under its root view at
 * construction, and undoes this once in unbind. It keeps the target and the clickable view so
 * unbind can clear the fields and remove the listener.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Looks up each bound view in source and routes the 可用余额 click to target.onClick.
 */
public class FinanceBillAmountFragment_ViewBinding implements Unbinder {
  private FinanceBillAmountFragment target;

  private View viewAvailableBalance;

  public FinanceBillAmountFragment_ViewBinding(final FinanceBillAmountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class, and
    // names the quoted field in the error.
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tvTodayAmount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // tv_available_balance only carries a click, so viewAvailableBalance alone holds it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_available_balance, "method 'onClick'");
    viewAvailableBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinanceBillAmountFragment target = this.target;
    // A repeated unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayAmount = null;
    target.rvList = null;
    target.rlEmpty = null;

    viewAvailableBalance.setOnClickListener(null);
    viewAvailableBalance = null;
  }
}
