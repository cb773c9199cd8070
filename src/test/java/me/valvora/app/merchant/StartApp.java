package me.valvora.app.merchant;

import android.app.Activity;
import android.content.Intent;

import me.valvora.app.merchant.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not part of the test run): launches SplashActivity as a user would, against the
 * server stand-in, and prints what the screen it lands on shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {
    @Test
    public void start() {
        Activity splash = launch(SplashActivity.class, new Intent());
        Activity screen = follow(splash);
        System.out.println("[" + screen.getClass().getSimpleName() + "]\n"
                + texts(screen.getWindow().getDecorView()));
    }
}
