/*
 * Lists the selected day's intercourse records with time and contraceptive measure, each with a
 * delete button that reports the row to the presenter.
 */
package adapter;

import android.view.View;

import com.app.dao.module.MakeLove;
import com.tormeza.coming.R;

import app.enums.ContraceptiveType;
import app.presenter.MakeLoveEditPresenter;
import app.util.DateFormatUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The day's intercourse records: time and contraceptive, with a delete button.
 */
public class MakeLoveRecordAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public MakeLoveEditPresenter presenter;

    public MakeLoveRecordAdapter(MakeLoveEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_make_love_record;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        MakeLove love = presenter.getLove(position);
        holder.setText(R.id.tv_time, DateFormatUtils.format(love.getTime(), "HH:mm"));
        // The measure is stored as a key and translated to text through ContraceptiveType.
        holder.setTextRes(R.id.tv_measure, ContraceptiveType.findResId(love.getMeasure()));
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so deleting one row and then tapping another
                // still targets the right index. It can be -1 if the row is not bound.
                presenter.delete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getLoves().size();
    }
}
