package ui;

import base.BaseView;

/**
 * Screen contract with one callback saying whether the weight list is empty.
 */
public interface WeightListView extends BaseView {
    void setEmptyState(boolean empty);
}
