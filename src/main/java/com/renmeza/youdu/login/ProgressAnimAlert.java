/*
 * A dialog that shows an optional message beside a frame animation and runs the animation only
 * while the dialog is shown. onCreate builds the content and stores the AnimationDrawable, which
 * onStart and onStop then start and stop, so onCreate must have run first.
 */
package com.renmeza.youdu.login;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeza.youdu.R;

public class ProgressAnimAlert extends Dialog {

    private String text;

    private AnimationDrawable animationDrawable;

    public ProgressAnimAlert(Context context) {
        super(context, R.style.easy_dialog_style1);
    }


    public ProgressAnimAlert(Context context, String msg) {
        super(context, R.style.easy_dialog_style1);
        text = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_alert_layout);
        // Touches outside the dialog don't close it, and back-key cancel stays at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
        TextView tv = (TextView) findViewById(R.id.text_tv);
        // Replaces text_tv only when a message was given; otherwise the layout's own text stays.
        if (text != null) {
            tv.setText(text);
        }

        ImageView imageView = (ImageView) findViewById(R.id.progress_image);
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.drawable.progress_alert_layout);
        // The cast throws ClassCastException if this drawable resource is not a frame animation.
        animationDrawable = (AnimationDrawable) drawable;
        imageView.setImageDrawable(animationDrawable);

    }


    @Override
    public void onStart() {
        animationDrawable.start();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stopping when the dialog hides halts frame updates until the next onStart.
        animationDrawable.stop();
        super.onStop();
    }
}
