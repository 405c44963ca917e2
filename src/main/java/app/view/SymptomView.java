/*
 * Marker for the symptom page, adding nothing to BaseView.
 */
package app.view;

import base.BaseView;

public interface SymptomView extends BaseView {
}
