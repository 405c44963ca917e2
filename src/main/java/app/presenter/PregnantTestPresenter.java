/*
 * Loads the current user's pregnancy test entries from the local database, oldest day first, and
 * lets the view index into them by position.
 */
package app.presenter;

import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.PregnantTestPageDao;

import java.util.List;

import base.BaseView;
import base.BasePresenter;
import views.PregnantTestView;
import org.greenrobot.greendao.query.QueryBuilder;
import app.dao.db.QueryCallback;

public class PregnantTestPresenter extends BasePresenter {

    public PregnantTestView view;
    /**
     * Null until loadRecords runs, so getRecord, getRecords and the empty check all depend on that
     * call coming first.
     */
    public List<PregnantTestPage> records;

    public PregnantTestPresenter(PregnantTestView view) {
        this.view = view;
    }

    public void loadRecords() {
        // Each load replaces the list reference with the new query result.
        records = PregnantTestPageMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                qb.where(PregnantTestPageDao.Properties.UserId.eq(userId));
                qb.orderAsc(PregnantTestPageDao.Properties.DayTime);
            }
        });
        view.showEmptyState(records.isEmpty());
    }

    public PregnantTestPage getRecord(int position) {
        return records.get(position);
    }

    public List<PregnantTestPage> getRecords() {
        return records;
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
