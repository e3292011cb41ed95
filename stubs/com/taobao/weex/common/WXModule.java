// Stand-in for the Weex engine, which no registry serves: only the members that this app calls.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
