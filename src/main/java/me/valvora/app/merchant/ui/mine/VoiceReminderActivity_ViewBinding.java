/*
 * Connects a VoiceReminderActivity to its views. It fills the title and count fields and routes
 * the back, minus and plus buttons to the activity's onClick through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners and drop all references.
 * unbind may run once; a second call throws IllegalStateException.
 */
package me.valvora.app.merchant.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.valvora.app.merchant.R;

public class VoiceReminderActivity_ViewBinding implements Unbinder {
    private VoiceReminderActivity target;

    /**
     * These three fields hold the back, minus and plus views, kept only so their listeners can be
     * removed in unbind.
     */
    private View view7f0800ea;
    private View view7f0800ed;
    private View view7f0800e9;

    /**
     * Searches from the window's decor view, which requires the activity's layout to be set
     * already.
     */
    public VoiceReminderActivity_ViewBinding(VoiceReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the lookup throw, and the error names the
     * field or method given in the quoted text.
     */
    public VoiceReminderActivity_ViewBinding(final VoiceReminderActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800ea = view;
        // The debounced forwarding means a rapid double tap on plus or minus changes the count by
        // one step, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so this guard makes a second unbind
        // throw instead of running twice.
        VoiceReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSignNum = null;

        // Listeners are cleared before the view references are dropped, so the buttons no longer
        // point back at the activity.
        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
    }
}
