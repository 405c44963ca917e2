// Stand-in for the carrier sign-in SDK: a sign-in that could not be done (see CarrierLoginHelper).
package callback;

public interface ThirdLoginCallback {
    void onLoginError(String message);
}
