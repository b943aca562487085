// Stand-in for Huawei's ads SDK: no ad server; a load completes at once.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final Builder builder;

    NativeAdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdParam param) {
        // The listener runs inside loadAd before it returns, whereas the real SDK calls back
        // later, after its request completes.
        builder.listener.onNativeAdLoaded(new NativeAd("广告 " + builder.adId));
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener listener;

        public Builder(Context context, String adId) { this.adId = adId; }
        public NativeAdLoader build() { return new NativeAdLoader(this); }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
