/*
 * Covers paying through MainActivity.pay: a paid result is consumed and delivered, cancel and
 * failure results, refusals for repeat taps and offline, redelivery of unfinished or owned
 * purchases, and pay without sign-in. The bFinishPay flag in preferences tracks whether an order
 * is open.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OrderStatusCode;

import org.cocos2dx.javascript.util.SPUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTestBase {
    /**
     * A purchase in state 0, which buyResult treats as paid and consumes by token t1.
     */
    static final String PURCHASE = "{\"purchaseToken\":\"t1\",\"purchaseState\":0}";

    private void pay() {
        // Registers the purchase as owned first, so a consume or redelivery has something to
        // remove.
        IapClient.owned.put("t1", PURCHASE);
        MainActivity.pay(3);
        ShadowLooper.idleMainLooper();
    }

    private Object finished() {
        return SPUtil.get(activity, "bFinishPay", true);
    }

    @Test
    public void paidPurchaseIsConsumedAndDelivered() {
        start();
        signIn();
        pay();
        // While the order is open the flag is false, and the product id 3 is stored under orderID.
        assertEquals(false, finished());
        assertEquals(3, SPUtil.get(activity, "orderID", 0));
        assertEquals(6666, answer(new Intent().putExtra("returnCode", OrderStatusCode.ORDER_STATE_SUCCESS)
                .putExtra("inAppPurchaseData", PURCHASE)));
        // Consuming removes token t1; delivery shows the success toast and closes the order.
        assertTrue(IapClient.owned.isEmpty());
        assertEquals("成功下发商品", ShadowToast.getTextOfLatestToast());
        assertEquals(true, finished());
    }

    @Test
    public void cancelDeliversNothing() {
        start();
        signIn();
        pay();
        answer(new Intent());
        // Cancel closes the order but keeps the purchase owned for a later redelivery.
        assertEquals(true, finished());
        assertEquals(1, IapClient.owned.size());
    }

    @Test
    public void failedPayRedeliversOwnedPurchase() {
        start();
        signIn();
        pay();
        answer(new Intent().putExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED));
        // A failed result still redelivers the owned purchase, without a toast.
        assertTrue(IapClient.owned.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payIsRefusedTooSoonOrOffline() throws Exception {
        start();
        signIn();
        pay();
        // A second pay right away is refused with a toast.
        MainActivity.pay(3);
        assertEquals("正在打开支付，请稍后重试", ShadowToast.getTextOfLatestToast());
        setStatic("lLastPayClickTime", -100000L);
        offline();
        MainActivity.pay(3);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unfinishedOrderIsRedeliveredInsteadOfPaid() {
        start();
        signIn();
        SPUtil.put(activity, "bFinishPay", false);
        pay();
        assertTrue(IapClient.owned.isEmpty());
        // With an order still open, pay redelivers instead of opening checkout, so no 6666 screen
        // starts.
        assertNull(nextForResult());
    }

    @Test
    public void startRedeliversOwnedPurchase() {
        IapClient.owned.put("t1", PURCHASE);
        start();
        assertTrue(IapClient.owned.isEmpty());
    }

    @Test
    public void payWithoutSignInFinishesTheOrder() {
        start();
        pay();
        // Without sign-in, pay starts the 8888 screen; failing it opens no checkout and closes the
        // order.
        assertEquals(8888, answer(null));
        assertNull(nextForResult());
        assertEquals(true, finished());
    }
}
