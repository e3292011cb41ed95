// Stand-in for the UMeng share SDK, which no registry serves: only the members that this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UMImage {
    public final File file;

    /** An image file, given as a file:// url or a path. */
    public UMImage(Context context, String url) {
        file = new File(Uri.parse(url).getPath());
    }
}
