/*
 * Screen contract: a deleted row at a position with the new empty state, or a full empty-state
 * refresh.
 */
package ui;

import base.BaseView;

public interface MakeLoveEditView extends BaseView {
    void notifyDeleted(boolean empty, int position);
    void setEmptyState(boolean empty);
}
