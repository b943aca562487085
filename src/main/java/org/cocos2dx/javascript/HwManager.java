/*
 * Drives the Huawei game services: SDK init and sign-in, player age and the real-name check, the
 * floating buoy, app updates, and consumable in-app purchases with redelivery. setActivity must
 * run before any other method, because every client here is built from the stored activity. goPay
 * opens checkout with request code 6666. buyResult consumes a paid purchase and only then calls
 * MainActivity.buySuccess. budan sends every owned purchase through buyResult.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.SPUtil;
import org.json.JSONException;
import org.json.JSONObject;

//华为侧：登录、实名认证、浮标、更新、支付和补单
public class HwManager {

    private static final String TAG = "HwManager";
    /**
     * Null until setActivity; every client call below dereferences it.
     */
    private static Activity activity;
    public static AccountAuthService service;

    public static void setActivity(Activity act) {
        activity = act;
    }

    public static void init() {
        JosApps.getJosAppsClient(activity).init();
        //海外渠道不登录华为账号
        if (Constants.sChannel != "overseas") {
            // The sign-in flow itself is in MainActivity.login; LoginTest expects its screen to
            // use request code 8888.
            MainActivity.activity.login();
        }
    }

    public static void showFloatWindow() {
        Games.getBuoyClient(activity).showFloatWindow();
    }

    public static void hideFloatWindow() {
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    //获取玩家信息，未实名时拉起实名认证
    public static void getGamePlayer() {
        // The two calls are chained: extra info is fetched only after the player lookup succeeds,
        // and MainActivity.loginSuc runs only after both.
        Games.getPlayersClient(activity).getGamePlayer().addOnSuccessListener(player ->
                Games.getPlayersClient(activity).getPlayerExtraInfo(null).addOnSuccessListener(info -> {
                    // The API reports only adult or not, so age becomes 18 or 8; a minor gets 8,
                    // which LoginTest reads back through MainActivity.getAge.
                    Constants.nAge = info.getIsAdult() ? 18 : 8;
                    MainActivity.loginSuc();
                })
        ).addOnFailureListener(e -> {
            // A resolvable failure, such as a missing real-name record in LoginTest, opens the
            // real-name screen with request code 7021; its result arrives through the activity
            // result.
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 7021);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            } else {
                DebugUtil.d(TAG, "getGamePlayer failed:" + e.getMessage());
            }
        });
    }

    public static void checkUpdate() {
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, new MainActivity.UpdateCallBack(MainActivity.activity));
    }

    public static void checkUpdatePop(boolean force) {
        // Reads MainActivity.apkUpgradeInfo, which must hold a result from checkUpdate first;
        // force is passed straight to the dialog.
        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, MainActivity.apkUpgradeInfo, force);
    }

    //商品 id 即 orderID
    public static void goPay() {
        PurchaseIntentReq req = new PurchaseIntentReq();
        // The product id is the order id as text, so orderID 3 becomes product "3"; orderID must
        // be set before calling.
        req.setProductId(String.valueOf(MainActivity.orderID));
        // Consumable type, so the same product can be bought again only after buyResult consumes
        // it.
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Iap.getIapClient(activity).createPurchaseIntent(req)
                .addOnSuccessListener(result -> {
                    try {
                        // Opens the checkout screen; its outcome comes back as an activity result
                        // with request code 6666.
                        result.getStatus().startResolutionForResult(activity, 6666);
                    } catch (IntentSender.SendIntentException sendException) {
                        sendException.printStackTrace();
                    }
                })
                .addOnFailureListener(e -> {
                    DebugUtil.d(TAG, "createPurchaseIntent failed:" + e.getMessage());
                    // Closes the order in preferences. PayTest shows that while this flag is
                    // false, a new pay redelivers owned purchases instead of opening checkout.
                    SPUtil.put(activity, "bFinishPay", true);
                });
    }

    //补单：已购未消耗的商品重新下发
    public static void budan() {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        // Only success is handled; every returned purchase string goes through buyResult with
        // bBudan true, and an empty list does nothing.
        Iap.getIapClient(activity).obtainOwnedPurchases(req).addOnSuccessListener(result -> {
            for (String inAppPurchaseData : result.getInAppPurchaseDataList()) {
                buyResult(inAppPurchaseData, true);
            }
        });
    }

    //已支付（purchaseState 0）的商品先消耗，再下发
    public static void buyResult(String inAppPurchaseData, boolean bBudan) {
        try {
            JSONObject purchase = new JSONObject(inAppPurchaseData);
            // optInt falls back to -1, so a missing purchaseState never counts as paid; only state
            // 0 continues.
            if (purchase.optInt("purchaseState", -1) != 0) {
                return;
            }
            ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
            // getString throws JSONException when the token is absent, which reaches the catch
            // below and logs the raw data.
            req.setPurchaseToken(purchase.getString("purchaseToken"));
            // Delivery waits for the consume to succeed; a failed consume only logs, so the
            // purchase stays owned and a later budan can pick it up again.
            Iap.getIapClient(activity).consumeOwnedPurchase(req)
                    .addOnSuccessListener(result -> MainActivity.buySuccess(bBudan))
                    .addOnFailureListener(e -> DebugUtil.d(TAG, "consume failed:" + e.getMessage()));
        } catch (JSONException e) {
            DebugUtil.d(TAG, "bad purchase data:" + inAppPurchaseData);
        }
    }
}
