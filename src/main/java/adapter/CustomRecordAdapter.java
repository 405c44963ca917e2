package adapter;

import android.widget.CompoundButton;

import com.app.dao.module.CustomRecord;
import com.kyleduo.switchbutton.SwitchButton;
import com.tormeza.coming.R;

import app.presenter.CustomRecordPresenter;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import util.AppUtils;

/**
 * The user's record items in their order, each with a switch that shows it on the Record tab.
 */
public class CustomRecordAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public CustomRecordPresenter presenter;

    public CustomRecordAdapter(CustomRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_custom_record;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The switch changes the item itself, which moves with its row when rows are dragged.
        final CustomRecord record = presenter.getCustomRecord(position);
        holder.setImageResource(R.id.iv_icon, AppUtils.getRecordIcon(record));
        holder.setText(R.id.tv_name, record.getName());
        SwitchButton switchButton = holder.findViewById(R.id.sb_select);
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setCheckedImmediatelyNoEvent(record.isSelected());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                record.setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getCustomRecords().size();
    }
}
