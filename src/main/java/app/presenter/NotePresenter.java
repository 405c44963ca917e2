/*
 * Holds a note view and returns it to the base presenter through getView.
 */
package app.presenter;

import base.BaseView;
import base.BasePresenter;
import views.NoteView;

public class NotePresenter extends BasePresenter {

    public NoteView view;

    public NotePresenter(NoteView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
