/*
 * Loads a deal's detail using the "noteId" extra, fills in the title, price, cover image and
 * labels, and shows the buy button once the data arrives. Tapping buy posts an order with the
 * deal's user id and deal id. On a 200 reply the returned order number goes to PlayActivity with
 * the title and money, and this screen closes. The parsed bean lives in tradeListBean, which stays
 * null until the detail request succeeds, so the buy click does nothing before then. The lifecycle
 * overrides wrap the base calls in begin and end hooks of the tracing agent.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class PurchaseOrdersActivity extends BaseActivity {
    /**
     * Trace handle kept for the tracing agent; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.agrementTv)
    TextView agrementTv;
    @BindView(R.id.heard_iv)
    RoundedImageView heard_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.ljgm_tv)
    TextView ljgm_tv;
    /**
     * Parsed detail reply. Only the detail callback sets it; the buy click and insertDealUserOrder
     * read it.
     */
    TradeItemInformationBean tradeListBean;

    @Override
    protected void main() {
        super.main();
        // Binding has to come before the request, so that the callback finds the view fields
        // filled rather than null.
        ButterKnife.bind(this);
        userHairclothDealDetail();
    }

    private void userHairclothDealDetail() {
        HttpUtil.userHairclothDealDetail(this, getIntent().getStringExtra("noteId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) throws IOException {
                if (code == 200) {
                    Gson gson = new Gson();
                    // The buy button appears only after a 200 reply, so the user cannot start an
                    // order before tradeListBean exists.
                    ljgm_tv.setVisibility(View.VISIBLE);
                    // gson is always a Gson here, so the instanceof test is false and parsing
                    // always goes through the tracing agent's fromJson wrapper.
                    tradeListBean = (TradeItemInformationBean) (!(gson instanceof Gson)
                            ? gson.fromJson(body, TradeItemInformationBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, body, TradeItemInformationBean.class));
                    title_tv.setText(tradeListBean.getData().getTitle());
                    money_tv.setText("￥" + tradeListBean.getData().getMoney());
                    // Note type "1" shows the first entry of a comma-separated image list, so
                    // "a.jpg,b.jpg" shows a.jpg. Type "2" prefers the video cover and falls back
                    // to the whole note image string. Any other type leaves the image as laid out.
                    if (tradeListBean.getData().getNoteType().equals("1")) {
                        if (!TextUtils.isEmpty(tradeListBean.getData().getNoteImg())) {
                            String s[] = tradeListBean.getData().getNoteImg().split(",");
                            ImgLoader.display(PurchaseOrdersActivity.this, s[0], heard_iv);
                        }
                    } else if (tradeListBean.getData().getNoteType().equals("2")) {
                        if (!TextUtils.isEmpty(tradeListBean.getData().getVideoImg())) {
                            ImgLoader.display(PurchaseOrdersActivity.this, tradeListBean.getData().getVideoImg(), heard_iv);
                        } else if (!TextUtils.isEmpty(tradeListBean.getData().getNoteImg())) {
                            ImgLoader.display(PurchaseOrdersActivity.this, tradeListBean.getData().getNoteImg(), heard_iv);
                        }
                    }
                    // Labels come from a comma-separated string, so "tea,gift" becomes the two
                    // labels "tea" and "gift".
                    ArrayList<String> list = new ArrayList<>();
                    String[] ss = tradeListBean.getData().getLabelName().split(",");
                    for (int i = 0; i < ss.length; i++) {
                        list.add(ss[i]);
                    }
                    labels.setLabels(list);
                }
            }
        });
    }

    @OnClick({R.id.backLay, R.id.ljgm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.ljgm_tv:
                // Taps that arrive before the detail reply is parsed are ignored here.
                if (tradeListBean != null) {
                    insertDealUserOrder(tradeListBean);
                }

                break;
        }
    }

    /**
     * 立即购买
     *
     * @param tradeListBean
     */
    private void insertDealUserOrder(TradeItemInformationBean tradeListBean) {
        // Both ids are turned into strings by concatenating them with "".
        HttpUtil.insertDealUserOrder(this, tradeListBean.getData().getUserId() + "", tradeListBean.getData().getUserHairClothDealId() + "", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {

                if (code == 200) {
                    try {
                        // The order number sits under the reply's "data" object. Any parse failure
                        // or missing key falls into the catch, and the screen stays open.
                        JSONObject jsonObject = new JSONObject(body);
                        JSONObject data = jsonObject.getJSONObject("data");
                        startActivity(new Intent(PurchaseOrdersActivity.this, PlayActivity.class)
                                .putExtra("title", tradeListBean.getData().getTitle())
                                .putExtra("monery", tradeListBean.getData().getMoney())
                                .putExtra("orderNumber", data.getString("orderNumber"))
                        );
                        // Finishing here means Back from PlayActivity does not return to this
                        // purchase screen.
                        finish();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // covers the base class's creation work.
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
    public void onPointerCaptureChanged(boolean hasCapture) {}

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
