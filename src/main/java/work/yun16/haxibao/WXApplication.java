/*
 * Registers the app's script-callable modules and its one component with Weex when the process
 * starts, before any page asks for them. Each name given here is the key that
 * WXSDKInstance.getModule looks up, so a page finds a module only by this exact string.
 */
package work.yun16.haxibao;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;

import work.yun16.haxibao.weex.compoent.TestDialog;
import work.yun16.haxibao.weex.module.HLNavigatiorModule;
import work.yun16.haxibao.weex.module.HLQRCodeModule;
import work.yun16.haxibao.weex.module.HLRouterModule;
import work.yun16.haxibao.weex.module.HLShareModule;
import work.yun16.haxibao.weex.module.HLWXModalModule;

/** Hands the app's modules and components to Weex, each under its class's simple name. */
public class WXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The registry is a map keyed by name, so registering a name twice keeps only the later
        // class.
        WXSDKEngine.registerModule("HLNavigatiorModule", HLNavigatiorModule.class);
        WXSDKEngine.registerModule("HLQRCodeModule", HLQRCodeModule.class);
        WXSDKEngine.registerModule("HLRouterModule", HLRouterModule.class);
        WXSDKEngine.registerModule("HLShareModule", HLShareModule.class);
        WXSDKEngine.registerModule("HLWXModalModule", HLWXModalModule.class);
        WXSDKEngine.registerComponent("TestDialog", TestDialog.class);
    }
}
