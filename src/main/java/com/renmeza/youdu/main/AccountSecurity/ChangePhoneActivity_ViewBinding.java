/*
 * Binds ChangePhoneActivity's backLay, inputPhoneEt, closeImg and nextTv to views in a layout and
 * routes clicks on the three clickable ones to the activity's onClick(View). Each required lookup
 * throws if the id is missing or the view is not of the field's type, so layout mismatches show up
 * during binding. unbind() clears the four fields, detaches the three listeners through references
 * kept for that purpose, and throws on a repeat call.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View backLayView;
    private View closeImgView;
    private View nextTvView;

    /**
     * Searches from the decor view, so the activity's content must already be in its window before
     * binding.
     */
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
        target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
        backLayView = view;
        // A second tap that arrives before the listener re-enables itself on the next main-thread
        // pass is dropped, so onClick sees one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The phone input has no listener, so this class keeps no reference to it, and unbind only
        // nulls the activity field.
        target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.inputPhoneEt, "field 'inputPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onClick'");
        target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
        closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onClick'");
        target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLay = null;
        target.inputPhoneEt = null;
        target.closeImg = null;
        target.nextTv = null;

        backLayView.setOnClickListener(null);
        backLayView = null;
        closeImgView.setOnClickListener(null);
        closeImgView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
