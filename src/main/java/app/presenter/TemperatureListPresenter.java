/*
 * Lists the current user's temperature entries, oldest day first, for a view that reads them by
 * position. temperatures stays null until loadTemperatures runs.
 */
package app.presenter;

import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.TemperatureListView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class TemperatureListPresenter extends BasePresenter {

    public TemperatureListView view;

    public List<Temperature> temperatures;

    public TemperatureListPresenter(TemperatureListView view) {
        this.view = view;
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Unlike the history screen, there is no bounds check: an invalid position throws.
     */
    public Temperature getTemperature(int position) {
        return temperatures.get(position);
    }

    public List<Temperature> getTemperatures() {
        return temperatures;
    }

    public void loadTemperatures() {
        temperatures = TemperatureMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String uid = getCurrentUser().getId();
                queryBuilder.where(TemperatureDao.Properties.UserId.eq(uid));
                // Ascending, so position 0 is the earliest day.
                queryBuilder.orderAsc(TemperatureDao.Properties.DayTime);
            }
        });
        view.showEmpty(temperatures.isEmpty());
    }
}
