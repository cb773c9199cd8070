/*
 * Links OrderSearchResultActivity's title, list and empty view to views under a root view, and the
 * back view to onClick. unbind undoes this once, clearing the three fields and the one listener.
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
 * Binds OrderSearchResultActivity's title, list and empty view, and the back click.
 */
public class OrderSearchResultActivity_ViewBinding implements Unbinder {
    private OrderSearchResultActivity target;

    private View viewBack;

    public OrderSearchResultActivity_ViewBinding(OrderSearchResultActivity target) {
        // Uses the decor view as the root, so the layout must be set before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSearchResultActivity_ViewBinding(final OrderSearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        // iv_back has no field on the activity, so viewBack keeps it to detach the listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument onClick is used, since back is the only click handled here.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderSearchResultActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvData = null;
        target.rlEmpty = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
