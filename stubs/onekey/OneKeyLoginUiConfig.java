// Stand-in for the one-key login page setup around the umverify SDK (the auth page's layout, its
// agreement links, the clicks on the page's own views): the umverify stand-in has no carrier login
// and never opens its auth page, so there is no page to set up and no click to pass on.
package onekey;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

public class OneKeyLoginUiConfig {

    public OneKeyLoginUiConfig(Activity activity, UMVerifyHelper helper, String agreementUrl, String privacyUrl) {
    }

    public void setListener(OneKeyLoginListener listener) {
    }

    public void configAuthPage(int layoutId) {
    }

    public void release() {
    }

    public void onResume() {
    }
}
