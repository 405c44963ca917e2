/*
 * Lists inspection reports, optionally tied to one day passed as a numeric parameter. The user can
 * open, add or swipe-delete reports. The add action appears only when that day is non-zero, so
 * initListener must run after initView has stored it. Reports reload in every onResume, which also
 * picks up reports added in InspectionReportAddActivity. The presenter answers through showEmpty,
 * onItemRemoved or notifyItemChanged.
 */
package com.tormeza.coming.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.view.InspectionReportView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import base.BasePresenter;

import app.presenter.InspectionListPresenter;

import util.PictureUtils;

import util.DensityUtils;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import adapter.InspectionReportAdapter;

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

public class InspectionReportActivity extends BaseActivity implements InspectionReportView {
    public InspectionListPresenter presenter;
    public SwipeRecyclerView swipeRecyclerView;
    public InspectionReportAdapter adapter;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_right_tv) {
                // The day is passed as text, the same form in which this screen receives it.
                openActivity(InspectionReportAddActivity.class, String.valueOf(presenter.getDayTime()));
            } else if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            }
        }
    };

    @Override
    public void initListener() {
        setTitle(R.string.inspection);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        // With a day time of 0 there is no day to add a report to, so no add action is shown.
        if (presenter.getDayTime() != 0) {
            setRightText(R.string.app_add, clickListener);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_list);
        super.initView(savedInstanceState);

        // 获取日期
        String dayTimeText = this.getParam();
        // A missing or non-numeric parameter leaves the presenter's day unchanged, and the screen
        // still opens.
        if (!TextUtils.isEmpty(dayTimeText) && TextUtils.isDigitsOnly(dayTimeText)) {
            presenter.setDayTime(Long.parseLong(dayTimeText));
        }

        swipeRecyclerView = findViewById(R.id.act_list_rv_list);
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecyclerView.setOnItemMenuClickListener(menuClickListener);
        int drawableColor = ContextCompat.getColor(this, R.color.colorMainDivider);
        // Rows are separated by dividers of 0 width and 8 dp height in colorMainDivider.
        swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(drawableColor, 0, DensityUtils.dp2px(this, 8)));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InspectionReportAdapter(presenter);
        swipeRecyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new InspectionListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadReports();
    }

    @Override
    public void showEmpty(boolean isShowEmptyView) {
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.app_empty_tv_text, isShowEmptyView ? View.VISIBLE : View.GONE);
    }

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets a single red delete item on its right edge, x240 wide and as tall as
            // the row.
            int width = getResources().getDimensionPixelSize(R.dimen.x240);
            SwipeMenuItem deleteItem = new SwipeMenuItem(InspectionReportActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before acting, so the row slides back before it may be removed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();

            // Only right-side menu items act. The right menu holds only the delete item, so a tap
            // there deletes the report at that position.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                presenter.delete(adapterPosition);
            }
        }
    };

    /**
     * 打开检查报告图片
     */
    @Override
    public void notifyItemChanged(int reportPosition) {
        // Previews the image of the report at that position rather than refreshing a row.
        String imageUrl = presenter.getReport(reportPosition).getImageUrl();
        PictureUtils.previewImage(imageUrl);
    }

    @Override
    public void onItemRemoved(boolean isShowEmptyView, int position) {
        // Only this one row is removed, with its animation, instead of redrawing the whole list as
        // showEmpty does; the empty text is updated in the same step.
        adapter.notifyItemRemoved(position);
        setViewVisibility(R.id.app_empty_tv_text, isShowEmptyView ? View.VISIBLE : View.GONE);
    }
}
