/*
 * Builds a QR code for JS. The logo arrives as a base64 data URI and is decoded to a bitmap,
 * QRCodeUtil draws the code, and the result goes back through the callback as a PNG data URI.
 */
package work.yun16.haxibao.weex.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.ByteArrayOutputStream;

import work.yun16.haxibao.utils.QRCodeUtil;

public class HLQRCodeModule extends WXModule {
    @JSMethod
    public void generate(String content, String logo, JSCallback callback) {
        Bitmap qrCode = QRCodeUtil.generate(content, stringToBitmap(logo));
        callback.invoke(bitmapToString(qrCode));
    }

    public static Bitmap stringToBitmap(String imgString) {
        try {
            // The text after the first comma is decoded as base64, as in
            // "data:image/png;base64,<payload>"; a null string, a string without a comma or bad
            // base64 is caught and yields null, so the QR code is then built with a null logo.
            byte[] bitmapArray = Base64.decode(imgString.split(",")[1], Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
}
