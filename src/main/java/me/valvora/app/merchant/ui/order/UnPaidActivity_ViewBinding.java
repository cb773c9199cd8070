/*
 * Connects UnPaidActivity's image and order texts to views under a root view and routes four
 * clicks to one onClick(View). tv_confirm is both a field and a click source, while iv_minus,
 * iv_add and iv_back are clicks only. unbind, allowed once, nulls the eleven fields and detaches
 * the four listeners.
 */
package me.valvora.app.merchant.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hongyu.zorelib.utils.view.CustomRoundAngleImageView;

import me.valvora.app.merchant.R;

/**
 * Binds UnPaidActivity's order views and routes minus, add, back and confirm clicks to onClick.
 */
public class UnPaidActivity_ViewBinding implements Unbinder {
    private UnPaidActivity target;

    private View viewMinus;
    private View viewAdd;
    private View viewBack;
    private View viewConfirm;

    public UnPaidActivity_ViewBinding(UnPaidActivity target) {
        // The decor view is the lookup root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public UnPaidActivity_ViewBinding(final UnPaidActivity target, View source) {
        this.target = target;

        View view;
        // The view must be a CustomRoundAngleImageView; any other class fails the type check and
        // throws.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomRoundAngleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_available_num, "field 'tvAvailableNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The id et_sign_num is stored in tvSignNum, typed TextView, so any TextView subclass in
        // the layout passes the check.
        target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.et_sign_num, "field 'tvSignNum'", TextView.class);
        // One lookup gives both the tvConfirm field and the view that gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed, so onClick has to branch on it among confirm, minus,
                // add and back.
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
        viewMinus = view;
        // iv_minus and iv_add each get their own listener but share the debounce flag, so only one
        // press is handled until the posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        UnPaidActivity target = this.target;
        // Throws on a second call; target is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvOrderNum = null;
        target.tvName = null;
        target.tvType = null;
        target.tvNum = null;
        target.tvAvailableNum = null;
        target.tvTime = null;
        target.tvSignNum = null;
        target.tvConfirm = null;
        target.tvPhone = null;

        // Each kept click view loses its listener and is released, so the binding no longer
        // references the activity's views.
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
