/*
 * Finds the user's DayRecord for one day and writes diary text into it, marking it for sync.
 * Unlike DayRecordSavePresenter, loadDayRecord creates nothing and returns null when no row
 * exists. saveDiary therefore needs a load that actually found a record.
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
import util.SyncOpt;
import view.DiaryAddView;

public class DiaryPresenter extends BasePresenter {

    public DiaryAddView view;
    public DayRecord dayRecord;

    public DiaryPresenter(DiaryAddView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public DayRecord loadDayRecord(final long dayTime){
        final String userId = getUser().getId();
        dayRecord = DayRecordMapper.dbOperator().findFirstBy(new QueryCallback() {

            @Override
            public void build(QueryBuilder qb) {
                qb.where(DayRecordDao.Properties.UserId.eq(userId), DayRecordDao.Properties.DayTime.eq(dayTime));
            }
        });
        return dayRecord;
    }

    public void saveDiary(String diary){
        // Sets the text, marks the row UPDATE, updates it locally and then starts DayRecordSync so
        // the change is sent.
        dayRecord.setDiary(diary);
        dayRecord.setOpt(SyncOpt.UPDATE);
        DayRecordMapper.dbOperator().update(dayRecord);
        DayRecordSync.getInstance().startSync();
    }
}
