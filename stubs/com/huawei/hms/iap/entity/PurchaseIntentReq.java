// Stand-in for Huawei's IAP SDK: payment request.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    /**
     * The price type is stored but never read.
     */
    public void setPriceType(int priceType) { this.priceType = priceType; }
}
