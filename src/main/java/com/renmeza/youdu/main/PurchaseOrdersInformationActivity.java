/*
 * Shows one order's detail, fetched with the "orderNumber" extra. It fills in the title, paid
 * price, order number, purchase instructions, cover image and labels, plus a QR image built from
 * the AES-encrypted order number. The parsed PayBean is kept in payBean, which gates the refund
 * button. That button opens RefundListActivity with the order id under request code 1. When that
 * screen returns result code 1, this screen sends a "del" broadcast and closes. The lifecycle
 * overrides wrap the base calls in tracing-agent hooks.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renmeza.youdu.AESUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.search.bean.PayBean;
import com.renmeza.youdu.publish.RefundListActivity;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * @Description 订单详情
 */
public class PurchaseOrdersInformationActivity extends BaseActivity {

    /**
     * Trace handle kept for the tracing agent; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.heard_iv)
    RoundedImageView heard_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.sysm_tv)
    TextView sysm_tv;
    @BindView(R.id.hxm_iv)
    ImageView hxm_iv;
    @BindView(R.id.sqtk_tv)
    TextView sqtk_tv;
    /**
     * Stays null until dealOrderGoods succeeds. The refund click checks it, so the refund screen
     * never opens without an order id.
     */
    private PayBean payBean;

    @Override
    protected void main() {
        super.main();
        // Views are bound before the request so that the callback can fill them.
        ButterKnife.bind(this);
        dealOrderGoods();
    }

    @OnClick({R.id.backLay, R.id.sqtk_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.sqtk_tv:
                if (payBean != null) {
                    startActivityForResult(new Intent(PurchaseOrdersInformationActivity.this, RefundListActivity.class)
                            .putExtra("orderId", payBean.getData().getOrderId()), 1);
                }
                break;
        }
    }

    /**
     * 订单详情
     */
    private void dealOrderGoods() {
        HttpUtil.dealOrderGoods(this, getIntent().getStringExtra("orderNumber"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // gson is always a Gson, so the instanceof test is false and the tracing
                    // agent's fromJson wrapper always does the parsing.
                    payBean = (PayBean) (!(gson instanceof Gson)
                            ? gson.fromJson(body, PayBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, body, PayBean.class));
                    title_tv.setText(payBean.getData().getTitle());
                    money_tv.setText("￥" + payBean.getData().getPayPrice());
                    number_tv.setText(payBean.getData().getOrderNo());
                    sysm_tv.setText(payBean.getData().getPurchaseInstructions());
                    // Only a non-empty order number yields a QR code. The image holds the
                    // encrypted text, not the plain number.
                    if (payBean.getData().getOrderNo() != null && !TextUtils.isEmpty(payBean.getData().getOrderNo())) {
                        createQRImage(AESUtils.encrypt(payBean.getData().getOrderNo()));
                    }
                    // Type "1" shows the first entry of a comma-separated goods image list, so
                    // "p1.png,p2.png" shows p1.png. Type "2" shows the video cover. A null type or
                    // any other value leaves the image as laid out.
                    if (payBean.getData().getNoteType() != null) {
                        if (payBean.getData().getNoteType().equals("1")) {
                            if (payBean.getData().getGoodsImg() != null) {
                                String[] ss = payBean.getData().getGoodsImg().split(",");
                                if (ss.length > 0) {
                                    ImgLoader.displayHeard(PurchaseOrdersInformationActivity.this, ss[0], heard_iv);
                                }
                            }
                        } else if (payBean.getData().getNoteType().equals("2")) {
                            if (payBean.getData().getVideoImg() != null) {
                                ImgLoader.displayHeard(PurchaseOrdersInformationActivity.this, payBean.getData().getVideoImg(), heard_iv);
                            }
                        }
                    }
                    // Labels are set only when the string is non-empty, so an empty label field
                    // leaves the label view as it was. "new,hot" becomes two labels.
                    if (payBean.getData().getLabel() != null && !TextUtils.isEmpty(payBean.getData().getLabel())) {
                        ArrayList<String> list = new ArrayList<>();
                        String[] ss = payBean.getData().getLabel().split(",");
                        for (int i = 0; i < ss.length; i++) {
                            list.add(ss[i]);
                        }
                        labels.setLabels(list);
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
        return R.layout.activity_purchase_order_information;
    }

    /**
     * 二维码生成
     */
    public void createQRImage(String url) {
        // the redemption code itself is not written to the log
        Log.e("OrderQr", "核销码:" + (url == null ? null : "***"));
        // Encodes the string as a 500 by 500 QR bit matrix with UTF-8 as the character set, then
        // copies it into an ARGB bitmap shown in hxm_iv. A null or empty string leaves the image
        // unchanged.
        if (url != null) {
            try {
                if (url == null || "".equals(url) || url.length() < 1) {
                    return;
                }
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                QRCodeWriter writer = new QRCodeWriter();
                // 500 by 500 is only the requested size; the matrix's own width and height are
                // read back and used for the pixel buffer and the bitmap.
                BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE,
                        500, 500, hst);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                // 二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[width * height];
                // Rows are walked top to bottom and columns left to right, so the buffer is
                // row-major and matches the stride of width passed to setPixels.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // Set modules become opaque black and clear ones opaque white. The
                            // index y*width+x places x=3 on row y=2 of a 500-wide matrix at 1003.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                // ARGB_8888 matches the 32-bit colour ints written into pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                hxm_iv.setImageBitmap(bitmap);

            } catch (WriterException e) {
                // An encoding failure only prints the stack trace, and the image view keeps
                // whatever it showed before.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the refund screen opened from the refund click; only that
        // screen's result code 1 leads on.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // The "del" action is broadcast before finishing, so any receiver registered for
                // it hears about the order before this screen closes.
                sendBroadcast(new Intent("del"));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the span covers
        // the base class's creation work.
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
