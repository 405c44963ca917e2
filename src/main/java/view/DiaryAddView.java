/*
 * Screen contract with no calls of its own beyond those of BaseView.
 */
package view;

import base.BaseView;

public interface DiaryAddView extends BaseView {
}
