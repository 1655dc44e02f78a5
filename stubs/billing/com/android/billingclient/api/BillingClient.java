// Stand-in for Google Play Billing 6.x (com.android.billingclient:billing), BillingClient.
// No store can be reached here, so this client is the store: it lists every product asked for
// at the price "$0.99", and a purchase flow ends with USER_CANCELED unless a test approved it.
//
// Test-only entry: BillingClient.approveNextPurchase(productId) makes the next launchBillingFlow
// for that product end with OK and a PURCHASED, unacknowledged Purchase, which the store then
// holds (queryPurchasesAsync) until it is consumed. Callbacks arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    /** The stand-in's own values. */
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = 2;
        int ITEM_NOT_OWNED = 3;
    }

    /** Purchases the store holds: bought and not consumed. */
    private static final List<Purchase> held = new ArrayList<>();
    private static String approvedProductId;
    private static int orders;

    /** Test only: the next purchase flow for productId ends bought instead of cancelled. */
    public static synchronized void approveNextPurchase(String productId) {
        approvedProductId = productId;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public int getConnectionState() {
        return state;
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTING;
        main.post(() -> {
            state = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        if (isReady()) {
            for (QueryProductDetailsParams.Product p : params.productList) {
                list.add(new ProductDetails(p.productId, p.productType, "$0.99"));
            }
        }
        BillingResult result = result();
        main.post(() -> l.onProductDetailsResponse(result, list));
    }

    /** Starts the purchase "screen"; its outcome goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = result();
        if (!isReady()) {
            return launched;
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        Purchase bought = null;
        synchronized (BillingClient.class) {
            if (details.getProductId().equals(approvedProductId)) {
                approvedProductId = null;
                orders++;
                bought = new Purchase(details.getProductId(), details.getProductType(),
                        "order-" + orders, "token-" + orders + "-" + details.getProductId());
                held.add(bought);
            }
        }
        if (bought == null) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> list = new ArrayList<>();
            list.add(bought);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list));
        }
        return launched;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        if (isReady()) {
            synchronized (BillingClient.class) {
                for (Purchase p : held) {
                    if (p.productType.equals(params.productType)) {
                        list.add(p);
                    }
                }
            }
        }
        BillingResult result = result();
        main.post(() -> l.onQueryPurchasesResponse(result, list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        BillingResult result = result();
        if (isReady()) {
            Purchase p = heldPurchase(params.purchaseToken);
            if (p != null) {
                p.acknowledged = true;
            } else {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
            }
        }
        BillingResult r = result;
        main.post(() -> l.onAcknowledgePurchaseResponse(r));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        BillingResult result = result();
        if (isReady()) {
            Purchase p = heldPurchase(params.purchaseToken);
            if (p != null) {
                synchronized (BillingClient.class) {
                    held.remove(p);
                }
            } else {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
            }
        }
        BillingResult r = result;
        main.post(() -> l.onConsumeResponse(r, params.purchaseToken));
    }

    private static synchronized Purchase heldPurchase(String token) {
        for (Purchase p : held) {
            if (p.getPurchaseToken().equals(token)) {
                return p;
            }
        }
        return null;
    }

    /** For the server stand-in: whether this store issued the token for productId, not yet consumed or acknowledged. */
    public static boolean issuedAndUnused(String productId, String token) {
        Purchase p = heldPurchase(token);
        return p != null && p.getProducts().get(0).equals(productId) && !p.isAcknowledged();
    }

    // OK when connected, else SERVICE_DISCONNECTED, as the real client answers.
    private BillingResult result() {
        return new BillingResult(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
