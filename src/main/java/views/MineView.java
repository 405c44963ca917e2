/*
 * Screen contract for refreshing the user, selecting a tab by position, and offering an Update.
 */
package views;

import com.app.module.protocol.bean.Update;
import base.BaseView;

public interface MineView extends BaseView {
    void refreshUser();
    void selectTab(int position);
    void showUpdateDialog(Update update);
}
