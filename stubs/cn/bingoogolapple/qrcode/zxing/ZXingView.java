// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), which no registry serves: decodes the frames handed to the
// scanner view with zxing core (MultiFormatReader over an RGBLuminanceSource and a HybridBinarizer).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ZXingView extends QRCodeView {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);
    /** For a frame that is the code alone (an image handed in rather than a camera's view), where finder-pattern search can miss. */
    private static final Map<DecodeHintType, Object> PURE = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        PURE.putAll(HINTS);
        PURE.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String decodePixels(int width, int height, int[] argbPixels) {
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argbPixels)));
        for (Map<DecodeHintType, Object> hints : Arrays.asList(HINTS, PURE)) {
            try {
                return new MultiFormatReader().decode(image, hints).getText();
            } catch (ReaderException | RuntimeException e) {
                // Not read this way.
            }
        }
        // Nothing readable in the frame.
        return null;
    }
}
