/*
 * Connects an UpdatePwActivity to its views. It fills the title and both password fields and
 * routes the back and save buttons to the activity's onClick through debouncing listeners. unbind
 * clears those listeners and fields once; a second call throws IllegalStateException.
 */
package me.valvora.app.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

public class UpdatePwActivity_ViewBinding implements Unbinder {
    private UpdatePwActivity target;

    /**
     * These two fields hold the back and save views, kept only so unbind can remove their
     * listeners.
     */
    private View view7f0800ea;
    private View view7f080226;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity when this runs.
     */
    public UpdatePwActivity_ViewBinding(UpdatePwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view has another type; the
     * quoted text names the field in that error.
     */
    public UpdatePwActivity_ViewBinding(final UpdatePwActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
        target.etPwNext = Utils.findRequiredViewAsType(source, R.id.et_pw_next, "field 'etPwNext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800ea = view;
        // Both buttons forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view7f080226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the target first makes unbind single-use: a repeat call sees null and throws.
        UpdatePwActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPw = null;
        target.etPwNext = null;

        // Detaching the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
        view7f080226.setOnClickListener(null);
        view7f080226 = null;
    }
}
