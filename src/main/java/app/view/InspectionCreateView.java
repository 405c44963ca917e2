/*
 * Page contract for creating an inspection report: submitted and items-ready calls.
 */
package app.view;

import base.BaseView;

public interface InspectionCreateView extends BaseView {
    void onReportSubmitted();
    void showItems();
}
