// Stand-in for Google Play Billing 6.x: parameters of acknowledgePurchase.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static PurchaseTokenBuilder<AcknowledgePurchaseParams> newBuilder() {
        return new PurchaseTokenBuilder<>(AcknowledgePurchaseParams::new);
    }
}
