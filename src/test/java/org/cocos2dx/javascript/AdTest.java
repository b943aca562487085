/*
 * Checks ad placement through MainActivity with the remote switch on and off. With the switch on,
 * the scene and the countdown decide between native and banner ads. With it off, the app's own ads
 * appear a limited number of times and not back to back. It also covers the icon on the hwedu
 * channel and how video results reach the game script. Each test sets statics before start,
 * because AppTestBase resets them before every test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import com.huawei.hms.ads.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.dernoe.using.lmpen;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class AdTest extends AppTestBase {
    static final String SUCCESS = "cc.game.emit('videoSuccess')", FAIL = "cc.game.emit('videoFail')";

    /**
     * These are the remote-switch values; they are set before start so the app launches with them.
     */
    private void switchOn() {
        lmpen.status = 1;
        lmpen.showTime = 15;
        lmpen.plan = 1;
    }

    @Test
    public void switchOnShowsNativeOrBannerByScene() {
        switchOn();
        start();
        assertEquals(0, shown(BannerView.class));
        MainActivity.changeState(1);
        assertEquals(1, shown(NativeView.class));
        MainActivity.changeState(2);
        assertEquals(1, shown(BannerView.class));
        MainActivity.hideBanner();
        assertEquals(0, shown(BannerView.class));
        // Resuming is expected to clear the native ad shown for scene 1.
        activity.onResume();
        assertEquals(0, shown(NativeView.class));
    }

    @Test
    public void switchOffRunsOwnAdsAtMostTwiceAndNotWithin30s() throws Exception {
        // The switch values stay at their reset 0, so a banner appears at launch and showNative
        // works once.
        start();
        assertEquals(1, shown(BannerView.class));
        MainActivity.showNative();
        assertEquals(1, shown(NativeView.class));
        NativeInsertActivity.destroyAd();
        MainActivity.showNative();
        // The request right after a shown ad is refused as too soon, so no interstitial is logged
        // yet.
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialActivity").size());
        // Moving the last click time far into the past removes the time limit without waiting.
        setStatic("lLastAdClickTime", -100000L);
        MainActivity.showNative();
        // The next request shows an interstitial, counted by its log tag.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialActivity").size());
        setStatic("lLastAdClickTime", -100000L);
        MainActivity.showNative();
        // After two of the app's own ads, further requests show nothing.
        assertEquals(0, shown(NativeView.class));
    }

    @Test
    public void misclickAdWaitsForTheCountdown() {
        switchOn();
        // The overseas channel skips sign-in in HwManager.init, so no login screen gets in the
        // way.
        Constants.sChannel = "overseas";
        start();
        MainActivity.wuchu();
        assertEquals(1, shown(NativeView.class));
        NativeInsertActivity.destroyAd();
        MainActivity.wuchu();
        // Right after one misclick ad the countdown has not ended, so none is shown.
        assertEquals(0, shown(NativeView.class));
        // Advances the main looper 15 seconds, matching the showTime set in switchOn, so the
        // countdown callback can run.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        MainActivity.wuchu();
        assertEquals(1, shown(NativeView.class));
    }

    @Test
    public void hweduIconOpensAndCloses() {
        switchOn();
        Constants.sChannel = "hwedu";
        start();
        MainActivity.openNativeIcon();
        assertEquals(1, shown(NativeView.class));
        MainActivity.closeNativeIcon();
        assertEquals(0, shown(NativeView.class));
    }

    @Test
    public void videoTellsTheGameItsResult() {
        start();
        MainActivity.openVideo();
        assertEquals(SUCCESS, Cocos2dxJavascriptJavaBridge.lastScript);
        // The next video closes without a reward, so the listener sends videoFail.
        RewardAd.watchedToEnd = false;
        MainActivity.openVideo();
        assertEquals(FAIL, Cocos2dxJavascriptJavaBridge.lastScript);
        // With adProj off, openVideo is expected to report success without showing an ad.
        Constants.adProj = false;
        MainActivity.openVideo();
        assertEquals(SUCCESS, Cocos2dxJavascriptJavaBridge.lastScript);
        // Offline, openVideo is expected to show a toast and report failure instead of loading.
        offline();
        MainActivity.openVideo();
        assertEquals("广告加载失败,请连接网络后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(FAIL, Cocos2dxJavascriptJavaBridge.lastScript);
    }
}
