// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), which no registry serves: a scanner view without a camera;
// while spotting is on, it decodes the frames handed to decode(Bitmap) and reports to its Delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    /** Average luma (0-255) of a frame below which the surroundings count as dark. */
    private static final int DARK_LUMA = 60;

    public interface Delegate {
        /** The text found in a frame, or null when the frame holds no code. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private volatile Delegate delegate;
    private volatile boolean cameraOn;
    private volatile boolean spotting;
    /** Last brightness state reported; touched on the main thread only. */
    private boolean reportedDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No camera preview is drawn: the area stays black behind the scan box.
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(INVISIBLE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** There is no camera to open: the view is only marked ready for frames. */
    public void startCamera() {
        cameraOn = true;
    }

    /** Shows the scan box and starts decoding the frames handed to decode(Bitmap). */
    public void startSpotAndShowRect() {
        if (!cameraOn) {
            startCamera();
        }
        spotting = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Stops decoding and hides the scan box. */
    public void stopCamera() {
        spotting = false;
        cameraOn = false;
        scanBoxView.setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hands the view one frame, from any thread. While spotting is on, the frame is decoded on the calling thread and
     * the delegate hears, on the main thread, onCameraAmbientBrightnessChanged when the frame's brightness state differs
     * from the last one reported, then onScanQRCodeSuccess with the text found or null. Returns false, doing nothing,
     * when spotting is off or the bitmap is null.
     */
    public boolean decode(Bitmap bitmap) {
        if (!spotting || bitmap == null) {
            return false;
        }
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        long lumaSum = 0;
        for (int pixel : pixels) {
            lumaSum += (299 * ((pixel >> 16) & 0xff) + 587 * ((pixel >> 8) & 0xff) + 114 * (pixel & 0xff)) / 1000;
        }
        boolean dark = pixels.length > 0 && lumaSum / pixels.length < DARK_LUMA;
        String result = pixels.length == 0 ? null : decodePixels(width, height, pixels);

        mainHandler.post(() -> {
            Delegate target = delegate;
            if (target == null || !spotting) {
                return;
            }
            if (dark != reportedDark) {
                reportedDark = dark;
                target.onCameraAmbientBrightnessChanged(dark);
            }
            target.onScanQRCodeSuccess(result);
        });
        return true;
    }

    /** Decodes one frame of ARGB pixels (row after row); returns the text found, or null. */
    protected abstract String decodePixels(int width, int height, int[] argbPixels);
}
