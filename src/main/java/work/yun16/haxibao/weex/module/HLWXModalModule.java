/*
 * Routes JS modal calls to a single HLModelDialog kept per module instance, so loading and toasts
 * share one dialog and each new toast replaces whatever is on screen.
 */
package work.yun16.haxibao.weex.module;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import work.yun16.haxibao.weex.compoent.HLModelDialog;

public class HLWXModalModule extends WXModule {

    /**
     * The dialog is created on first use with the instance's context and then reused by all three
     * methods.
     */
    private HLModelDialog tipDialog = null;

    @JSMethod(uiThread = true)
    public void showLoading(JSONObject params) {
        if (tipDialog == null) {
            tipDialog = new HLModelDialog(mWXSDKInstance.getContext());
        }
        tipDialog.showLoading(params);
    }

    @JSMethod(uiThread = true)
    public void hideLoading() {
        // hideLoading called before any show still creates a dialog, only to cancel it.
        if (tipDialog == null) {
            tipDialog = new HLModelDialog(mWXSDKInstance.getContext());
        }
        tipDialog.hideLoading();
    }

    @JSMethod(uiThread = true)
    public void toast(JSONObject params) {
        // Null params are ignored here, whereas showLoading replaces null with an empty object.
        if (params == null) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = new HLModelDialog(mWXSDKInstance.getContext());
        }
        tipDialog.toast(params);
    }
}
