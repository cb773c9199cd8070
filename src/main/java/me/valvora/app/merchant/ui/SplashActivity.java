package me.valvora.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.valvora.app.merchant.common.util.UserInfoHelper;

/**
 * Launcher with no layout. The saved user decides the first screen: login without one, the main
 * tabs with one. It finishes right away so Back never returns here.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoHelper.getInstance().getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
