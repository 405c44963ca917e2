/*
 * Lists the current user's day records that carry diary text, oldest day first, for a view that
 * reads them by position. loadRecords replaces the list and updates the view's empty state.
 * refreshItem only asks the view to redraw one row and does not reload anything from the database.
 */
package app.presenter;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.view.DiaryListView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DiaryPresenter2 extends BasePresenter {

    public DiaryListView view;

    public List<DayRecord> records;

    public DiaryPresenter2(DiaryListView view) {
        this.view = view;
        records = new ArrayList<>();
    }

    @Override public BaseView getView() {
        return view;
    }

    public DayRecord getRecord(int pos) {
        return records.get(pos);
    }

    public List<DayRecord> getRecords() {
        return records;
    }

    public void loadRecords() {
        records = DayRecordMapper.dbOperator().findBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                String uid = getCurrentUser().getId();
                // Both the null check and the not-empty check are needed, because a diary saved as
                // an empty string is not null and would otherwise appear.
                queryBuilder.where(DayRecordDao.Properties.UserId.eq(uid),
                        DayRecordDao.Properties.Diary.isNotNull(), DayRecordDao.Properties.Diary.notEq(""));
                queryBuilder.orderAsc(DayRecordDao.Properties.DayTime);
            }
        });
        view.showEmpty(records.isEmpty());
    }

    /**
     * pos must match the position used by getRecord in the current list.
     */
    public void refreshItem(int pos) {
        view.notifyItemChanged(pos);
    }
}
