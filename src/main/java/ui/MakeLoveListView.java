/*
 * Screen contract with a single callback saying whether the list is empty.
 */
package ui;

import base.BaseView;

public interface MakeLoveListView extends BaseView {
    void setEmptyState(boolean empty);
}
