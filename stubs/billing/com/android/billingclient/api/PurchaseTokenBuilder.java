// Part of the Google Play Billing 6.x stand-in: the builder of the parameters that carry only a
// purchase token (AcknowledgePurchaseParams, ConsumeParams).
package com.android.billingclient.api;

import java.util.function.Function;

public final class PurchaseTokenBuilder<P> {
    private final Function<String, P> make;
    private String purchaseToken;

    PurchaseTokenBuilder(Function<String, P> make) {
        this.make = make;
    }

    public PurchaseTokenBuilder<P> setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public P build() {
        return make.apply(purchaseToken);
    }
}
