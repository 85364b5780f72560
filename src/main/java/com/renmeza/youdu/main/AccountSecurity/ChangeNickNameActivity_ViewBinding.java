/*
 * Binds ChangeNickNameActivity's seven view fields from a layout and sends clicks on backLay,
 * okLay and closeImg to the activity's onClick(View), whose switch on the view id decides what
 * each click does. Each lookup throws at once when an id is missing or the view has the wrong
 * type. unbind() nulls the fields, then removes the three listeners, and throws if it is called a
 * second time.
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

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
    private ChangeNickNameActivity target;

    private View backLayView;
    private View okLayView;
    private View closeImgView;

    /**
     * The root is the window's decor view, so the layout with these ids must already be in the
     * window.
     */
    public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
        target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
        backLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All three listeners forward to the same onClick, where the id switch maps
                // backLay to finish, closeImg to clearing the field and okLay to the save check.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
        target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
        okLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // inputNickMe gets no click listener here; its text changes reach the activity through the
        // TextWatcher that the activity registers itself.
        target.inputNickMe = Utils.findRequiredViewAsType(source, R.id.inputNickMe, "field 'inputNickMe'", EditText.class);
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
        target.inputnumTv = Utils.findRequiredViewAsType(source, R.id.inputnumTv, "field 'inputnumTv'", TextView.class);
        target.tvshowTv = Utils.findRequiredViewAsType(source, R.id.tvshowTv, "field 'tvshowTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNickNameActivity target = this.target;
        // Guards against a double release, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLay = null;
        target.titleTv = null;
        target.okLay = null;
        target.inputNickMe = null;
        target.closeImg = null;
        target.inputnumTv = null;
        target.tvshowTv = null;

        // Listeners are removed through the retained references because the activity fields were
        // already nulled just above.
        backLayView.setOnClickListener(null);
        backLayView = null;
        okLayView.setOnClickListener(null);
        okLayView = null;
        closeImgView.setOnClickListener(null);
        closeImgView = null;
    }
}
