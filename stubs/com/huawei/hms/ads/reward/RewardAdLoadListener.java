// Stand-in for Huawei's ads SDK: reward ad load listener.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() { }
}
