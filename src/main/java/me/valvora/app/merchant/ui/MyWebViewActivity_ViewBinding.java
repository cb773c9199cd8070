/*
 * Connects MyWebViewActivity to its layout: the title and web view become fields, while the back
 * view only feeds onClick, which finishes the activity.
 */
package me.valvora.app.merchant.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

/**
 * Binds MyWebViewActivity's title and web view, and the back click.
 */
public class MyWebViewActivity_ViewBinding implements Unbinder {
    private MyWebViewActivity target;

    private View view7f0800ea;

    public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The back view is not stored on the activity, so this binding keeps it to detach its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's title and web view fields are null, so nothing may use them
        // from then on.
        target.tvTitle = null;
        target.webView = null;

        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
    }
}
