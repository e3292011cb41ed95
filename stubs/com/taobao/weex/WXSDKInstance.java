// Stand-in for the Weex engine, which no registry serves: only the members that this app calls.
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private final Context mContext;
    private final Map<String, WXModule> mModules = new HashMap<>();

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** The module registered under name, as the page's JS gets it: one object a page, made on first use. */
    public WXModule getModule(String name) throws ReflectiveOperationException {
        WXModule module = mModules.get(name);
        Class<? extends WXModule> moduleClass = WXSDKEngine.sModules.get(name);
        if (module == null && moduleClass != null) {
            module = moduleClass.getConstructor().newInstance();
            module.mWXSDKInstance = this;
            mModules.put(name, module);
        }
        return module;
    }
}
