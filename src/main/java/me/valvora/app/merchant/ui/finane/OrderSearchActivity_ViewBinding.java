/*
 * Ties OrderSearchActivity's title, phone input and three texts to views under a root view, and
 * sends four clicks to one onClick(View). Each clickable view is kept in its own field, so unbind
 * can detach it after clearing the activity's five fields. unbind may run only once.
 */
package me.valvora.app.merchant.ui.finane;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds OrderSearchActivity's fields and routes back, date, store and search clicks to onClick.
 */
public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    private View viewBack;
    private View viewSearch;
    private View viewTime;
    private View viewSelect;

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // Binds against the window's decor view, so the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tv_time is looked up once and used twice: castView stores it as the tvTime field, and
        // the same view gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onClick must tell the four sources apart by
                // that view, for example by its id.
                target.onClick(p0);
            }
        });
        // Same field-plus-click pattern as tv_time, applied to tv_search and then tv_select.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back only has a click, so viewBack is the binding's sole reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSearchActivity target = this.target;
        // Throws on a repeat call, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.tvTime = null;
        target.tvSearch = null;
        target.tvSelect = null;

        // The detach order does not matter. Each kept view field is nulled, so the binding holds
        // no views after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;
    }
}
