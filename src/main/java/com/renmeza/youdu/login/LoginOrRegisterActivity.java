/*
 * Shows the phone-and-password login screen with an agreement checkbox and a line of tappable
 * agreement titles. getLayoutId supplies the layout, and main binds the views, registers this
 * activity as the text and checkbox listener, and builds the agreement text. Each edit to either
 * field reruns afterTextChanged, which makes the login button clickable and swaps its background
 * only while both fields are non-empty. Clicks on the two bound views reach onClick, which opens
 * CodeLoginActivity or, through loginGo, opens MainActivity once the checkbox is ticked. The
 * remaining lifecycle overrides wrap each super call in NBS instrumentation calls.
 */
package com.renmeza.youdu.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.MainActivity;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 登录/注册
 */
public class LoginOrRegisterActivity extends BaseActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.otherLogin)
    TextView otherLogin;
    @BindView(R.id.loginGoTv)
    TextView loginGoTv;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.agrementTv)
    TextView agrementTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void main() {
        super.main();
        // Must run before the listener calls below, because they read the fields that binding
        // fills in.
        ButterKnife.bind(this);
        phoneEt.addTextChangedListener(this);
        pwdEt.addTextChangedListener(this);
        cbCheck.setOnCheckedChangeListener(this);
        // Starts unclickable because both fields begin empty. It comes after bind because
        // registering a click listener there marks the view clickable again, and afterTextChanged
        // takes over from the first edit.
        loginGoTv.setClickable(false);

        agrementThis();
    }

    /**
     * Offsets are character indexes into the literal, with the end excluded: 《用户协议》 covers 7 to
     * 13, then 13 to 19 and 19 to 35, and 35 to 47 runs to the full length of 47. Editing the
     * sentence means recounting every pair.
     */
    private void agrementThis() {

        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》《隐私政策》《儿童/青少年个人信息保护规则》《联通统一认证服务条款》");
        // Each title gets a ClickableSpan whose click only shows that title as a toast, plus a
        // ForegroundColorSpan over the same range.
        spannableString.setSpan(new ClickableSpan() {
            // Paints the span in the paint's link color and drops the default underline, so the
            // title reads as colored text.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ToastUtils.show("用户协议");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#56C0F2")), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ToastUtils.show("隐私政策");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#56C0F2")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ToastUtils.show("儿童/青少年个人信息保护规则");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 19, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#56C0F2")), 19, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ToastUtils.show("联通统一认证服务条款");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 35, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#56C0F2")), 35, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agrementTv.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // the titles would not respond.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Both bound views arrive here through the binding's listeners, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.otherLogin, R.id.loginGoTv})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.otherLogin:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
            case R.id.loginGoTv:
                loginGo();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The checkbox is read only at click time, because onCheckedChanged does nothing. When it is
     * unticked, a toast asks the user to agree first and no screen opens.
     */
    private void loginGo() {
        if (cbCheck.isChecked()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            ToastUtils.show("请先同意协议！");
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Ignores s and rereads both fields, so one watcher serves phoneEt and pwdEt alike. For
     * example, phone "138" with an empty password leaves the button unclickable with login_tv_bg,
     * and typing one password character makes it clickable with login_tv_yes_bg.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean x = false;
        boolean y = false;
        if (phoneEt.getText().length() > 0) {
            x = true;
        }

        if (pwdEt.getText().length() > 0) {
            y = true;
        }
        if (x && y) {
            loginGoTv.setClickable(true);
            loginGoTv.setBackground(getResources().getDrawable(R.drawable.login_tv_yes_bg));
        } else {
            loginGoTv.setClickable(false);
            loginGoTv.setBackground(getResources().getDrawable(R.drawable.login_tv_bg));
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work falls inside the
     * trace, and activityCreateEndIns closes it afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key code, then leaves handling to the superclass and returns its result
     * unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the state monitor before super runs, and onStop reports the
        // matching stop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
