/*
 * Shows the presenter's menu items with icon and title. Only the row whose type is "vip" also
 * shows the membership text, and a tap tells the presenter which row was chosen.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import com.tormeza.coming.R;

import app.presenter.MinePresenter;
import model.ActionItem;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The Person tab's menu rows; the VIP row also shows the member state.
 */
public class MineAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public MinePresenter source;

    public MineAdapter(MinePresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_person;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        ActionItem menuItem = source.getMenuItem(position);
        holder.setImageResource(R.id.iv_icon, menuItem.getIconRes());
        holder.setTextRes(R.id.tv_name, menuItem.getTitleResId());
        // Non-VIP rows are set to an empty string, not left alone, so a recycled row never keeps
        // the VIP text.
        holder.setText(R.id.tv_text, TextUtils.equals(menuItem.getType(), "vip")
                ? source.getVipText(holder.itemView.getContext()) : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from bind time and is passed straight to showTab.
                source.showTab(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getMenuItems().size();
    }
}
