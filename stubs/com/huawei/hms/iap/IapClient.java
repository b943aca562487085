// Stand-in for Huawei's IAP SDK: no payment server. Nothing is paid or owned unless a test's own call
// puts a purchase (its token, and its data: JSON with purchaseToken and purchaseState) into owned.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapClient {
    public static final Map<String, String> owned = new LinkedHashMap<>();

    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
    }

    // paying needs a signed-in Huawei account
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (AccountAuthManager.signedIn == null) {
            return new Task<>(null, new ApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN, null)));
        }
        // The request's price type is never read here, unlike the real client, which uses it to
        // pick the product.
        Intent pay = new Intent("com.huawei.hms.iap.pay").putExtra("productId", req.getProductId());
        return new Task<>(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, pay)), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        return new PurchaseResultInfo(intent);
    }

    /**
     * The request's price type is ignored and every entry of owned is returned, whereas the real
     * client returns only purchases of that type.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(owned.values())), null);
    }

    /**
     * Gives a Task with no result, where the real client's Task holds a consume result.
     */
    public Task<Void> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        boolean consumed = owned.remove(req.getPurchaseToken()) != null;
        return new Task<>(null, consumed ? null : new ApiException(new Status(OrderStatusCode.ORDER_STATE_FAILED, null)));
    }

    public static class PurchaseIntentResult {
        private final Status status;

        PurchaseIntentResult(Status status) { this.status = status; }
        public Status getStatus() { return status; }
    }

    public static class OwnedPurchasesResult {
        private final List<String> inAppPurchaseDataList;

        OwnedPurchasesResult(List<String> inAppPurchaseDataList) { this.inAppPurchaseDataList = inAppPurchaseDataList; }
        public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
    }
}
