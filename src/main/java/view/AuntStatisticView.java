/*
 * Marker screen contract that adds nothing beyond what BaseView declares.
 */
package view;

import base.BaseView;

public interface AuntStatisticView extends BaseView {
}
