/*
 * Shows the user's identity and qualification verification status and opens the screen for each
 * one when it is tapped. main binds the views and requests the status; the success callback parses
 * the data object into two status strings, then sets each row's label and, for status "3", its
 * colours. onViewClicked reads those strings, both to pass the current state to the child screen
 * and to allow the qualification screen only after identity is verified. onActivityResult marks a
 * row as in progress locally without asking the server again. The lifecycle overrides wrap their
 * super calls with NBS instrumentation calls.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.sfrz_rl)
    RelativeLayout sfrz_rl;
    @BindView(R.id.zzrz_rl)
    RelativeLayout zzrz_rl;
    @BindView(R.id.sf_state_tv)
    TextView sf_state_tv;
    @BindView(R.id.zz_state_tv)
    TextView zz_state_tv;
    @BindView(R.id.jt_iv)
    ImageView jt_iv;
    @BindView(R.id.jtiv)
    ImageView jtiv;

    /**
     * Both start as empty strings, so until a response arrives no status branch matches, a tap on
     * the qualification row only shows the toast, and the identity screen gets an empty "state"
     * extra.
     */
    String personalAuthenticationStatus = "";
    String qualificaStatus = "";

    @Override
    protected void main() {
        super.main();
        // Binding must come before the request, because the callback writes to the bound views.
        ButterKnife.bind(this);
        selectApUserProve();
    }
    //查询用户认证
    public void selectApUserProve() {
        HttpUtil.apUserProveStatus(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // The two rows are made visible only on code 200; any other code changes nothing
                // on screen.
                if (code == 200) {
                    sfrz_rl.setVisibility(View.VISIBLE);
                    zzrz_rl.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        JSONObject data = jsonObject.getJSONObject("data");

                        // getString throws if either key is absent, which skips every label update
                        // after that point.
                        personalAuthenticationStatus = data.getString("personalAuthenticationStatus");
                        qualificaStatus = data.getString("qualificaStatus");
                        // Values other than "1", "2" or "3" leave the label text unchanged, and
                        // only "3" tints the arrow and the text with blue1.
                        if (personalAuthenticationStatus.equals("1")){//未认证
                            sf_state_tv.setText("未认证");
                        }else if (personalAuthenticationStatus.equals("2")){//认证中
                            sf_state_tv.setText("认证中");
                        }else if (personalAuthenticationStatus.equals("3")){//已认证
                            sf_state_tv.setText("已认证");
                            jt_iv.setColorFilter(getResources().getColor(R.color.blue1));
                            sf_state_tv.setTextColor(getResources().getColor(R.color.blue1));
                        }
                        if (qualificaStatus.equals("1")){//未认证
                            zz_state_tv.setText("未认证");
                        }else if (qualificaStatus.equals("2")){//认证中
                            zz_state_tv.setText("认证中");
                        }else if (qualificaStatus.equals("3")){//已认证
                            zz_state_tv.setText("已认证");
                            jtiv.setColorFilter(getResources().getColor(R.color.blue1));
                            zz_state_tv.setTextColor(getResources().getColor(R.color.blue1));
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.backLay, R.id.sfrz_rl, R.id.zzrz_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.sfrz_rl://身份认证
                // Request codes 1 and 2 are the ones onActivityResult matches, and the current
                // status goes along as the "state" extra.
                startActivityForResult(new Intent(this, IdentityActivity.class)
                        .putExtra("state",personalAuthenticationStatus),1);
                break;
            case R.id.zzrz_rl://需先完成身份认证
                // For example, with status "2" a tap shows the toast, and only "3" opens the
                // qualification screen.
                if (personalAuthenticationStatus.equals("3")){
                    startActivityForResult(new Intent(this, AptitudeActivity.class)
                            .putExtra("state",qualificaStatus),2);
                }else{
                    ToastUtils.show("请先进行身份认证");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 100, or request 2 with result 200, updates anything; the
        // status becomes "2" here without a new request to the server.
        if (requestCode == 1 && resultCode == 100){//身份认证
            sf_state_tv.setText("认证中");
            personalAuthenticationStatus = "2";
        }else if (requestCode == 2 && resultCode == 200){
            zz_state_tv.setText("认证中");
            qualificaStatus = "2";
            // The colours are reset because an earlier status of "3" may have tinted this row
            // blue; the identity branch above changes only the text.
            zz_state_tv.setTextColor(getResources().getColor(R.color.mainbottomtext_no));
            jtiv.setColorFilter(getResources().getColor(R.color.white_btn_text_press));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the trace,
        // and activityCreateEndIns marks where it ends.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket the super call, so the instrumentation times the
        // framework's own restart work.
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
        // The state monitor is told the activity started before super runs, and told it stopped
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then defers to super, so key handling such as back is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
