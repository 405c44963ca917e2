/*
 * Lists tasks from IntegralTaskPresenter and runs the reward-video flow inherited from
 * RewardVideoFragment for tasks whose type is "rewardVideo". openTask stores the task id and
 * starts an ad load. When the reward arrives, onRewardEarned hands that stored id to
 * presenter.finishTask. showIntegral forwards updated user data to a hosting MyIntegralActivity
 * and does nothing under any other host.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.IntegralTaskPresenter;

import ui.IntegralTaskView;

import com.app.module.protocol.bean.BaseUser;
import com.app.module.protocol.bean.IntegralTask;
import com.bytedance.msdk.api.reward.RewardItem;
import com.tormeza.coming.R;
import com.tormeza.coming.activity.MyIntegralActivity;
import com.tormeza.coming.app.AppConfig;

import base.BasePresenter;

import adapter.IntegralTaskAdapter;

public class IntegralTaskFragment extends RewardVideoFragment implements IntegralTaskView {

    public IntegralTaskPresenter presenter;
    public IntegralTaskAdapter adapter;
    public RecyclerView recyclerView;
    public String pendingTaskId;

    @Override
    public void openTask(int position) {
        IntegralTask task = presenter.getTask(position);
        if (TextUtils.equals(task.getType(), "rewardVideo")) {
            // Recorded for a video task only, so a later tap on another task cannot take its reward.
            pendingTaskId = task.getId();
            // Both inherited flags are set before loadAd so that they apply to this new load
            // rather than to a previous one.
            this.rewardVerified = false;
            this.showAfterLoaded = true;
            this.rewardVideoLoader.loadAd(AppConfig.Ad.rewardVideoId, presenter.getUser().getId(), 2);
        }
    }

    @Override
    public void showIntegral(BaseUser user) {
        FragmentActivity activity = getActivity();
        // The instanceof test keeps the cast from failing when the fragment sits in another
        // activity or is detached; a null activity fails the test, so nothing happens.
        if (activity instanceof MyIntegralActivity) {
            ((MyIntegralActivity) activity).updateUserInfo(user);
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(2131492974);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IntegralTaskAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadTasks();
    }

    @Override
    public void setEmptyState(boolean empty) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new IntegralTaskPresenter(this);
        }
        return presenter;
    }

    @Override
    public void bindListeners() {}

    @Override
    public void onRewardEarned(RewardItem item) {
        // A reward item without custom data is ignored, so no task is finished for it.
        if (item.getCustomData() == null) {
            return;
        }
        // Credits the video task that was last started.
        presenter.finishTask(pendingTaskId);
    }

}
