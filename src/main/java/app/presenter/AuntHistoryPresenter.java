package app.presenter;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import app.base.BaseView;
import app.base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.AuntHistoryView;
import e6.g_2;

import java.util.ArrayList;
import java.util.List;

public class AuntHistoryPresenter extends BasePresenter {

    public AuntHistoryView view;
    /**
     * Replaced on every loadAunts, so references taken earlier from getAunts keep the old rows.
     */
    public List<Aunt> aunts;

    public AuntHistoryPresenter(AuntHistoryView view) {
        this.view = view;
        aunts = new ArrayList<>();
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Matches the user and the exact day time. millis must equal the stored value, not just fall
     * on the same day.
     */
    public DayRecord findRecord(long millis) {
        return DayRecordMapper.dbOperator()
                .findFirstWhere(DayRecordDao.Properties.UserId.a(getCurrentUser().getId()), DayRecordDao.Properties.DayTime.a(millis));
    }

    public Aunt getAunt(int index) {
        return aunts.get(index);
    }

    public List<Aunt> getAunts() {
        return aunts;
    }

    public void loadAunts() {
        aunts = AuntMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(g_2 queryBuilder) {
                String id = getCurrentUser().getId();
                queryBuilder.r(AuntDao.Properties.UserId.a(id));
                queryBuilder.p(AuntDao.Properties.StartTime);
            }
        });
        view.showEmpty(aunts.isEmpty());
    }
}
