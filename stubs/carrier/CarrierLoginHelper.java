// Stand-in for the carrier (own-number) sign-in SDK: this machine has no SIM and no carrier
// service, so the login is never supported and a login attempt reports it unavailable.
package carrier;

import android.content.Context;

import callback.ThirdLoginCallback;

public class CarrierLoginHelper {
    private static CarrierLoginHelper instance;

    public static synchronized CarrierLoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CarrierLoginHelper();
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    public void login(ThirdLoginCallback callback) {
        callback.onLoginError("本机不支持本机号码登录");
    }
}
