/*
 * Lists day records from a presenter, one row each, showing the formatted date, the sleep quality,
 * the sleep start and end clock times and the first element of the record's computed duration.
 * Rows are read by position from the presenter, which also supplies the count.
 */
package adapter;

import com.app.dao.module.DayRecord;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.DayRecordListPresenter;

public class DayRecordAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    public DayRecordListPresenter source;

    public DayRecordAdapter(DayRecordListPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return 2131493008;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        DayRecord record = source.getDayRecord(position);
        // The pattern stops at dd with no day marker after it, unlike the symptom list's pattern.
        String day = DateFormatUtils.format(record.getDayTime(), "yyyy年MM月dd");
        holder.setText(2131297102, day);
        holder.setText(2131297174, record.getSleepQuality());
        // Start and end are formatted separately and joined by a hyphen, giving text like
        // 23:30-07:15.
        String time = DateFormatUtils.format(record.getSleepStart(), "HH:mm") + "-" + DateFormatUtils.format(record.getSleepEnd(), "HH:mm");
        holder.setText(2131297185, time);
        // Only index 0 of the duration array is shown, as a bare number; the day record screen
        // pairs the same value with a unit string.
        holder.setText(2131297109, String.valueOf(record.calculationDuration()[0]));

    }

    @Override
    public int getItemCount() {
        return source.getDayRecords().size();
    }
}
