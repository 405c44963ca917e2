/*
 * Screen contract extending BaseView; showEmpty says whether there is nothing to list.
 */
package view;

import base.BaseView;

public interface AuntAscView extends BaseView {
    void showEmpty(boolean empty);
}
