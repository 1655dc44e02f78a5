// Stand-in for Google Play Billing 6.x: parameters of consumeAsync.
package com.android.billingclient.api;

public final class ConsumeParams {

    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static PurchaseTokenBuilder<ConsumeParams> newBuilder() {
        return new PurchaseTokenBuilder<>(ConsumeParams::new);
    }
}
