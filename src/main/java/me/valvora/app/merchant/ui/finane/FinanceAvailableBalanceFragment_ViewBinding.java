/*
 * Wires the fragment's fields and its one click to views under the fragment's root view, and
 * undoes this once in unbind. It keeps the target and the clickable view so unbind can null the
 * fragment's fields and detach the listener.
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
 * Looks up each bound view in source and routes the 账单金额 click to target.onClick.
 */
public class FinanceAvailableBalanceFragment_ViewBinding implements Unbinder {
  private FinanceAvailableBalanceFragment target;

  private View viewBillAmount;

  public FinanceAvailableBalanceFragment_ViewBinding(final FinanceAvailableBalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tvBalanceAmount'", TextView.class);
    target.tvUnsettledAmount = Utils.findRequiredViewAsType(source, R.id.tv_unsettled_amount, "field 'tvUnsettledAmount'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // tv_bill_amount has no field on the fragment, so viewBillAmount is the only reference kept
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_bill_amount, "method 'onClick'");
    viewBillAmount = view;
    // DebouncingOnClickListener uses one flag shared by all its instances. After a handled click
    // it ignores further clicks until a runnable posted on the view resets the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinanceAvailableBalanceFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceAmount = null;
    target.tvUnsettledAmount = null;
    target.tvCardNo = null;
    target.rvList = null;
    target.rlEmpty = null;

    viewBillAmount.setOnClickListener(null);
    viewBillAmount = null;
  }
}
