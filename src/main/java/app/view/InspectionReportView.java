/*
 * Lets a presenter report emptiness, a changed row or a removed row.
 */
package app.view;

import base.BaseView;

public interface InspectionReportView extends BaseView {
    void showEmpty(boolean empty);
    void notifyItemChanged(int position);
    void onItemRemoved(boolean empty, int position);
}
