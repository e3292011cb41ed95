/*
 * Weex module that shares a local image file through ShareUtil, either to a WeChat chat or to the
 * WeChat timeline. Both methods turn the raw path into a file URI and turn ShareUtil's outcome
 * into a Gson object with isSuccess, plus a fixed message on failure.
 */
package work.yun16.haxibao.weex.module;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.umeng.socialize.bean.SHARE_MEDIA;

import work.yun16.haxibao.utils.ShareUtil;

public class HLShareModule extends WXModule {
    /**
     * 分享图片到微信
     *
     * @param path
     * @param callback
     */
    @JSMethod
    public void shareImageToWechatSession(String path, final JSCallback callback) {
        final String filePath = "file://" + path;
        ShareUtil shareUtil = new ShareUtil();
        // The instance's context must be an Activity for this cast to succeed.
        shareUtil.shareImage((Activity) mWXSDKInstance.getContext(), SHARE_MEDIA.WEIXIN, filePath, new ShareUtil.UMCallback() {
            @Override
            public void onSuccess() {
                JsonObject result = new JsonObject();
                result.addProperty("isSuccess", true);
                callback.invoke(result);
            }

            @Override
            public void onError(String msg) {
                JsonObject result = new JsonObject();
                result.addProperty("isSuccess", false);
                // The msg passed to onError is dropped, so JS always receives the same fixed text.
                result.addProperty("msg", "分享失败");
                callback.invoke(result);
            }
        });
    }

    /**
     * 分享图片到微信
     *
     * @param path
     * @param callback
     */
    @JSMethod
    public void shareImageToWechatTimeLine(String path, final JSCallback callback) {
        final String filePath = "file://" + path;
        ShareUtil shareUtil = new ShareUtil();
        // This is the same flow as the chat share, but the target is the timeline.
        shareUtil.shareImage((Activity) mWXSDKInstance.getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, filePath, new ShareUtil.UMCallback() {
            @Override
            public void onSuccess() {
                JsonObject result = new JsonObject();
                result.addProperty("isSuccess", true);
                callback.invoke(result);
            }

            @Override
            public void onError(String msg) {
                JsonObject result = new JsonObject();
                result.addProperty("isSuccess", false);
                result.addProperty("msg", "分享失败");
                callback.invoke(result);
            }
        });
    }
}
