/*
 * Screen contract for start-up: go to main or login, or report that activation failed.
 */
package ui;

import base.BaseView;

public interface SplashView extends BaseView {
    void navigateToMain();
    void navigateToLogin();
    void onActivateFailed();
}
