package com.renmeza.youdu.commom.xutils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS code countdown: the button shows the seconds left and cannot be tapped until they run
 * out, then shows its own text again.
 */
public class TimerLess extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;
    private final int mSeconds;

    public TimerLess(TextView view, Activity activity, int seconds) {
        super(seconds * 1000L, 1000L);
        mView = view;
        mText = view.getText();
        mSeconds = seconds;
    }

    public void startoK() {
        mView.setClickable(false);
        mView.setText(mSeconds + "s");
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setClickable(true);
    }
}
