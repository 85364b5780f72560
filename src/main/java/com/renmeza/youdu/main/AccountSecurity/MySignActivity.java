/*
 * Edits a sign text, shows its length against 100 and returns it to the caller. The field starts
 * from the "Remark" intent extra. The activity is the field's own text listener: each non-empty
 * edit updates the counter and sets nomess to false, showing the sign dialog, when the text
 * contains any of four listed words. Tapping OK while nomess is false and the text is not empty
 * shows the dialog again instead of returning. Otherwise OK sets result code 200 with the text
 * under "signtv" and finishes. The lifecycle overrides only wrap the base calls in NBS tracing.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MySignActivity extends BaseActivity implements TextWatcher{

    public NBSTraceUnit _nbs_trace;

    /**
     * Holds the word check of the last non-empty text. Clearing the field leaves it unchanged, but
     * OK then ignores it because its length check fails.
     */
    boolean nomess = true;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "abc" shows "3/100", and deleting everything shows "0/100". The counter
        // only reports the length and does not block longer input.
        if(s.length()>0){
            showNumTv.setText(inputSignEt.getText().length()+ "/100");
            String message = inputSignEt.getText().toString();
            // Each edit that still contains a listed word shows the dialog again.
            if(message.contains("医生") || message.contains("机构") || message.contains("护士") || message.contains("医师")) {
                nomess = false;
                this.showHidesa();
            } else{
                nomess = true;
            }
        }else{
            showNumTv.setText("0/100");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sign;
    }

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.inputSignEt)
    EditText inputSignEt;
    @BindView(R.id.showNumTv)
    TextView showNumTv;

    @Override
    protected void main() {
        super.main();
        // Must run before the listener is added, because ButterKnife fills inputSignEt and
        // showNumTv here.
        ButterKnife.bind(this);
        // The listener is added before the Remark text is set, so the preset text also goes
        // through afterTextChanged and gets its counter and word check.
        inputSignEt.addTextChangedListener(this);
        // A missing extra returns null, which isEmpty treats as empty, so the field stays blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Remark"))){
            inputSignEt.setText(getIntent().getStringExtra("Remark"));
        }
    }

    public void onCreate(Bundle paramBundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @OnClick({R.id.backLay, R.id.okLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            default:
                break;
            case R.id.backLay:
                finish();
                break;
            case R.id.okLay:
                    // The break inside the if leaves the switch with no result set, so the
                    // activity stays open until the text is changed.
                    if (!nomess && inputSignEt.getText().length() > 0) {
                        showHidesa();
                        break;
                    }
                    Intent intent1 = new Intent();
                    intent1.putExtra("signtv",inputSignEt.getText().toString());
                    // The caller reads code 200 and the "signtv" extra, and an empty text is
                    // returned as an empty string.
                    setResult(200,intent1);
                    finish();
                break;
        }
        // Runs after every branch, including after finish has been requested.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override// android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The dialog's item callback is empty, so the dialog only informs and does not change nomess
     * or the text.
     */
    private void showHidesa() {
        DialogUitl.showSignDialog(MySignActivity.this, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }
}
