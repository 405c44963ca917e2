package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import app.base.BaseView;
import app.base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.SymptomRecordView;
import e6.g_2;

import java.util.List;

public class SymptomRecordPresenter extends BasePresenter {

    public SymptomRecordView view;

    /**
     * Null until loadRecords runs. Until then getRecords returns null and getRecord throws.
     */
    public List<DayRecord> records;

    public SymptomRecordPresenter(SymptomRecordView view) {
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
        // Each load swaps in a new list, so a holder of an earlier getRecords result must read it
        // again.
        records = DayRecordMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(g_2 queryBuilder) {
                String uid = getCurrentUser().getId();
                queryBuilder.r(DayRecordDao.Properties.UserId.a(uid),
                        DayRecordDao.Properties.Symptom.c(), DayRecordDao.Properties.Symptom.e(""));
                queryBuilder.p(DayRecordDao.Properties.DayTime);
            }
        });
        view.showEmpty(records.isEmpty());
    }
}
