/*
 * Screen contract extending BaseView; showEmpty says whether there is nothing to show.
 */
package view;

import base.BaseView;

public interface DayRecordListView extends BaseView {
    void showEmpty(boolean empty);
}
