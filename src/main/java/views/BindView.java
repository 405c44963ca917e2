/*
 * Screen contract whose item removal and success calls are both keyed by a thirdType string.
 */
package views;

import base.BaseView;

public interface BindView extends BaseView {
    void refreshData();
    void removeItem(String thirdType);
    void showSuccess(String thirdType);
}
