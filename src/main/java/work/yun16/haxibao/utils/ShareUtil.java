/*
 * Shares one image to one platform and folds the SDK listener's three outcomes into a two-way
 * callback: a result means success, while an error or a cancel both reach onError with a message.
 */
package work.yun16.haxibao.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/** Shares through the UMeng share SDK; a cancel is an error too. */
public class ShareUtil {

    public interface UMCallback {
        void onSuccess();

        void onError(String msg);
    }

    public void shareImage(Activity activity, SHARE_MEDIA platform, String imageUrl, final UMCallback callback) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(new UMImage(activity, imageUrl))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        // The throwable's message is passed on as is, so it can be null when the
                        // throwable carries none.
                        callback.onError(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        // A cancel reports the fixed text "cancel", so callers can tell it from a
                        // real error only by that text.
                        callback.onError("cancel");
                    }
                })
                .share();
    }
}
