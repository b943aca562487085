// Stand-in for Huawei's ads SDK: ad listener.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() { }
    public void onAdOpened() { }
    public void onAdClosed() { }
}
