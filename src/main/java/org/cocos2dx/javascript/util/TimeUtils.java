/*
 * Runs the countdown on the main looper. startTimer must come before pauseTimer, because the
 * handler is null until then.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.os.Handler;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MainActivity;

//误触广告的倒计时：Constants.adShowTime 秒后 MainActivity.bWC 置 true
public class TimeUtils {

    private Handler handler;
    private final Runnable timeUp = () -> MainActivity.bWC = true;

    public void startTimer(Activity activity) {
        handler = new Handler(activity.getMainLooper());
        // Seconds become milliseconds in long arithmetic: adShowTime 15 gives 15000 ms.
        handler.postDelayed(timeUp, Constants.adShowTime * 1000L);
    }

    //停止倒计时，并从头重新开始
    public void pauseTimer() {
        handler.removeCallbacks(timeUp);
        handler.postDelayed(timeUp, Constants.adShowTime * 1000L);
    }
}
