/*
 * Lets the user reorder a list of custom records by long-press dragging and then confirm the new
 * order. The drag listener works on the list returned by presenter.getCustomRecords() and only
 * tells the adapter which rows moved, so that presenter list holds the order. Tapping the confirm
 * text asks the presenter to sync the records. The presenter's onSaved callback then closes the
 * screen and posts an event. initView passes the presenter to the adapter and asks it to load the
 * records, so the presenter must already be set when initView runs.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import view.CustomRecordView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import org.greenrobot.eventbus.EventBus;

import base.BasePresenter;

import app.presenter.CustomRecordPresenter;

import app.util.AppLog;

import java.util.Collections;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import adapter.CustomRecordAdapter;

public class CustomRecordActivity extends BaseActivity implements CustomRecordView {
    public SwipeRecyclerView swipeRecyclerView;
    public CustomRecordPresenter presenter;
    public CustomRecordAdapter adapter;

    @Override
    public void showMessage(int position) {

    }

    @Override
    public void onSaved() {
        finish();
        // Posts the integer 1 on the default EventBus, so any subscriber for Integer events learns
        // that the save finished.
        EventBus.getDefault().post(1);
    }

    public OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            // 不同的ViewType不能拖拽换位置。
            if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType())
                return false;

            // Both are adapter positions. For example, dragging the row at 3 onto the row at 2
            // swaps list entries 3 and 2, and row 3 moves to position 2 on screen.
            int fromPosition = srcViewHolder.getAdapterPosition();
            int toPosition = targetViewHolder.getAdapterPosition();
            Collections.swap(presenter.getCustomRecords(), fromPosition, toPosition);
            // The list is swapped before the adapter is notified, so rebound rows show data that
            // matches their new positions.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
            AppLog.d("onItemDismiss");
        }
    };

    public OnItemStateChangedListener itemStateListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                AppLog.d("状态：拖拽");
                // A dragged row is tinted colorBlueOpt, and the idle branch below puts the white
                // selector background back when the finger lifts.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(CustomRecordActivity.this, R.color.colorBlueOpt));
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                AppLog.d("状态：滑动删除");
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                AppLog.d("状态：手指松开");
                ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(CustomRecordActivity.this, R.drawable.selector_ml_white));
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                // The screen does not close here; it closes only when the presenter calls onSaved.
                presenter.syncCustomRecords();
            }
        }
    };

    @Override
    public void initListener() {
        setTitle(R.string.start_custom);
        setRightText(R.string.confirm, clickListener);
        setLeftImage(R.mipmap.ic_top_back, clickListener);

        swipeRecyclerView.setOnItemMoveListener(itemMoveListener);
        swipeRecyclerView.setOnItemStateChangedListener(itemStateListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_custom_record);
        super.initView(savedInstanceState);

        swipeRecyclerView = findViewById(R.id.act_list_rv_list);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomRecordAdapter(presenter);
        swipeRecyclerView.setAdapter(adapter);

        // Dragging starts on a long press, and each move goes through itemMoveListener.
        swipeRecyclerView.setLongPressDragEnabled(true);
        presenter.loadCustomRecords(this);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new CustomRecordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(boolean isShowEmptyView) {
        // The flag is ignored, and the whole list is redrawn from the presenter's records.
        adapter.notifyDataSetChanged();
    }
}
