/*
 * Loads and shows rewarded videos and reports each outcome to the game script as a videoSuccess or
 * videoFail event. When no ad is ready, openVideo reports failure at once and starts a new load.
 * Otherwise the listener reports success on reward and failure when the ad closes without one, and
 * every close starts the next load.
 */
package org.cocos2dx.javascript;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

//激励视频，结果在 GL 线程告诉游戏
public class RewardActivity {

    private static RewardAd rewardAd;

    public static void loadRewardAd() {
        rewardAd = new RewardAd(MainActivity.activity, Constants.rewardId);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener());
    }

    public static void openVideo() {
        if (rewardAd == null || !rewardAd.isLoaded()) {
            DebugUtil.toast(MainActivity.activity, "广告还在加载,请稍后重试");
            fail();
            loadRewardAd();
            return;
        }
        rewardAd.show(MainActivity.activity, new RewardAdStatusListener() {
            // Flag for each showing, so a reward followed by a close does not also send videoFail.
            private boolean rewarded = false;

            @Override
            public void onRewarded() {
                rewarded = true;
                success();
            }

            @Override
            public void onRewardAdClosed() {
                if (!rewarded) {
                    fail();
                }
                loadRewardAd();
            }
        });
    }

    public static void success() {
        toGame("cc.game.emit('videoSuccess')");
    }

    public static void fail() {
        toGame("cc.game.emit('videoFail')");
    }

    private static void toGame(String script) {
        // evalString is posted to the GL thread, where the game's script engine runs, instead of
        // running on the calling thread.
        MainActivity.activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
