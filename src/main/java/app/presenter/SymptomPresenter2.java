/*
 * Loads one day's DayRecord for the current user and writes the chosen symptom names back into it
 * as one comma-joined string. It also builds checkable symptom lists for a numeric type,
 * pre-checking the names already saved. The loaded record is shared state: loadRecordByDay must
 * succeed before buildSymptoms or saveSymptoms, because both read or write that record directly.
 * Each save marks the record for sync as an update and starts background sync.
 */
package app.presenter;

import android.text.TextUtils;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import base.BaseView;
import base.BasePresenter;
import app.dao.db.QueryCallback;
import app.model.CheckableItem;
import app.sync.DayRecordSync;
import util.SyncOpt;
import app.view.SymptomView;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SymptomPresenter2 extends BasePresenter {

    public SymptomView view;

    /**
     * Set only by loadRecordByDay and null before then.
     */
    public DayRecord record;

    public SymptomPresenter2(SymptomView view) {
        this.view = view;
    }

    @Override public BaseView getView() {
        return view;
    }

    /**
     * Joins the item names with commas and no spaces. For example, items named A, B and C give
     * "A,B,C", and a single item A gives "A". An empty list stores "", which the record list
     * screens treat as having no symptoms. The whole previous value is replaced instead of merged.
     */
    public void saveSymptoms(List<CheckableItem> items) {
        String symptoms = "";
        if (items.size() == 0) {
            record.setSymptom("");
        } else {
            for (int i = 0; i < items.size(); i++) {
                symptoms += items.get(i).getName();
                if (i != items.size() - 1) {
                    symptoms += ",";
                }
            }
            record.setSymptom(symptoms);
        }
        // Marked UPDATE before saving so that the sync started next sends this change.
        record.setOpt(SyncOpt.UPDATE);
        DayRecordMapper.dbOperator().update(record);
        DayRecordSync.getInstance().startSync();
    }

    /**
     * Returns the first record for the user with that exact day value, or null if none exists. The
     * result is also kept in record for later calls.
     */
    public DayRecord loadRecordByDay(final long millis) {
        final String uid = getCurrentUser().getId();
        record = DayRecordMapper.dbOperator().findFirstBy(new QueryCallback() {

            @Override public void build(QueryBuilder queryBuilder) {
                queryBuilder.where(DayRecordDao.Properties.UserId.eq(uid),
                        DayRecordDao.Properties.DayTime.eq(millis));
            }
        });
        return record;
    }

    /**
     * Compares type with six fixed values, and each matching branch adds a fixed set of icon and
     * label pairs. A type that matches no branch returns an empty list, and the saved-symptom
     * check below then has nothing to mark.
     */
    public List<CheckableItem> buildSymptoms(int type) {
        List<CheckableItem> items = new ArrayList<>();
        if (type == 2131886186) {
            items.add(new CheckableItem(2131689627, getContext().getString(2131886690)));
            items.add(new CheckableItem(2131689542, getContext().getString(2131886288)));
            items.add(new CheckableItem(2131689568, getContext().getString(2131886493)));
            items.add(new CheckableItem(2131689547, getContext().getString(2131886326)));
            items.add(new CheckableItem(2131689609, getContext().getString(2131886635)));
            items.add(new CheckableItem(2131689616, getContext().getString(2131886668)));
            items.add(new CheckableItem(2131689567, getContext().getString(2131886467)));
        } else if (type == 2131886535) {
            items.add(new CheckableItem(2131689546, getContext().getString(2131886325)));
            items.add(new CheckableItem(2131689569, getContext().getString(2131886501)));
            items.add(new CheckableItem(2131689577, getContext().getString(2131886536)));
            items.add(new CheckableItem(2131689638, getContext().getString(2131886803)));
            items.add(new CheckableItem(2131689478, getContext().getString(2131886107)));
            items.add(new CheckableItem(2131689517, getContext().getString(2131886227)));
        } else if (type == 2131886330) {
            items.add(new CheckableItem(2131689552, getContext().getString(2131886335)));
            items.add(new CheckableItem(2131689550, getContext().getString(2131886332)));
            items.add(new CheckableItem(2131689553, getContext().getString(2131886336)));
            items.add(new CheckableItem(2131689551, getContext().getString(2131886334)));
            items.add(new CheckableItem(2131689554, getContext().getString(2131886337)));
            items.add(new CheckableItem(2131689549, getContext().getString(2131886331)));
            items.add(new CheckableItem(2131689521, getContext().getString(2131886230)));
            items.add(new CheckableItem(2131689624, getContext().getString(2131886682)));
        } else if (type == 2131886683) {
            items.add(new CheckableItem(2131689544, getContext().getString(2131886310)));
            items.add(new CheckableItem(2131689564, getContext().getString(2131886459)));
            items.add(new CheckableItem(2131689510, getContext().getString(2131886196)));
            items.add(new CheckableItem(2131689515, getContext().getString(2131886223)));
            items.add(new CheckableItem(2131689525, getContext().getString(2131886256)));
        } else if (type == 2131886225) {
            items.add(new CheckableItem(2131689621, getContext().getString(2131886675)));
            items.add(new CheckableItem(2131689512, getContext().getString(2131886201)));
            items.add(new CheckableItem(2131689557, getContext().getString(2131886346)));
        } else if (type == 2131886171) {
            items.add(new CheckableItem(2131689543, getContext().getString(2131886289)));
            items.add(new CheckableItem(2131689518, getContext().getString(2131886228)));
            items.add(new CheckableItem(2131689565, getContext().getString(2131886460)));
            items.add(new CheckableItem(2131689615, getContext().getString(2131886660)));
            items.add(new CheckableItem(2131689492, getContext().getString(2131886162)));
            items.add(new CheckableItem(2131689558, getContext().getString(2131886347)));
            items.add(new CheckableItem(2131689620, getContext().getString(2131886674)));
            items.add(new CheckableItem(2131689494, getContext().getString(2131886168)));
        }

        // No saved symptoms, whether null or empty, means every item stays unchecked.
        if (TextUtils.isEmpty(record.getSymptom())) {
            return items;
        }
        // mark the items already saved in the day's record
        for (CheckableItem item : items) {
            if (record.getSymptom().contains(item.getName())) {
                item.setChecked(true);
            }
        }
        return items;
    }
}
