/*
 * Screen contract for the integral product list: empty state, and opening a product by position.
 */
package ui;

import base.BaseView;

public interface IntegralProductView extends BaseView {
    void setEmptyState(boolean empty);
    void openProduct(int position);
}
