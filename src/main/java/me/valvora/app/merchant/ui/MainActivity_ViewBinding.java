/*
 * Connects MainActivity's three bottom tabs: each view is found once and used both as the
 * activity's TextView field and as a click source for onClick, which picks the tab to show by view
 * id. unbind clears the fields and listeners and may run only once.
 */
package me.valvora.app.merchant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds MainActivity's three bottom tabs, each both a field and a click routed to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view7f080238;
    private View view7f080237;
    private View view7f080239;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_tab_order, "field 'tvTabOrder' and method 'onClick'");
        // Throws if the view with this id is not a TextView.
        target.tvTabOrder = Utils.castView(view, R.id.tv_tab_order, "field 'tvTabOrder'", TextView.class);
        view7f080238 = view;
        // Butterknife's debounce is shared by every DebouncingOnClickListener: after one tap, a
        // tap on another tab is ignored until the main looper runs the re-enable that the first
        // tap posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_finance, "field 'tvTabFinance' and method 'onClick'");
        target.tvTabFinance = Utils.castView(view, R.id.tv_tab_finance, "field 'tvTabFinance'", TextView.class);
        view7f080237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onClick'");
        target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        view7f080239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabOrder = null;
        target.tvTabFinance = null;
        target.tvTabMine = null;

        // Dropping the listeners releases the anonymous classes, which hold the activity.
        view7f080238.setOnClickListener(null);
        view7f080238 = null;
        view7f080237.setOnClickListener(null);
        view7f080237 = null;
        view7f080239.setOnClickListener(null);
        view7f080239 = null;
    }
}
