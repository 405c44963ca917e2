/*
 * Loads all of the current user's weight entries from the local database, sorted by day time
 * ascending, for the list view. weights stays null until loadWeights runs, so getWeight and
 * getWeights need that call first.
 */
package app.presenter;

import ui.WeightListView;

import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class WeightListPresenter2  extends BasePresenter {
    private WeightListView view;
    private List<Weight> weights;

    public WeightListPresenter2(WeightListView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public Weight getWeight(int position) {
        return weights.get(position);
    }

    public List<Weight> getWeights() {
        return weights;
    }

    public void loadWeights() {
        weights = WeightMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder query) {
                // The user id is looked up while the query is built, so it reflects the user at
                // load time.
                String userId = getUser().getId();

                query.where(WeightDao.Properties.UserId.eq(userId));

                query.orderAsc(WeightDao.Properties.DayTime);
            }
        });

        // The empty state reflects the list just queried.
        view.setEmptyState(weights.isEmpty());
    }
}
