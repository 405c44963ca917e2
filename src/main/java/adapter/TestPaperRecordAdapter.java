/*
 * Lists the presenter's pregnancy test pages for the day with result and entry time, each with a
 * delete button that reports the row's current position.
 */
package adapter;

import android.view.View;

import com.app.dao.module.PregnantTestPage;
import com.tormeza.coming.R;

import app.enums.TestResult;
import app.presenter.PregnantTestPresenter2;
import app.util.DateFormatUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The day's pregnancy test results with the time each was entered, and a delete button.
 */
public class TestPaperRecordAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public PregnantTestPresenter2 presenter;

    public TestPaperRecordAdapter(PregnantTestPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_test_paper_record;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        PregnantTestPage page = presenter.getPage(position);
        // The stored result key is mapped to text through TestResult.
        holder.setTextRes(R.id.tv_result, TestResult.findResId(page.getResult()));
        // The time comes from the page's creation time, not its day, so entries on the same day
        // are told apart by when they were entered.
        holder.setText(R.id.tv_time, DateFormatUtils.format(page.getCreateTime(), "HH:mm"));
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it follows earlier deletions. It is -1
                // when the row is not bound.
                presenter.delete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getPages().size();
    }
}
