/*
 * Turns a string into a 400 by 400 pixel QR code bitmap, optionally with a logo painted over its
 * centre. ZXing builds a module matrix at the requested size, which is copied pixel by pixel into
 * an ARGB bitmap before the logo is drawn on top.
 */
package work.yun16.haxibao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Side in pixels of both the encoded matrix and the returned bitmap; the logo box is derived
     * from it.
     */
    private static final int SIZE = 400;

    /** QR code of content; level H keeps it readable under the logo, a fifth of its side, in its middle. */
    public static Bitmap generate(String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            // An encoding failure surfaces as an unchecked IllegalArgumentException, so callers
            // need no checked-exception handling.
            throw new IllegalArgumentException(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        if (logo != null) {
            // With SIZE 400 the box is 80 pixels wide and starts at (400 - 80) / 2 = 160, spanning
            // 160 to 240 on both axes; the null source rect scales the whole logo into it.
            int side = SIZE / 5;
            int left = (SIZE - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        }
        return bitmap;
    }
}
