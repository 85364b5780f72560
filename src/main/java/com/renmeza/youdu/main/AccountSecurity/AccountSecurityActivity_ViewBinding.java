/*
 * Binds AccountSecurityActivity's view fields to views in a layout and forwards clicks on eight of
 * them to the activity's single onClick(View) method. The constructor looks up each view by
 * resource id and casts it to the field's declared type before storing it on the activity. For
 * each clickable view it also keeps its own reference and installs a debouncing listener. unbind()
 * reverses this by nulling every activity field and then detaching every listener. It may run only
 * once per binding, because a second call finds target already null and throws.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which also serves as the marker that the bindings were already
     * released.
     */
    private AccountSecurityActivity target;

    /**
     * References are kept only for the clickable views, so unbind() can still remove their
     * listeners after the activity's fields have been nulled; display-only views are not held
     * here.
     */
    private View backLayView;
    private View peopleLayView;
    private View emailLayView;
    private View changepwdLayView;
    private View zhuceLayView;
    private View changePhoneLayView;
    private View banbenLayView;
    private View quiteLoginTvView;

    /**
     * Uses the window's decor view as the search root, so the layout containing these ids must
     * already be in the window or the required lookups fail.
     */
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method when the
        // id is absent from source, so a layout missing backLay fails at bind time rather than
        // later as a null field; castView throws the same way if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
        target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
        backLayView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the next
        // main-thread pass, so a double tap reaches onClick once; the enter and exit
        // instrumentation calls bracket the forwarded call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All eight listeners call the same target.onClick with the clicked view, so the
                // activity must tell them apart from v.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Display-only views such as titletv get a typed lookup with no listener and no retained
        // reference.
        target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.peopleLay, "field 'peopleLay' and method 'onClick'");
        target.peopleLay = Utils.castView(view, R.id.peopleLay, "field 'peopleLay'", RelativeLayout.class);
        peopleLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.emailLay, "field 'emailLay' and method 'onClick'");
        target.emailLay = Utils.castView(view, R.id.emailLay, "field 'emailLay'", RelativeLayout.class);
        emailLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.changepwdLay, "field 'changepwdLay' and method 'onClick'");
        target.changepwdLay = Utils.castView(view, R.id.changepwdLay, "field 'changepwdLay'", RelativeLayout.class);
        changepwdLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuceLay, "field 'zhuceLay' and method 'onClick'");
        target.zhuceLay = Utils.castView(view, R.id.zhuceLay, "field 'zhuceLay'", RelativeLayout.class);
        zhuceLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.changePhoneLay, "field 'changePhoneLay' and method 'onClick'");
        target.changePhoneLay = Utils.castView(view, R.id.changePhoneLay, "field 'changePhoneLay'", RelativeLayout.class);
        changePhoneLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.banbenLay, "field 'banbenLay' and method 'onClick'");
        target.banbenLay = Utils.castView(view, R.id.banbenLay, "field 'banbenLay'", RelativeLayout.class);
        banbenLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.quiteLoginTv, "field 'quiteLoginTv' and method 'onClick'");
        // quiteLoginTv is bound as a TextView rather than a layout, yet it is wired to onClick the
        // same way as the row layouts.
        target.quiteLoginTv = Utils.castView(view, R.id.quiteLoginTv, "field 'quiteLoginTv'", TextView.class);
        quiteLoginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The field emailtvha is filled from the view with id emailtv; because the names differ,
        // renaming either side needs a matching change in this lookup and in unbind().
        target.emailtvha = Utils.findRequiredViewAsType(source, R.id.emailtv, "field 'emailtvha'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.bbh_tv = Utils.findRequiredViewAsType(source, R.id.bbh_tv, "field 'bbh_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the statements below keep nulling the activity's fields after the
        // instance field is cleared.
        AccountSecurityActivity target = this.target;
        // A repeat unbind() ends here, because the first call set the field to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLay = null;
        target.titletv = null;
        target.peopleLay = null;
        target.emailLay = null;
        target.changepwdLay = null;
        target.zhuceLay = null;
        target.changePhoneLay = null;
        target.banbenLay = null;
        target.quiteLoginTv = null;
        target.emailtvha = null;
        target.phone_tv = null;
        target.bbh_tv = null;

        // Removing each listener takes the anonymous listener, which captures target, off the
        // view, so the view no longer holds the activity through it.
        backLayView.setOnClickListener(null);
        backLayView = null;
        peopleLayView.setOnClickListener(null);
        peopleLayView = null;
        emailLayView.setOnClickListener(null);
        emailLayView = null;
        changepwdLayView.setOnClickListener(null);
        changepwdLayView = null;
        zhuceLayView.setOnClickListener(null);
        zhuceLayView = null;
        changePhoneLayView.setOnClickListener(null);
        changePhoneLayView = null;
        banbenLayView.setOnClickListener(null);
        banbenLayView = null;
        quiteLoginTvView.setOnClickListener(null);
        quiteLoginTvView = null;
    }
}
