/*
 * Static helpers that send app events through the Facebook SDK. Each call creates a new logger for
 * the given context.
 */
package com.drametor.groove.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook 应用事件
 */
public class FacebookUtils {

    // 启动
    public static void setLogin(Context context) {
        AppEventsLogger.newLogger(context).logEvent("login");
    }

    // 充值成功: amount is in USD, like the Adjust revenue.
    public static void setBuySuccess(Activity activity, int coins, String productId, double amount) {
        // The bundle attaches the product id and the coin count to the purchase. The amount
        // becomes a BigDecimal, so for example 4.99 is logged as 4.99 USD.
        Bundle params = new Bundle();
        params.putString("fb_content_id", productId);
        params.putInt("fb_num_items", coins);
        AppEventsLogger.newLogger(activity).logPurchase(BigDecimal.valueOf(amount), Currency.getInstance("USD"), params);
    }
}
