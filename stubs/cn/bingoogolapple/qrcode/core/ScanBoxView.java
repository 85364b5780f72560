// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core), which no registry serves: draws the scan box over a dimmed
// area and shows the tip text below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Dims everything outside a square scan box, outlines the box, marks its corners and lays the tip
 * text 16 dp below it, with every size and color fixed in code. The box side is 65% of the view's
 * shorter side, centered and raised by a twentieth of the height, so a 1000×1600 px view gets side
 * 650 at left 175, top 395.
 */
public class ScanBoxView extends FrameLayout {
    private final TextView tipView;
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private final float density;

    public ScanBoxView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        maskPaint.setColor(0x66000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(0xFF00C853);
        cornerPaint.setStrokeWidth(3 * density);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView.setText("将二维码放入框内，即可自动扫描");
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getTipText() {
        CharSequence text = tipView.getText();
        return text == null ? "" : text.toString();
    }

    public void setTipText(String tipText) {
        tipView.setText(tipText == null ? "" : tipText);
    }

    private void computeBox(int width, int height) {
        int side = (int) (Math.min(width, height) * 0.65f);
        int left = (width - side) / 2;
        int top = Math.max(0, (height - side) / 2 - height / 20);
        box.set(left, top, left + side, top + side);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        computeBox(width, bottom - top);
        int tipTop = box.bottom + (int) (16 * density);
        tipView.layout(0, tipTop, width, tipTop + tipView.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, box.top, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, width, box.bottom, maskPaint);
        canvas.drawRect(0, box.bottom, width, height, maskPaint);
        canvas.drawRect(box, borderPaint);

        float corner = 20 * density;
        float l = box.left, t = box.top, r = box.right, b = box.bottom;
        canvas.drawLine(l, t, l + corner, t, cornerPaint);
        canvas.drawLine(l, t, l, t + corner, cornerPaint);
        canvas.drawLine(r, t, r - corner, t, cornerPaint);
        canvas.drawLine(r, t, r, t + corner, cornerPaint);
        canvas.drawLine(l, b, l + corner, b, cornerPaint);
        canvas.drawLine(l, b, l, b - corner, cornerPaint);
        canvas.drawLine(r, b, r - corner, b, cornerPaint);
        canvas.drawLine(r, b, r, b - corner, cornerPaint);
    }
}
