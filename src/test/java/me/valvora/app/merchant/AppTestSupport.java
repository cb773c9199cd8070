package me.valvora.app.merchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.presenter.LoginPresenter;
import me.valvora.app.merchant.view.LoginUi;
import me.valvora.app.merchant.bean.ForgetPwBean;

import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the merchant server stand-in on loopback for each test and points the app at it.
 */
public abstract class AppTestSupport {
    protected MerchantServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() {
        server = MerchantServer.start(0);
        System.setProperty("merchant.base_url", server.url());
    }

    /** Destroys what the test launched, so no screen stays on EventBus or holds a pending click. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
        launched.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds: server answers come back on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through the app's LoginPresenter, which saves the user and token. */
    public static UserInfo login(String username, String password) {
        UserInfo[] result = new UserInfo[1];
        new LoginPresenter(new LoginUi() {
            public void onLogin(UserInfo userInfo) { result[0] = userInfo; }
            public void onForgetPw(ForgetPwBean forgetPw) { }
            public void fail(int code, String msg) { throw new AssertionError(msg); }
        }).login(username, password);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        T activity = controller.setup().get();
        launched.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity that the given one started last, launched as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap; the main looper then runs what it posted (butterknife re-enables clicks so). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pull to refresh: the layout starts refreshing and calls its listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Every shown text below the view, one per line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
