/*
 * Binds StoreAuditActivity's four fields under a root view and routes two clicks to onClick(View).
 * tv_time is both a field and a click source. The other click view, iv_back, is held only by this
 * binding, for unbind.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds StoreAuditActivity's month, list, empty view and refresh, and the back and month clicks.
 */
public class StoreAuditActivity_ViewBinding implements Unbinder {
    private StoreAuditActivity target;

    private View viewBack;
    private View viewTime;

    public StoreAuditActivity_ViewBinding(StoreAuditActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StoreAuditActivity_ViewBinding(final StoreAuditActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both roles: castView stores the view in tvTime, and the same view
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        // The layout id refresh goes into the field refreshLayout and must be a
        // SwipeRefreshLayout, or the cast check throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, so onClick has to tell iv_back from
                // tv_time by that view.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAuditActivity target = this.target;
        // Guards against a second unbind; target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.rvData = null;
        target.rlEmpty = null;
        target.refreshLayout = null;

        // Detaching both listeners and nulling both kept views leaves the binding without view
        // references.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
    }
}
