/*
 * Weex component whose "msg" property, each time it is set, builds and shows a new success tip
 * dialog with fixed text; the msg value itself is not read.
 */
package work.yun16.haxibao.weex.compoent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class TestDialog extends WXComponent {
    private LinearLayout loading;
    private LinearLayout result;
    private TextView resultTv;
    private ImageView resultIv;

    public TestDialog(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @WXComponentProp(name = "msg")
    public void showDialog(String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("确认完成邀请已发送")
                .create();
        tipDialog.show();
    }
}
