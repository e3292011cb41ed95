// Stand-in for the Weex engine, which no registry serves: only the members that this app calls.
package com.taobao.weex.ui.component;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent {
    private final WXSDKInstance mInstance;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
    }

    public Context getContext() {
        return mInstance.getContext();
    }
}
