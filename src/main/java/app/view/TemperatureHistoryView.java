/*
 * Implemented by the temperature chart tab; its presenter reports emptiness through showEmpty.
 */
package app.view;

import base.BaseView;

public interface TemperatureHistoryView extends BaseView {
    void showEmpty(boolean empty);
}
