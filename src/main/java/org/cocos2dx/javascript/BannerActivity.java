/*
 * Shows one banner ad along the bottom of the game view and removes it on request. openBanner
 * creates the view through Init when needed, attaches it to the activity content and starts a
 * load. destroyAd detaches and destroys the view, so the next openBanner builds a new one.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerView;

import org.cocos2dx.javascript.util.UiHelper;

//底部 banner
public class BannerActivity {

    private static BannerView bannerView;

    public static void Init() {
        bannerView = new BannerView(MainActivity.activity);
        bannerView.setAdId(Constants.bannerId);
    }

    public static void openBanner() {
        if (bannerView == null) {
            Init();
        }
        // The banner is already on screen, and adding a view that has a parent would throw, so
        // repeat calls do nothing.
        if (bannerView.getParent() != null) {
            return;
        }
        MainActivity.activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bannerView.loadAd(new AdParam.Builder().build());
    }

    public static void destroyAd() {
        if (bannerView != null) {
            UiHelper.removeView(bannerView);
            bannerView.destroy();
            bannerView = null;
        }
    }
}
