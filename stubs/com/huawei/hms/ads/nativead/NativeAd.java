// Stand-in for Huawei's ads SDK: a native ad, which has a title.
package com.huawei.hms.ads.nativead;

public class NativeAd {
    private String title;

    public NativeAd(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void destroy() { title = null; }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
