/*
 * Lists the current user's day records that have habit text, ordered by day ascending, and reports
 * to the view whether any were found. Until loadRecords runs, records stays null, so getRecord and
 * getRecords must not be used before it.
 */
package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.HabitStatisticView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class HabitRecordPresenter extends BasePresenter {

    public HabitStatisticView view;

    public List<DayRecord> records;

    public HabitRecordPresenter(HabitStatisticView view) {
        this.view = view;
    }

    @Override public BaseView getView() {
        return view;
    }

    public DayRecord getRecord(int pos) {
        return records.get(pos);
    }

    public List<DayRecord> getRecords() {
        return records;
    }

    public void loadRecords() {
        records = DayRecordMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String uid = getCurrentUser().getId();
                queryBuilder.where(DayRecordDao.Properties.UserId.eq(uid),
                        DayRecordDao.Properties.Habit.isNotNull(), DayRecordDao.Properties.Habit.notEq(""));
                queryBuilder.orderAsc(DayRecordDao.Properties.DayTime);
            }
        });
        view.showEmpty(records.isEmpty());
    }
}
