/*
 * Builds a fixed list of ten record menu entries, each with a key and two resource ids, and passes
 * clicks to the view by position. getMenuItem and openMenuItem use the same positions, so an item
 * position from the view maps directly to an entry in this list.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.BaseView;
import model.ActionItem;
import view.RecordMenuView;

public class RecordMenuPresenter extends BasePresenter {

    public RecordMenuView view;
    public List<ActionItem> menuItems;

    public RecordMenuPresenter(RecordMenuView view) {
        this.view = view;
        menuItems = new ArrayList<ActionItem>();
        // Positions given to getMenuItem and openMenuItem index this order, so reordering these
        // lines changes which entry each position refers to.
        menuItems.add(new ActionItem("aunt", 2131689585, 2131886150));
        menuItems.add(new ActionItem("makeLove", 2131689592, 2131886361));
        menuItems.add(new ActionItem("weight", 2131689601, 2131886813));
        menuItems.add(new ActionItem("habit", 2131689589, 2131886286));
        menuItems.add(new ActionItem("symptom", 2131689599, 2131886692));
        menuItems.add(new ActionItem("sleep", 2131689598, 2131886669));
        menuItems.add(new ActionItem("diary", 2131689584, 2131886224));
        menuItems.add(new ActionItem("temperature", 2131689600, 2131886699));
        menuItems.add(new ActionItem("inspectionReport", 2131689590, 2131886312));
        menuItems.add(new ActionItem("pregnantTestPaper", 2131689595, 2131886529));
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public ActionItem getMenuItem(int position){
        return menuItems.get(position);
    }

    public List<ActionItem> getMenuItems() {
        return menuItems;
    }

    public void openMenuItem(int position){
        view.openMenuItem(position);
    }
}
