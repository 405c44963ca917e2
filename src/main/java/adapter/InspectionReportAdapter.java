/*
 * Shows the presenter's inspection reports with image, name and date, and passes the tapped row's
 * current position to the presenter.
 */
package adapter;

import android.view.View;

import com.app.dao.module.InspectionReport;
import com.tormeza.coming.R;

import app.presenter.InspectionListPresenter;
import app.util.DateFormatUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Inspection reports with their image, name and day. A tap opens the report's image.
 */
public class InspectionReportAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public InspectionListPresenter presenter;

    public InspectionReportAdapter(InspectionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_inspection_report_record;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        InspectionReport report = presenter.getReport(position);
        // The image is loaded from the report's image URL using the holder's default-image loader.
        holder.loadImageDefault(R.id.iv_image, report.getImageUrl());
        holder.setText(R.id.tv_name, report.getName());
        // The date is rendered as yyyy-MM-dd, unlike the Chinese-style dates in the other lists.
        holder.setText(R.id.tv_date, DateFormatUtils.format(report.getDayTime(), "yyyy-MM-dd"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects inserts and removals
                // since binding. It returns RecyclerView.NO_POSITION, -1, while the row is not
                // bound.
                presenter.refreshItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getReports().size();
    }
}
