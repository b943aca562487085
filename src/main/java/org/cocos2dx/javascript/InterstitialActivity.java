/*
 * Keeps one interstitial ad. openInsert builds and loads an ad when none is ready and shows it if
 * loading has finished. Closing an ad starts loading the next one, so a later openInsert can find
 * it ready.
 */
package org.cocos2dx.javascript;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import org.cocos2dx.javascript.util.DebugUtil;

//插屏广告，关闭后加载下一个
public class InterstitialActivity {

    private static InterstitialAd interstitialAd;

    private static void loadAd() {
        interstitialAd = new InterstitialAd(MainActivity.activity);
        interstitialAd.setAdId(Constants.interstitialId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // AdTest counts this log tag to tell whether an interstitial was shown.
                DebugUtil.d("InterstitialActivity", "opened");
            }

            @Override
            public void onAdClosed() {
                // Replaces the static field with a fresh ad, and the closed instance is dropped.
                loadAd();
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    public static void openInsert() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            loadAd();
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show(MainActivity.activity);
        }
    }
}
