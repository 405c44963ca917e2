/*
 * Manages one user's records in the local database, optionally limited to a single day. It loads
 * records, adds new ones and marks deleted ones, starting a sync after each write. The in-memory
 * list mirrors what the view shows, so add and delete change it by position instead of reloading.
 * setDayTime must come before loadLoves and addLove, because both read dayTime, and a dayTime of 0
 * means no day filter when loading.
 */
package app.presenter;

import app.sync.MakeLoveSync;

import ui.MakeLoveEditView;

import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;

import base.BasePresenter;
import base.BaseView;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import app.util.DateFormatUtils;
import util.SyncOpt;

import java.util.ArrayList;
import java.util.List;

public class MakeLoveEditPresenter extends BasePresenter {

    private MakeLoveEditView view;
    private List<MakeLove> loves;
    /**
     * A value of 0 turns off the day filter in loadLoves. addLove still stores 0 as the day time
     * if setDayTime was never called.
     */
    private long dayTime = 0;

    public MakeLoveEditPresenter(MakeLoveEditView view) {
        this.view = view;

        loves = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void delete(int position) {
        MakeLove makeLove = loves.get(position);
        // Deletion is a soft mark: the row stays in the database with opt DELETE and is updated,
        // so the sync can carry the removal.
        makeLove.setOpt(SyncOpt.DELETE);
        MakeLoveMapper.dbOperator().update(makeLove);
        MakeLoveSync.getInstance().startSync();

        // The entry is removed from the list only after the database write. The view then receives
        // the index and whether the list is now empty.
        loves.remove(position);
        view.notifyDeleted(loves.isEmpty(), position);
    }

    public void addLove(int hour, int minute, String measure) {
        MakeLove makeLove = new MakeLove();
        makeLove.setUserId(getUser().getId());
        makeLove.setDayTime(dayTime);
        makeLove.setCreateTime(DateFormatUtils.now());

        // This is the offset in milliseconds from the start of the day. For 1:30 it is 3,600,000 +
        // 1,800,000 = 5,400,000, which is added to dayTime to form the record's time.
        long dur = hour * 3600 * 1000 + minute * 60 * 1000;
        makeLove.setTime(dayTime + dur);
        makeLove.setMeasure(measure);
        MakeLoveMapper.dbOperator().create(makeLove);
        MakeLoveSync.getInstance().startSync();

        // The new record is inserted at index 0, while loadLoves orders by Time ascending, so the
        // order can change after the next reload.
        loves.add(0, makeLove);
        view.setEmptyState(loves.isEmpty());
    }

    public MakeLove getLove(int position) {
        return loves.get(position);
    }

    public void loadLoves() {
        final String userId = getUser().getId();

        // This assigns a new list object, so a list previously returned by getLoves no longer
        // reflects later adds or deletes.
        loves = MakeLoveMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void build(QueryBuilder query) {
                if(dayTime==0) {
                    query.where(MakeLoveDao.Properties.UserId.eq(userId));
                }else{
                    query.where(MakeLoveDao.Properties.UserId.eq(userId),
                            MakeLoveDao.Properties.DayTime.eq(dayTime));
                }
                query.orderAsc(MakeLoveDao.Properties.Time);
            }
        });

        view.setEmptyState(loves.isEmpty());
    }

    public List<MakeLove> getLoves() {
        return loves;
    }
}
