/*
 * Serves as the shared native-ad helper and as a centered native interstitial. NativeIcon and
 * NativeIcon2 use load, and NativeIcon also uses show, which puts an ad's title in a NativeView
 * over the game. openNative shows the cached ad with a close button. destroyAd removes that view,
 * destroys the ad and starts loading the next one.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import org.cocos2dx.javascript.util.UiHelper;

//原生插屏：标题和关闭按钮，盖在游戏上
public class NativeInsertActivity {

    private static NativeAd nativeAd;
    private static NativeView nativeView;

    /**
     * The listener gets the ad whenever loading finishes, so each caller keeps it in its own
     * static field.
     */
    static void load(String adId, NativeAd.NativeAdLoadedListener listener) {
        new NativeAdLoader.Builder(MainActivity.activity, adId).setNativeAdLoadedListener(listener).build()
                .loadAd(new AdParam.Builder().build());
    }

    //带标题的原生广告，加在游戏上
    static NativeView show(NativeAd ad, FrameLayout.LayoutParams params) {
        NativeView view = new NativeView(MainActivity.activity);
        TextView title = new TextView(MainActivity.activity);
        title.setText(ad.getTitle());
        view.addView(title);
        MainActivity.activity.addContentView(view, params);
        return view;
    }

    public static void Init() {
        load(Constants.nativeId, ad -> nativeAd = ad);
    }

    public static void openNative() {
        if (nativeAd == null) {
            // If this load delivers at once, the ad is shown in the same call; otherwise the check
            // below returns and a later call shows it.
            Init();
        }
        if (nativeAd == null || nativeView != null) {
            return;
        }
        nativeView = show(nativeAd, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(MainActivity.activity);
        close.setText("关闭");
        close.setOnClickListener(v -> destroyAd());
        nativeView.addView(close);
    }

    public static void destroyAd() {
        if (nativeView != null) {
            UiHelper.removeView(nativeView);
            nativeView = null;
            // The ad is destroyed and cleared before Init, so openNative shows nothing until the
            // new load delivers.
            nativeAd.destroy();
            nativeAd = null;
            Init();
        }
    }
}
