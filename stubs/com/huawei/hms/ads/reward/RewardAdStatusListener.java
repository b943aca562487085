// Stand-in for Huawei's ads SDK: reward ad listener.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdOpened() { }
    public void onRewarded() { }
    public void onRewardAdClosed() { }
}
