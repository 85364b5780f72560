/*
 * Wires CodeLoginActivity's fields to its layout views and routes clicks. The constructor looks up
 * each required view by id, casts it and stores it in the activity's field. For getCode,
 * otherLogin and loginGoTv it also attaches a debouncing listener that forwards to the activity's
 * onClick inside NBS enter/exit hooks. unbind reverses this by nulling the fields and detaching
 * those three listeners, and it can run only once.
 */
package com.renmeza.youdu.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    private CodeLoginActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners attached to them.
     */
    private View viewGetCode;
    private View viewOtherLogin;
    private View viewLoginGoTv;

    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // With only the activity given, lookups search its window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, naming the field in the message,
        // rather than leaving a null field.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
        target.CodeEt = Utils.findRequiredViewAsType(source, R.id.CodeEt, "field 'CodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.otherLogin, "field 'otherLogin' and method 'onClick'");
        target.otherLogin = Utils.castView(view, R.id.otherLogin, "field 'otherLogin'", TextView.class);
        viewOtherLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.loginGoTv, "field 'loginGoTv' and method 'onClick'");
        target.loginGoTv = Utils.castView(view, R.id.loginGoTv, "field 'loginGoTv'", TextView.class);
        viewLoginGoTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                NBSActionInstrumentation.onClickEventEnter(clickView, this);
                target.onClick(clickView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
        target.agrementTv = Utils.findRequiredViewAsType(source, R.id.agrementTv, "field 'agrementTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CodeLoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.CodeEt = null;
        target.getCode = null;
        target.otherLogin = null;
        target.loginGoTv = null;
        target.cbCheck = null;
        target.agrementTv = null;

        // Detaching listeners stops later clicks from reaching the now-released activity through
        // these views.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewOtherLogin.setOnClickListener(null);
        viewOtherLogin = null;
        viewLoginGoTv.setOnClickListener(null);
        viewLoginGoTv = null;
    }
}
