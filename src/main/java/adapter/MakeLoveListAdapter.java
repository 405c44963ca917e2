/*
 * Lists the presenter's intercourse records with their day, time of day and contraceptive measure,
 * and has no click handling.
 */
package adapter;

import com.app.dao.module.MakeLove;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.enums.ContraceptiveType;
import app.util.DateFormatUtils;
import app.presenter.MakeLoveListPresenter;

/**
 * One row per intercourse record from the presenter: day, time and contraceptive measure.
 */
public class MakeLoveListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public MakeLoveListPresenter source;

    public MakeLoveListAdapter(MakeLoveListPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_make_love_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        MakeLove love = source.getLove(position);
        // The day timestamp gives the date; the separate time field gives the hours and minutes
        // below.
        holder.setText(R.id.tv_date, DateFormatUtils.format(love.getDayTime(), "yyyy年MM月dd日"));
        // The time uses a 24-hour clock, so an evening entry shows as something like 21:30.
        holder.setText(R.id.tv_time, DateFormatUtils.format(love.getTime(), "HH:mm"));
        // The stored measure key is turned into a string resource by ContraceptiveType.findResId.
        holder.setTextRes(R.id.tv_measure, ContraceptiveType.findResId(love.getMeasure()));
    }

    @Override
    public int getItemCount() {
        return source.getLoves().size();
    }
}
