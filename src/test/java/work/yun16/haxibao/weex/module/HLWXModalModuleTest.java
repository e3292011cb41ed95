/*
 * Checks the modal module's loading box and toasts. Each test calls the module, takes the latest
 * shown dialog, and asserts the box's pixel size and which of spinner, icon and text are visible.
 * Closing delays are tested by advancing Robolectric's main looper clock instead of waiting.
 */
package work.yun16.haxibao.weex.module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import work.yun16.haxibao.R;
import work.yun16.haxibao.WXPageActivity;
import work.yun16.haxibao.utils.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class HLWXModalModuleTest {
    private HLWXModalModule modal;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        modal = (HLWXModalModule) Robolectric.setupActivity(WXPageActivity.class).getInstance().getModule("HLWXModalModule");
    }

    /** Asserts the shown box's size and which of spinner, icon and text it shows. */
    private void assertBox(int width, int height, int spinner, int icon, int text) {
        dialog = ShadowDialog.getLatestDialog();
        // Sizes are read from layout params, so a fixed size is dp converted with DensityUtils and
        // a free size is WRAP_CONTENT.
        ViewGroup.LayoutParams box = dialog.findViewById(R.id.lLayout_bg).getLayoutParams();
        assertEquals(width, box.width);
        assertEquals(height, box.height);
        assertEquals(spinner, dialog.findViewById(R.id.loading_avi).getVisibility());
        assertEquals(icon, dialog.findViewById(R.id.img_empty).getVisibility());
        assertEquals(text, dialog.findViewById(R.id.dialog_title).getVisibility());
        assertTrue(dialog.isShowing());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadingShowsTheSpinnerAloneUntilHidden() {
        modal.showLoading(null);
        assertBox(DensityUtils.dip2px(100), DensityUtils.dip2px(60), View.VISIBLE, View.GONE, View.GONE);
        // After five seconds the box is still shown, so only hideLoading closes it.
        idle(5000);
        assertTrue(dialog.isShowing());
        modal.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastShowsIconAndTextAndClosesAfterItsDelay() {
        // delay is in seconds: 2.5 closes the toast at 2500 ms, so it is open at 2400 ms and
        // closed by 2600 ms.
        modal.toast(JSONObject.parseObject("{type:'success',text:'12345678901234567890',delay:2.5}"));
        assertBox(DensityUtils.dip2px(140), DensityUtils.dip2px(110), View.GONE, View.VISIBLE, View.VISIBLE);
        idle(2400);
        assertTrue(dialog.isShowing());
        idle(200);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherTypesShowTextAloneAndNullShowsNothing() {
        // A null options object is expected to show no dialog at all.
        modal.toast(null);
        assertNull(ShadowDialog.getLatestDialog());
        modal.toast(JSONObject.parseObject("{type:'plain',text:'hi',delay:1}"));
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        assertBox(wrap, wrap, View.GONE, View.GONE, View.VISIBLE);
    }

    @Test
    public void anEarlierTimerDoesNotCloseALaterToast() {
        modal.toast(JSONObject.parseObject("{type:'error',text:'first',delay:1}"));
        idle(500);
        modal.toast(JSONObject.parseObject("{type:'info',text:'second',delay:3}"));
        idle(1000);
        // The first toast's timer fires at 1000 ms, while the second, shown at 500 ms for 3 s,
        // must still be open at 1500 ms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
