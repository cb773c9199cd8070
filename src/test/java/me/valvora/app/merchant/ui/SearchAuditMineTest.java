/*
 * Exercises order search, store audit, the mine tab of MainActivity and the update download,
 * through clicks and typed text against the test server. The open helpers set the shared fields a,
 * c, rv and mine. The later helpers (search, row, reload, confirm and started) read those fields,
 * so each test calls one open helper first. Server answers arrive on other threads, so each step
 * waits for a toast, a started activity, a replaced adapter or a new dialog before it reads
 * anything. The download test instead answers single requests from its own loopback socket.
 */
package me.valvora.app.merchant.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.hongyu.zorelib.utils.SPtools;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.LocalDate;
import java.util.stream.Collectors;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.adapter.TabOrderAdapter;
import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.bean.FinanceChangeBean;
import me.valvora.app.merchant.bean.OrderBean;
import me.valvora.app.merchant.common.util.MyDialogUtils;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.common.util.download.DownloadUtil;
import me.valvora.app.merchant.common.util.download.MyDownloadListener;
import me.valvora.app.merchant.ui.finane.OrderSearchActivity;
import me.valvora.app.merchant.ui.finane.StoreAuditActivity;
import me.valvora.app.merchant.ui.mine.VoiceReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order search, store audit and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchAuditMineTest extends AppTestSupport {
    /**
     * Read once per test, so every date the test compares against uses the same day.
     */
    private final LocalDate today = LocalDate.now();
    private Activity a;
    private ActivityController<StoreAuditActivity> c;
    private RecyclerView rv;
    private View mine;

    /**
     * store01 has no store picker, while boss01 gets one listing several shops.
     */
    private void openSearch(String user) {
        login(user, "123456");
        a = launch(OrderSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class));
    }

    /** The orders listed for the phone (and date), or the toast. */
    private String search(String phone) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // Both outcomes are detected by change. A new toast is a refusal or an empty result;
        // otherwise the results activity has been started.
        int toasts = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.tv_search));
        // peekNextStartedActivity leaves the intent in place for follow to take.
        waitFor(() -> ShadowToast.shownToastCount() > toasts || shadowOf(a).peekNextStartedActivity() != null);
        if (ShadowToast.shownToastCount() > toasts) return ShadowToast.getTextOfLatestToast();
        RecyclerView list = follow(a).findViewById(R.id.rv_data);
        // The result is the order numbers in adapter order, joined with commas.
        return ((TabOrderAdapter) list.getAdapter()).getData().stream().map(OrderBean::getOrder_sn).collect(Collectors.joining(","));
    }

    /**
     * An empty phone with no date is refused. A full phone number lists its orders, and a partial
     * one finds nothing. Once yesterday is picked, an empty phone searches by that date alone, and
     * a phone narrows the date's orders to one.
     */
    @Test
    public void searchByPhoneDateOrBoth() {
        openSearch("store01");
        assertEquals(View.GONE, a.findViewById(R.id.tv_select).getVisibility());
        assertEquals("请填写手机号/日期", search(""));
        assertEquals("MO1004,MO1001", search("13800000001"));
        assertEquals("暂无相关信息", search("139"));
        click(a.findViewById(R.id.tv_time));
        Dialog d = ShadowDialog.getLatestDialog();
        LocalDate day = today.minusDays(1);
        ((MaterialCalendarView) d.findViewById(R.id.calendarView)).setSelectedDate(java.sql.Date.valueOf(day));
        d.findViewById(R.id.tv_confirm).performClick();
        // The field shows the picked day in ISO form, the same form LocalDate prints.
        assertEquals(day + "\n", texts(a.findViewById(R.id.tv_time)));
        assertEquals("MO1007,MO1006,MO1005", search(""));
        assertEquals("MO1007", search("13800000002"));
    }

    /**
     * The shop list loads from the server, hence the wait for rv_list. Tapping position 1 picks
     * the second shop, whose name then fills tv_select and limits the search to that shop's order.
     */
    @Test
    public void storePickerNarrowsTheSearch() {
        openSearch("boss01");
        a.findViewById(R.id.tv_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        RecyclerView shops = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        shops.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("悦味餐厅(二店)\n", texts(a.findViewById(R.id.tv_select)));
        assertEquals("MO2003", search("13800000001"));
    }

    /** Opens today's pending bill from store 1's list. */
    private Activity openAudit() {
        login("store01", "123456");
        c = Robolectric.buildActivity(StoreAuditActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreAuditActivity.class)
                .putExtra("changeBean", new FinanceChangeBean("1", today.toString()))).setup();
        rv = c.get().findViewById(R.id.rv_data);
        waitFor(() -> rv.getAdapter() != null);
        // substring(5) drops the year and its dash from yyyy-MM-dd, leaving "MM-dd". The dash then
        // becomes 月 and 日 is appended, so the label reads as month and day.
        String day = today.toString().substring(5).replace("-", "月") + "日";
        View pending = row(day);
        // The deadline shown is today plus three days.
        assertEquals(day + "账单\n最晚对账时间: " + today.plusDays(3) + "\n对账金额：￥133.50\n去对账\n", texts(pending));
        pending.findViewById(R.id.tv_go_audit).performClick();
        return follow(c.get());
    }

    /**
     * The list installs a new adapter each time it reloads. The old one is captured before the
     * action, so a different adapter marks the reload as finished.
     */
    private void reload(Runnable action) {
        Object old = rv.getAdapter();
        action.run();
        waitFor(() -> rv.getAdapter() != old);
    }

    /**
     * Only attached children are searched, so the row must be laid out on screen. The
     * AssertionError carries the text that was not found.
     */
    private View row(String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    /**
     * Colours are compared as ARGB ints, as returned by getCurrentTextColor.
     */
    private void assertToday(String status, int colour) {
        View row = row("对账日期: " + today);
        assertTrue(row.findViewById(R.id.ll_month_day).isSelected());
        TextView tv = row.findViewById(R.id.tv_status);
        assertEquals(status, tv.getText());
        assertEquals(colour, tv.getCurrentTextColor());
    }

    /**
     * Confirming finishes the bill screen with a success toast, and restarting the list activity
     * reloads it with today marked confirmed in grey. Picking a month then lists that month's
     * rows, where yesterday's automatic entry has no status and is not selected.
     */
    @Test
    public void auditConfirmAndMonthPicker() {
        Activity d = openAudit();
        d.findViewById(R.id.tv_ok).performClick();
        waitFor(d::isFinishing);
        assertEquals("对账提交成功", ShadowToast.getTextOfLatestToast());
        // A new adapter shows that coming back to the foreground reloads the list.
        reload(() -> c.pause().stop().restart().start().resume());
        assertToday("已确认", 0xFF999999);
        c.get().findViewById(R.id.tv_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        LocalDate yesterday = today.minusDays(1);
        ((DatePicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, 1);
        reload(() -> picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        View auto = row("自动对账\n对账日期: " + yesterday);
        assertEquals(View.GONE, auto.findViewById(R.id.tv_status).getVisibility());
        assertFalse(auto.findViewById(R.id.ll_month_day).isSelected());
    }

    /**
     * An empty amount, "0" and "." are each refused, leaving the dialog open; this is checked
     * before every attempt. "12.5" is accepted and finishes the bill screen. A pull to refresh
     * then reloads the list, stops the spinner and marks today's row disputed in red.
     */
    @Test
    public void auditDisputeNeedsAmountAboveZero() {
        Activity d = openAudit();
        d.findViewById(R.id.tv_no).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (String amount : new String[]{"", "0", ".", "12.5"}) {
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.et_price)).setText(amount);
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        waitFor(d::isFinishing);
        SwipeRefreshLayout refresh = c.get().findViewById(R.id.refresh);
        reload(() -> pull(refresh));
        assertFalse(refresh.isRefreshing());
        assertToday("有异议", 0xFFFF4D4F);
    }

    /** MainActivity's third tab, once its own version dialog is up. */
    private void openMine() {
        login("store01", "123456");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(main.findViewById(R.id.tv_tab_mine));
        // Fragment index 1 is taken as the mine tab's fragment once that tab has been clicked.
        mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        a = main;
    }

    /** The activity started last: its class, or its action and data. */
    private String started() {
        // Explicit intents are named by their short class name, which begins with "."; implicit
        // ones such as dialling are named by action and data.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction() + " " + i.getData();
    }

    /** Confirms the dialog the click opens, text in its field if any. */
    private AlertDialog confirm(int id, String text) {
        // Remembers the current dialog, because a click may first show a loading dialog. The wait
        // skips that one and takes a newer dialog that has tv_confirm. The dialog is returned so
        // the caller can check whether it stayed open.
        AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
        click(mine.findViewById(id));
        // past the loading dialog, to the one the click opens
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm) != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) ((EditText) d.findViewById(R.id.et_account)).setText(text);
        click(d.findViewById(R.id.tv_confirm));
        return d;
    }

    /**
     * Checks the mine tab's shop name, account label and photo, then what each row opens. The
     * phone row dials, the message setting opens a web page, and the update row downloads the APK
     * and opens it through the FileProvider content URI. Quitting clears the saved user, opens
     * LoginActivity and finishes MainActivity.
     */
    @Test
    public void mineTab() {
        openMine();
        assertEquals("悦味餐厅(一店)\n", texts(mine.findViewById(R.id.tv_name)));
        assertEquals("账号:store01\n", texts(mine.findViewById(R.id.tv_account)));
        assertNotNull(((ImageView) mine.findViewById(R.id.iv_photo)).getDrawable());
        click(mine.findViewById(R.id.ll_phone));
        assertEquals(Intent.ACTION_DIAL + " tel:010-55501234", started());
        click(mine.findViewById(R.id.tv_msg_setting));
        assertEquals(".ui.MyWebViewActivity", started());
        confirm(R.id.tv_3, null);
        assertEquals(Intent.ACTION_VIEW + " content://me.valvora.app.merchant.fileprovider/cache/merchant.apk", started());
        confirm(R.id.iv_quit, null);
        assertNull(UserInfoHelper.getInstance().getUser());
        assertEquals(".ui.LoginActivity", started());
        assertTrue(a.isFinishing());
    }

    /**
     * A three-character name is refused with a toast and the dialog stays showing. "shop01" is
     * accepted and the account label updates. login throws on any failure, so the final login
     * proves the server renamed the account.
     */
    @Test
    public void renameNeedsFourCharacters() {
        openMine();
        assertTrue(confirm(R.id.ll_account_edit, "abc").isShowing());
        assertEquals("用户名不能小于4位", ShadowToast.getTextOfLatestToast());
        confirm(R.id.ll_account_edit, "shop01");
        waitFor(() -> texts(mine.findViewById(R.id.tv_account)).equals("账号: shop01\n"));
        login("shop01", "123456");
    }

    /**
     * Each entry holds the first password, the repeat and the expected toast, separated by spaces.
     * Five characters are refused, a mismatch is refused, and a matching pair succeeds and closes
     * the screen. Logging in with the new password proves the change reached the server.
     */
    @Test
    public void passwordNeedsSixMatchingCharacters() {
        openMine();
        click(mine.findViewById(R.id.tv_2));
        Activity pw = follow(a);
        for (String t : new String[]{"12345 12345 密码不能小于6位", "654321 654322 两次密码不一致", "654321 654321 修改密码成功"}) {
            ((EditText) pw.findViewById(R.id.et_pw)).setText(t.split(" ")[0]);
            ((EditText) pw.findViewById(R.id.et_pw_next)).setText(t.split(" ")[1]);
            click(pw.findViewById(R.id.tv_save));
            // Polls until the latest toast equals the entry's third part.
            waitFor(() -> t.endsWith(" " + ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(pw.isFinishing());
        login("store01", "654321");
    }

    /**
     * Minus from the start gives 1, so the count does not go below 1. Three taps on add from 1
     * give 3, not 4, so it does not go above 3. Pausing stores the count.
     */
    @Test
    public void voiceReminderCountWithinOneToThree() {
        openMine();
        click(mine.findViewById(R.id.tv_1));
        // Built here from the started intent, not through launch, so the test holds the controller
        // and can pause the activity itself.
        ActivityController<VoiceReminderActivity> v = Robolectric.buildActivity(VoiceReminderActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        TextView count = v.get().findViewById(R.id.tv_sign_num);
        click(v.get().findViewById(R.id.iv_minus));
        assertEquals("1", count.getText().toString());
        for (int i = 0; i < 3; i++) click(v.get().findViewById(R.id.iv_add));
        assertEquals("3", count.getText().toString());
        v.pause();
        assertEquals(3, SPtools.getInteger(v.get(), "voie_reminder_num", 0));
    }

    /** Answers one request on loopback with the raw HTTP answer, then closes; gives the file's url. */
    private static String serve(String answer) throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (ServerSocket ss = socket; Socket s = ss.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                while (!in.readLine().isEmpty()) ;
                s.getOutputStream().write(("HTTP/1.1 " + answer).getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/merchant.apk";
    }

    /**
     * Declares 4096 bytes but sends 100 before the socket closes, so the client receives a body
     * shorter than its declared length.
     */
    private static final String CUT = "200 OK\r\nContent-Length: 4096\r\n\r\n" + "x".repeat(100);

    /** The update's download: a failed status or a cut connection fails, showing the buttons again. */
    @Test
    public void updateDownloadFailsOrHasNoLength() throws IOException {
        a = launch(LoginActivity.class, new Intent());
        for (String answer : new String[]{"404 Not Found\r\nContent-Length: 0\r\n\r\n", CUT}) {
            // Gson accepts this JSON with an unquoted name and single quotes.
            MyDialogUtils.showVersionDialog(a, new Gson().fromJson("{android_download_url:'" + serve(answer) + "'}", CheckVersionBean.class), false);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            click(d.findViewById(R.id.tv_confirm));
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(d.findViewById(R.id.ll_button).isShown());
            ShadowToast.reset();
        }

        // A named download cut off is dropped, so the next one fetches it again, to the end of a
        // body without a length.
        File[] done = new File[1];
        // onError records an empty-path File, so the wait ends on failure as well as on success.
        MyDownloadListener listener = new MyDownloadListener() {
            public void onFinish(File file) { done[0] = file; }
            public void onProgress(int progress) { }
            public void onError() { done[0] = new File(""); }
            public void onDownloadStart() { }
        };
        new DownloadUtil().downloadFile(a, serve(CUT), "named.apk", listener);
        waitFor(() -> done[0] != null);
        done[0] = null;
        new DownloadUtil().downloadFile(a, serve("200 OK\r\n\r\n" + "x".repeat(200)), "named.apk", listener);
        waitFor(() -> done[0] != null);
        // The second body has no Content-Length and is read until the socket closes. A length of
        // 200 means the file holds exactly that body, not the 100 bytes left from the cut attempt.
        assertEquals(200, done[0].length());
    }
}
