/*
 * Manages a user's weight entries in the local database, optionally for a single day. It loads
 * entries ordered by creation time, adds entries and soft-deletes them, starting a sync after each
 * write. setDayTime should come before loading or adding, since both use dayTime, and 0 means no
 * day filter when loading. Adding reloads the whole list from the database, while deleting edits
 * the list in place.
 */
package app.presenter;

import app.sync.WeightSync;

import ui.WeightEditView;

import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import app.util.DateFormatUtils;
import util.SyncOpt;

import java.util.ArrayList;
import java.util.List;

public class WeightEditPresenter extends BasePresenter {

    private WeightEditView view;
    private List<Weight> weights;

    /**
     * A value of 0 turns off the day filter in loadWeights; addWeight stores it as the entry's day
     * time.
     */
    private long dayTime = 0;

    public WeightEditPresenter(WeightEditView view) {
        this.view = view;
        weights = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void delete(int position) {
        Weight weight = weights.get(position);
        // The entry is marked DELETE and updated rather than removed, so the row remains for the
        // sync to process.
        weight.setOpt(SyncOpt.DELETE);
        WeightMapper.dbOperator().update(weight);
        WeightSync.getInstance().startSync();

        weights.remove(position);
        view.notifyDeleted(weights.isEmpty(), position);
    }

    public void addWeight(double weight) {
        Weight entry = new Weight();
        entry.setUserId(getUser().getId());
        entry.setDayTime(dayTime);
        entry.setCreateTime(DateFormatUtils.now());
        entry.setValue(weight);
        WeightMapper.dbOperator().create(entry);
        WeightSync.getInstance().startSync();
        // The reload replaces the list, so the new entry appears where its creation time places
        // it.
        loadWeights();
    }

    public Weight getWeight(int position) {
        return weights.get(position);
    }

    public void loadWeights() {
        final String userId = getUser().getId();

        // This assigns a new list object, so lists previously returned by getWeights stay as they
        // were.
        weights = WeightMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder query) {
                if (dayTime == 0) {
                    query.where(WeightDao.Properties.UserId.eq(userId));
                } else {
                    query.where(WeightDao.Properties.UserId.eq(userId),
                            WeightDao.Properties.DayTime.eq(dayTime));
                }

                query.orderAsc(WeightDao.Properties.CreateTime);
            }
        });

        view.setEmptyState(weights.isEmpty());
    }

    public List<Weight> getWeights() {
        return weights;
    }
}
