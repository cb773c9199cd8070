/*
 * Binds StoreAuditDetailsActivity's five texts under a root view and sends three clicks to a
 * single onClick(View). None of the three click views is also a field, so viewBack, viewNo and
 * viewOk are the binding's only handles on them for unbind.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds StoreAuditDetailsActivity's bill texts and its back, dispute and confirm clicks.
 */
public class StoreAuditDetailsActivity_ViewBinding implements Unbinder {
    private StoreAuditDetailsActivity target;

    private View viewBack;
    private View viewNo;
    private View viewOk;

    public StoreAuditDetailsActivity_ViewBinding(StoreAuditDetailsActivity target) {
        // Searches the window's decor view, which needs the content view set first.
        this(target, target.getWindow().getDecorView());
    }

    public StoreAuditDetailsActivity_ViewBinding(final StoreAuditDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_no passes itself to onClick, which must branch on the view to tell it from iv_back
        // and tv_ok.
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        viewOk = view;
        // The debounce flag is shared, so a tap on tv_ok that arrives before the reset posted
        // after another debounced click is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAuditDetailsActivity target = this.target;
        // Throws if unbind already ran, since target was set to null then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.tvShopName = null;
        target.tvEndTime = null;
        target.tvTime = null;

        // All three listeners are removed, and the kept views are released along with the five
        // activity fields.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
