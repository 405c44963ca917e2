// Stand-in for the one-key login page setup: the clicks on the auth page's own views, handed to
// the login screen (the page never opens here, see OneKeyLoginUiConfig).
package onekey;

public interface OneKeyLoginListener {
    void onCarrierLoginClick();

    void onOneKeyLoginClick();

    void onOtherPhoneLoginClick();
}
