package me.valvora.app.merchant.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;

import com.hongyu.zorelib.utils.SPtools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.valvora.app.merchant.R;

/**
 * Reads a push's "notificationContent" aloud as many times as the voice reminder count saved under
 * "voie_reminder_num" (1 when none is saved), then stops itself.
 */
public class MyPlayMediaService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech mTts;
    private boolean mReady;
    // Contents that arrive before the engine is ready are spoken once onInit succeeds.
    private final List<String> mPending = new ArrayList<>();
    private volatile int mUtteranceCount;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it shows its notification before anything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("voice", "语音提醒", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, "voice")
                .setSmallIcon(R.mipmap.app_logo_icon)
                .setContentTitle("语音提醒")
                .build());
        String content = intent == null ? null : intent.getStringExtra("notificationContent");
        if (mTts == null) {
            mTts = new TextToSpeech(this, this);
        }
        if (mReady) {
            speak(content);
        } else {
            mPending.add(content);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            stopSelf();
            return;
        }
        mTts.setLanguage(Locale.CHINA);
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                stopIfLast(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                stopIfLast(utteranceId);
            }
        });
        mReady = true;
        for (String content : mPending) {
            speak(content);
        }
        mPending.clear();
    }

    /**
     * Queues the content behind whatever is still being spoken, once per reminder count.
     */
    private void speak(String content) {
        int num = SPtools.getInteger(this, "voie_reminder_num", 1);
        // The last id is set before queueing, so an early onDone can't take an earlier one as last.
        int first = mUtteranceCount + 1;
        mUtteranceCount += num;
        for (int i = first; i <= mUtteranceCount; i++) {
            mTts.speak(content, TextToSpeech.QUEUE_ADD, null, "voice_" + i);
        }
    }

    /**
     * Utterances finish in the order they were queued, so the service stops after the last one.
     */
    private void stopIfLast(String utteranceId) {
        if (("voice_" + mUtteranceCount).equals(utteranceId)) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
