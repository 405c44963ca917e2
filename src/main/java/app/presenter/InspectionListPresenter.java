/*
 * Lists the current user's inspection reports, optionally limited to one day, oldest creation
 * first. It also handles deletions. A deleted report is dropped from the in-memory list and the
 * view at once. In the database it is only marked with the DELETE sync operation and saved, and
 * background sync then carries the change on. setDayTime must be called before loadReports for the
 * filter to apply.
 */
package app.presenter;

import com.app.dao.mapper.InspectionReportMapper;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.InspectionReportDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.sync.InspectionReportSync;
import util.SyncOpt;
import app.view.InspectionReportView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class InspectionListPresenter extends BasePresenter {

    public InspectionReportView view;

    public List<InspectionReport> reports;

    /**
     * Zero by default, so reports from every day are loaded until a day is set.
     */
    public long dayTime = 0;

    public InspectionListPresenter(InspectionReportView view) {
        this.view = view;
        reports = new ArrayList<>();
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * The list and view are updated before the database write, so the row disappears from the
     * screen even if the update fails. The row is not removed locally; it stays stored with the
     * DELETE mark for sync to process.
     */
    public void delete(int position) {
        InspectionReport report = reports.get(position);
        reports.remove(position);
        view.onItemRemoved(reports.isEmpty(), position);
        report.setOpt(SyncOpt.DELETE);
        InspectionReportMapper.dbOperator().update(report);
        InspectionReportSync.getInstance().startSync();
    }

    public long getDayTime() {
        return dayTime;
    }

    public InspectionReport getReport(int pos) {
        return reports.get(pos);
    }

    public void loadReports() {
        final String uid = getCurrentUser().getId();
        reports = InspectionReportMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                // a day time of 0 means all days
                if (dayTime == 0) {
                    queryBuilder.where(InspectionReportDao.Properties.UserId.eq(uid));
                } else {
                    queryBuilder.where(InspectionReportDao.Properties.UserId.eq(uid),
                            InspectionReportDao.Properties.DayTime.eq(dayTime));
                }
                // Reports are sorted by creation time rather than by day, so the same order holds
                // with or without a day filter.
                queryBuilder.orderAsc(InspectionReportDao.Properties.CreateTime);
            }
        });
        view.showEmpty(reports.isEmpty());
    }

    public List<InspectionReport> getReports() {
        return reports;
    }

    public void refreshItem(int pos) {
        view.notifyItemChanged(pos);
    }

    public void setDayTime(long time) {
        dayTime = time;
    }
}
