/*
 * Loads the current user's Aunt rows from the database, sorted by start time with the newest
 * first, and serves them by position to a list view. loadAunts replaces the list and tells the
 * view whether to show its empty state. getAunt and getAunts read whatever the last load produced,
 * which is an empty list before the first load.
 */
package app.presenter;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import view.AuntDescView;

public class AuntDescPresenter extends BasePresenter {

    public AuntDescView view;
    public List<Aunt> aunts;

    public AuntDescPresenter(AuntDescView view) {
        this.view = view;
        aunts = new ArrayList<Aunt>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public Aunt getAunt(int position){
        return aunts.get(position);
    }

    public List<Aunt> getAunts(){
        return aunts;
    }

    public void loadAunts(){
        // The field is reassigned rather than refilled, so a list reference taken earlier from
        // getAunts keeps the old rows.
        aunts = AuntMapper.dbOperator().findBy(new QueryCallback() {

            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                qb.where(AuntDao.Properties.UserId.eq(userId));
                qb.orderDesc(AuntDao.Properties.StartTime);
            }
        });
        view.showEmpty(aunts.isEmpty());
    }
}
