/*
 * Shows the presenter's points tasks with name, description, reward and a button whose label
 * reflects whether the task is finished. A tap on the button hands the position to the presenter.
 */
package adapter;

import android.view.View;

import com.app.module.protocol.bean.IntegralTask;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.presenter.IntegralTaskPresenter;

/**
 * One row per points task from the presenter: name, description, points and its state.
 */
public class IntegralTaskAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public IntegralTaskPresenter source;

    public IntegralTaskAdapter(IntegralTaskPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_integral_task;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        IntegralTask task = source.getTask(position);
        holder.setText(R.id.tv_name, task.getName());
        holder.setText(R.id.tv_describe, task.getDescription());
        // The reward is shown with a plus sign, so 10 shows as "+10".
        holder.setText(R.id.tv_integral, "+" + task.getIntegral());
        // The label is chosen on every bind, so a task that becomes finished shows the new label
        // once its row is rebound.
        holder.setTextRes(R.id.tv_goto_finish, task.isFinished() ? R.string.task_finished : R.string.goto_finish);
        // The button stays clickable in both states, and openTask receives the position either
        // way.
        holder.setOnClickListener(R.id.tv_goto_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                source.openTask(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getTaskList().size();
    }
}
