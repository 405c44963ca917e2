/*
 * Screen contract; openMenuItem asks the screen to act on the item at a position.
 */
package view;

import base.BaseView;

public interface RecordMenuView extends BaseView {
    void openMenuItem(int position);
}
