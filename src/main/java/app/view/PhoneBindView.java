/*
 * Page contract for phone binding: bound user, send reset and countdown start.
 */
package app.view;

import com.app.module.protocol.bean.BaseUser;
import base.BaseView;

public interface PhoneBindView extends BaseView {
    void onBindSuccess(BaseUser user);
    void resetSend();
    void startCountdown();
}
