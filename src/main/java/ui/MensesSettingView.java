/*
 * Marker contract that adds no methods beyond BaseView.
 */
package ui;

import base.BaseView;

public interface MensesSettingView extends BaseView {
}
