/*
 * Holds a calendar view and a user service taken from the service provider, and hands the view to
 * the base presenter through getView.
 */
package app.presenter;

import base.BaseView;
import base.BasePresenter;
import views.CalendarView;
import app.service.ServiceProvider;
import app.service.UserService;

public class CalendarPresenter extends BasePresenter {

    public CalendarView view;
    public UserService api;

    public CalendarPresenter(CalendarView view) {
        this.view = view;
        api = ServiceProvider.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
