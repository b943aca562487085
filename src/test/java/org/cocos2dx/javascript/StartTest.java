/*
 * Checks launch and simple script-callable calls: the full-screen window and analytics setup with
 * the app key and channel, the exit and custom dialogs, toasts, the privacy page, and answers
 * derived from kept state.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.WindowManager;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    @Test
    public void startsFullScreenWithUmeng() {
        start();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(Constants.UMAppKey, UMConfigure.sAppkey);
        assertEquals("hw", UMConfigure.sChannel);
    }

    @Test
    public void scriptCallsShowDialogsToastAndPrivacyPage() {
        start();
        MainActivity.exit();
        assertEquals("退出", dialog().getTitle());
        assertEquals("是否确定退出?", dialog().getMessage());
        MainActivity.openDialog("标题", "内容");
        assertEquals("标题", dialog().getTitle());
        assertEquals("内容", dialog().getMessage());
        MainActivity.showTip("提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        MainActivity.clickYS();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Constants.ysUrl, page.getDataString());
    }

    @Test
    public void answersFromKeptState() {
        start();
        // getOrder is true on the hw channel; switching to hwiaa makes it false.
        assertTrue(MainActivity.getOrder());
        Constants.sChannel = "hwiaa";
        assertFalse(MainActivity.getOrder());
        assertFalse(MainActivity.getReward());
        // getReward needs nStatus 1 and adProj true; changing either one alone changes the answer.
        Constants.nStatus = 1;
        assertTrue(MainActivity.getReward());
        Constants.adProj = false;
        assertFalse(MainActivity.getReward());
        // GetData is true one second before this fixed instant and false from that instant on.
        SystemClock.setCurrentTimeMillis(1681210800000L - 1000); // 2023-04-11 18:59:59 GMT+8
        assertTrue(MainActivity.GetData());
        SystemClock.setCurrentTimeMillis(1681210800000L);
        assertFalse(MainActivity.GetData());
    }
}
