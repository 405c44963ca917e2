// Stand-in for the QQ/WeChat sign-in SDKs: the signed-in account (see ThirdLoginHelper).
package qqlogin;

import com.app.module.User;

public interface QqLoginCallback {
    void onQqLoginSuccess(User user);
}
