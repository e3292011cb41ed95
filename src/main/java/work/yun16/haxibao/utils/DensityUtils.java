package work.yun16.haxibao.utils;

import android.content.res.Resources;

public class DensityUtils {

    /** dp to px for the display's density. */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
