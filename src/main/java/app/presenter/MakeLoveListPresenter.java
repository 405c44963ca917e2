/*
 * Loads all of the current user's records from the local database, sorted by day time ascending,
 * and exposes them to the list view by position. The list is null until loadLoves runs, so getLove
 * and getLoves must be called after it.
 */
package app.presenter;

import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;

import ui.MakeLoveListView;
import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class MakeLoveListPresenter extends BasePresenter {

    private MakeLoveListView view;
    private List<MakeLove> loves;

    public MakeLoveListPresenter(MakeLoveListView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public MakeLove getLove(int position) {
        return loves.get(position);
    }

    public List<MakeLove> getLoves() {
        return loves;
    }

    public void loadLoves() {
        loves = MakeLoveMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder query) {
                // The user id is read inside build, at the moment the query is constructed.
                String userId = getUser().getId();

                query.where(MakeLoveDao.Properties.UserId.eq(userId));

                query.orderAsc(MakeLoveDao.Properties.DayTime);
            }
        });

        // The empty state reflects the list just queried.
        view.setEmptyState(loves.isEmpty());
    }
}
