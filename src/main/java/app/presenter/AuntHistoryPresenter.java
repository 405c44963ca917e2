/*
 * Loads the current user's Aunt rows from the database into a list that the view reads by
 * position, and looks up one day's DayRecord. Until loadAunts runs, the list is empty. Each load
 * replaces the list object instead of refilling it, so a caller holding an earlier getAunts result
 * keeps the old rows.
 */
package app.presenter;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.AuntHistoryView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AuntHistoryPresenter extends BasePresenter {

    public AuntHistoryView view;
    public List<Aunt> aunts;

    public AuntHistoryPresenter(AuntHistoryView view) {
        this.view = view;
        aunts = new ArrayList<>();
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Filters on both the current user's id and an exact DayTime match, so millis must equal the
     * day value stored on the record. Only the first match is returned.
     */
    public DayRecord findRecord(long millis) {
        return DayRecordMapper.dbOperator()
                .findFirstWhere(DayRecordDao.Properties.UserId.eq(getCurrentUser().getId()), DayRecordDao.Properties.DayTime.eq(millis));
    }

    public Aunt getAunt(int index) {
        return aunts.get(index);
    }

    public List<Aunt> getAunts() {
        return aunts;
    }

    public void loadAunts() {
        aunts = AuntMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String id = getCurrentUser().getId();
                queryBuilder.where(AuntDao.Properties.UserId.eq(id));
                // Ascending start time puts the oldest entry at position 0.
                queryBuilder.orderAsc(AuntDao.Properties.StartTime);
            }
        });
        view.showEmpty(aunts.isEmpty());
    }
}
