/*
 * Screen contract: told after a save, of the empty state, and of a position's message.
 */
package view;

import base.BaseView;

public interface CustomRecordView extends BaseView {
    void onSaved();
    void showEmpty(boolean empty);
    void showMessage(int position);
}
