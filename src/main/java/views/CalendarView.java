/*
 * Marker screen contract that declares nothing beyond what BaseView does.
 */
package views;

import base.BaseView;

public interface CalendarView extends BaseView {
}
