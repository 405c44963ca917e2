/*
 * Stand-in for the WeChat OpenSDK: WeChat is not on this machine, so the API only reads back a
 * response that the Intent carries and hands it to the handler's onResp. Intent extras:
 *   "type"    int, required: the response type (1 = login, i.e. SendAuth.Resp; any other value,
 *             e.g. 2 share or 5 pay, gives a plain BaseResp of that type)
 *   "errCode" int, default -1: the result, BaseResp.ErrCode.ERR_OK (0) on success
 *   "code"    String: the auth code of a login response
 * An Intent without "type" carries no response: handleIntent returns false and calls nothing.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IntentWXAPI();
    }

    private static class IntentWXAPI implements IWXAPI {
        private String appId;

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("type")) {
                return false;
            }
            final int type = intent.getIntExtra("type", 0);
            BaseResp resp;
            if (type == 1) {
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = intent.getStringExtra("code");
                resp = authResp;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra("errCode", -1);
            handler.onResp(resp);
            return true;
        }

        @Override
        public void detach() {
            appId = null;
        }
    }
}
