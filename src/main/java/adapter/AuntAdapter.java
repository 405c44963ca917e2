/*
 * Lists each period from the presenter with its start date and a multi-line text. The text gives
 * the recorded pain level for every day from the start to the end. Each day is looked up in the
 * presenter's day records, and days with no record or a level of 0 show the not-recorded text.
 */
package adapter;

import com.app.dao.module.Aunt;
import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.AuntPresenter;

/**
 * One row per period from the presenter: its start day and, line by line, the period pain
 * recorded on each of its days.
 */
public class AuntAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Level n, from 1 to 5, reads index n - 1; level 0 never reaches this array.
     */
    public static final int[] PAIN_TEXTS = {R.string.dysmenorrhea_one, R.string.dysmenorrhea_two, R.string.dysmenorrhea_three, R.string.dysmenorrhea_four, R.string.dysmenorrhea_five};

    public AuntPresenter source;

    public AuntAdapter(AuntPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_dysmenorrhea_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Aunt aunt = source.getAunt(position);
        holder.setText(R.id.tv_date, DateFormatUtils.format(aunt.getStartTime(), "yyyy年MM月dd日"));
        StringBuilder pains = new StringBuilder();
        // Steps one day at a time with both ends inclusive. A period starting on day D and ending
        // on D + 2 days gives three lines. If the end is not a whole number of days after the
        // start, stepping stops at the last day before the end.
        for (long day = aunt.getStartTime(); day <= aunt.getEndTime(); day += DateFormatUtils.dayMillis()) {
            DayRecord record = source.findRecord(day);
            // A missing record counts as level 0, the same as an unrecorded level.
            int level = record == null ? 0 : record.getDysmenorrheaLevel();
            String text = level > 0 ? getStringById(PAIN_TEXTS[level - 1]) : getStringById(R.string.not_recorded);
            // The newline goes before every line except the first, so the text has no trailing
            // newline.
            pains.append(pains.length() > 0 ? "\n" : "").append(DateFormatUtils.format(day, "MM月dd日")).append(" ").append(text);
        }
        holder.setText(R.id.tv_content, pains);
    }

    @Override
    public int getItemCount() {
        return source.getAunts().size();
    }
}
