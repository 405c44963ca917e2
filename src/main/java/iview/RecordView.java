/*
 * Screen contract for records: empty state with a scheme code, opening a row, and tips by
 * resource.
 */
package iview;

import base.BaseView;

public interface RecordView extends BaseView {
    void onRecordStateChanged(boolean empty, int scheme);
    void openRecord(int position);
    void showTip(int resId);
}
