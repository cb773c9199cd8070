/*
 * Binds TabFinanceFragment's store and date texts and its top layout under the fragment's root
 * view, and sends three clicks to onClick(View). unbind runs once, clearing the three fields and
 * the three listeners.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds TabFinanceFragment's header views and routes search, store and date clicks to onClick.
 */
public class TabFinanceFragment_ViewBinding implements Unbinder {
    private TabFinanceFragment target;

    private View viewOrderSearch;
    private View viewShopName;
    private View viewTimeSelect;

    public TabFinanceFragment_ViewBinding(final TabFinanceFragment target, View source) {
        this.target = target;

        View view;
        // tv_shop_name serves as both the tvShopName field and a click source; tv_time_select
        // below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        viewShopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is handed on, so onClick must distinguish the store, date and
                // search views by it.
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
        // llTop is a field only and has no listener, so the binding keeps no separate view for it.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // tv_order_search has a click but no field, so viewOrderSearch is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_order_search, "method 'onClick'");
        viewOrderSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabFinanceFragment target = this.target;
        // A repeat unbind throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvTimeSelect = null;
        target.llTop = null;

        viewOrderSearch.setOnClickListener(null);
        viewOrderSearch = null;
        viewShopName.setOnClickListener(null);
        viewShopName = null;
        viewTimeSelect.setOnClickListener(null);
        viewTimeSelect = null;
    }
}
