// Stand-in for Huawei's ads SDK: no ad server; a load completes at once, a show opens and closes.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private String adId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { }
    public void setAdId(String adId) { this.adId = adId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdParam param) {
        loaded = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
