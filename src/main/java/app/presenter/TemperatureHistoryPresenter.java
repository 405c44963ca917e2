/*
 * Lists the current user's temperature entries, newest day first, and tells the view whether there
 * are any. getTemperature checks bounds and returns null outside them. It is usable only after
 * loadTemperatures, because the list is null until then.
 */
package app.presenter;

import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.TemperatureHistoryView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class TemperatureHistoryPresenter extends BasePresenter {

    public TemperatureHistoryView view;

    public List<Temperature> temperatures;

    public TemperatureHistoryPresenter(TemperatureHistoryView view) {
        this.view = view;
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Returns null for any position outside zero to size minus one, instead of throwing.
     */
    public Temperature getTemperature(int position) {
        if (position >= temperatures.size() || position < 0) {
            return null;
        }
        return temperatures.get(position);
    }

    public void loadTemperatures() {
        temperatures = TemperatureMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String uid = getCurrentUser().getId();
                queryBuilder.where(TemperatureDao.Properties.UserId.eq(uid));
                // Descending, so position 0 holds the latest day.
                queryBuilder.orderDesc(TemperatureDao.Properties.DayTime);
            }
        });
        view.showEmpty(temperatures.isEmpty());
    }

    public List<Temperature> getTemperatures() {
        return temperatures;
    }
}
