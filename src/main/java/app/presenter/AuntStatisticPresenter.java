/*
 * Holds the statistics view and returns it from getView, adding no loading or saving of its own.
 */
package app.presenter;

import base.BasePresenter;
import base.BaseView;
import view.AuntStatisticView;

public class AuntStatisticPresenter extends BasePresenter {

    public AuntStatisticView view;

    public AuntStatisticPresenter(AuntStatisticView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

}
