/*
 * Screen contract that adds a single callback, finishRemind, to those of BaseView.
 */
package view;

import base.BaseView;

public interface RemindDateView extends BaseView {
    void finishRemind();
}
