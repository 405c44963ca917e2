/*
 * Lets a presenter tell the habit statistic page whether it is empty.
 */
package app.view;

import base.BaseView;

public interface HabitStatisticView extends BaseView {
    void showEmpty(boolean empty);
}
