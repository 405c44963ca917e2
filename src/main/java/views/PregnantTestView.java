/*
 * Screen contract; showEmptyState says whether the screen has nothing to show.
 */
package views;

import base.BaseView;

public interface PregnantTestView extends BaseView {
    void showEmptyState(boolean empty);
}
