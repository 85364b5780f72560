/*
 * Screen for editing a nickname: it preloads the current name passed in the starting intent, shows
 * a live character count as the user types, and on confirm returns the text to the caller as a
 * result. ButterKnife binds the views in main(), and then the activity registers itself as the
 * text watcher so every edit updates the counter. A hint line below the field colours part of its
 * text and turns its last three characters into a link that opens AuthenticationActivity. The
 * lifecycle overrides only wrap the superclass calls with monitoring calls.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.main.AuthenticationActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

//更改昵称
public class ChangeNickNameActivity extends BaseActivity implements TextWatcher {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.inputNickMe)
    EditText inputNickMe;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.inputnumTv)
    TextView inputnumTv;
    @BindView(R.id.tvshowTv)
    TextView tvshowTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected void main() {
        super.main();
        // Views must be bound before setColorSHOWtV and the listener registration below, because
        // both use bound fields.
        ButterKnife.bind(this);
        setColorSHOWtV();
        // The watcher is added before the preset text is applied, so setText with the passed
        // nickname fires afterTextChanged and the counter shows its length; when the extra is
        // missing or empty, the counter keeps its layout value.
        inputNickMe.addTextChangedListener(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nickNameTv"))){
            inputNickMe.setText(getIntent().getStringExtra("nickNameTv"));
        }
    }

    private void setColorSHOWtV() {
        // The span offsets below index into this exact 44-character string: 17 to 31 covers the
        // listed titles ending just before 等, and 41 to 44 covers the final 去认证. Editing the text
        // means recounting them, and an end past the length makes setSpan throw.
        String colorText = "请设置1-10字符，昵称中如需出现医生、机构、药师、护士和医师等字符，则需要认证，去认证";
        SpannableString style = new SpannableString(colorText);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0E86E7")),17,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(ds.linkColor);
                // 去掉下划线
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                //认证
                startActivity(new Intent(ChangeNickNameActivity.this,AuthenticationActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }

        };
        // The click span and the colour span share the same 41 to 44 range, so the clickable part
        // is exactly the coloured part.
        style.setSpan(clickableSpan, 41, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0E86E7")),41,44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvshowTv.setText(style);
        //有点击事件时需要设置，点击才会生效
        tvshowTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.backLay, R.id.okLay,R.id.closeImg})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.closeImg:
                // Clearing the field fires afterTextChanged, which resets the counter to 0/10.
                inputNickMe.setText("");
                break;
            case R.id.okLay:
                // Only a non-zero length is checked, so a name made of spaces passes; the text
                // goes back under the extra key mynickname with result code 200.
                if (inputNickMe.getText().length()>0){
                    //保存
                    Intent intent=new Intent();
                    intent.putExtra("mynickname",inputNickMe.getText().toString());
                    setResult(200,intent);
                    finish();
                }else {
                    showToast("请输入名字");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters, so a six-character name shows 6/10; an empty field gives 0/10 either
        // way, since length 0 would print the same text.
        if (inputNickMe.getText().length()>0){
            inputnumTv.setText(inputNickMe.getText().length()+"/10");
        }else {
            inputnumTv.setText("0/10");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so whatever that call runs falls inside the trace.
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
