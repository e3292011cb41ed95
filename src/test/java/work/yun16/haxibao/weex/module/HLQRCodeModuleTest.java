/*
 * Checks that the QR module's output decodes back to its input and shows a logo at its centre only
 * when given a valid image string. The helper turns the returned data url into a bitmap, reads it
 * with ZXing, and returns the centre pixel.
 */
package work.yun16.haxibao.weex.module;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import work.yun16.haxibao.WXPageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HLQRCodeModuleTest {

    /** Middle colour of the PNG that generate calls back with, once it reads back as content. */
    private static int generate(String content, String logo) throws Exception {
        HLQRCodeModule qrCode = (HLQRCodeModule) Robolectric.setupActivity(WXPageActivity.class).getInstance().getModule("HLQRCodeModule");
        // A one-slot array lets the lambda store the callback data, since a lambda may only
        // capture effectively final locals.
        String[] result = new String[1];
        qrCode.generate(content, logo, data -> result[0] = (String) data);
        assertTrue(result[0].startsWith("data:image/png;base64,"));
        Bitmap png = HLQRCodeModule.stringToBitmap(result[0]);
        int w = png.getWidth(), h = png.getHeight();
        int[] pixels = new int[w * h];
        png.getPixels(pixels, 0, w, 0, 0, w, h);
        // The colour pixels are binarised before decoding; an unreadable code throws and fails the
        // test.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(content, new QRCodeReader().decode(binary).getText());
        return png.getPixel(w / 2, h / 2);
    }

    @Test
    public void generatesACodeThatReadsBackWithTheLogoInItsMiddle() throws Exception {
        assertNotEquals(Color.RED, generate("some text", null));
        Bitmap logo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        // A red 50 by 50 logo, turned into a string by the module itself, must show red at the
        // centre; without a logo, or with a string that has no comma, the centre is not red.
        assertEquals(Color.RED, generate("https://example.com/invite?code=42", new HLQRCodeModule().bitmapToString(logo)));
        assertNotEquals(Color.RED, generate("some text", "no comma"));
    }
}
