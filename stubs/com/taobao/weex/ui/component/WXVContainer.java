// Stand-in for the Weex engine, which no registry serves: only the members that this app calls.
package com.taobao.weex.ui.component;

public abstract class WXVContainer {
}
