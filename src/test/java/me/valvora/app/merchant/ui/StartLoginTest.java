/*
 * Covers app start and login against the test server. MyApplication.onCreate and SplashActivity
 * act on the saved login, and LoginActivity checks its fields before asking the server. The
 * forget-password dialog and the agreement page are also checked. call drives LoginPresenter
 * directly and reports each outcome along with onMain, which tells whether the callback ran on the
 * main looper. Stopping the server midway shows how an unreachable server is reported.
 */
package me.valvora.app.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.MyApplication;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.ForgetPwBean;
import me.valvora.app.merchant.bean.UserInfo;
import me.valvora.app.merchant.common.http.API;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.presenter.LoginPresenter;
import me.valvora.app.merchant.view.LoginUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartLoginTest extends AppTestSupport {

    /** The saved user picks the first screen; push and analytics start only with a saved token. */
    @Test
    public void startFollowsSavedLogin() {
        // onCreate is called by hand twice, once without and once with a saved login. The SDK
        // flags are reset first so only these calls set them.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        JPushInterface.initialized = JAnalyticsInterface.initialized = false;
        app.onCreate();
        // Without a saved token, collection stays unauthorised and neither SDK is initialised.
        assertFalse(JCollectionAuth.auth || JPushInterface.initialized || JAnalyticsInterface.initialized);
        assertTrue(follow(launch(SplashActivity.class, new Intent())) instanceof LoginActivity);
        login("store01", "123456");
        app.onCreate();
        assertTrue(JCollectionAuth.auth && JPushInterface.initialized && JAnalyticsInterface.initialized);
        // With a saved login, SplashActivity finishes itself and starts MainActivity.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        assertTrue(splash.isFinishing() && follow(splash) instanceof MainActivity);
    }

    /** Empty fields refused, the server's refusal toasted, success saves user and token and opens MainActivity. */
    @Test
    public void loginChecksFieldsThenServer() {
        // An empty username and then an empty password are refused locally. A wrong password is
        // refused by the server, which leaves the screen open and saves no user. The right
        // password saves the user with a non-empty token, finishes LoginActivity and starts
        // MainActivity.
        LoginActivity a = launch(LoginActivity.class, new Intent());
        View go = a.findViewById(R.id.tv_login);
        EditText pw = a.findViewById(R.id.et_password);
        click(go);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_username)).setText("store01");
        click(go);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pw.setText("bad");
        click(go);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(UserInfoHelper.getInstance().getUser());
        pw.setText("123456");
        click(go);
        // Success is detected by the activity finishing, since the server answers on another
        // thread.
        waitFor(a::isFinishing);
        UserInfo user = UserInfoHelper.getInstance().getUser();
        assertEquals("store01", user.getName());
        // The stored token is the same one the saved user carries.
        assertEquals(user.getApi_token(), UserInfoHelper.getInstance().getToken());
        assertFalse(user.getApi_token().isEmpty());
        assertTrue(follow(a) instanceof MainActivity);
    }

    /** The server's forgotten-password text is shown; the agreement link loads API.USER_XIEYI. */
    @Test
    public void forgetPwAndAgreement() {
        // Clicking forget-password first shows a progress dialog while the server answers, so the
        // wait skips it. The next dialog shows the server's text, which contains the phone number.
        LoginActivity a = launch(LoginActivity.class, new Intent());
        click(a.findViewById(R.id.tv_forget_pw));
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("010-55501234"));
        click(a.findViewById(R.id.tv_xieyi));
        // The agreement link opens a web screen, and its WebView records the URL it loaded.
        WebView web = follow(a).findViewById(R.id.web_view);
        assertEquals(API.USER_XIEYI, shadowOf(web).getLastLoadedUrl());
    }

    /** zorelib: an error envelope reaches fail with the server's code and msg, a dead server fail(-1), all on the main thread. */
    @Test
    public void presenterAnswersReachUi() {
        // Each result reads code, message, then whether the callback ran on the main looper. After
        // the server stops, the failure comes through with code -1, and LoginActivity shows it as
        // a toast and stays open.
        assertEquals("400 账号或密码错误 true", call("bad"));
        assertEquals("ok true", call("123456"));
        server.stop();
        assertEquals("-1 网络连接失败 true", call("123456"));
        LoginActivity a = launch(LoginActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_username)).setText("store01");
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        click(a.findViewById(R.id.tv_login));
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /**
     * The callbacks fill the array. waitFor idles the main looper between checks, so callbacks
     * posted to the main thread can run and fill it.
     */
    private static String call(String pw) {
        String[] r = new String[1];
        new LoginPresenter(new LoginUi() {
            public void onLogin(UserInfo u) { r[0] = "ok " + onMain(); }
            public void onForgetPw(ForgetPwBean f) { }
            public void fail(int code, String msg) { r[0] = code + " " + msg + " " + onMain(); }
        }).login("store01", pw);
        waitFor(() -> r[0] != null);
        return r[0];
    }

    /**
     * True when the current thread's looper is the main looper.
     */
    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
