/*
 * Lets a presenter tell a weight page whether its list is empty.
 */
package app.view;

import base.BaseView;

public interface WeightListView extends BaseView {
    void showEmpty(boolean empty);
}
