/*
 * Reads the current user's health records from the local greenDAO database and hands each result
 * list to the view. Every loader gives findBy a query callback that filters by the user's id and
 * sorts ascending. Because findBy returns the list, the view call follows the query within the
 * same call. Only the period records are kept in a field, for getAunts; weights and make-love
 * records cover the last 30 days, and day records only those with a symptom.
 */
package app.presenter;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;

import java.util.ArrayList;
import java.util.List;

import base.BaseView;
import base.BasePresenter;
import views.HealthRecordView;
import org.greenrobot.greendao.query.QueryBuilder;
import app.dao.db.QueryCallback;
import app.util.DateFormatUtils;

public class HealthRecordPresenter extends BasePresenter {

    public HealthRecordView view;
    public List<Aunt> aunts;

    public HealthRecordPresenter(HealthRecordView view) {
        this.view = view;
        aunts = new ArrayList<>();
    }

    public void loadAunts() {
        // The field gets a new list reference, so a list taken earlier from getAunts does not
        // follow later loads.
        aunts = AuntMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                qb.where(AuntDao.Properties.UserId.eq(userId));
                qb.orderAsc(AuntDao.Properties.StartTime);
            }
        });
        view.setEmpty(aunts.isEmpty());
    }

    public List<Aunt> getAunts() {
        return aunts;
    }

    public void loadMakeLoveRecords() {
        final String userId = getUser().getId();
        // The 30L literal makes the product long: if dayMillis returns 86400000, thirty days is
        // 2592000000 ms, above the int maximum of 2147483647.
        final long start = System.currentTimeMillis() - DateFormatUtils.dayMillis() * 30L;
        List<MakeLove> makeLoveRecords = MakeLoveMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                // Filters on DayTime but orders by Time.
                qb.where(MakeLoveDao.Properties.UserId.eq(userId), MakeLoveDao.Properties.DayTime.ge(start));
                qb.orderAsc(MakeLoveDao.Properties.Time);
            }
        });
        view.showMakeLoveRecords(makeLoveRecords);
    }

    public void loadDayRecords() {
        List<DayRecord> dayRecords = DayRecordMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                // Both the null and the empty-string checks are needed to drop days without a
                // recorded symptom.
                qb.where(DayRecordDao.Properties.UserId.eq(userId), DayRecordDao.Properties.Symptom.isNotNull(), DayRecordDao.Properties.Symptom.notEq(""));
                qb.orderAsc(DayRecordDao.Properties.DayTime);
            }
        });
        view.showDayRecords(dayRecords);
    }

    public void loadTemperatures() {
        List<Temperature> temperatures = TemperatureMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                // Temperatures, unlike weights, have no date window.
                qb.where(TemperatureDao.Properties.UserId.eq(userId));
                qb.orderAsc(TemperatureDao.Properties.DayTime);
            }
        });
        view.showTemperatures(temperatures);
    }

    public void loadWeights() {
        final long start = System.currentTimeMillis() - DateFormatUtils.dayMillis() * 30L;
        List<Weight> weights = WeightMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                String userId = getUser().getId();
                qb.where(WeightDao.Properties.UserId.eq(userId), WeightDao.Properties.DayTime.ge(start));
                qb.orderAsc(WeightDao.Properties.DayTime);
            }
        });
        view.showWeights(weights);
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
