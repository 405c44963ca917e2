/*
 * Bridges a reward-video loader to the page: a verified reward is kept in rewardItem and handed on
 * at close. Setting showAfterLoaded before loading finishes makes the next loaded video show at
 * once.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.RewardVideoLoader;

import base.BaseFragment;

/**
 * A page that shows reward videos: the reward is passed to onRewardEarned when a video whose
 * reward was verified is closed.
 */
public class RewardVideoFragment extends BaseFragment implements RewardVideoLoader.Listener {

    public boolean rewardVerified;
    public boolean showAfterLoaded;
    public RewardVideoLoader rewardVideoLoader;
    public RewardItem rewardItem;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        rewardVideoLoader = new RewardVideoLoader(this);
    }

    @Override
    public void onAdLoaded() {
        if (showAfterLoaded) {
            // Cleared before showing so a later load does not show a video unasked.
            showAfterLoaded = false;
            rewardVideoLoader.show();
        }
    }

    @Override
    public void onRewardVerify(RewardItem item) {
        rewardVerified = true;
        rewardItem = item;
    }

    @Override
    public void onAdClosed() {
        if (rewardVerified) {
            onRewardEarned(rewardItem);
        }
    }

    /**
     * Does nothing here; a subclass overrides it to grant the reward.
     */
    public void onRewardEarned(RewardItem item) {
    }
}
