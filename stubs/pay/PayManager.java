// Stand-in for the WeChat pay result handling (billing can't be had here): every payment answers unpaid.
package pay;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.AppLog;

/**
 * Receives WeChat's pay answers; every pay result is reported unpaid.
 */
public class PayManager {
    private static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        AppLog.info("微信支付结果 errCode:" + resp.errCode + "，未支付");
    }
}
