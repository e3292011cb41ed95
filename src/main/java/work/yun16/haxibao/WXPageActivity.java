package work.yun16.haxibao;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.weex.WXSDKInstance;

/** Launch activity and Weex page container, whose WXSDKInstance the page's modules get. */
public class WXPageActivity extends Activity {
    private WXSDKInstance mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = new WXSDKInstance(this);
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }
}
