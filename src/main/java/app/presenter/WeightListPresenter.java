/*
 * Lists the current user's weight entries, newest day first, and tells the view whether any exist.
 * weights is null until loadWeights runs.
 */
package app.presenter;

import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.WeightListView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class WeightListPresenter extends BasePresenter {

    public WeightListView view;

    public List<Weight> weights;

    public WeightListPresenter(WeightListView view) {
        this.view = view;
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Any position below zero or at or past the size returns null. For example, with three
     * entries, position 3 returns null.
     */
    public Weight getWeight(int position) {
        if (position >= weights.size() || position < 0) {
            return null;
        }
        return weights.get(position);
    }

    public void loadWeights() {
        weights = WeightMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String uid = getCurrentUser().getId();
                queryBuilder.where(WeightDao.Properties.UserId.eq(uid));
                // Descending day order puts the most recent weight at position 0.
                queryBuilder.orderDesc(WeightDao.Properties.DayTime);
            }
        });
        view.showEmpty(weights.isEmpty());
    }

    public List<Weight> getWeights() {
        return weights;
    }
}
