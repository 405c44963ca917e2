/*
 * Lists the presenter's pregnancy test records with their date and result text, and has no click
 * handling.
 */
package adapter;

import com.app.dao.module.PregnantTestPage;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.enums.TestResult;
import app.util.DateFormatUtils;
import app.presenter.PregnantTestPresenter;

/**
 * One row per pregnancy test from the presenter: date and result.
 */
public class PregnantTestAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public PregnantTestPresenter source;

    public PregnantTestAdapter(PregnantTestPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_pregnant_test_pape_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        PregnantTestPage page = source.getRecord(position);
        // The day timestamp is shown as year, month and day.
        holder.setText(R.id.tv_date, DateFormatUtils.format(page.getDayTime(), "yyyy年MM月dd日"));
        // The stored result key is mapped to display text through TestResult.findResId.
        holder.setTextRes(R.id.tv_result, TestResult.findResId(page.getResult()));
    }

    @Override
    public int getItemCount() {
        return source.getRecords().size();
    }
}
