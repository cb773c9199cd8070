/*
 * Robolectric tests of MainActivity's finance tab, which holds a bill page and a balance page, for
 * a user with a store picker ("boss01") and one without ("store01"). openTab logs in, starts the
 * activity and switches to the tab, then stores the tab, balance and bill root views in fields
 * that the helpers and assertions read, so each test calls it first and close destroys the
 * activity afterwards. The checks cover page switching, the store picker, the date picker, an
 * empty day and a stopped server.
 */
package me.valvora.app.merchant.ui.finane;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest extends AppTestSupport {
    /**
     * Kept as a controller, not an activity, so close can drive the activity through destroy.
     */
    private ActivityController<MainActivity> main;
    private View tab, balance, bill;

    private void openTab(String user) {
        login(user, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tv_tab_finance));
        // The finance fragment is expected at index 1 of the activity's fragments; TabOrderTest
        // takes index 0 as the order tab.
        Fragment f = main.get().getSupportFragmentManager().getFragments().get(1);
        tab = f.getView();
        // Child 0 is the balance page; child 1, the bill page, is looked up only after the
        // tv_bill_amount click, and the first test then expects the bill page shown.
        balance = f.getChildFragmentManager().getFragments().get(0).getView();
        click(balance.findViewById(R.id.tv_bill_amount));
        bill = f.getChildFragmentManager().getFragments().get(1).getView();
    }

    /** EventBus outlives the test: unregister the pages. */
    @After
    public void close() {
        // Destroying the activity runs each fragment's onDestroyView, where BaseFragment
        // unregisters it from the default EventBus and unsubscribes its presenter's requests.
        main.destroy();
    }

    private static void shows(View page, int id, String text) {
        // The text must match exactly, so "99.00" does not match "99.0" or "99".
        waitFor(() -> text.equals(((TextView) page.findViewById(id)).getText().toString()));
    }

    private static Dialog dialog(int id) {
        // A one-slot array lets the lambda hand the dialog it found back out, since a lambda
        // cannot assign a local variable.
        Dialog[] d = new Dialog[1];
        // findAny returns one of the matching dialogs; only showing dialogs that contain the given
        // view id count.
        waitFor(() -> (d[0] = ShadowDialog.getShownDialogs().stream().filter(x -> x.isShowing() && x.findViewById(id) != null).findAny().orElse(null)) != null);
        return d[0];
    }

    private static long loadings() {
        // Counts ProgressDialog entries in Robolectric's list of shown dialogs, whether or not
        // they still show; the second test compares the count before and after a tap.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    private static void pickDate(View tab, LocalDate day, int button) {
        click(tab.findViewById(R.id.tv_time_select));
        // The date is set on the calendar view directly rather than by tapping a cell;
        // CalendarDay.from takes a zero-based month, so 15 March becomes from(year, 2, 15).
        Dialog d = dialog(R.id.calendarView);
        ((MaterialCalendarView) d.findViewById(R.id.calendarView)).setSelectedDate(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        click(d.findViewById(button));
    }

    private static View row(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_list);
        // Forces a layout pass with fixed 1000 by 2000 bounds so the adapter's first item is bound
        // as a child view; before any layout getChildAt(0) can be null.
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(0);
    }

    @Test
    public void financePagesFollowStoreAndDate() {
        openTab("boss01");
        assertTrue(bill.isShown() && !balance.isShown());
        shows(bill, R.id.tv_today_amount, "99.00");
        click(bill.findViewById(R.id.tv_available_balance));
        assertTrue(balance.isShown() && !bill.isShown());
        shows(balance, R.id.tv_balance_amount, "1138.00");
        shows(balance, R.id.tv_card_no, "6222 **** **** 5678");
        shows(row(balance), R.id.tv_price, "共用余额");

        click(tab.findViewById(R.id.tv_shop_name));
        // The store dialog's content frame holds its rv_list, so row 0 is the first store,
        // "悦味餐厅(一店)".
        click(row(dialog(R.id.rv_list).findViewById(android.R.id.content)));
        shows(tab, R.id.tv_shop_name, "悦味餐厅(一店)");
        shows(balance, R.id.tv_unsettled_amount, "369.50");
        shows(bill, R.id.tv_today_amount, "133.50");
        shows(row(balance), R.id.tv_price, "可用余额: 1320.00");

        // Yesterday is picked so that the balance, bill total and list row all change together,
        // from 369.50 to 236.00 and from 133.50 to 120.00.
        LocalDate day = LocalDate.now().minusDays(1);
        pickDate(tab, day, R.id.tv_confirm);
        shows(balance, R.id.tv_unsettled_amount, "236.00");
        shows(bill, R.id.tv_today_amount, "120.00");
        click(row(bill));
        View details = follow(main.get()).getWindow().getDecorView();
        shows(details, R.id.tv_price, "120.00");
        // LocalDate prints as yyyy-MM-dd; the trailing "\n" makes the date end the line of text on
        // the details screen.
        assertTrue(texts(details).contains("交易时间: " + day + "\n") && texts(details).contains("MO1005"));
    }

    @Test
    public void storeUserHasNoPickerEmptyDayAndNetworkFailure() {
        openTab("store01");
        shows(bill, R.id.tv_today_amount, "133.50");
        // Tapping the shop name must show no new loading dialog, since this user gets no store
        // picker.
        long n = loadings();
        click(tab.findViewById(R.id.tv_shop_name));
        assertEquals(n, loadings());

        pickDate(tab, LocalDate.now().minusDays(30), R.id.tv_confirm);
        shows(bill, R.id.tv_today_amount, "0.00");
        shows(balance, R.id.tv_balance_amount, "1200.00");
        // The balance page is hidden while the bill page shows, and isShown needs every ancestor
        // visible, so the balance page's empty view is checked with getVisibility instead.
        assertTrue(bill.findViewById(R.id.rl_empty).isShown() && balance.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        server.stop();
        pickDate(tab, LocalDate.now(), R.id.tv_confirm);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // This toast text is what DefaultSubscriber passes to _onError for any failure that is not
        // an ApiException, such as a refused connection.
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
