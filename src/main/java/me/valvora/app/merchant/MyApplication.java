/*
 * Initialises the user-info helper and the toast utility when the process starts, then turns on
 * data collection and starts the push and analytics SDKs only when a stored token is present; with
 * an empty or missing token, collection authorisation is switched off and neither SDK is started.
 */
package me.valvora.app.merchant;

import android.app.Application;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.hongyu.zorelib.utils.MyToastUtils;

import me.valvora.app.merchant.common.util.UserInfoHelper;

public class MyApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();

    UserInfoHelper.init(this);
    MyToastUtils.init(this);
    if (!TextUtils.isEmpty(UserInfoHelper.getInstance().getToken())) {
      JCollectionAuth.setAuth(this, true);
      JPushInterface.init(this);
      JAnalyticsInterface.init(this);
    } else {
      JCollectionAuth.setAuth(this, false);
    }
  }
}
