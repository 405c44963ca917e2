/*
 * Page contract for editing a user: save success, message and progress calls.
 */
package app.view;

import base.BaseView;

public interface EditUserView extends BaseView {
    void onSaveSuccess();
    void showMessage(int resId);
    void showProgress(int resId, boolean cancelable, boolean show);
}
