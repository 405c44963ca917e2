/*
 * Lists the user's DayRecords that have a sleep quality filled in, sorted by day ascending, and
 * tells the view whether the result is empty. dayRecords stays null until loadDayRecords runs, so
 * getDayRecord and getDayRecords need a load first.
 */
package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;

import java.util.List;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import view.DayRecordListView;

public class DayRecordListPresenter extends BasePresenter {

    public List<DayRecord> dayRecords;
    public DayRecordListView view;

    public DayRecordListPresenter(DayRecordListView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public DayRecord getDayRecord(int position){
        return dayRecords.get(position);
    }

    public List<DayRecord> getDayRecords() {
        return dayRecords;
    }

    public void loadDayRecords(){
        dayRecords = DayRecordMapper.dbOperator().findBy(new QueryCallback() {

            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                // Both conditions are needed: rows whose sleep quality is null and rows where it
                // is an empty string are each excluded.
                qb.where(DayRecordDao.Properties.UserId.eq(userId),DayRecordDao.Properties.SleepQuality.isNotNull(),DayRecordDao.Properties.SleepQuality.notEq(""));
                qb.orderAsc(DayRecordDao.Properties.DayTime);
            }
        });
        view.showEmpty(dayRecords.isEmpty());
    }
}
