// Stand-in for the Weex engine, which no registry serves: only the members that this app calls.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();

    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        sModules.put(moduleName, moduleClass);
    }

    public static void registerComponent(String type, Class<? extends WXComponent> clazz) {
        // This stand-in renders no templates, so it makes no components.
    }
}
