/*
 * Checks the router and navigator modules and the dialog component against the launch activity.
 * Each test fetches its object from the page's instance, calls it as the page's script would, then
 * reads what Robolectric recorded about started activities, finishing and shown dialogs.
 */
package work.yun16.haxibao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obtevia.lawyer.activity.ShowWebInfo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import work.yun16.haxibao.weex.compoent.TestDialog;
import work.yun16.haxibao.weex.module.HLNavigatiorModule;
import work.yun16.haxibao.weex.module.HLRouterModule;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A field initialiser, so each test method gets a fresh activity and with it fresh module
     * objects, since getModule caches one per instance.
     */
    private final WXPageActivity page = Robolectric.setupActivity(WXPageActivity.class);

    @Test
    public void routerOpensWebPagesAndAlwaysCallsBack() throws Exception {
        HLRouterModule router = (HLRouterModule) page.getInstance().getModule("HLRouterModule");
        List<Object> results = new ArrayList<>();
        JSONObject params = JSONObject.parseObject("{url:'https://example.com/a'}");
        router.pushPage("web", params, results::add);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ShowWebInfo.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/a", started.getStringExtra("url"));
        // The callback data is a JSONObject whose isSuccess is true once the page has been opened.
        assertEquals(true, ((JSONObject) results.get(0)).get("isSuccess"));
        router.pushPage("other", params, results::add);
        // An unknown page name starts nothing but still calls back, which the size of 2 confirms.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(2, results.size());
    }

    @Test
    public void navigatorPopsPagesOrGoesBackToTheLaunchActivity() throws Exception {
        HLNavigatiorModule navigator = (HLNavigatiorModule) page.getInstance().getModule("HLNavigatiorModule");
        // A count of zero is expected to leave the page open.
        navigator.popPagesWithCount(0);
        assertFalse(page.isFinishing());
        navigator.popToRootPage();
        // Runs whatever popToRootPage posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPageActivity.class.getName(), launch.getComponent().getClassName());
        // The launch activity is restarted with FLAG_ACTIVITY_CLEAR_TOP, so the activities above
        // it close.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        navigator.popPagesWithCount(1);
        assertTrue(page.isFinishing());
        Set<String> jsNames = new HashSet<>();
        // An overloaded method would add its name twice and fail here.
        for (Method method : HLNavigatiorModule.class.getDeclaredMethods()) assertTrue(jsNames.add(method.getName()));
    }

    @Test
    public void testDialogMsgShowsTheTipDialog() {
        new TestDialog(page.getInstance(), null, null).showDialog("sent");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUITipDialog && dialog.isShowing());
        assertTrue(shadowOf(dialog.getWindow().getDecorView()).innerText().contains("确认完成邀请已发送"));
    }
}
