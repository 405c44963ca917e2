/*
 * Holds a symptom view and returns it to the base presenter through getView.
 */
package app.presenter;

import base.BaseView;
import base.BasePresenter;
import views.SymptomView;

public class SymptomPresenter extends BasePresenter {

    public SymptomView view;

    public SymptomPresenter(SymptomView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
