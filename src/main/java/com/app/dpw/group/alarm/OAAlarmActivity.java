/*
 * Alarm screen started with a flag extra: onCreate rings the default ringtone, vibrates, or both
 * according to that mode, then shows a non-cancelable AlarmDialog. Its confirm handler,
 * AlarmDismissListener, calls stopAlarm and stopVibration for the same modes, so the mediaPlayer
 * and vibrator fields set here are read there.
 */
package com.app.dpw.group.alarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.app.dpw.R;

import java.io.IOException;

/**
 * 全屏提示，用于闹铃事件
 */
public class OAAlarmActivity extends Activity {
    int mode;
    AlarmDialog dialog;//提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_alarm_activity);
        // Mode 0, the default when the extra is missing, starts neither sound nor vibration.
        mode = getIntent().getIntExtra("flag", 0);

        //响铃
        if (mode == 2 || mode == 3) {
            playAlarm();
        }
        //震动
        if (mode == 1 || mode == 3) {
            startVibration();
        }

        dialog = new AlarmDialog(this);
        dialog.setTitle("提醒");
        dialog.setMessage("不要忘记签到...");
        dialog.setCancelable(false);
        dialog.setConfirmListener(new AlarmDismissListener(this));
        dialog.show();
    }

    private MediaPlayer mediaPlayer;

    // 播放铃声
    private void playAlarm() {
        // Loops the default ringtone at full volume until stopAlarm; if an IOException occurs it
        // is only printed and no sound plays.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mediaPlayer.setDataSource(this, alert);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void stopAlarm() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    private Vibrator vibrator;

    // 震动
    @SuppressLint("NewApi")
    private void startVibration() {
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(100);
            // The first value is an initial delay; repeat index 0 loops the pattern until
            // stopVibration cancels it.
            long[] pattern = {100, 10, 100, 1000};   // OFF/ON/OFF/ON...
            vibrator.vibrate(pattern, 0);
        }
    }

    final void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
