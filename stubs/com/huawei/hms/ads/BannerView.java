// Stand-in for Huawei's ads SDK: no ad server; a loaded banner is a plain yellow strip.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private String adId;

    public BannerView(Context context) { super(context); }
    public void setAdId(String adId) { this.adId = adId; }
    public void destroy() { setBackgroundColor(Color.TRANSPARENT); }

    public void loadAd(AdParam param) {
        setBackgroundColor(Color.YELLOW);
        setMinimumHeight(150);
    }
}
