/*
 * Shows one web page in a WebView, chosen by the intent's "type" extra: each value from "1" to "8"
 * sets a title and a URL. Type "4" also registers a JavaScript bridge named "question", whose
 * over() closes the screen, and builds the URL's query from the stored authorization plus the
 * activity_id and id extras. Teardown in onDestroy stops, detaches and destroys the WebView before
 * the activity finishes destroying. The lifecycle overrides wrap super calls in NBS trace hooks.
 */
package com.renmeza.youdu.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

public class WebActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.titletv)
    TextView titletv;
    /**
     * The url starts empty, so a type that matches none of the branches ends up as loadUrl("").
     */
    private  String url = "";




    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * 初始化各种数据
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化各种数据
     */
    private void initData() {
        WebSettings ws = webview.getSettings();
        // JavaScript must be on for the pages and for the type "4" bridge; zoom is allowed by
        // pinch while the on-screen zoom buttons stay hidden.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // The intent must carry a "type" extra: getStringExtra returns null when it is absent, and
        // the equals call then throws NullPointerException.
        if (getIntent().getStringExtra("type").equals("1")) {
            titletv.setText("关于我们");
            url = "https://files.sample-host.example/uoloadDocument/2022/05/23/2022052307343516532912754782065723.html";
        } else if (getIntent().getStringExtra("type").equals("2")) {
            titletv.setText("隐私协议");
            url = "https://files.sample-host.example/uoloadDocument/2022/04/02/2022040210374416488670648244749391.html";
        } else if (getIntent().getStringExtra("type").equals("3")) {
            titletv.setText("用户协议");
            url = "https://files.sample-host.example/uoloadDocument/2022/04/02/2022040216551716488897174768592706.html";
        }else if (getIntent().getStringExtra("type").equals("4")) {
            titletv.setText("活动");
            // The interface is registered before loadUrl so the first page loaded already sees the
            // "question" object.
            webview.addJavascriptInterface(new JavascriptCloseInterface(), "question");
            // The three values are joined with "$activity$": token "abc", activity_id "7" and id
            // "9" give the query "abc$activity$7$activity$9".
            url = "https://web.sample-host.example/submitform/index.html?"+AppConfig.getAurhorization()+"$activity$"+getIntent().getStringExtra("activity_id")+"$activity$"+getIntent().getStringExtra("id");
        }else if (getIntent().getStringExtra("type").equals("5")) {
            titletv.setText("认证示例");
            url = "http://web.sample-host.example/example/index.html";
        }else if (getIntent().getStringExtra("type").equals("6")) {
            titletv.setText("认证说明");
            url = "https://web.sample-host.example/example/descriptioncs.html";
        }else if (getIntent().getStringExtra("type").equals("7")) {
            titletv.setText("入驻协议");
            url = "https://files.sample-host.example/uoloadDocument/qualifiedResident.html";
        }else if (getIntent().getStringExtra("type").equals("8")) {
            titletv.setText("客服咨询");
            url = "https://web.sample-host.example/example/customerService.html";
        }



        // Color 0 is fully transparent, so the layout behind the WebView shows through until the
        // page paints.
        webview.setBackgroundColor(0);
        webview.loadUrl(url);

        // The client is set after loadUrl, and its onPageFinished adds nothing beyond the super
        // call.
        NBSWebLoadInstrument.setWebViewClient(webview, new NBSWebViewClient() {

        @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });


    }

    @Override
    protected void onDestroy() {

        // Loading is stopped and the view detached from its parent before destroy(), and the field
        // is then nulled so nothing can touch the destroyed WebView.
        if (webview != null) {
            webview.stopLoading();
            webview.clearView();
            if (webview.getParent() instanceof ViewGroup) {
                ((ViewGroup) webview.getParent()).removeView(webview);
            }
            webview.destroy();
        }
        webview = null;
        super.onDestroy();
    }

    /**
     * 按钮监听
     */
    @OnClick({R.id.backLay})
    public void onViewClicked(View view) {
        // backLay is the only bound view, and it simply closes the screen.
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pointer capture changes are deliberately ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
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

    /**
     * 供网页调用，关闭当前页面
     */
    public class JavascriptCloseInterface {

        @JavascriptInterface
        public void over() {
            // Bridge methods are called on a WebView background thread rather than the main
            // thread, so finish() is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });

        }
    }

}
