/*
 * Hosts the game's Android activity and provides static entry points for login, payment, ads,
 * dialogs and exit. onCreate makes the window full screen and, on hw and hwiaa, lays a
 * click-catching overlay over the game. It then initializes HwManager, loads ad settings into
 * Constants, and starts the ad modules and a timer. Login progress lives in the static loginState
 * (0 idle, 1 signing in, 2 signed in and handled, 3 forced), which login, onActivityResult,
 * loginSuc and loginFail update. Payments share a persisted bFinishPay flag, and both pay and
 * zijian are throttled by stored timestamps.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.SPUtil;
import org.cocos2dx.javascript.util.TimeUtils;
import org.cocos2dx.javascript.util.UiHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.dernoe.using.lmpen;

public class MainActivity extends AppActivity {

    private static String TAG = "test main";
    /**
     * Set while a tap on the overlay is being handled so repeated taps cannot stack dialogs; each
     * dialog button and the state-3 path clear it again.
     */
    static boolean bShowDia = false;
    //设置一个过渡层解决登录后玩家未点击出现对话框时点击屏幕可以直接进入游戏的问题
    static RelativeLayout layout;

    //0未登录 1正在登录中 2已登录并做成功处理 3强制登录
    static int loginState = 0;

    /**
     * True once a sign-in result succeeds; testLogin combines it with network state to decide
     * whether the overlay must come back.
     */
    private static boolean loginSuc = false;
    /**
     * Assigned in onCreate; every static helper below dereferences it, so none of them may run
     * before onCreate.
     */
    public static MainActivity activity = null;

    /**
     * Filled by UpdateCallBack when the update check returns upgrade info, just before
     * HwManager.checkUpdatePop runs.
     */
    public static ApkUpgradeInfo apkUpgradeInfo;

    /**
     * Epoch milliseconds of the last accepted ad and pay call; both start at 0, so the first call
     * of each kind always passes its throttle.
     */
    private static long lLastAdClickTime;
    private static long lLastPayClickTime;
    /**
     * Throttle windows: pay rejects calls within 5000 ms of the last accepted one, zijian within
     * 30000 ms.
     */
    private static final long CLICK_PAY = 5000L;
    private static final long CLICK_AD= 30000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before showDialog and HwManager.setActivity, both of which rely on the
        // static reference.
        activity = this;

        // From API 28 the game draws into the display cutout with the status bar hidden; older
        // versions keep the default layout.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flag);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }

        // The overlay is added before any SDK setup so taps cannot reach the game before login on
        // hw channels.
        showDialog();

        //初始化华为侧

        HwManager.setActivity(activity);

        // HwManager receives the activity before init; budan, called right after, is the same call
        // pay makes when bFinishPay shows an unfinished order.
        HwManager.init();

//        检测订单补单

        HwManager.budan();

        //初始化广告侧的数据

        if (Constants.adProj) {

            // Self-run mode forces the remote switch off, so lmpen is never queried when bZiJian
            // is already set.
            if(Constants.bZiJian){
                Constants.bKg = false;
            }
            // With the switch on, status, show time, click count and plan all come from lmpen
            // after haveFunInit; otherwise only overseas gets fixed values (status 1, show time
            // 15, clicks 35, plan 1) and other channels keep what Constants already holds.
            if (Constants.bKg) {
                lmpen.haveFunInit(this, this, Constants.kaiguan, Constants.qudao);
                Constants.nStatus = lmpen.onControl();
                Constants.adShowTime = lmpen.atoShow();
                Constants.clickNum = lmpen.kfdssdgfick();
                Constants.nPlan = lmpen.onInterval();
                DebugUtil.d("adStatus", "test" + "\n" + Constants.nStatus + "\n" + Constants.adShowTime + "\n" + Constants.clickNum + "\n" + Constants.nPlan);
            } else {
                if (Constants.sChannel == "overseas"){
                    Constants.nStatus = 1;
                    Constants.adShowTime = 15;
                    Constants.clickNum = 35;
                    Constants.nPlan=1;
                }
            }

            //自己开fake广告
            if (Constants.nPlan != 1){
                // Any plan other than 1 switches to self-run mode, even when the values were just
                // fetched from lmpen.
                Constants.bZiJian = true;
            }

            if(Constants.bZiJian){
                // cd is 30 in self-run mode and 3 otherwise.
                Constants.cd =  30;
            }else {
                Constants.cd =  3;
            }

//           广告初始化
            RewardActivity.loadRewardAd();
            // All ad modules are initialized regardless of status.
            BannerActivity.Init();
            NativeInsertActivity.Init();
            NativeIcon.Init();
            NativeIcon2.Init();

            // The timer is created only for a non-zero status; each pauseTimer call below sits
            // behind the same nStatus check.
            if (Constants.nStatus != 0) {
                timeutils=new TimeUtils();
                timeutils.startTimer(activity);
            }

            if (Constants.bZiJian){
                // In self-run mode the banner opens at start, and showBanner later returns early
                // in that mode.
                BannerActivity.openBanner();
            }
        }
        // 初始化友盟埋点初始化，玩法发送
        UMConfigure.submitPolicyGrantResult(getApplication(), true);
        // Policy consent is submitted before init, and the channel doubles as the analytics
        // channel.
        UMConfigure.init(activity, Constants.UMAppKey, Constants.sChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Created in onCreate only when nStatus is non-zero; paused from onResume, onPause and wuchu.
     */
    public static TimeUtils timeutils;

    //    判断当前时间（GMT+8）是否早于设定时间
    public static boolean GetData() {
        // Reads the wall clock in the Asia/Shanghai zone whatever the device zone is, then
        // compares year, month, day and hour in that order against the fixed cut-off below.
        Time t = new Time("Asia/Shanghai");
        t.setToNow();// 获取系统时间
        int year = t.year;//获取年
        int month = t.month + 1;//获取月（得根据手机本地时间月份来定，因为月份是从0~11）
        int day = t.monthDay;//获取日
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;
        // Example: same year and month but one day earlier returns true at the day branch. The
        // same day at the cut-off hour falls through to false, since minutes are not compared.
        int myear =2023,mmonth=4,mday=11,mhour=19 ;

        if (year<myear){
            return true;
        }else if (year == myear && month < mmonth) {
            return true;
        } else if (year == myear && month == mmonth && day < mday) {
            return true;
        } else if (year == myear && month == mmonth && day == mday && hour < mhour){
            return true;
        }else {
            return false;
        }

    }

    /**
     * Request code for the sign-in intent. The failure listener reuses it for resolution, so both
     * outcomes land in the first branch of onActivityResult.
     */
    int rCode = 8888;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The auth task is parsed from every result, payment ones included, before branching on
        // requestCode.
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        //登录处理

        if (requestCode == rCode) {
            //处理登录结果；
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                DebugUtil.d(TAG, "serverAuthCode:" + authAccount.getAuthorizationCode());
                // Keeps the float window, player lookup and update check to a single run even if a
                // sign-in result arrives twice.
                if (loginState != 2) {
                    loginState = 2;
                    HwManager.showFloatWindow();
                    HwManager.getGamePlayer();  //发起实名认证
                    HwManager.checkUpdate();
                    DebugUtil.d(TAG, "已成功登录");
                    loginSuc = true;

                }
            } else {
                // A failed sign-in goes through loginFail, which returns the state to 0 unless it
                // is already 2.
                DebugUtil.d(TAG, "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
                loginFail();
            }
        } else if(requestCode == 7021 ){
            //华为侧返回码

            DebugUtil.d(TAG, "取消实名认证");
            // Result 7021 is treated as a failed login, so the next login call starts a fresh
            // sign-in.
            loginFail();
        } else if (requestCode == 6666) {
            // A payment result without data is dropped and leaves bFinishPay unchanged.
            if (data == null) {
                DebugUtil.d("onActivityResult", "data is null");
                return;
            }
            //PurchaseResultInfo 里封装了支付相关的信息
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            // Cancel and unknown codes set bFinishPay back to true so the next pay starts a new
            // order; success hands the purchase data to HwManager.buyResult.
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    // 用户取消支付
                    DebugUtil.d(TAG, "pay cancel");
                    SPUtil.put(activity, "bFinishPay", true);
                    break;
                case OrderStatusCode.ORDER_STATE_FAILED:
                    // 支付失败
                    DebugUtil.d(TAG, "pay fail");

                    SPUtil.put(activity, "bFinishPay", true);

                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    // 已拥有（不可消耗型或订阅型）
                    DebugUtil.d(TAG, "pay owned");
                    HwManager.budan();
                    break;
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    // 支付成功，校验支付，
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    DebugUtil.d(TAG, "pay suc" + inAppPurchaseData);
                    HwManager.buyResult(inAppPurchaseData, false);

                    break;
                default:
                    DebugUtil.d(TAG, "pay default" + purchaseResultInfo.getReturnCode());

                    SPUtil.put(activity, "bFinishPay", true);

                    break;
            }
        }


        // Attached after the branches for any request code: if the parsed auth task failed with a
        // resolvable error, resolution starts under rCode so its outcome re-enters this method.
        authAccountTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(MainActivity.activity, rCode);
                    } catch (IntentSender.SendIntentException sendException) {
                        sendException.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Driven by loginState: 0 starts sign-in and moves to 1, 1 only shows a toast, 2 repeats the
     * post-login steps, and 3 removes the overlay.
     */
    public void login() {
        if (loginState == 0) {
            loginState = 1;
            //发起登录
            AccountAuthParams authParams = null;

            // hwedu requests the general auth parameters; every other channel uses the game ones.
            if (Constants.sChannel == "hwedu") {

                authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
            } else {
                authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
            }
            // The service is kept in HwManager; the sign-in result returns through
            // onActivityResult under rCode.
            HwManager.service = AccountAuthManager.getService(activity, authParams);
            startActivityForResult(HwManager.service.getSignInIntent(), rCode);
        } else if (loginState == 1) {
            DebugUtil.toast(activity,"登录中...");
        } else if (loginState == 2) {
            HwManager.showFloatWindow();
            HwManager.getGamePlayer();  //发起实名认证
            HwManager.checkUpdate();

        } else if (loginState == 3) {
            loginSuc();
        }
    }

    /**
     * Sets state 3 and detaches the overlay from its parent; a second call finds layout null and
     * only sets the state.
     */
    public static void loginSuc() {
        DebugUtil.d(TAG, "loginSuc");
        loginState = 3;
        if (layout != null) {
            ViewGroup vg = (ViewGroup) layout.getParent();
            vg.removeView(layout);
            layout = null;
        }
    }

    /**
     * A completed login (state 2) is kept; any other state returns to 0.
     */
    public static void loginFail() {
        DebugUtil.d(TAG, "loginFail");
        if (loginState != 2) {
            loginState = 0;
        }
    }

    /**
     * Only hw and hwiaa get the overlay, and only while layout is null, so repeated calls from
     * testLogin never stack layers.
     */
    public void showDialog() {

        if (Constants.sChannel == "hw" || Constants.sChannel == "hwiaa") {
            if (layout == null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout = new RelativeLayout(activity);
                layout.setLayoutParams(layoutParams);
                WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                windowParams.gravity = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A full-height layer above the game content; its click listener consumes taps
                // that would otherwise reach the game.
                activity.addContentView(layout, windowParams);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a tap with network, state 3 removes the overlay at once, otherwise a
                        // non-cancelable prompt offers login. Without network, the positive button
                        // opens the airplane-mode settings screen.
                        if (!bShowDia) {
                            bShowDia = true;
                            if (UiHelper.isNetworkConnected(activity)) {
                                if (loginState == 3) {
                                    loginSuc();
                                    bShowDia = false;
                                } else {
                                    new AlertDialog.Builder(activity)
                                            .setTitle("开始游戏前请先登录华为账号")
                                            .setMessage("是否登录?")
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            bShowDia = false;
                                                        }
                                                    })
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            activity.login();
                                                            bShowDia = false;
                                                        }
                                                    })
                                            .setCancelable(false).show();

                                }
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setTitle("开始游戏前请先登录华为账号")
                                        .setMessage("网络异常,请检查网络后重试")
                                        .setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        bShowDia = false;
                                                    }
                                                })
                                        .setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                                                        startActivity(intent);
                                                        bShowDia = false;
                                                    }
                                                })
                                        .setCancelable(false).show();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Holds the activity weakly so a pending update check does not keep it alive; upgrade info is
     * stored only while the activity is still reachable.
     */
    public static class UpdateCallBack implements CheckUpdateCallBack {
        public WeakReference<MainActivity> weakMainActivity;

        public UpdateCallBack(MainActivity apiActivity) {
            weakMainActivity = new WeakReference<>(apiActivity);
        }

        @Override
        public void onUpdateInfo(final Intent intent) {
            if (intent != null) {
                MainActivity apiActivity = null;
                if (null != weakMainActivity && weakMainActivity.get() != null) {
                    apiActivity = weakMainActivity.get();
                }
                // Only an ApkUpgradeInfo under the update SDK's extra key triggers the popup; any
                // other payload is ignored.
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo && apiActivity != null) {
                    //存储升级信息
                    apkUpgradeInfo = (ApkUpgradeInfo) info;

                    HwManager.checkUpdatePop(false);

                }
            }
        }

        /**
         * The market and store callbacks do nothing.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onMarketStoreError(int i) {
        }

        @Override
        public void onUpdateStoreError(int i) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugUtil.d(TAG, "onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugUtil.d(TAG, "onStart");
    }

    /**
     * Native insert and icon ads are destroyed on every resume, and super.onResume runs last,
     * after the login check.
     */
    @Override
    protected void onResume() {
        DebugUtil.d(TAG, "onResume");
        HwManager.showFloatWindow();
        //    广告
        if (Constants.adProj) {

            NativeInsertActivity.destroyAd();
            NativeIcon.destroyAd();
            NativeIcon2.destroyAd();

            if (Constants.nStatus != 0) {
                if (Constants.sChannel == "overseas" || Constants.sChannel == "hwiaa" || Constants.sChannel == "hw") {
                    // bWC starts true and only wuchu clears it, so the timer is paused here only
                    // after wuchu has run.
                    if (bWC) {

                    } else {
                        // 停止计时
                        timeutils.pauseTimer();
                    }
                }
            }
        }

        // The player lookup repeats on every resume for hw channels with network.
        if ((Constants.sChannel == "hwiaa" || Constants.sChannel == "hw")&& UiHelper.isNetworkConnected(activity)) {
            HwManager.getGamePlayer();  //发起实名认证
        }

        testLogin();

        super.onResume();
    }

    /**
     * Re-adds the overlay on the UI thread when a hw or hwiaa player is offline and not logged in;
     * showDialog itself skips if the overlay is still attached.
     */
    public static void testLogin() {
        if ((Constants.sChannel == "hwiaa" || Constants.sChannel == "hw") && (!UiHelper.isNetworkConnected(activity) && !loginSuc)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        DebugUtil.d(TAG, "onPause");
        super.onPause();

        // Hides the float window on pause; the timer is paused under the same conditions as in
        // onResume.
        HwManager.hideFloatWindow();

        if (Constants.adProj) {

            if (Constants.nStatus != 0) {
                {
                    if (Constants.sChannel == "overseas" || Constants.sChannel == "hwiaa" || Constants.sChannel == "hw") {
                        if (bWC) {

                        } else {
                            timeutils.pauseTimer();
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns true within 5 s of the last accepted call without moving the timestamp, otherwise
     * records now. Example: accepted at t=10000, a call at 13000 is fast, and one at 15000 passes
     * and resets the mark to 15000.
     */
    protected static boolean isFastPayClick() {

        if (System.currentTimeMillis() - lLastPayClickTime < CLICK_PAY) {

            return true;
        }
        lLastPayClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Checks run in order: login overlay, throttle, network. A call that passes the throttle but
     * finds no network still uses up the 5 s window.
     */
    public static void pay(int orderID0) {
        testLogin();
        if (isFastPayClick()) {
            DebugUtil.toast(activity, "正在打开支付，请稍后重试");
        } else if(!UiHelper.isNetworkConnected(activity)){
            DebugUtil.toast(activity,"网络连接失败，请稍后重试");
        }else {
            // bFinishPay defaults to true. False means an earlier order never finished, so budan
            // runs instead. True stores false and the order id before goPay, and the result
            // handlers later set it back.
            boolean bFinishPay = (boolean) SPUtil.get(activity, "bFinishPay", true);

            orderID = orderID0;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bFinishPay) {
                        DebugUtil.d(TAG,"正常支付");
                        SPUtil.put(activity, "bFinishPay", false);
                        SPUtil.put(activity, "orderID", orderID);

                        HwManager.goPay();
                    } else {
                        DebugUtil.d(TAG,"补单");
                        HwManager.budan();
                    }
                }
            });

        }
    }

    /**
     * Id of the last requested order, also persisted under orderID so a reissued order can read
     * it.
     */
    public static int orderID;

    /**
     * A reissued order reads its id from storage, otherwise the static field is used; either way
     * bFinishPay returns to true.
     */
    public static void buySuccess(boolean bBudan) {
        String uid = "";
        if (!bBudan) {
            uid = Integer.toString(orderID);
            DebugUtil.toast(activity, "成功下发商品");
        } else {
            uid = Integer.toString((int) SPUtil.get(activity, "orderID", 0));
        }

        SPUtil.put(activity, "bFinishPay", true);

    }

    /**
     * True unless ads are off, or the remote switch is on with status 0. Example: adProj true and
     * bKg false gives true whatever nStatus is.
     */
    public static boolean getReward() {
        //广告打开了：Constants.kaiguan
        boolean open = true;

        if (!Constants.adProj) {
            open = false;
        } else {

            if (Constants.bKg) {
                if (Constants.nStatus == 0) {
                    open = false;
                }
            }
        }
        return open;
    }

    /**
     * True only for the hw and hwedu channels.
     */
    public static boolean getOrder() {

        if (Constants.sChannel == "hw" || Constants.sChannel == "hwedu") {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plain read-only accessors for Constants values.
     */
    public static String getChannel() {
        return Constants.sChannel;
    }

    public static int getStatus() {
        return Constants.nStatus;
    }

    public static int getPlan() {
        return Constants.nPlan;
    }

    public static int getAge() {
        return Constants.nAge;
    }

    //切场景
    public static int sceneNum = 0;

    /**
     * A non-zero num updates sceneNum, while 0 keeps the previous scene; offline calls return
     * before the scene is recorded.
     */
    public static void changeState(int num) {
        testLogin();
        if(!UiHelper.isNetworkConnected(activity)){
            return;
        }

        if (num != 0) {
            sceneNum = num;
        }

        if (Constants.adProj) {
            openInsert();
        }
    }

    /**
     * Chosen by channel. Overseas always opens a native insert; hw and hwiaa use zijian in
     * self-run mode, else scene 2 shows a banner and other scenes a native insert. hwiaa also
     * needs status 1 when the remote switch is on, and hwedu shows a banner unless self-run. Other
     * channels do nothing.
     */
    public static void openInsert() {
        if (!Constants.adProj) {
            return;
        }
        if (Constants.sChannel == "overseas") {

            NativeInsertActivity.openNative();
        } else if (Constants.sChannel == "hwiaa") {
            if (Constants.bZiJian) {
                //自己的广告报时器逻辑

                zijian();

            } else if (Constants.bKg) {
                if (Constants.nStatus == 1) {
                    if (sceneNum != 2) {
                        NativeInsertActivity.openNative();
                    } else {
                        showBanner();
                    }
                }
            } else {
                if (sceneNum != 2) {
                    NativeInsertActivity.openNative();
                } else {
                    showBanner();
                }
            }
        } else if (Constants.sChannel == "hwedu") {
            if (Constants.bZiJian) {
                //自己的广告报时器逻辑
                zijian();
            } else {
                showBanner();
            }
        } else if (Constants.sChannel == "hw") {
            if (Constants.bZiJian) {
                //自己的广告报时器逻辑

                zijian();

            } else {
                if (sceneNum != 2) {
                    NativeInsertActivity.openNative();
                } else {
                    showBanner();
                }
            }
        }
    }

    //    自己控制的原生插屏广告
    public static void showNative() {
        testLogin();

        if(!UiHelper.isNetworkConnected(activity)){
            return;
        }

        if (!Constants.adProj) {
            return;
        }
        // Plan 1 opens a native insert directly; other plans go through zijian's throttle and cap.
        if (Constants.nPlan == 1) {
            NativeInsertActivity.openNative();
        } else {
            zijian();
        }
    }

    /**
     * Counts zijian showings; nothing resets it, so zijian shows at most two ads per process.
     */
    private static int adNum = 0;

    //    自己控制的广告的播放时机，原生和插屏交替，最多播放两次
    public static void zijian() {

        // The throttle check comes first, so a throttled call is not counted. The first passing
        // call makes adNum 1 and opens a native ad, the second makes it 2 and opens an
        // interstitial, and later calls stop at the cap.
        if (isFastAdClick()) {
            return;
        }
        if (adNum > 1) {
            return;
        }
        adNum++;

        if (adNum % 2 == 0) {
            InterstitialActivity.openInsert();
        } else {
            NativeInsertActivity.openNative();
        }
    }

    /**
     * Only hwedu outside self-run mode opens the icon, passing 0 and 0.
     */
    public static void openNativeIcon() {

        if (!Constants.adProj) {
            return;
        }

        if(Constants.sChannel == "hwedu" && !Constants.bZiJian){

            NativeIcon.openNative(0,0);
        }


    }

    public static void closeNativeIcon() {
        if (!Constants.adProj) {
            return;
        }
        if(Constants.sChannel == "hwedu" && !Constants.bZiJian){

            NativeIcon.destroyAd();

        }

    }

    /**
     * Never acts in self-run mode; plan 1 opens the banner and other plans destroy it.
     */
    public static void showBanner() {
        if (!Constants.adProj ||  Constants.bZiJian) {
            return;
        } else {
            if (Constants.nPlan == 1) {
                BannerActivity.openBanner();

            } else {
                BannerActivity.destroyAd();

            }
        }
    }

    /**
     * Destroys the banner and both icon ads together.
     */
    public static void hideBanner() {
        if (!Constants.adProj) {
            return;
        }
        BannerActivity.destroyAd();
        NativeIcon.destroyAd();
        NativeIcon2.destroyAd();

    }

    /**
     * Offline, the reward fails at once; with ads disabled the reward succeeds without any video.
     */
    public static void openVideo() {
        testLogin();
        if (!UiHelper.isNetworkConnected(activity)) {
            DebugUtil.toast(activity, "广告加载失败,请连接网络后重试");
            RewardActivity.fail();
            return;
        } else {
            if (!Constants.adProj) {
                RewardActivity.success();
            } else {
                RewardActivity.openVideo();
            }
        }

    }

    public static boolean bWC = true;

    /**
     * Acts only for overseas with a non-zero status. The first call opens a native ad and pauses
     * the timer; later calls do nothing because bWC stays false.
     */
    public static void wuchu() {
        testLogin();

        if(!UiHelper.isNetworkConnected(activity)){
            return;
        }

        if (!Constants.adProj) {
            return;
        }

        if (Constants.nStatus != 0) {
            if (Constants.sChannel == "overseas") {

                if (bWC) {
                    bWC = false;
                    NativeInsertActivity.openNative();
                    timeutils.pauseTimer();
                }
            }

        }
    }

    /**
     * Same scheme as isFastPayClick with a 30 s window.
     */
    protected static boolean isFastAdClick() {

        if (System.currentTimeMillis() - lLastAdClickTime < CLICK_AD) {

            return true;
        }
        lLastAdClickTime = System.currentTimeMillis();
        return false;

    }

    /**
     * Overseas quits immediately, other channels ask first; finish is followed by System.exit,
     * which ends the process.
     */
    public static void tuichu() {
        if (Constants.sChannel == "overseas") {
            activity.finish();
            System.exit(0);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("退出")
                    .setMessage("是否确定退出?")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    activity.finish();
                                    System.exit(0);
                                }
                            })
                    .setCancelable(false).show();
        }
    }

    /**
     * Posts to the UI thread because the confirmation dialog must be built there.
     */
    public static void exit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tuichu();
            }
        });
    }

    /**
     * Runs UiHelper.showYS on the UI thread with the Cocos2dx context.
     */
    public static void clickYS() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiHelper.showYS(Cocos2dxActivity.getContext());
            }
        });
    }

    /**
     * Shows the toast on the UI thread so it can be called from any thread.
     */
    public static void showTip(String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugUtil.toast(activity, tip);
            }
        });
    }

    /**
     * Both buttons only dismiss the dialog; the choice is not reported back to the caller.
     */
    public static void openDialog(String title, String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(tip)
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {


                                    }
                                })
                        .setCancelable(false)
                        .show();

            }
        });
    }


}
