/*
 * Opens MainActivity as a logged-in user with push extras and checks three things in turn. The
 * push is shown in a dialog, the three tabs switch and reuse their fragment, and the server's
 * newer version is offered in a dialog whose close posts a CheckBean on EventBus. dialogWith finds
 * a showing dialog by its text, using texts. shown idles the looper before listing the fragments
 * whose views are visible.
 */
package me.valvora.app.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.CheckBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Counts the CheckBean events posted while it is registered.
     */
    public static class Sink {
        public int got;

        @Subscribe
        public void on(CheckBean bean) { got++; }
    }

    /** Tabs switch, the newer server version is offered and closing posts CheckBean, a push's title and content shown. */
    @Test
    public void tabsVersionAndPush() {
        login("store01", "123456");
        MainActivity a = launch(MainActivity.class, new Intent().putExtra("title", "新订单").putExtra("content", "订单MO1001已支付"));
        // texts puts each TextView on its own line, so the title and content are joined with a
        // newline.
        assertNotNull(dialogWith("新订单\n订单MO1001已支付"));
        assertEquals("TabOrderFragment", shown(a));
        // The first fragment is the order tab. The later isVisible check on this same object shows
        // that returning to the tab shows it again rather than a new fragment.
        Fragment order = a.getSupportFragmentManager().getFragments().get(0);
        a.findViewById(R.id.tv_tab_finance).performClick();
        assertEquals("TabFinanceFragment", shown(a));
        a.findViewById(R.id.tv_tab_mine).performClick();
        assertEquals("TabMineFragment", shown(a));
        a.findViewById(R.id.tv_tab_order).performClick();
        assertEquals("TabOrderFragment", shown(a));
        assertTrue(order.isVisible());
        Dialog[] d = new Dialog[1];
        // The version check answers on another thread, so the loop polls. The lambda stores the
        // dialog it finds so it can be used after the wait.
        waitFor(() -> (d[0] = dialogWith("找到新版本1.2")) != null);
        Sink sink = new Sink();
        // Registered only around the close click, so sink.got counts posts from that click alone.
        EventBus.getDefault().register(sink);
        d[0].findViewById(R.id.iv_close).performClick();
        EventBus.getDefault().unregister(sink);
        assertEquals(1, sink.got);
        assertFalse(d[0].isShowing() || a.isFinishing());
    }

    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** The tab fragments whose views show, after the looper runs (a click's debounce resets too). */
    private static String shown(MainActivity a) {
        // Idling first lets the click's transaction and debounce reset run before fragment
        // visibility is read.
        waitFor(() -> true);
        StringBuilder s = new StringBuilder();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) s.append(f.getClass().getSimpleName());
        }
        return s.toString();
    }
}
