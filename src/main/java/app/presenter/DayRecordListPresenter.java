package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;

import java.util.List;

import base.BasePresenter;
import base.BaseView;
import query.QueryCallback;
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

    /**
     * Until this runs dayRecords is null, so getDayRecords returns null and getDayRecord throws.
     * Each load replaces the list.
     */
    public void loadDayRecords(){
        dayRecords = DayRecordMapper.dbOperator().findBy(new QueryCallback() {

            @Override
            public void configure(e6.g_2 qb) {
                String userId = getUser().getId();
                qb.r(DayRecordDao.Properties.UserId.a(userId),DayRecordDao.Properties.SleepQuality.c(),DayRecordDao.Properties.SleepQuality.e(""));
                qb.p(DayRecordDao.Properties.DayTime);
            }
        });
        view.showEmpty(dayRecords.isEmpty());
    }
}
