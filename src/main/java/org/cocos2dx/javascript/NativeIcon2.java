/*
 * Loads a second native ad from the icon slot and can destroy it; nothing here displays it.
 */
package org.cocos2dx.javascript;

import com.huawei.hms.ads.nativead.NativeAd;

//第二个原生图标广告：只加载和销毁
public class NativeIcon2 {

    private static NativeAd nativeAd;

    public static void Init() {
        NativeInsertActivity.load(Constants.iconId, ad -> nativeAd = ad);
    }

    public static void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
