/*
 * A screen-less activity opened from a push notification: it finds the message payload, reports
 * the open to JPush and finishes at once. The payload comes from the intent's data URI first and,
 * if that is absent or empty, from the "JMessageExtra" string extra.
 */
package me.valvora.app.merchant.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import me.valvora.app.merchant.bean.PushMsgBean;

public class PushMsgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pushMsg = null;
        if (getIntent().getData() != null){
            pushMsg = getIntent().getData().toString();
        }
        // The extras fallback runs only when the data URI gave no text.
        if (TextUtils.isEmpty(pushMsg) && getIntent().getExtras() != null){
            pushMsg = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.e("ssssss","pushMsg:"+pushMsg);
        // With no payload there is nothing to parse or report, and nothing to show.
        if (TextUtils.isEmpty(pushMsg)){
            finish();
            return;
        }
        // The payload text is parsed as JSON into PushMsgBean, whose message id and ROM type feed
        // the open report.
        PushMsgBean bean = new Gson().fromJson(pushMsg , PushMsgBean.class);
        JPushInterface.reportNotificationOpened(this, bean.getMsg_id(), bean.getRom_type());
        // finish is reached on every path, so this activity never stays on screen.
        finish();
    }
    private String getPushSDKName(byte whichPushSDK) {

        String name = "jpush";
        switch(whichPushSDK){
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";

        }

        return name;
    }
}
