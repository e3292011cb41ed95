/*
 * Runs the launch activity under Robolectric and calls the router, QR, share, modal and navigator
 * modules plus the dialog component once each. It asserts nothing: callback payloads, the shown
 * dialogs and whether the page closed all go to standard output. Native graphics mode gives the QR
 * code real pixels.
 */
package work.yun16.haxibao;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import work.yun16.haxibao.weex.compoent.TestDialog;
import work.yun16.haxibao.weex.module.*;

/** Starts the app and calls each module as the page's JS would: mvn -q test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        WXPageActivity page = Robolectric.setupActivity(WXPageActivity.class);
        WXSDKInstance instance = page.getInstance();
        // Payloads longer than 80 characters print as their first 80 plus "...", so a long data
        // url stays readable; shorter ones print whole.
        JSCallback print = data -> System.out.println(data.toString().replaceAll("(?s)(.{80}).+", "$1..."));
        ((HLRouterModule) instance.getModule("HLRouterModule")).pushPage("web", JSONObject.parseObject("{url:'https://example.com'}"), print);
        ((HLQRCodeModule) instance.getModule("HLQRCodeModule")).generate("hello", null, print);
        ((HLShareModule) instance.getModule("HLShareModule")).shareImageToWechatSession("/tmp/no-wechat.png", print);
        ((HLWXModalModule) instance.getModule("HLWXModalModule")).toast(JSONObject.parseObject("{type:'success',text:'done'}"));
        // Built directly rather than from a template, with no parent and no component data.
        new TestDialog(instance, null, null).showDialog("sent");
        System.out.println("dialogs shown: " + ShadowDialog.getShownDialogs());
        ((HLNavigatiorModule) instance.getModule("HLNavigatiorModule")).popPagesWithCount(1);
        // Popping one page is expected to finish this activity, so this prints true.
        System.out.println("page closed: " + page.isFinishing());
    }
}
