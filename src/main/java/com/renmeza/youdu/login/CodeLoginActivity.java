/*
 * Runs a phone-plus-code login screen. Two text fields feed one watcher that enables the login
 * button only for an 11-character phone and a 4-character code. The button or the agreement dialog
 * sends the login request. A 200 reply stores the access token and phone, then fetches the user
 * record, stores its id and avatar, registers a push alias and closes the screen. The agreement
 * line and the bottom dialog both carry two tappable links that open WebActivity with a type
 * extra. The lifecycle and key overrides wrap their super calls with NBS instrumentation hooks.
 */
package com.renmeza.youdu.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.commom.xutils.TimerLess;
import com.renmeza.youdu.main.WebActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.UserBean;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.json.JSONObject;

public class CodeLoginActivity extends BaseActivity implements TextWatcher {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.CodeEt)
    EditText CodeEt;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.otherLogin)
    TextView otherLogin;
    @BindView(R.id.loginGoTv)
    TextView loginGoTv;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.agrementTv)
    TextView agrementTv;
    /**
     * Replaced by a new instance on every accepted code request; the previous one is not
     * referenced again here.
     */
    TimerLess timerLess;

    @Override
    protected void main() {
        super.main();
        // Binding must come first: it fills the @BindView fields and attaches the click listeners.
        // Setting a click listener also makes loginGoTv clickable, so the setClickable(false)
        // below only holds because it runs after this.
        ButterKnife.bind(this);
        // Both fields share this activity as watcher, so an edit in either one re-runs
        // afterTextChanged and re-evaluates the button.
        phoneEt.addTextChangedListener(this);
        CodeEt.addTextChangedListener(this);
        loginGoTv.setClickable(false);
        //用户协议
        agrementThis();
    }

    /**
     * Span offsets index the 19-character agreement string: 7 to 13 covers the first bracketed
     * title (the opening bracket through the closing one) and 13 to 19 covers the second, so the
     * two links sit side by side with no gap.
     */
    private void agrementThis() {
        SpannableString msp = new SpannableString("我已阅读并同意《用户协议》《隐私政策》");
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(ds.linkColor);
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //点击事件
                startActivity(new Intent(CodeLoginActivity.this, WebActivity.class).putExtra("type", "3"));
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan sp = new ForegroundColorSpan(Color.parseColor("#7e6eeb"));
        msp.setSpan(sp, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(ds.linkColor);
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //点击事件
                startActivity(new Intent(CodeLoginActivity.this, WebActivity.class).putExtra("type", "2"));
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#7e6eeb")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(msp);
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpans, so
        // neither link would open.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.getCode, R.id.otherLogin, R.id.loginGoTv})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.getCode:
                getCodeNumber();
                break;
            case R.id.loginGoTv:
                loginGo();
                break;
            case R.id.otherLogin:
                startActivity(new Intent(this, LoginOrRegisterActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Requires more than 10 characters, so 11 passes and 10 shows the error toast. The TimerLess
     * on getCode is started before the request is sent, whatever the reply. Only code 200 shows
     * the server message; any other code is not reported.
     */
    private void getCodeNumber() {
        if (phoneEt.getText().length() > 10) {
            timerLess = new TimerLess(getCode, this, 60);
            timerLess.startoK();
            HttpUtil.getCoden(this, phoneEt.getText().toString().trim(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String str) {
                    if (code == 200) {
                        ToastUtils.show(msg);
                    }
                }
            });
        } else {
            ToastUtils.show("请输入正确的手机号！");
        }
    }

    private void loginGo() {
        if (cbCheck.isChecked()) {
            MyAppliaction.getInstance().loginJpushIM();
            // Sends the phone untrimmed, the code, an empty third argument and the JPush
            // registration id. loginJpushIM is called just before, independently of this request's
            // outcome.
            HttpUtil.registeredLogin(this, phoneEt.getText().toString(), CodeEt.getText().toString(), "", JPushInterface.getRegistrationID(this), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String str) {
                    if (code == 200) {
                        try {
                            // The token is read from data.accessToken. If the JSON lacks that
                            // path, the exception is caught with no message, and the phone,
                            // registration and user fetch below are all skipped.
                            AppConfig.setAurhorization(new JSONObject(str).getJSONObject("data").getString("accessToken"));
                            AppConfig.setPhone(phoneEt.getText().toString());
                            JMessageUtil.register(phoneEt.getText().toString().trim(), CodeLoginActivity.this);
                            // Has to follow setAurhorization, because appUserById sends
                            // AppConfig.Aurhorization, which holds the token just stored.
                            appUserById();
                        } catch (Exception e) {

                        }
                    } else {
                        ToastUtils.show(msg);
                    }
                }
            });
        } else {
            // With the agreement box unchecked no request is made; the dialog shown here offers
            // its own route to log in.
            showLoginDialog(this);
        }
    }

    /**
     * Parses the whole reply into UserBean and reads getData() without a code check, so a reply
     * without data would throw inside the callback.
     */
    private void appUserById() {
        HttpUtil.AppUserById(this, AppConfig.Aurhorization, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Gson gson = new Gson();
                UserBean user = (UserBean) NBSGsonInstrumentation.fromJson(gson, data, UserBean.class);
                // The numeric user id becomes a string by concatenation with "", and the same
                // string is reused as the push alias below.
                AppConfig.setUser(user.getData().getUserId() + "");
                AppConfig.setAvatar(user.getData().getAvatar());
                //标签
                JPushInterface.setAliasAndTags(CodeLoginActivity.this, user.getData().getUserId() + "", null, JMessageUtil.mAliasCallback);
                // The screen closes only after id, avatar and alias are set; an error reply leaves
                // it open.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // Defers entirely to the base callback; nothing is stored and the screen stays
                // open.
                super.onError(response);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Exact lengths: a phone of 11 with a code of 3 keeps the button disabled, while 11 and 4
        // enable it and swap its background.
        boolean isOK = phoneEt.getText().length() == 11;
        boolean isOK2 = CodeEt.getText().length() == 4;
        if (isOK && isOK2) {
            loginGoTv.setClickable(true);
            loginGoTv.setBackground(getResources().getDrawable(R.drawable.login_tv_yes_bg));
            if (!cbCheck.isChecked()) {
                // Fires on every text change that leaves both lengths valid while the box is
                // unchecked, so a later edit that keeps them valid opens another dialog.
                showLoginDialog(this);
            }
        } else {
            loginGoTv.setClickable(false);
            loginGoTv.setBackground(getResources().getDrawable(R.drawable.login_tv_bg));
        }
    }


    public void showLoginDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.login_link_pop, null);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView agrementTv = (TextView) view.findViewById(R.id.text1);
        // Calls the overload that fills the dialog's own text view, using the #56C0F2 link colour
        // instead of #7e6eeb.
        agrementThis(agrementTv);
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the full screen width and pins it to the bottom, with the
        // bottomToTopAnim window animation.
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        // The tv_cancle view dismisses the dialog and then logs in. It does not consult cbCheck,
        // so this is the path that sends the request while the box is unchecked.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                //验证码登录
                MyAppliaction.getInstance().loginJpushIM();
                // The click listener already runs on the UI thread, so runOnUiThread executes this
                // request immediately rather than queueing it. The response handling below matches
                // loginGo step for step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtil.registeredLogin(CodeLoginActivity.this, phoneEt.getText().toString(), CodeEt.getText().toString(), "", JPushInterface.getRegistrationID(CodeLoginActivity.this), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String str) {
                                if (code == 200) {
                                    try {
                                        AppConfig.setAurhorization(new JSONObject(str).getJSONObject("data").getString("accessToken"));
                                        AppConfig.setPhone(phoneEt.getText().toString());
                                        JMessageUtil.register(phoneEt.getText().toString().trim(), CodeLoginActivity.this);
                                        appUserById();
                                    } catch (Exception e) {

                                    }
                                } else {
                                    ToastUtils.show(msg);
                                }
                            }
                        });
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Same two links and offsets as the field-based version, but writes into the given view and
     * uses the #56C0F2 colour.
     */
    private void agrementThis(TextView agrementTv) {
        SpannableString msp = new SpannableString("我已阅读并同意《用户协议》《隐私政策》");
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(ds.linkColor);
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //点击事件
                startActivity(new Intent(CodeLoginActivity.this, WebActivity.class).putExtra("type", "3"));
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan sp = new ForegroundColorSpan(Color.parseColor("#56C0F2"));
        msp.setSpan(sp, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(ds.linkColor);
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //点击事件
                startActivity(new Intent(CodeLoginActivity.this, WebActivity.class).putExtra("type", "2"));
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#56C0F2")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(msp);
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // An "intent" extra on the launching Intent makes back call killAll(); without it
                // only this screen finishes.
                if (getIntent().getStringExtra("intent") != null) {
                    killAll();
                } else {
                    finish();
                }
                // Returning false after handling back means super.onKeyUp is not reached for this
                // key.
                return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_or_login;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the traced span includes the base class setup,
        // which also calls main().
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This override and the resume, start and stop ones below follow one pattern: they bracket
        // the super call with NBS begin and end hooks, keyed by the class name.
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
