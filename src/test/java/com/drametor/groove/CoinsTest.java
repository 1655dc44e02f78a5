/*
 * Robolectric tests drive the coin and VIP screens and then check two things: what the screens
 * show, and the server's coin balance, ledger, user fields and action log. Each test logs in as a
 * visitor whose id is read in setUp, and closes its screens afterwards. The tests expect a store
 * purchase to end unpaid, with result code 403 reported, unless BillingClient.approveNextPurchase
 * was first called with that product id. Host.waitFor polls until asynchronous loads settle before
 * the assertions run.
 */
package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.drametor.groove.activity.FirstChargeDialogActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.activity.my.CoinHistoryActivity;
import com.drametor.groove.activity.my.MyVipActivity;
import com.drametor.groove.activity.my.RechargeActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.GooglePayBean;
import com.drametor.groove.server.GrooveServer;
import com.drametor.groove.service.CommonModel;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Coins and VIP: recharge, coin history, buy VIP, my VIP, the first-charge offer. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * Every product id here is this prefix plus a suffix with no separator added, e.g.
     * "com.drametor.groove1" and "com.drametor.groove.vip4".
     */
    private static final String PKG = "com.drametor.groove";
    private GrooveServer server;
    /**
     * The visitor's id, which keys server.coins, server.ledger and server.users.
     */
    private int me;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.loginAsVisitor();
        // Read only after loginAsVisitor, so it holds the id of the user this test acts as.
        me = UserDataManager.getAstragaliCount();
    }

    @After
    public void tearDown() {
        // Closes every launched screen; the last test also relies on this to stop the first-charge
        // countdown.
        Host.closeAll();
    }

    /**
     * Throws if the id is missing from the activity or is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers must wait or scroll until the row exists.
     */
    private static View row(Activity a, int recycler, int position) {
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the app reported this billing result (action 4000) for this user. */
    private boolean actionLogged(int resultCode) {
        // The user is matched with Integer.equals, so a "user" value stored as another number type
        // would not match. The result code is found by a substring search, e.g. 403 looks for
        // "result_code":403 in the text of "counting".
        for (Map<String, Object> e : server.actions) {
            if (Integer.valueOf(me).equals(e.get("user")) && String.valueOf(e.get("counting")).contains("\"result_code\":" + resultCode)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rechargeShowsBalanceAndStorePricesAndAnUnpaidPurchaseAddsNothing() throws Exception {
        // This credit is the ledger's only entry, so the later size check of 1 shows the unpaid
        // tap wrote nothing.
        server.credit(me, 150, "Gift Rose");
        RechargeActivity recharge = Host.launch(RechargeActivity.class);
        // Waits for both the balance and all four store products, since row 0 must exist before it
        // is read.
        Host.waitFor(() -> text(recharge, R.id.tv_coin_number).equals("150")
                && ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        View first = row(recharge, R.id.recycler, 0);
        assertEquals("100", ((TextView) first.findViewById(R.id.tv_ordinary_number)).getText().toString());
        assertEquals("$0.99", ((TextView) first.findViewById(R.id.tv_ordinary_price)).getText().toString());

        Host.tap(first);
        // No purchase was approved, so the flow ends unpaid and 403 is reported.
        Host.waitFor(() -> actionLogged(403));
        assertEquals(150, server.coins(me));
        assertEquals(1, server.ledger.get(me).size());
    }

    @Test
    public void approvedPurchaseIsVerifiedCreditedAndConsumed() throws Exception {
        RechargeActivity recharge = Host.launch(RechargeActivity.class);
        Host.waitFor(() -> ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        // Approval must come before the tap, because it applies to the next purchase of product 1.
        BillingClient.approveNextPurchase(PKG + "1");
        Host.tap(row(recharge, R.id.recycler, 0));
        // The balance starts at 0 and product 1 adds 100, giving "100".
        Host.waitFor(() -> text(recharge, R.id.tv_coin_number).equals("100"));
        assertEquals(100, server.coins(me));
        assertEquals("Recharge", server.ledger.get(me).get(0).get("gramarie"));
    }

    @Test
    public void aPurchaseTokenTheStoreDidNotIssueIsRefusedAndGrantsNothing() {
        // Calls the verification request directly with a token the store never issued;
        // blockingFirst waits for the reply.
        GooglePayBean pay = CommonModel.googlePay(PKG + "3", "0", "made-up-token", "").blockingFirst();
        assertNotEquals(0, pay.louisianian);
        assertEquals(0, server.coins(me));
    }

    @Test
    public void aVipProductOpensTheVipDialogInsteadOfAPurchase() throws Exception {
        RechargeActivity recharge = Host.launch(RechargeActivity.class);
        Host.waitFor(() -> ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        // Position 3 is the last of the four rows, the VIP product.
        Host.tap(row(recharge, R.id.recycler, 3));
        assertEquals(VipPopularDetailsDialogActivity.class, Host.next().getClass());
        // Result code 401 must not be reported, since no purchase flow starts.
        assertFalse(actionLogged(401));
    }

    @Test
    public void aPurchaseLeftUnverifiedIsRestoredWhenTheRechargeDialogOpens() throws Exception {
        // A purchase the store holds from an earlier run that ended before the app could verify it.
        Activity main = Host.launch(MainActivity.class);
        // A separate client, outside the app, buys product 3; its empty listener means no app code
        // handles the purchase at this point.
        BillingClient store = BillingClient.newBuilder(main).setListener((result, purchases) -> { }).build();
        store.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Idles the main looper so the connection callback runs before the product query.
        Host.idle();
        // A one-element array lets the callback lambda hand back the queried details.
        ProductDetails[] details = new ProductDetails[1];
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(PKG + "3").setProductType(BillingClient.ProductType.INAPP).build())).build(),
                (result, list) -> details[0] = list.get(0));
        Host.idle();
        BillingClient.approveNextPurchase(PKG + "3");
        store.launchBillingFlow(main, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details[0]).build())).build());
        Host.idle();

        // Type 2 selects the low-balance wording checked on the next line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeDialogActivity.class).putExtra("type", 2);
        RechargeDialogActivity dialog = Host.launch(RechargeDialogActivity.class, intent);
        assertEquals("Not enough coins, please recharge", text(dialog, R.id.tv_title));
        // The balance starts at 0, so 1300 can only come from restoring the earlier product 3
        // purchase when the dialog opens.
        Host.waitFor(() -> text(dialog, R.id.tv_coin_number).equals("My coins: 1300"));
        assertEquals(1300, server.coins(me));
    }

    @Test
    public void coinHistoryPagesTheLedger() throws Exception {
        server.credit(me, 600, "Recharge");
        // One +600 entry and then 24 entries of -10 make 25 entries in all.
        for (int i = 0; i < 24; i++) {
            server.credit(me, -10, "Gift Rose");
        }
        CoinHistoryActivity history = Host.launch(CoinHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        // The first page holds 20 entries, newest first, so row 0 is a -10 gift.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 20);
        View newest = row(history, R.id.recycler, 0);
        assertEquals("Gift Rose", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-10", ((TextView) newest.findViewById(R.id.tv_coin_number)).getText().toString());

        // Scrolling past the end loads the next page: 20 + 5 = 25 entries.
        list.scrollBy(0, 100000);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Brings row 24 on screen so row() can find its view holder.
        list.scrollToPosition(24);
        Host.idle();
        View oldest = row(history, R.id.recycler, 24);
        assertEquals("Recharge", ((TextView) oldest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+600", ((TextView) oldest.findViewById(R.id.tv_coin_number)).getText().toString());
    }

    @Test
    public void vipDialogShowsPrivilegesAndStorePriceAndSubscribeEndsUnpaid() throws Exception {
        VipPopularDetailsDialogActivity vip = Host.launch(VipPopularDetailsDialogActivity.class);
        Host.waitFor(() -> text(vip, R.id.tv_vip_price).equals("$0.99/month"));
        assertEquals("Chat with everyone for free", text(vip, R.id.tv_vip_ifo));
        assertEquals(2, ((RecyclerView) vip.findViewById(R.id.recycler_icon)).getAdapter().getItemCount());

        Host.tap(vip.findViewById(R.id.tv_subscribe));
        // The dialog finishes as soon as subscribe is tapped, before the purchase result arrives.
        assertTrue(vip.isFinishing());
        Host.waitFor(() -> actionLogged(403));
        // An unpaid subscription leaves bumtang empty.
        assertEquals("", server.users.get(me).get("bumtang"));
    }

    @Test
    public void aVerifiedSubscriptionMakesTheUserVip() throws Exception {
        VipPopularDetailsDialogActivity vip = Host.launch(VipPopularDetailsDialogActivity.class);
        Host.waitFor(() -> text(vip, R.id.tv_vip_price).equals("$0.99/month"));
        // The VIP product id has ".vip4" after the prefix, unlike the coin products.
        BillingClient.approveNextPurchase(PKG + ".vip4");
        Host.tap(vip.findViewById(R.id.tv_subscribe));
        // Waits for bumtang to become non-empty, then checks that newfound was set to 1.
        Host.waitFor(() -> !"".equals(server.users.get(me).get("bumtang")));
        assertEquals(1, ((Number) server.users.get(me).get("newfound")).intValue());
    }

    @Test
    public void myVipShowsTheDeadlineAndPrivileges() throws Exception {
        // Both fields are set on the server before MainActivity loads the profile, so the VIP row
        // shows the deadline.
        server.users.get(me).put("newfound", 1);
        server.users.get(me).put("bumtang", "2027-01-31");
        MainActivity main = Host.launch(MainActivity.class);
        Host.tap(main.findViewById(R.id.radio_center));
        View vipRow = main.findViewById(R.id.rl_vip);
        // The VIP time area appears only after the profile loads, so the row is tapped after this
        // wait.
        Host.waitFor(() -> main.findViewById(R.id.lr_vip_time).getVisibility() == View.VISIBLE);
        Host.tap(vipRow);
        Activity myVip = Host.next();
        assertEquals(MyVipActivity.class, myVip.getClass());
        assertEquals("Valid until: 2027-01-31", text(myVip, R.id.tv_vip_time));
        Host.waitFor(() -> ((RecyclerView) myVip.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        assertEquals("Free chat", ((TextView) row(myVip, R.id.recycler, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void firstChargeOfferShowsDiscountAndCountdownAndRecharges() throws Exception {
        ((Map<String, Object>) server.users.get(me).get("popups")).put("resurrectionary", true);
        Host.launch(MainActivity.class);
        Intent[] offer = new Intent[1];
        // Polls the started-activity queue, taking intents until one names
        // FirstChargeDialogActivity. The dialog is then launched with that same intent, because
        // Robolectric records started activities without creating them.
        Host.waitFor(() -> (offer[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && offer[0].getComponent().getClassName().equals(FirstChargeDialogActivity.class.getName()));
        FirstChargeDialogActivity first = Host.launch(FirstChargeDialogActivity.class, offer[0]);
        assertEquals("50% off", text(first, R.id.tv_discount));
        assertEquals("600 coins", text(first, R.id.tv_name));
        assertEquals("$1.99", text(first, R.id.tv_price_discount));
        assertEquals("$3.99", text(first, R.id.tv_ordinary_price));
        // The countdown starts one second below an hour, and one idle second later it shows
        // 00:59:58.
        assertEquals("00:59:59", text(first, R.id.tv_time));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:59:58", text(first, R.id.tv_time));

        BillingClient.approveNextPurchase(PKG + "2");
        Host.tap(first.findViewById(R.id.tv_recharge_now));
        // Product 2 adds 600 coins to a balance of 0.
        Host.waitFor(() -> server.coins(me) == 600);
        // Once the screen is gone its countdown stops.
        Host.closeAll();
        String left = text(first, R.id.tv_time);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two more idle seconds leave the text unchanged, which shows the countdown stopped once
        // the screen closed.
        assertEquals(left, text(first, R.id.tv_time));
    }
}
