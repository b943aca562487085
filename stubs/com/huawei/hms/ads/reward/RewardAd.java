// Stand-in for Huawei's ads SDK: there is no ad server; a load completes at once, and showing opens the ad,
// rewards the player unless a test sets watchedToEnd false, and closes it.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static boolean watchedToEnd = true;
    private boolean loaded;

    public RewardAd(Context context, String adId) { }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        loaded = true;
        listener.onRewardedLoaded();
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        if (watchedToEnd) listener.onRewarded();
        listener.onRewardAdClosed();
    }
}
