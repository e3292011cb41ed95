// Stand-in for the UMeng share SDK, which no registry serves: only the members that this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.FileNotFoundException;

public class ShareAction {
    private static final String WECHAT = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Hands the image to WeChat's share screen for the platform; onResult once it is handed over. */
    public void share() {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT, 0);
            if (!image.file.exists()) {
                throw new FileNotFoundException(image.file.getPath());
            }
            String screen = platform == SHARE_MEDIA.WEIXIN ? ".ui.tools.ShareImgUI" : ".ui.tools.ShareToTimeLineUI";
            activity.startActivity(new Intent(Intent.ACTION_SEND).setClassName(WECHAT, WECHAT + screen)
                    .setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.file)));
        } catch (Exception e) {
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }
}
