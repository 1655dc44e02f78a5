/*
 * Wraps the Play Billing client in a lazily created singleton. init builds the client and the
 * package-derived product prefixes; pay and restorePurchases store the calling activity and
 * connect before acting; release tears everything down. A purchase runs pay, startConnection,
 * queryProductDetails, handleProductDetails and launchBillingFlow, and the result comes back
 * through onPurchasesUpdated, which sends the first purchase to the server via
 * verifyPurchaseOnServer. Only after the server answers with louisianian 0 does processPurchase
 * acknowledge a subscription or consume a one-time product. restorePurchases takes the same server
 * path for purchases the client still reports, with the pay callbacks kept silent.
 */
package com.drametor.groove.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.GooglePayBean;
import com.drametor.groove.bean.V2ActionBean;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ActionUtils;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.FacebookUtils;
import com.drametor.groove.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：Google支付管理类
 */
public class BillingManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile BillingManager instance;

    /**
     * Null until init and again after release; every method here that uses it checks for null
     * first and skips its work without it.
     */
    public BillingClient billingClient;
    /**
     * Set by pay and cleared by release; restorePurchases leaves it as it is.
     */
    private PayCallback payCallback;
    /**
     * Any product id containing this marker is treated as a subscription: it is sent to the server
     * with flag 1 and acknowledged instead of consumed.
     */
    private final String vipSuffix = ".vip";
    /**
     * Replaced by each pay or restorePurchases call and held weakly, so a finished activity is not
     * kept alive; verifyPurchaseOnServer and launchBillingFlow do nothing once it is gone.
     */
    private WeakReference<Activity> activityRef = null;

    private BillingManager() {
    }

    /**
     * Prefixes set by init. For a package p, one-time item 3 becomes "p3" and subscription 3
     * becomes "p.vip3".
     */
    private String packageName = "";
    private String vipPackageName = "";

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registered with the client in init; results of every billing flow launched from
     * launchBillingFlow arrive here.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases);

    /**
     * Both queries are asynchronous and independent, so their callbacks may run in either order.
     */
    private void queryPurchases() {
        queryInAppPurchases();
        querySubscriptions();
    }

    private void queryInAppPurchases() {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    this::handleInAppPurchases
            );
        }
    }

    private void querySubscriptions() {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    this::handleSubscriptionPurchases
            );
        }
    }

    private interface ConnectionCallback {
        void onConnected();
    }

    /**
     * Runs callback at once if the client is already connected; otherwise it connects and runs it
     * only when setup finishes with OK. Any other setup result, a disconnect or a null client
     * drops the callback, so the pending pay or restore does nothing.
     */
    private void startConnection(@NonNull ConnectionCallback callback) {
        Logger.d("pay startConnect 111");
        if (billingClient != null) {
            Logger.d("pay startConnect 222");
            if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
                Logger.d("pay startConnect 333");
                callback.onConnected();
            } else {
                Logger.d("pay startConnect 444");
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        Logger.d("pay startConnect 555");
                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        Logger.d("pay startConnect 666:"+billingResult.getResponseCode());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            callback.onConnected();

                        }
                    }
                });
            }
        } else {
            Logger.d("pay startConnect 777");
        }
    }

    /**
     * Every in-app purchase in state PURCHASED is sent for verification, whether or not it was
     * acknowledged, with showEnd true so no pay callback fires.
     */
    private void handleInAppPurchases(BillingResult billingResult, List purchases) {
        Logger.d("pay startConnect 888"+billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.d("pay startConnect 999:"+billingResult.getResponseCode()+"|"+purchases.size());
            for (Purchase purchase : (List<Purchase>)purchases) {
                Logger.d("pay startConnect 1000"+purchase.getPurchaseState());
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    verifyPurchaseOnServer(purchase, true);
                }
            }
        }
    }

    /**
     * Unlike in-app items, only subscriptions not yet acknowledged are re-verified, so one already
     * acknowledged by processPurchase is not sent again.
     */
    private void handleSubscriptionPurchases(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : (List<Purchase>)purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    verifyPurchaseOnServer(purchase, true);
                }
            }
        }
    }

    /**
     * Decides by the first product id only: an id containing ".vip" is acknowledged, and any other
     * is consumed so it can be bought again.
     */
    private void processPurchase(Purchase purchase) {
        if (billingClient != null) {
            if (purchase.getProducts().get(0).contains(vipSuffix)) {
                // 订阅
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build(),
                        BillingManager::onAcknowledged
                );
            } else {
                // 消耗性商品
                billingClient.consumeAsync(
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build(),
                        BillingManager::onConsumed
                );
            }
        }
    }

    public interface PriceCallback {
        void onGetPrice(String price);
    }


    /**
     * Prefixes productId the same way pay does and reports the formatted price of each matching
     * product. Subscriptions take the first pricing phase of their first offer, and one-time
     * products take their one-time offer price. On a non-OK result or no matching id the callback
     * is never called.
     */
    public void getProductPrice(String productId, boolean isSubscribe, PriceCallback callback) {
        String fullId;
        if (isSubscribe) {
            fullId = vipPackageName + productId;
        } else {
            fullId = packageName + productId;
        }
        if (billingClient != null) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(fullId)
                                                    .setProductType(isSubscribe ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                                    .build()))
                            .build();

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (int i = 0; i < productDetailsList.size(); i++) {
                            if (TextUtils.equals(fullId, productDetailsList.get(i).getProductId())) {
                                if (isSubscribe) {
                                    String formattedPrice = productDetailsList.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                    callback.onGetPrice(formattedPrice);
                                } else {
                                    String formattedPrice = productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice();
                                    callback.onGetPrice(formattedPrice);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the first purchase in the list is handled. On OK with at least one purchase, onPayStart
     * fires before server verification, and an action record with result 400 carries the order id
     * as JSON. Any other response code, including a user cancel, records result 403 with that
     * code; OK with a null or empty list does nothing.
     */
    private void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && !purchases.isEmpty()) {
                // 处理已购商品
                Purchase purchase = purchases.get(0); // 处理第一个购买结果
                if (payCallback != null) payCallback.onPayStart();
                verifyPurchaseOnServer(purchase, false);
                String ext = "{\"orderId\":\"" + purchase.getOrderId() + "\"}";
                ActionUtils.setV2Action(new V2ActionBean().setAction_code(4000).setResult_code(400).setExt(ext));
            }
        } else {
            ActionUtils.setV2Action(new V2ActionBean().setAction_code(4000).setResult_code(403).setResult_msg_code(billingResult.getResponseCode()));
        }
    }

    /**
     * showEnd true marks a restore, so onPayEnd and onPaySuccess are not called. The product type
     * flag is "1" when the id contains ".vip" and "0" otherwise, and nothing is sent when the
     * activity is gone.
     */
    private void verifyPurchaseOnServer(Purchase purchase, boolean showEnd) {
        Logger.d("pay startConnect 1000");
        if (activityRef.get() != null) {
            Logger.d("pay startConnect 1001");
            String productId = purchase.getProducts().get(0);

            RxUtils.loading(CommonModel.googlePay(productId, "" + (productId.contains(vipSuffix) ? 1 : 0), purchase.getPurchaseToken(), ""))
                    .subscribe(new newErrorHandleSubscriber<GooglePayBean>(ArmsUtils.obtainAppComponentFromContext(activityRef.get()).rxErrorHandler()) {
                        @Override
                        public void success(String msg, GooglePayBean data) {
                            Logger.d("pay startConnect 1002");
                            // On louisianian 0, this branch calls onPayEnd, makes the attribution
                            // reports with the server's bumrap and papua values, posts
                            // MessageEvent 17, acknowledges or consumes the purchase and then
                            // calls onPaySuccess. A purchase the server rejects is left neither
                            // consumed nor acknowledged.
                            if (data.louisianian == 0) {
                                Logger.d("pay startConnect 1003");
                                // 服务器确认有效，执行后续操作
                                if (!showEnd && payCallback != null) payCallback.onPayEnd();
                                AdjustUtils.setRechargeSuccess(purchase.getOrderId(),data.counting.bumrap);
                                FacebookUtils.setBuySuccess(activityRef.get(), data.counting.papua, productId,data.counting.bumrap);
                                EventBus.getDefault().post(new MessageEvent(17));
                                processPurchase(purchase);
                                if (!showEnd && payCallback != null) payCallback.onPaySuccess();
                            } else {
                                ToastUtil.showToast(activityRef.get(), data.unworthily);
                            }
                        }

                        @Override
                        public void fail(int tag, String msg, String error) {
                            // 验证失败处理
                            ToastUtil.showToast(activityRef.get(), msg);
                            Logger.d("pay startConnect 1005");
                        }

                        // For a non-restore flow this also calls onPayEnd, whichever branch
                        // success took.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (!showEnd && payCallback != null) payCallback.onPayEnd();
                            Logger.d("pay startConnect 1004");
                        }
                    });
        }
    }

    private static void onAcknowledged(@NonNull BillingResult billingResult) {
    }

    private static void onConsumed(@NonNull BillingResult billingResult, String purchaseToken) {
    }

    /**
     * Clears the callback and the activity, and ends the connection and drops the client, so init
     * must run again before the next pay.
     */
    public void release() {
        payCallback = null;
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        activityRef.clear();
    }

    /**
     * Has to run before pay, restorePurchases or getProductPrice. It builds both prefixes from the
     * app package name and a client that sends purchase results to purchasesUpdatedListener with
     * pending purchases enabled.
     */
    public void init(Context context) {
        packageName = context.getPackageName();
        vipPackageName = context.getPackageName() + vipSuffix;
        billingClient = BillingClient
                .newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * In a purchase flow onPayStart comes when Play returns the purchase, and onPayEnd and
     * onPaySuccess come after server verification; a restore calls none of them.
     */
    public interface PayCallback {
        void onPaySuccess();

        void onPayStart();

        void onPayEnd();
    }

    /**
     * synchronized so concurrent calls do not interleave setting the callback and the activity. It
     * records action 401 before connecting, and the purchase flow starts only after
     * startConnection reports a connection.
     */
    public synchronized void pay(Activity activity, int type, boolean isSubscribe, PayCallback callback) {
        payCallback = callback;
        activityRef = new WeakReference<>(activity);
        /* 广告 purchase 事件 */
        AdjustUtils.setRecharge();
        ActionUtils.setV2Action(new V2ActionBean().setAction_code(4000).setResult_code(401));
        // For example, type 5 with isSubscribe true gives vipPackageName + "5", which is the
        // package name followed by ".vip5".
        String productId = isSubscribe ? vipPackageName + type : packageName + type;
        startConnection(() -> launchPurchaseFlow(productId, isSubscribe));
    }

    /**
     * Does not touch payCallback, so purchases found here are verified with showEnd true and
     * report only through toasts and events.
     */
    public void restorePurchases(Activity activity) {
        activityRef = new WeakReference<>(activity);
        startConnection(() -> queryPurchases());
    }

    private void launchPurchaseFlow(String productId, boolean subscribe) {
        queryProductDetails(productId, subscribe);
    }

    private void queryProductDetails(String productId, boolean isSubscription) {
        if (billingClient != null) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                            Collections.singletonList(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(productId)
                                            .setProductType(isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                            .build())
                    )
                    .build();
            billingClient.queryProductDetailsAsync(params, this::handleProductDetails);
        }
    }

    /**
     * Only the first details entry is launched, and an empty list does nothing; a non-OK result
     * records action result 402 with the response code.
     */
    private void handleProductDetails(BillingResult billingResult, List productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (!productDetailsList.isEmpty()) {
                launchBillingFlow((ProductDetails) productDetailsList.get(0));
            }
        } else {
            ActionUtils.setV2Action(new V2ActionBean().setAction_code(4000).setResult_code(402).setResult_msg_code(billingResult.getResponseCode()));
        }
    }

    private void launchBillingFlow(ProductDetails productDetails) {
        if (billingClient != null && activityRef.get() != null) {
            // A subscription needs an offer token, taken from its first offer; one-time products
            // have no subscription offers, so an empty token is set.
            String offerToken = productDetails.getSubscriptionOfferDetails() != null ?
                    productDetails.getSubscriptionOfferDetails().get(0).getOfferToken() :
                    "";

            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()))
                    .setObfuscatedAccountId(UserDataManager.getAstragaliCount() + "")
                    .build();

            // The account id passed above is the value of UserDataManager.getAstragaliCount() as a
            // string.
            billingClient.launchBillingFlow(activityRef.get(), params);
        }
    }

}
