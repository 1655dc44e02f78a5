/*
 * Sends three Adjust SDK events. Registration carries the user id and an app id as callback
 * parameters. The recharge start is tagged with order type coin. The recharge success carries the
 * order id and a revenue amount in USD.
 */
package com.drametor.groove.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Adjust
 */

public class AdjustUtils {


    // 注册
    public static void setRegister(String uid){
        AdjustEvent adjustEvent = new AdjustEvent("zd0tjv");
        adjustEvent.addCallbackParameter("UserId", uid);
        adjustEvent.addCallbackParameter("appid", "YOUR_ADJUST_APP_TOKEN");
        Adjust.trackEvent(adjustEvent);
    }

    // 充值
    public static void setRecharge(){
        AdjustEvent adjustEvent = new AdjustEvent("iknyqf");
        adjustEvent.addCallbackParameter("order_type", "coin");
        Adjust.trackEvent(adjustEvent);
    }

    // 充值成功
    public static void setRechargeSuccess(String param,Double total){
        AdjustEvent adjustEvent = new AdjustEvent("opq43n");
        adjustEvent.setOrderId(param);
        adjustEvent.setRevenue(total, "USD");
        Adjust.trackEvent(adjustEvent);
    }


}
