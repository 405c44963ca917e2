/*
 * Screen contract extending BaseView with a single call, showEmpty, for the empty state.
 */
package view;

import base.BaseView;

public interface AuntDescView extends BaseView {
    void showEmpty(boolean empty);
}
