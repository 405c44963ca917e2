/*
 * Displays a list of icons with names and reports a tapped icon to a listener. The list and the
 * listener are passed to the constructor and held by reference. Rows are made by inflating one
 * layout with the given context into an IconViewHolder, then each IconItem's image and name are
 * bound into it. Every holder this adapter creates is an IconViewHolder, which is why binding can
 * cast without a check.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.IconItem;

import java.util.List;

public class IconPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<IconItem> icons;

    /**
     * Called once per tap with the tapped item; it is used without a null check, so it must be set
     * before any row can be tapped.
     */
    public OnIconSelectListener listener;

    public IconPickerAdapter(Context context, List<IconItem> icons, OnIconSelectListener listener) {
        this.context = context;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always returns an IconViewHolder.
        IconViewHolder iconHolder = (IconViewHolder) holder;
        // The item itself is captured as final, so a tap reports the IconItem that was bound to
        // the row, not a position.
        final IconItem icon = icons.get(position);
        IconViewHolder.getIconView(iconHolder).setImageResource(icon.getIconRes());
        IconViewHolder.getNameView(iconHolder).setText(icon.getName());
        iconHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIconClicked(icon);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout parameters; RecyclerView adds
        // the view to the list itself.
        View view = LayoutInflater.from(context).inflate(2131493006, parent, false);
        return new IconViewHolder(view);
    }

    /**
     * Callback for a tap on an icon row; it receives the IconItem bound to that row.
     */
    public interface OnIconSelectListener {

        /**
         * 点击了图标
         */
        public void onIconClicked(IconItem item);

    }


    /**
     * Finds the image and name views once, when the holder is created, so binding does not search
     * the view tree for each row.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public TextView nameView;

        public IconViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(2131296603);
            nameView = itemView.findViewById(2131297184);
        }

        public static ImageView getIconView(IconViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameView(IconViewHolder holder) {
            return holder.nameView;
        }

    }

}
