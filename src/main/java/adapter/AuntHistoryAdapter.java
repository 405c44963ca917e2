/*
 * Lists each period from the presenter with its start date and a multi-line text. The text gives
 * the recorded flow level for every day from the start to the end. Each day's record comes from
 * the presenter, and a missing record or a level of 0 shows the not-recorded text.
 */
package adapter;

import com.app.dao.module.Aunt;
import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.AuntHistoryPresenter;

/**
 * One row per period from the presenter: its start day and, line by line, the flow recorded on
 * each of its days.
 */
public class AuntHistoryAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Flow level n, from 1 to 5, maps to index n - 1; level 0 is handled before indexing.
     */
    public static final int[] FLOW_TEXTS = {R.string.flow_one, R.string.flow_two, R.string.flow_three, R.string.flow_four, R.string.flow_five};

    public AuntHistoryPresenter source;

    public AuntHistoryAdapter(AuntHistoryPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_flow_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Aunt aunt = source.getAunt(position);
        holder.setText(R.id.tv_date, DateFormatUtils.format(aunt.getStartTime(), "yyyy年MM月dd日"));
        StringBuilder flows = new StringBuilder();
        // Inclusive daily walk: a start of D and an end of D + 4 days give five lines, one per
        // day.
        for (long day = aunt.getStartTime(); day <= aunt.getEndTime(); day += DateFormatUtils.dayMillis()) {
            DayRecord record = source.findRecord(day);
            // A day with no record is treated as level 0.
            int level = record == null ? 0 : record.getFlowLevel();
            String text = level > 0 ? getStringById(FLOW_TEXTS[level - 1]) : getStringById(R.string.not_recorded);
            // A separator is added only once the builder already has text, so the first line has
            // no leading newline.
            flows.append(flows.length() > 0 ? "\n" : "").append(DateFormatUtils.format(day, "MM月dd日")).append(" ").append(text);
        }
        holder.setText(R.id.tv_content, flows);
    }

    @Override
    public int getItemCount() {
        return source.getAunts().size();
    }
}
