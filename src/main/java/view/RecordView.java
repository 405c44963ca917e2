/*
 * Screen contract for redrawing with an empty flag and scheme, opening a position, and warning by
 * an int id.
 */
package view;

import base.BaseView;

public interface RecordView extends BaseView {
    void notifyChanged(boolean empty, int scheme);
    void openRecord(int position);
    void showWarning(int resId);
}
