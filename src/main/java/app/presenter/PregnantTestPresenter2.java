/*
 * Manages the current user's pregnancy test pages for one day value, or for all days when the
 * value is 0. It loads pages, creates one for the set day, and deletes by position. Creates and
 * deletes are written to the local database first, then background sync is started. After a
 * create, the list is reloaded from the database so it includes the new row.
 */
package app.presenter;

import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.PregnantTestPageDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.sync.PregnantTestPageSync;
import app.util.DateFormatUtils;
import util.SyncOpt;
import app.view.PregnantTestView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PregnantTestPresenter2 extends BasePresenter {

    public PregnantTestView view;

    public List<PregnantTestPage> pages;

    public long dayTime = 0;

    public PregnantTestPresenter2(PregnantTestView view) {
        this.view = view;
        pages = new ArrayList<>();
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * The page is marked DELETE and saved before it is removed from the list. The row stays stored
     * for sync to act on, and the view is then told the position and whether the list is now
     * empty.
     */
    public void delete(int position) {
        PregnantTestPage page = pages.get(position);
        page.setOpt(SyncOpt.DELETE);
        PregnantTestPageMapper.dbOperator().update(page);
        PregnantTestPageSync.getInstance().startSync();
        pages.remove(position);
        view.onItemRemoved(pages.isEmpty(), position);
    }

    /**
     * The new page takes the current dayTime, so setDayTime must run first. With the default 0,
     * the page is stored with a day value of 0.
     */
    public void createPage(String result) {
        PregnantTestPage form = new PregnantTestPage();
        form.setUserId(getCurrentUser().getId());
        form.setDayTime(dayTime);
        form.setCreateTime(DateFormatUtils.now());
        form.setResult(result);

        PregnantTestPageMapper.dbOperator().create(form);
        PregnantTestPageSync.getInstance().startSync();
        loadPages();
        // Needed here because loadPages does not update the view's empty state itself.
        view.showEmpty(pages.isEmpty());
    }

    public PregnantTestPage getPage(int position) {
        return pages.get(position);
    }

    public void loadPages() {
        final String uid = getCurrentUser().getId();
        pages = PregnantTestPageMapper.dbOperator().findBy(new QueryCallback() {

            // No sort order is set, so page order follows whatever the database returns.
            @Override public void build(QueryBuilder queryBuilder) {
                // a day time of 0 means all days
                if (dayTime == 0) {
                    queryBuilder.where(PregnantTestPageDao.Properties.UserId.eq(uid));
                } else {
                    queryBuilder.where(PregnantTestPageDao.Properties.UserId.eq(uid),
                            PregnantTestPageDao.Properties.DayTime.eq(dayTime));
                }
            }
        });
    }

    public List<PregnantTestPage> getPages() {
        return pages;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
}
