/*
 * Weex module that lets JS go back in navigation, either by sending a given number of back presses
 * to the hosting activity or by restarting the app's launch activity so the activities above it
 * are cleared.
 */
package work.yun16.haxibao.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class HLNavigatiorModule extends WXModule {

    @JSMethod(uiThread = true)
    public void popPagesWithCount(int count) {
        // A count of zero or less does nothing, and each pass runs the activity's own back
        // handling.
        for (int i = 0; i < count; i++) {
            ((Activity) mWXSDKInstance.getContext()).onBackPressed();
        }
    }

    @JSMethod(uiThread = true)
    public void popToRootPage() {
        // The restart is posted to run after the current UI-thread message finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) mWXSDKInstance.getContext();
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getApplication().getPackageName());
                // If the launch activity is already in the task, CLEAR_TOP finishes the activities
                // above it instead of stacking a new copy.
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(launch);
            }
        });

    }

}
