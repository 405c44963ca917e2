/*
 * Lets a presenter report a removed row and whether the list is empty.
 */
package app.view;

import base.BaseView;

public interface PregnantTestView extends BaseView {
    void onItemRemoved(boolean empty, int position);
    void showEmpty(boolean empty);
}
