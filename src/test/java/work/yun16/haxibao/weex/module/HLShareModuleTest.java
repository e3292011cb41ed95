/*
 * Checks the share module's two outcomes. With the com.tencent.mm package installed and an
 * existing file, an intent to one of that package's ui.tools screens must start with the file's
 * uri, and the callback gets a success JSON; otherwise the callback gets the fixed failure JSON
 * and nothing starts.
 */
package work.yun16.haxibao.weex.module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import work.yun16.haxibao.WXPageActivity;

@RunWith(RobolectricTestRunner.class)
public class HLShareModuleTest {
    /**
     * Compared as a whole string, so key order and the message text must both match.
     */
    private static final String FAILED = "{\"isSuccess\":false,\"msg\":\"分享失败\"}";
    private final WXPageActivity page = Robolectric.setupActivity(WXPageActivity.class);
    /**
     * Holds the last callback payload, in an array so the lambda can write to it.
     */
    private final Object[] result = new Object[1];
    private final JSCallback callback = data -> result[0] = data;

    private HLShareModule share() throws Exception {
        return (HLShareModule) page.getInstance().getModule("HLShareModule");
    }

    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package with Robolectric's package manager, so the installed-package check
        // succeeds.
        shadowOf(page.getPackageManager()).installPackage(wechat);
    }

    private void assertSharedTo(String screen, File image) {
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools." + screen, sent.getComponent().getClassName());
        // The stream extra must be the file uri of the very path the test passed in.
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("{\"isSuccess\":true}", result[0].toString());
    }

    @Test
    public void sharesAnImageToAWechatChatOrTheTimeline() throws Exception {
        installWechat();
        File image = File.createTempFile("share", ".png");
        share().shareImageToWechatSession(image.getPath(), callback);
        assertSharedTo("ShareImgUI", image);
        share().shareImageToWechatTimeLine(image.getPath(), callback);
        assertSharedTo("ShareToTimeLineUI", image);
    }

    @Test
    public void failsWithoutWechatOrWithoutTheFile() throws Exception {
        File image = File.createTempFile("share", ".png");
        share().shareImageToWechatSession(image.getPath(), callback);
        // Without the package installed, even an existing file fails.
        assertEquals(FAILED, result[0].toString());
        installWechat();
        // With the package installed but a missing file, the share still fails and no activity
        // starts.
        share().shareImageToWechatTimeLine(image.getPath() + ".missing", callback);
        assertEquals(FAILED, result[0].toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
