/*
 * Drives MyJPushReceiver with hand-built NotificationMessage objects and follows each push to
 * where it leads. An arrived push starts MyPlayMediaService, which speaks the content through
 * TextToSpeech. An opened push starts SplashActivity or MainActivity, depending on whether a user
 * is logged in. The helper push serves both paths, and service turns the started intent into a
 * running service. tts reads the TextToSpeech instance that service made, and the tests fire its
 * init listener themselves so they can choose success or failure. The last test checks what
 * PushMsgActivity reports to JPushInterface for a vendor-channel open.
 */
package me.valvora.app.merchant.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import java.util.Arrays;

import me.valvora.app.merchant.AppTestSupport;
import me.valvora.app.merchant.R;
import me.valvora.app.merchant.push.PushMsgActivity;
import me.valvora.app.merchant.service.MyPlayMediaService;
import me.valvora.app.merchant.ui.MainActivity;
import me.valvora.app.merchant.ui.SplashActivity;
import me.valvora.app.merchant.ui.mine.VoiceReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {
    /**
     * The receiver gets this context, so every intent it starts is recorded on this application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call consumes the recorded intent, so the next call only sees what the receiver starts
     * afterwards.
     */
    private Intent push(String content, boolean opened) {
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = "新订单";
        m.notificationContent = content;
        if (opened) {
            new MyJPushReceiver().onNotifyMessageOpened(app, m);
            return shadowOf(app).getNextStartedActivity();
        }
        new MyJPushReceiver().onNotifyMessageArrived(app, m);
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Runs one onStartCommand with startId 1. The queue test then sends further pushes to the same
     * controller as startIds 2 and 3.
     */
    private ServiceController<MyPlayMediaService> service(String content) {
        Intent i = push(content, false);
        assertEquals(MyPlayMediaService.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildService(MyPlayMediaService.class, i).create().startCommand(0, 1);
    }

    /**
     * This is the instance the most recently created service made, so after a new service is built
     * it no longer refers to the earlier one.
     */
    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * The two taps on iv_add raise the reminder count to three, so one arrived push is spoken
     * three times. The service then stops itself once speaking is done.
     */
    @Test
    public void arrivedPushIsSpokenAsOftenAsTheReminderCount() {
        ActivityController<VoiceReminderActivity> voice = Robolectric.buildActivity(VoiceReminderActivity.class).setup();
        for (int i = 0; i < 2; i++) {
            voice.get().findViewById(R.id.iv_add).performClick();
            // The condition is true at once, so this just idles the main looper once and lets the
            // tap's posted work run before the next tap.
            waitFor(() -> true);
        }
        // Pausing the activity stores the count where the service reads it.
        voice.pause();
        MyPlayMediaService s = service("新订单").get();
        assertNotNull(shadowOf(s).getLastForegroundNotification());
        // Nothing is spoken before init succeeds.
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList("新订单", "新订单", "新订单"), tts().getSpokenTextList());
        waitFor(() -> shadowOf(s).isStoppedBySelf());
    }

    /**
     * Pushes that arrive before TextToSpeech is ready wait in a queue and are then each spoken
     * once, in arrival order. A failed init makes the service stop without speaking anything.
     */
    @Test
    public void queuedPushesDefaultCountAndInitFailure() {
        ServiceController<MyPlayMediaService> c = service("一");
        c.withIntent(push("二", false)).startCommand(0, 2);
        assertTrue(tts().getSpokenTextList().isEmpty());
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Finishing the first utterance does not stop the service while a later text is still
        // pending.
        tts().getUtteranceProgressListener().onDone("voice_1");
        assertFalse(shadowOf(c.get()).isStoppedBySelf());
        c.withIntent(push("三", false)).startCommand(0, 3);
        assertEquals(Arrays.asList("一", "二", "三"), tts().getSpokenTextList());
        waitFor(() -> shadowOf(c.get()).isStoppedBySelf());

        // This is a fresh service, and its own init fails.
        MyPlayMediaService failed = service("四").get();
        tts().getOnInitListener().onInit(TextToSpeech.ERROR);
        assertTrue(shadowOf(failed).isStoppedBySelf() && tts().getSpokenTextList().isEmpty());
    }

    /**
     * Before login the opened push goes to SplashActivity. After login it goes to MainActivity
     * with the message's title and content as extras.
     */
    @Test
    public void openedPushGoesToMainWhenLoggedInElseSplash() {
        assertEquals(SplashActivity.class.getName(), push("内容", true).getComponent().getClassName());
        login("store01", "123456");
        Intent i = push("内容", true);
        assertEquals(MainActivity.class.getName() + " 新订单 内容",
                i.getComponent().getClassName() + " " + i.getStringExtra("title") + " " + i.getStringExtra("content"));
    }

    /**
     * Returns the message id and ROM type last reported to JPushInterface, plus whether
     * PushMsgActivity finished itself.
     */
    private static String open(Intent i) {
        Activity a = launch(PushMsgActivity.class, i);
        return JPushInterface.lastOpenedMsgId + " " + JPushInterface.lastOpenedRomType + " " + a.isFinishing();
    }

    /**
     * The JSON is read from the intent's data first and from the JMessageExtra extra second. An
     * empty intent reports nothing new, so the previous "456 1" stays, yet the activity still
     * finishes.
     */
    @Test
    public void vendorOpenReportsMsgIdAndRomTypeFromDataOrExtra() {
        assertEquals("123 2 true", open(new Intent().setData(Uri.parse("{\"msg_id\":\"123\",\"rom_type\":2}"))));
        assertEquals("456 1 true", open(new Intent().putExtra("JMessageExtra", "{\"msg_id\":\"456\",\"rom_type\":1}")));
        assertEquals("456 1 true", open(new Intent()));
    }
}
