/*
 * Base for the Robolectric tests. Before each test it resets the shared static state. It starts
 * MainActivity on demand and has helpers to answer screens opened for a result, go offline, read
 * the latest dialog and count ad views over the game. Tests set statics first, then call start,
 * then drive the activity.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;

import org.dernoe.using.lmpen;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// MainActivity and the stand-ins keep their state in static fields, which outlive a test
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Null until start; every helper that uses it must run after start.
     */
    MainActivity activity;

    @Before
    public void resetStatics() throws Exception {
        MainActivity.loginState = 0;
        MainActivity.layout = null;
        // bWC, which the TimeUtils countdown sets when it ends, starts true in every test.
        MainActivity.bWC = true;
        setStatic("loginSuc", false);
        setStatic("adNum", 0);
        // Click times far in the past, so the first pay or ad request in a test is never refused
        // as too soon.
        setStatic("lLastPayClickTime", -100000L);
        setStatic("lLastAdClickTime", -100000L);
        Constants.sChannel = "hw";
        Constants.adProj = Constants.bKg = true;
        Constants.bZiJian = false;
        AccountAuthManager.signedIn = null;
        Games.realNamed = Games.adult = RewardAd.watchedToEnd = true;
        JosApps.newVersion = null;
        IapClient.owned.clear();
        lmpen.status = lmpen.showTime = lmpen.plan = 0;
    }

    /**
     * Writes a private static of MainActivity by reflection; a wrong name throws
     * NoSuchFieldException and fails the test.
     */
    static void setStatic(String name, Object value) throws Exception {
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    void start() {
        // setup() drives create, start and resume, so everything the activity does at launch has
        // run when this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    // answers the first unanswered screen started for a result; gives its request code
    int answer(Intent data) {
        // started is null when no screen is waiting, and the next line then throws
        // NullPointerException.
        ShadowActivity.IntentForResult started = nextForResult();
        // Always answers RESULT_OK; the extras carry success or failure, and null data makes a
        // sign-in fail.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        // Idling lets the result handling and anything it posts finish before the test checks
        // state.
        ShadowLooper.idleMainLooper();
        return started.requestCode;
    }

    int signIn() {
        // An authCode extra is what the tests use as a successful sign-in answer.
        return answer(new Intent().putExtra("authCode", "code"));
    }

    void offline() {
        // A null active network makes UiHelper.isNetworkConnected report offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    ShadowAlertDialog dialog() {
        // Idles first, so a dialog posted to the main looper exists before it is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    // views of that type over the game
    int shown(Class<?> type) {
        // Counts only direct children of the content frame, where addContentView puts ad views;
        // one banner and one icon give 1 for BannerView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int n = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            n += type.isInstance(content.getChildAt(i)) ? 1 : 0;
        }
        return n;
    }
}
