/*
 * Marker screen contract that adds no calls to those of BaseView.
 */
package views;

import base.BaseView;

public interface SymptomView extends BaseView {
}
