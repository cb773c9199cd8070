/*
 * Connects LoginActivity to its layout: the two input fields are looked up and stored on the
 * activity, and three views are wired to its single onClick, all of which unbind undoes. Each
 * required lookup throws an exception naming the field or method when its id is absent, so the
 * layout must carry all five ids.
 */
package me.valvora.app.merchant.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds LoginActivity's account and password fields and the login, forgotten-password and
 * agreement clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private LoginActivity target;

    /**
     * The clicked views are kept only so unbind can detach their listeners; they are not stored on
     * the activity.
     */
    private View view7f080230;
    private View view7f08021c;
    private View view7f08023e;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view7f080230 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on login does not send
        // two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onClick'");
        view7f08021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // All three listeners pass the clicked view to the same onClick, so that method has to
        // tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
        view7f08023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;

        view7f080230.setOnClickListener(null);
        view7f080230 = null;
        view7f08021c.setOnClickListener(null);
        view7f08021c = null;
        view7f08023e.setOnClickListener(null);
        view7f08023e = null;
    }
}
