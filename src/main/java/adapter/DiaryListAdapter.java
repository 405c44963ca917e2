/*
 * Shows every day record that the presenter lists for the diary, with its formatted date and diary
 * text. A tap hands the row's position back to the presenter.
 */
package adapter;

import android.view.View;

import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.DiaryPresenter2;

/**
 * One row per day with a diary from the presenter: date and diary text; a tap reports the row to
 * the presenter.
 */
public class DiaryListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public DiaryPresenter2 source;

    public DiaryListAdapter(DiaryPresenter2 source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_diary_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        DayRecord record = source.getRecord(position);
        // The day timestamp is rendered as year, month and day only.
        holder.setText(R.id.tv_date, DateFormatUtils.format(record.getDayTime(), "yyyy年MM月dd日"));
        holder.setText(R.id.tv_diary, record.getDiary());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position from bind time, not getAdapterPosition, so it matches the
                // current list only while no unnotified change has happened.
                source.refreshItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getRecords().size();
    }
}
