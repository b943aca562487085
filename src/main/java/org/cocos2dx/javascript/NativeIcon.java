/*
 * Places a small native icon ad at a given position over the game. Init starts the load.
 * openNative does nothing until the ad has arrived or while an icon is already shown. destroyAd
 * removes only the view and keeps the loaded ad for reuse.
 */
package org.cocos2dx.javascript;

import android.widget.FrameLayout;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import org.cocos2dx.javascript.util.UiHelper;

//小图标样式的原生广告
public class NativeIcon {

    private static NativeAd nativeAd;
    private static NativeView nativeView;

    public static void Init() {
        NativeInsertActivity.load(Constants.iconId, ad -> nativeAd = ad);
    }

    public static void openNative(int x, int y) {
        if (nativeAd == null || nativeView != null) {
            return;
        }
        // Fixed 200 by 200 pixel box; x and y become left and top margins, so (40, 100) puts its
        // corner 40 px from the left and 100 px from the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200);
        params.leftMargin = x;
        params.topMargin = y;
        nativeView = NativeInsertActivity.show(nativeAd, params);
    }

    public static void destroyAd() {
        if (nativeView != null) {
            UiHelper.removeView(nativeView);
            nativeView = null;
        }
    }
}
