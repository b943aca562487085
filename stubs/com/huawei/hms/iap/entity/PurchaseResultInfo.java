// Stand-in for Huawei's IAP SDK: a payment screen's result, read from its intent's extras.
package com.huawei.hms.iap.entity;

import android.content.Intent;

public class PurchaseResultInfo {
    private final Intent intent;

    public PurchaseResultInfo(Intent intent) { this.intent = intent; }
    public int getReturnCode() { return intent.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_CANCEL); }
    public String getInAppPurchaseData() { return intent.getStringExtra("inAppPurchaseData"); }
    public String getInAppDataSignature() { return intent.getStringExtra("inAppDataSignature"); }
}
