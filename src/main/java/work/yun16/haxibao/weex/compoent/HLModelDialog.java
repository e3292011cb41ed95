/*
 * Shows one dialog that is either a timed toast with an icon and text or a loading spinner, set up
 * from a JSON options object. toast converts the options to a ModalBean, resets every view's
 * visibility, sizes the background box for the chosen type, shows the dialog and, for any type
 * except loading, queues a delayed message on mHandler that closes it. showLoading forces the
 * loading type, which queues no message, so it stays open until hideLoading or another toast
 * cancels it. The overridden cancel clears that queued message, so a timer from an earlier toast
 * cannot close a later one.
 */
package work.yun16.haxibao.weex.compoent;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wang.avi.AVLoadingIndicatorView;

import work.yun16.haxibao.R;
import work.yun16.haxibao.utils.DensityUtils;

public class HLModelDialog extends Dialog {

    private LinearLayout lLayout_bg;
    private ImageView img_empty;
    private TextView txt_title;
    private LinearLayout ll;
    private String title;
    Context context;

    private AVLoadingIndicatorView loading_avi;

    public HLModelDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.dialog_title);
        loading_avi = view.findViewById(R.id.loading_avi);
        img_empty = view.findViewById(R.id.img_empty);
        // Touches outside the box do not close it, so only cancel, either called directly or
        // through the delayed message, closes the dialog.
        setCanceledOnTouchOutside(false);

        setContentView(view);

    }

    /**
     * 设置标题
     *
     * @param strTitle 标题内容
     */
    public void setTitle(String strTitle) {
        txt_title.setText(strTitle);
        // The title is kept because setIcon reads its length to size the box, so setTitle must run
        // before setIcon.
        this.title = strTitle;
    }

    public void showLoading(JSONObject options) {
        if (options == null) {
            options = new JSONObject();
        }
        // This writes into the caller's object when one is passed, replacing any type it held.
        options.put("type", "loading");
        toast(options);
    }

    public void hideLoading() {
        cancel();
    }

    public void toast(JSONObject options) {
        ModalBean modal = JSON.toJavaObject(options,ModalBean.class);
        double delay = modal.getDelay();
        // The delay is in seconds, and zero or negative values fall back to 1; for example, 2.5
        // becomes 2500 ms below.
        delay = delay > 0 ? delay : 1;
        String type = modal.getType();
        String title = modal.getText();
        // Cancelling here also drops the previous toast's pending close message.
        if (isShowing()) {
            cancel();
        }
        setTitle(title);
        img_empty.setVisibility(View.VISIBLE);
        loading_avi.setVisibility(View.GONE);
        txt_title.setVisibility(View.VISIBLE);
        switch (type) {
            case "success":
                setIcon(R.mipmap.success);
                break;
            case "info":
                setIcon(R.mipmap.warn);
                break;
            case "error":
                setIcon(R.mipmap.error);
                break;
            case "loading":
                loading_avi.setVisibility(View.VISIBLE);
                img_empty.setVisibility(View.GONE);
                txt_title.setVisibility(View.GONE);
                // The loading box has a fixed size of 100 by 60 dp, showing only the spinner.
                lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dip2px(100), DensityUtils.dip2px(60)));
                break;
            default:
                // Any unrecognised type shows only the text in a box that wraps its content.
                lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                img_empty.setVisibility(View.GONE);
                break;
        }
        show();
        if (!type.equals("loading")) {
            mHandler.sendEmptyMessageDelayed(WHAT_DELAY, (long) (delay * 1000));
        }
    }

    private static final int WHAT_DELAY = 100;
    /**
     * With no Looper passed, the handler binds to the thread that builds the dialog, and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DELAY) {
                if (isShowing())
                    try {
                        cancel();
                    } catch (Exception e) {
                    }
            }
        }
    };

    private void setIcon(int id) {
        img_empty.setImageResource(id);
        // Each 8 characters past the first 8 add 10 dp; for example, a 20-character title gives
        // ceil(2.5) - 1 = 2 lines, so 110 dp, and an empty title gives -1, so 80 dp.
        double lines = Math.ceil(title.length() / 8f) - 1;
        double height = lines * 10 + 90;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtils.dip2px(140), DensityUtils.dip2px((float) height));
        lLayout_bg.setLayoutParams(lp);
    }

    @Override
    public void cancel() {
        mHandler.removeMessages(WHAT_DELAY);
        super.cancel();
    }

}
