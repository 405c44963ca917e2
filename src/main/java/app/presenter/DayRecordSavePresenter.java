/*
 * Loads or creates the user's DayRecord for one day, then saves edits made to it and starts
 * DayRecordSync. loadDayRecord must run before getDayRecord or saveDayRecord, since both use the
 * dayRecord field it fills.
 */
package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import app.sync.DayRecordSync;
import app.util.DateFormatUtils;
import util.SyncOpt;
import view.DayRecordSaveView;

public class DayRecordSavePresenter extends BasePresenter {

    public DayRecordSaveView view;
    public DayRecord dayRecord;

    public DayRecordSavePresenter(DayRecordSaveView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public DayRecord loadDayRecord(final long dayTime){
        // The user id is captured as a final local so the anonymous query callback can use it.
        final String userId = getUser().getId();
        dayRecord = DayRecordMapper.dbOperator().findFirstBy(new QueryCallback() {

            @Override
            public void build(QueryBuilder qb) {
                qb.where(DayRecordDao.Properties.UserId.eq(userId), DayRecordDao.Properties.DayTime.eq(dayTime));
            }
        });
        // If no row exists, an empty record is inserted at once, so the returned record always has
        // a row that saveDayRecord's update can target.
        if(dayRecord==null){
            dayRecord = new DayRecord();
            dayRecord.setUserId(userId);
            dayRecord.setDayTime(dayTime);
            dayRecord.setCreateTime(DateFormatUtils.getNow());
            DayRecordMapper.dbOperator().create(dayRecord);
        }
        return dayRecord;
    }

    public DayRecord getDayRecord(){
        return dayRecord;
    }

    public void saveDayRecord(){
        // The UPDATE opt marks the row for DayRecordSync, which is started after the local update.
        dayRecord.setOpt(SyncOpt.UPDATE);
        DayRecordMapper.dbOperator().update(dayRecord);
        DayRecordSync.getInstance().startSync();
    }

}
