/*
 * Weex module that opens native pages by route name. Only "web" is recognised: it opens
 * ShowWebInfo with the url taken from params.
 */
package work.yun16.haxibao.weex.module;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obtevia.lawyer.activity.ShowWebInfo;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class HLRouterModule extends WXModule {
    @JSMethod(uiThread = true)
    public void pushPage(String url, JSONObject params, JSCallback callback) {
        Activity activity = (Activity) mWXSDKInstance.getContext();
        switch (url) {
            case "web":
                if (params != null) {
                    // params must hold a "url" key here.
                    activity.startActivity(new Intent(activity, ShowWebInfo.class).putExtra("url", params.get("url").toString()));
                }
                break;

            default:
                break;
        }
        /**
         * 路由成功 callback
         */
        if (callback != null) {
            // The callback reports success whether or not a page was started, including for
            // unknown routes or null params.
            JSONObject result = new JSONObject();
            result.put("isSuccess", true);
            callback.invoke(result);
        }
    }
}
