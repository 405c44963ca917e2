/*
 * Screen contract for integral tasks: empty state, opening a task by position, and showing a
 * user's integral.
 */
package ui;

import com.app.module.protocol.bean.BaseUser;
import base.BaseView;

public interface IntegralTaskView extends BaseView {
    void setEmptyState(boolean empty);
    void openTask(int position);
    void showIntegral(BaseUser user);
}
