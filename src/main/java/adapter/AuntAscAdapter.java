package adapter;

import com.app.dao.module.Aunt;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.AuntAscPresenter;

/**
 * One row per period from the presenter: its start and end day and its length in days.
 */
public class AuntAscAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public AuntAscPresenter source;

    public AuntAscAdapter(AuntAscPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_aunt_record;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Aunt aunt = source.getAunt(position);
        String date = DateFormatUtils.format(aunt.getStartTime(), "yyyy年MM月dd日") + " - " + DateFormatUtils.format(aunt.getEndTime(), "MM月dd日");
        holder.setText(R.id.tv_date, date);
        // Start and end are both period days.
        int days = (int) ((aunt.getEndTime() - aunt.getStartTime()) / DateFormatUtils.dayMillis()) + 1;
        holder.setText(R.id.tv_duration, getStringFormatted(R.string.aunt_days, days));
    }

    @Override
    public int getItemCount() {
        return source.getAunts().size();
    }
}
