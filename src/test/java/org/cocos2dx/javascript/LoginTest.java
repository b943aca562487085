/*
 * Follows sign-in from launch. It covers the blocking layer, the 8888 sign-in screen, login
 * states, age and the update dialog. Failure paths prompt again on a tap of the layer, open
 * airplane settings when offline, or start the 7021 real-name screen. It also checks that the
 * float window follows pause and resume, and that hwedu signs in without a layer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class LoginTest extends AppTestBase {

    @Test
    public void signInRemovesLayerAndChecksAgeAndUpdate() {
        JosApps.newVersion = "2.0";
        start();
        assertNotNull(MainActivity.layout);
        assertEquals(8888, signIn());
        // These tests expect loginState 3 after full success, 0 after a failed sign-in, 1 after
        // asking again, and 2 while the real-name check is pending.
        assertEquals(3, MainActivity.loginState);
        assertNull(MainActivity.layout);
        assertEquals(18, MainActivity.getAge());
        // The update dialog shows the new version string from JosApps.newVersion.
        assertEquals("2.0", dialog().getMessage());
    }

    @Test
    public void failedSignInAsksAgainOnTap() {
        start();
        // With null result data the sign-in fails.
        answer(null);
        assertEquals(0, MainActivity.loginState);
        tapLayerAndConfirm("开始游戏前请先登录华为账号", "是否登录?");
        assertEquals(8888, nextForResult().requestCode);
        assertEquals(1, MainActivity.loginState);
    }

    @Test
    public void resolvedSignInFailureSignsIn() {
        start();
        // A resolution intent in the result opens another screen, which signIn then answers as
        // 8888.
        answer(new Intent().putExtra("resolution", new Intent()));
        assertEquals(8888, signIn());
    }

    @Test
    public void offlineTapOpensAirplaneSettings() {
        start();
        answer(null);
        offline();
        // Clears the screens started at launch, so the next started activity comes from the
        // confirm button.
        shadowOf(activity).clearNextStartedActivities();
        tapLayerAndConfirm("开始游戏前请先登录华为账号", "网络异常,请检查网络后重试");
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void playerNotRealNamedStartsRealNameCheck() {
        Games.realNamed = false;
        start();
        signIn();
        // Answering the real-name screen without data leaves loginState at 2 and the layer still
        // up.
        assertEquals(7021, answer(null));
        assertEquals(2, MainActivity.loginState);
        assertNotNull(MainActivity.layout);
    }

    @Test
    public void minorIsAge8AndPauseHidesFloatWindow() {
        Games.adult = false;
        start();
        signIn();
        assertEquals(8, MainActivity.getAge());
        // Pause hides the floating buoy, and resume shows it again.
        activity.onPause();
        assertFalse(Games.floatWindowShown);
        activity.onResume();
        assertTrue(Games.floatWindowShown);
    }

    @Test
    public void hweduHasNoLayerButSignsIn() {
        Constants.sChannel = "hwedu";
        start();
        assertNull(MainActivity.layout);
        assertEquals(8888, nextForResult().requestCode);
    }

    /**
     * Tapping the layer must open a dialog with this title and message; confirming runs its
     * positive action, and idling lets its follow-up happen.
     */
    private void tapLayerAndConfirm(String title, String message) {
        MainActivity.layout.performClick();
        assertEquals(title, dialog().getTitle());
        assertEquals(message, dialog().getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
