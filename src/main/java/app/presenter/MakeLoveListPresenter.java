package app.presenter;

import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;

import ui.MakeLoveListView;
import base.BasePresenter;
import base.BaseView;
import query.QueryCallback;
import e6.g_2;

import java.util.List;

public class MakeLoveListPresenter extends BasePresenter {

    private MakeLoveListView view;
    /**
     * Null until loadLoves runs, so getLove and getLoves depend on it having been called.
     */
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

    /**
     * Loads all entries for the current user across every day and replaces the held list.
     */
    public void loadLoves() {
        loves = MakeLoveMapper.dbOperator().findBy(new QueryCallback() {
            @Override
            public void query(g_2 query) {
                String userId = getUser().getId();

                query.r(MakeLoveDao.Properties.UserId.a(userId));

                query.p(MakeLoveDao.Properties.DayTime);
            }
        });

        view.setEmptyState(loves.isEmpty());
    }
}
