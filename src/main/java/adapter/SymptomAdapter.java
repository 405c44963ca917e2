/*
 * Lists day records from a presenter, each row showing the record's date and its symptom text. The
 * presenter supplies both the row count and the record at each position.
 */
package adapter;

import com.app.dao.module.DayRecord;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.SymptomRecordPresenter;

public class SymptomAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public SymptomRecordPresenter source;

    public SymptomAdapter(SymptomRecordPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return 2131493011;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        DayRecord record = source.getRecord(position);
        // Unlike the day record list, this pattern ends with a day marker after dd.
        String date = DateFormatUtils.format(record.getDayTime(), "yyyy年MM月dd日");
        holder.setText(2131297102, date);
        holder.setText(2131297179, record.getSymptom());
    }

    @Override
    public int getItemCount() {
        return source.getRecords().size();
    }
}
