/*
 * Lets a presenter tell the diary list it is empty or that one row changed.
 */
package app.view;

import base.BaseView;

public interface DiaryListView extends BaseView {
    void showEmpty(boolean empty);
    void notifyItemChanged(int position);
}
