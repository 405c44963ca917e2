package ui;

import com.app.module.protocol.bean.Update;
import base.BaseView;

/**
 * Screen contract: show the update dialog for an Update.
 */
public interface UpdateView extends BaseView {
    void showUpdateDialog(Update update);
}
