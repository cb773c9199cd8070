/*
 * Robolectric tests of the order tab, the TabOrderFragment at index 0 of MainActivity. They cover
 * status filters, the seven-day popup, pull to refresh, the store picker, the pending-bill dialog
 * that opens StoreAuditActivity, and scanning an order into UnPaidActivity to write it off. open
 * logs in and waits for the first list; reload runs an action and waits for a different adapter
 * object, so a request counts as answered only when the fragment installs a new adapter. The
 * 2000dp height qualifier gives the list room to lay out its rows, because rows reads only child
 * views that exist.
 */
package me.valvora.app.merchant.ui.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hongyu.zorelib.utils.MyTimeUtils;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.ui.MainActivity;
import me.valvora.app.merchant.ui.finane.StoreAuditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TabOrderTest extends AppTestSupport {
    /**
     * Computed once when the class loads, so it holds the run's current day for every test.
     */
    private static final String TODAY = MyTimeUtils.getNumDay(0, "yyyy-MM-dd");
    private MainActivity main;
    private TabOrderFragment tab;

    private void open(String user) {
        login(user, "123456");
        main = launch(MainActivity.class, new Intent());
        tab = (TabOrderFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The first list has loaded once an adapter has been set.
        waitFor(() -> tab.rvList.getAdapter() != null);
    }

    /** Clicks and waits for the list the server sends back; gives its order numbers. */
    private String reload(Runnable action) {
        // Compared by reference: if the fragment refilled the same adapter, the wait below would
        // never see a change.
        Object old = tab.rvList.getAdapter();
        action.run();
        waitFor(() -> tab.rvList.getAdapter() != old && !tab.refreshLayout.isRefreshing());
        return rows();
    }

    private String rows() {
        String out = "";
        // The isShown test makes a hidden list read as empty; rows of MO1002 and MO1001 give "
        // MO1002 MO1001", trimmed to "MO1002 MO1001".
        for (int i = 0; tab.rvList.isShown() && i < tab.rvList.getChildCount(); i++) {
            out += " " + text(tab.rvList.getChildAt(i), R.id.tv_order_num);
        }
        return out.trim();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int color(View v, int id) {
        return ((TextView) v.findViewById(id)).getCurrentTextColor();
    }

    private RecyclerView days() {
        click(tab.tvTimeSelect);
        // The day picker is read from the application's latest popup window, whose content view
        // must itself be the RecyclerView.
        return (RecyclerView) shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void ordersOfTheDayAndStore() {
        open("store01");
        assertEquals(TODAY, tab.tvTimeSelect.getText().toString());
        // Rows come newest order number first, and the paid filter is selected by default.
        assertEquals("MO1002 MO1001", rows());
        assertTrue(tab.tvPaid.isSelected());
        View row = tab.rvList.getChildAt(0);
        assertEquals("#02 ￥45.50 已付款", text(row, R.id.tv_num) + " " + text(row, R.id.tv_order_price) + " " + text(row, R.id.tv_status));
        // Each status filter gives its status text its own colour, checked here and again after
        // the unpaid and refunded reloads.
        assertEquals(0xFF3784FF, color(row, R.id.tv_status));
        View des = row.findViewById(R.id.rl_price_des), price = row.findViewById(R.id.tv_order_price);
        // The first tap on the price block opens the price description and selects the price; the
        // second tap closes and deselects both.
        row.findViewById(R.id.ll_order_price).performClick();
        assertTrue(des.isShown() && price.isSelected());
        assertEquals("实付金额：￥45.50", text(row, R.id.tv_4));
        row.findViewById(R.id.ll_order_price).performClick();
        assertFalse(des.isShown() || price.isSelected());

        assertEquals("MO1003", reload(tab.tvUnpaid::performClick));
        assertEquals(0xFF999999, color(tab.rvList.getChildAt(0), R.id.tv_status));
        assertEquals("MO1004", reload(tab.tvRefunded::performClick));
        assertEquals(0xFFFE8E0F, color(tab.rvList.getChildAt(0), R.id.tv_status));
        assertTrue(tab.tvRefunded.isSelected() && !tab.tvPaid.isSelected() && !tab.tvUnpaid.isSelected());
        // Pull to refresh reloads with the refunded filter still applied.
        assertEquals("MO1004", reload(() -> pull(tab.refreshLayout)));

        RecyclerView days = days();
        // Seven days are shown with today last, at index 6, marked by tv_today_type and the blue
        // colour.
        assertEquals(7, days.getChildCount());
        assertTrue(days.getChildAt(6).findViewById(R.id.tv_today_type).isShown());
        assertFalse(days.getChildAt(5).findViewById(R.id.tv_today_type).isShown());
        assertEquals(main.getColor(R.color.color_blue), color(days.getChildAt(6), R.id.tv_time));
        // Index 5 is the day before today; the test expects getNumDay(1, ...) to format that same
        // day.
        assertEquals("MO1007", reload(days.getChildAt(5)::performClick));
        assertEquals(MyTimeUtils.getNumDay(1, "yyyy-MM-dd"), tab.tvTimeSelect.getText().toString());
        // Changing the status filter keeps the picked day.
        assertEquals("MO1005", reload(tab.tvPaid::performClick));
        // The day at index 4 has no orders, so the list hides, rows gives "" and the empty view
        // shows.
        assertEquals("", reload(days().getChildAt(4)::performClick));
        assertTrue(tab.rlEmpty.isShown());

        int shown = ShadowDialog.getShownDialogs().size();
        tab.tvShopName.performClick();
        waitFor(() -> true);
        // Equal dialog counts before and after the tap show that a store user gets no picker
        // dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // offline: the failed refresh stops the spinner too
        server.stop();
        pull(tab.refreshLayout);
        waitFor(() -> !tab.refreshLayout.isRefreshing());
    }

    @Test
    public void storePickerForType1() {
        open("boss01");
        assertEquals("悦味餐厅(二店)", tab.tvShopName.getText().toString());
        assertEquals("MO2001", rows());
        tab.tvShopName.performClick();
        // The latest dialog is taken as the store picker once it contains iv_close.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        Dialog shops = ShadowDialog.getLatestDialog();
        RecyclerView list = shops.findViewById(R.id.rv_list);
        assertEquals("悦味餐厅(一店)\n悦味餐厅(二店)\n", texts(list));
        // Choosing the first store reloads that store's orders, closes the picker and renames the
        // tab header.
        assertEquals("MO1002 MO1001", reload(list.getChildAt(0)::performClick));
        assertFalse(shops.isShowing());
        assertEquals("悦味餐厅(一店)", tab.tvShopName.getText().toString());
    }

    private void assertAudit(Intent started) {
        // Started intents must target StoreAuditActivity and carry a FinanceChangeBean for store 1
        // and today.
        assertEquals(StoreAuditActivity.class.getName(), started.getComponent().getClassName());
        FinanceChangeBean bean = (FinanceChangeBean) started.getSerializableExtra("changeBean");
        assertEquals("1 " + TODAY, bean.getStore_id() + " " + bean.getDate());
    }

    @Test
    public void pendingBillDialogOnceThenBar() {
        open("store01");
        waitFor(() -> tab.llToProcess.isShown());
        Dialog check = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every shown dialog is scanned so that a second reminder dialog fails the assertion.
            if (texts(d.getWindow().getDecorView()).contains("对账提醒")) {
                assertNull("one dialog only", check);
                check = d;
            }
        }
        check.findViewById(R.id.tv_confirm).performClick();
        assertFalse(check.isShowing());
        assertAudit(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.tv_to_process));
        // getNextStartedActivity removes the intent it returns, so this call sees the start caused
        // by the tv_to_process bar, not the dialog's earlier one.
        assertAudit(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scanAndWriteOff() {
        open("store01");
        // Camera permission is granted before the tap so that the scan screen reaches the step
        // where it starts CaptureActivity.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.tv_scan));
        Activity scan = follow(main);
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertTrue(capture.getComponent().getClassName().endsWith("CaptureActivity"));
        // The scanned order number is returned under "SCAN_RESULT", as the capture screen's
        // result; the scan screen then finishes and opens UnPaidActivity.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "MO1001"));
        assertTrue(scan.isFinishing());
        UnPaidActivity paid = (UnPaidActivity) follow(scan);
        waitFor(() -> paid.tvOrderNum.getText().length() > 0);
        assertEquals("MO1001 双人套餐 待核销 3份 3份", paid.tvOrderNum.getText() + " " + paid.tvName.getText() + " "
                + paid.tvType.getText() + " " + paid.tvNum.getText() + " " + paid.tvAvailableNum.getText());
        // The count starts at 1 and minus does not go below it; three adds stop at 3, the
        // available quantity.
        click(paid.findViewById(R.id.iv_minus));
        assertEquals("1", paid.tvSignNum.getText().toString());
        for (int i = 0; i < 3; i++) {
            click(paid.findViewById(R.id.iv_add));
        }
        assertEquals("3", paid.tvSignNum.getText().toString());
        // Typing 4 sidesteps the buttons' limit, so the confirm must be refused with a toast and
        // the screen must stay open.
        paid.tvSignNum.setText("4");
        click(paid.findViewById(R.id.tv_confirm));
        waitFor(() -> "可核销数量不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paid.isFinishing());
        click(paid.findViewById(R.id.iv_minus));
        click(paid.findViewById(R.id.tv_confirm));
        waitFor(paid::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Reopening the same order shows the write-off kept: none left, a new status and no
        // confirm button.
        UnPaidActivity again = launch(UnPaidActivity.class, new Intent().putExtra("order_id", "MO1001"));
        waitFor(() -> again.tvAvailableNum.getText().length() > 0);
        assertEquals("0份 已核销", again.tvAvailableNum.getText() + " " + again.tvType.getText());
        assertFalse(again.tvConfirm.isShown());

        UnPaidActivity missing = launch(UnPaidActivity.class, new Intent().putExtra("order_id", "MO9999"));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With an unknown order, add leaves the count at 1.
        click(missing.findViewById(R.id.iv_add));
        assertEquals("1", missing.tvSignNum.getText().toString());
    }
}
