/*
 * Lets a presenter tell the symptom record page whether it is empty.
 */
package app.view;

import base.BaseView;

public interface SymptomRecordView extends BaseView {
    void showEmpty(boolean empty);
}
