package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.drametor.groove.activity.my.RechargeActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.server.GrooveServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coins and VIP: recharge, coin history, buy VIP, my VIP, the first-charge offer. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static final String PKG = "com.drametor.groove";
    private GrooveServer server;
    private int me;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.loginAsVisitor();
        me = UserDataManager.getAstragaliCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int recycler, int position) {
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean actionLogged(int resultCode) {
        for (java.util.Map<String, Object> e : server.actions) {
            if (String.valueOf(e.get("counting")).contains("\"result_code\":" + resultCode)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rechargeShowsBalanceAndStorePricesAndAnUnpaidPurchaseAddsNothing() throws Exception {
        server.credit(me, 150, "Gift Rose");
        RechargeActivity recharge = Host.launch(RechargeActivity.class);
        Host.waitFor(() -> text(recharge, R.id.tv_coin_number).equals("150")
                && ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        View first = row(recharge, R.id.recycler, 0);
        assertEquals("100", ((TextView) first.findViewById(R.id.tv_ordinary_number)).getText().toString());
        assertEquals("$0.99", ((TextView) first.findViewById(R.id.tv_ordinary_price)).getText().toString());

        Host.tap(first);
        Host.waitFor(() -> actionLogged(403));
        assertEquals(150, server.coins(me));
        assertEquals(1, server.ledger.get(me).size());
    }

    @Test
    public void approvedPurchaseIsVerifiedCreditedAndConsumed() throws Exception {
        RechargeActivity recharge = Host.launch(RechargeActivity.class);
        Host.waitFor(() -> ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        BillingClient.approveNextPurchase(PKG + "1");
        Host.tap(row(recharge, R.id.recycler, 0));
        Host.waitFor(() -> text(recharge, R.id.tv_coin_number).equals("100"));
        assertEquals(100, server.coins(me));
        assertEquals("Recharge", server.ledger.get(me).get(0).get("gramarie"));
    }
}
