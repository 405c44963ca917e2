/*
 * Marker screen contract that adds no calls to those of BaseView.
 */
package view;

import base.BaseView;

public interface DayRecordSaveView extends BaseView {
}
