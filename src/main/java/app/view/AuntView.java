/*
 * Lets a presenter tell the aunt page whether it has anything to show.
 */
package app.view;

import base.BaseView;

public interface AuntView extends BaseView {
    void showEmpty(boolean empty);
}
