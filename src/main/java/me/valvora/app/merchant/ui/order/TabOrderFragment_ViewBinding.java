/*
 * Generated ButterKnife binding for TabOrderFragment. The constructor looks up each required view
 * in the inflated layout, stores ten of them in the fragment's fields, and routes clicks on seven
 * views to the fragment's onClick. unbind reverses this by nulling those fields and detaching
 * every listener it attached. A second unbind call throws.
 */
package me.valvora.app.merchant.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

public class TabOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private TabOrderFragment target;

  /**
   * The clickable views are held here as well as in the fragment, so unbind can detach their
   * listeners after the fragment fields are nulled.
   */
  private View viewShopName;
  private View viewPaid;
  private View viewUnpaid;
  private View viewRefunded;
  private View viewTimeSelect;
  private View viewScan;
  private View viewToProcess;

  public TabOrderFragment_ViewBinding(final TabOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the layout; the quoted text names the
    // field or method in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    viewShopName = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onClick'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    viewPaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unpaid, "field 'tvUnpaid' and method 'onClick'");
    target.tvUnpaid = Utils.castView(view, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    viewUnpaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refunded, "field 'tvRefunded' and method 'onClick'");
    target.tvRefunded = Utils.castView(view, R.id.tv_refunded, "field 'tvRefunded'", TextView.class);
    viewRefunded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'tvTimeSelect' and method 'onClick'");
    target.tvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
    viewTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToProcess = Utils.findRequiredViewAsType(source, R.id.ll_to_process, "field 'llToProcess'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // tv_scan and tv_to_process have no field in the fragment, so only the local reference and
    // listener are kept.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_process, "method 'onClick'");
    viewToProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabOrderFragment target = this.target;
    // Reading into a local and then nulling this.target makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvShopName = null;
    target.tvPaid = null;
    target.tvUnpaid = null;
    target.tvRefunded = null;
    target.tvTimeSelect = null;
    target.llToProcess = null;
    target.rvList = null;
    target.rlEmpty = null;
    target.refreshLayout = null;

    // Listeners are removed so the detached views no longer reach the fragment's onClick.
    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewPaid.setOnClickListener(null);
    viewPaid = null;
    viewUnpaid.setOnClickListener(null);
    viewUnpaid = null;
    viewRefunded.setOnClickListener(null);
    viewRefunded = null;
    viewTimeSelect.setOnClickListener(null);
    viewTimeSelect = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewToProcess.setOnClickListener(null);
    viewToProcess = null;
  }
}
