package com.app.dpw.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while running the button shows the text with the seconds
 * left, e.g. "已发送(59)", and does not take clicks; at the end the callback restores it.
 */
public class CountdownTimer {

    public interface CountdownCallback {
        void onCountdownFinished();
    }

    private final TextView view;
    private final String text;
    private final CountDownTimer timer;
    private CountdownCallback callback;

    /**
     * @param seconds  length of the countdown
     * @param interval seconds between two updates
     */
    public CountdownTimer(TextView view, String text, int seconds, int interval) {
        this.view = view;
        this.text = text;
        this.timer = new CountDownTimer(seconds * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownTimer.this.view.setText(CountdownTimer.this.text + "(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                CountdownTimer.this.view.setEnabled(true);
                if (callback != null) {
                    callback.onCountdownFinished();
                }
            }
        };
    }

    public void setCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }
}
