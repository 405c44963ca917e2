/*
 * Lists each of the presenter's day records with its date and the display names of that day's
 * habits, joined into one line.
 */
package adapter;

import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.enums.RecordCategory;
import app.util.DateFormatUtils;
import app.presenter.HabitRecordPresenter;

/**
 * One row per day record from the presenter: date and the names of the day's habits.
 */
public class HabitStatisticAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public HabitRecordPresenter source;

    public HabitStatisticAdapter(HabitRecordPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_habit_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        DayRecord record = source.getRecord(position);
        holder.setText(R.id.tv_date, DateFormatUtils.format(record.getDayTime(), "yyyy年MM月dd日"));
        // The habits are stored as comma-joined keys.
        StringBuilder habits = new StringBuilder();
        // Each key is turned into a string resource through RecordCategory.findResId. For example,
        // a stored "a,b" yields two names.
        for (String key : record.getHabit().split(",")) {
            // Names are joined with the Chinese enumeration comma "、", which is added only between
            // names.
            habits.append(habits.length() > 0 ? "、" : "").append(getStringById(RecordCategory.findResId(key)));
        }
        // A fresh builder per bind keeps names from a recycled row from carrying over.
        holder.setText(R.id.tv_habit, habits);
    }

    @Override
    public int getItemCount() {
        return source.getRecords().size();
    }
}
