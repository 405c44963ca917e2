/*
 * Lists temperatures from a presenter, each row showing its date, its numeric value and an
 * optional hint. AppUtils derives the hint from the row's context and the value, and the hint view
 * is removed from the layout when the hint is empty.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.dao.module.Temperature;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.TemperatureListPresenter;
import util.AppUtils;

public class TemperatureAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public TemperatureListPresenter source;

    public TemperatureAdapter(TemperatureListPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return 2131493012;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Temperature temperature = source.getTemperature(position);
        String date = DateFormatUtils.format(temperature.getDayTime(), "yyyy年MM月dd");
        holder.setText(2131297102, date);
        String hint = AppUtils.getTemperatureHint(holder.itemView.getContext(), temperature.getValue());
        // GONE takes the hint view out of the layout; both branches set visibility because a
        // recycled row may keep the previous one.
        if (TextUtils.isEmpty(hint)) {
            holder.setVisibility(2131297112, View.GONE);
        } else {
            holder.setVisibility(2131297112, View.VISIBLE);
            holder.setText(2131297112, hint);
        }
        // The value is shown as plain String.valueOf, without the °C suffix used on the day record
        // screen.
        holder.setText(2131297182, String.valueOf(temperature.getValue()));
    }

    @Override
    public int getItemCount() {
        return source.getTemperatures().size();
    }
}
