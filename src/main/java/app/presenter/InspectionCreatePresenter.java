/*
 * Builds a fixed list of inspection items from string resources and saves a new inspection report
 * for the current user. The report object is created in the constructor and filled by the caller
 * through getReport. submitReport then stamps it and stores it locally before starting background
 * sync. getSelectedItem scans the items for a checked one.
 */
package app.presenter;

import android.content.Context;

import com.app.dao.mapper.InspectionReportMapper;
import com.app.dao.module.InspectionReport;
import com.tormeza.coming.R;
import base.BaseView;
import base.BasePresenter;
import app.model.InspectionItem;
import app.sync.InspectionReportSync;
import app.util.DateFormatUtils;
import app.view.InspectionCreateView;

import java.util.ArrayList;
import java.util.List;

public class InspectionCreatePresenter extends BasePresenter {

    public InspectionCreateView view;
    public List<InspectionItem> items;
    public InspectionReport report;

    public InspectionCreatePresenter(InspectionCreateView view) {
        this.view = view;
        items = new ArrayList<>();
        report = new InspectionReport();
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Sets the user id and create time only at submit, so values the caller set for them earlier
     * are overwritten. The row is written locally first, then sync starts, then the view is told.
     * Calling this twice inserts the same report object again.
     */
    public void submitReport() {
        report.setUserId(getCurrentUser().getId());
        report.setCreateTime(DateFormatUtils.now());
        InspectionReportMapper.dbOperator().create(report);
        InspectionReportSync.getInstance().startSync();
        view.onReportSubmitted();
    }

    public InspectionItem getItem(int pos) {
        return items.get(pos);
    }

    public List<InspectionItem> getItems() {
        return items;
    }

    public InspectionReport getReport() {
        return report;
    }

    /**
     * Returns the first checked item in list order, or null when none is checked. A second checked
     * item is ignored.
     */
    public InspectionItem getSelectedItem() {
        for (InspectionItem item : items) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Appends eleven items each time it is called and never clears the list. A second call
     * therefore duplicates every entry.
     */
    public void loadItems(Context context) {
        items.add(new InspectionItem(context.getString(R.string.label_diary)));
        items.add(new InspectionItem(context.getString(R.string.label_summary)));
        items.add(new InspectionItem(context.getString(R.string.label_diet)));
        items.add(new InspectionItem(context.getString(R.string.label_suggestion)));
        items.add(new InspectionItem(context.getString(R.string.label_template)));
        items.add(new InspectionItem(context.getString(R.string.label_recommend)));
        items.add(new InspectionItem(context.getString(R.string.label_plan)));
        items.add(new InspectionItem(context.getString(R.string.label_feedback)));
        items.add(new InspectionItem(context.getString(R.string.label_frequent_questions)));
        items.add(new InspectionItem(context.getString(R.string.label_summary_record)));
        items.add(new InspectionItem(context.getString(R.string.label_data_pie)));
        view.showItems();
    }
}
