/*
 * Receives JPush callbacks for the merchant app. Most callbacks only log. Notification arrival
 * starts MyPlayMediaService in the foreground with the notification text. Opening a notification
 * routes to SplashActivity when no user is stored, or to MainActivity with the title and content.
 * Command results with code 10000 log the vendor push token with a readable platform name.
 */
package me.valvora.app.merchant.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.common.util.UserInfoHelper;
import me.valvora.app.merchant.service.MyPlayMediaService;
import me.valvora.app.merchant.ui.MainActivity;
import me.valvora.app.merchant.ui.SplashActivity;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom (non-notification) messages are only logged; nothing is shown or stored.
        Log.e(TAG, "[自定义消息onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[点击消息onNotifyMessageOpened] " + notificationMessage);
        // A null user from UserInfoHelper is treated as not logged in, so the tap goes to the
        // splash screen instead of the main screen.
        if (UserInfoHelper.getInstance().getUser() == null){
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity;
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
            context.startActivity(
                    new Intent(context, SplashActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK));
        }else{
            // Title and content travel under the "title" and "content" keys, so MainActivity must
            // read these exact names.
            context.startActivity(
                    new Intent(context, MainActivity.class)
                            .putExtra("title",notificationMessage.notificationTitle)
                            .putExtra("content",notificationMessage.notificationContent)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The value under this extra key tells which notification button was pressed.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known value only logs; any other non-null value reaches the final "undefined"
        // branch.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[收到通知onNotifyMessageArrived] " + notificationMessage);
        // Every arriving notification starts MyPlayMediaService, as a foreground service because
        // the app may be in the background. The service reads the text under the
        // "notificationContent" extra, so that key must match on both sides.
        String content = notificationMessage.notificationContent;
        Intent service = new Intent(context, MyPlayMediaService.class);
        service.putExtra("notificationContent",content);
        ContextCompat.startForegroundService(context, service);
    }


    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is only logged here, not saved or sent anywhere.
        Log.e(TAG, "[注册成功onRegister] " + registrationId);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
        // A null command result is skipped after logging.
        if (cmdMessage != null) {
            // 10000: result of the vendor push token request
            if (cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
                String token = cmdMessage.extra.getString("token");
                String platformName = "unkown";
                // Platform codes 1 to 6 and 8 map to vendor names; 7 or any other value keeps
                // "unkown", so platform 7 logs "获取到 unkown 的token:" followed by the token.
                switch (cmdMessage.extra.getInt("platform")) {
                    case 1:
                        platformName = "小米";
                        break;
                    case 2:
                        platformName = "华为";
                        break;
                    case 3:
                        platformName = "魅族";
                        break;
                    case 4:
                        platformName = "OPPO";
                        break;
                    case 5:
                        platformName = "VIVO";
                        break;
                    case 6:
                        platformName = "ASUS";
                        break;
                    case 8:
                        platformName = "FCM";
                        break;
                    default:
                        platformName = "unkown";
                }
                Log.e(TAG, "获取到 " + platformName + " 的token:" + token);
            }
        }
    }

    private void sendNotification(Context context, String title, String content, String channelId, PendingIntent contentIntent) {
        if (TextUtils.isEmpty(channelId)) {
            channelId = "notice";
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.app_logo_icon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }
}
