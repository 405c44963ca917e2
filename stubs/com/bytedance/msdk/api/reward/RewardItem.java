// Stand-in for the ByteDance ad SDK: the reward granted after a reward video, with its custom data.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final Map<String, Object> customData;

    public RewardItem(Map<String, Object> customData) {
        this.customData = customData;
    }

    /**
     * Null when the reward carries no custom data.
     */
    public Map<String, Object> getCustomData() {
        return customData;
    }
}
