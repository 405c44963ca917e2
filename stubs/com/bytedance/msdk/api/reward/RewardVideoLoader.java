// Stand-in for the ByteDance ad SDK's reward-video loader: no ad is fetched or played; a loaded
// video, once shown, is reported watched to its end with its reward granted, then closed.
package com.bytedance.msdk.api.reward;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoLoader {
    public interface Listener {
        void onAdLoaded();

        void onRewardVerify(RewardItem item);

        void onAdClosed();
    }

    private final Listener listener;
    private Map<String, Object> customData;

    public RewardVideoLoader(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, String userId, int orientation) {
        customData = new HashMap<>();
        customData.put("adUnitId", adUnitId);
        customData.put("userId", userId);
        listener.onAdLoaded();
    }

    public void show() {
        listener.onRewardVerify(new RewardItem(customData));
        listener.onAdClosed();
    }
}
