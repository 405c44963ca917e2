/*
 * Implemented by the temperature list tab; its presenter reports emptiness through showEmpty.
 */
package app.view;

import base.BaseView;

public interface TemperatureListView extends BaseView {
    void showEmpty(boolean empty);
}
