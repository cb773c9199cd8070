/*
 * Connects a TabMineFragment to its inflated layout. The constructor looks up four display views
 * into the fragment's fields. It also attaches a DebouncingOnClickListener to seven clickable
 * views, each forwarding to the fragment's onClick. The clickable views are kept in fields so that
 * unbind can detach their listeners and drop every reference. unbind works once; a second call
 * throws IllegalStateException.
 */
package me.valvora.app.merchant.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

public class TabMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind nulls it; that null is what marks the bindings as cleared.
     */
    private TabMineFragment target;

    /**
     * Each of these seven fields holds one click-bound view, kept only so unbind can remove its
     * listener.
     */
    private View view7f0800ef;
    private View view7f080106;
    private View view7f080216;
    private View view7f080201;
    private View view7f080202;
    private View view7f080203;
    private View view7f08010e;

    /**
     * source is the root view of the fragment's layout. Each lookup throws if its id is missing or
     * the view has the wrong type, and the quoted description names the field or method in that
     * error.
     */
    public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
        this.target = target;

        View view;
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_quit, "method 'onClick'");
        view7f0800ef = view;
        // The debouncing listener ignores further clicks on debounced views until the reset it
        // posts to the main thread has run, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining six views get the same forwarding listener. The fragment's switch on the
        // view id tells them apart.
        view = Utils.findRequiredView(source, R.id.ll_account_edit, "method 'onClick'");
        view7f080106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg_setting, "method 'onClick'");
        view7f080216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
        view7f080201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
        view7f080202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
        view7f080203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view7f08010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and nulls the field before clearing, so any later call hits
        // the exception.
        TabMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.tvName = null;
        target.tvAccount = null;
        target.ivPhoto = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment once unbinding is done.
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
        view7f080106.setOnClickListener(null);
        view7f080106 = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
        view7f080201.setOnClickListener(null);
        view7f080201 = null;
        view7f080202.setOnClickListener(null);
        view7f080202 = null;
        view7f080203.setOnClickListener(null);
        view7f080203 = null;
        view7f08010e.setOnClickListener(null);
        view7f08010e = null;
    }
}
