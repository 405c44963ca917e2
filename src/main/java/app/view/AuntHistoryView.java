/*
 * Lets a presenter tell the aunt history page whether its list is empty.
 */
package app.view;

import base.BaseView;

public interface AuntHistoryView extends BaseView {
    void showEmpty(boolean empty);
}
