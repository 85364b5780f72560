package com.renmeza.youdu.commom;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen's base: sets the content view from getLayoutId, then calls main(), where the screen
 * binds its views. Keeps the open screens so that killAll can close them all.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (activities) {
            activities.add(this);
        }
        setContentView(getLayoutId());
        main();
    }

    protected abstract int getLayoutId();

    protected void main() {
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /** Closes every open screen. */
    public void killAll() {
        killAlls();
    }

    public static void killAlls() {
        List<Activity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (activities) {
            activities.remove(this);
        }
        super.onDestroy();
    }
}
