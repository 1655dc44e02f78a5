package com.drametor.groove.bean;

import java.io.Serializable;

/**
 * No annotations, so the keys are the literal field names, matching the list above.
 */
public class PayResultBean implements Serializable {

    /**
     * packageName : string
     * orderId : string
     * purchaseToken : string
     * productId : string
     * purchaseTime : 0
     * purchaseState : 0
     * quantity : 0
     * acknowledged : true
     */

    public String packageName;
    public String orderId;
    public String purchaseToken;
    public String productId;
    /**
     * This is a long, so values above int's 2,147,483,647 still fit.
     */
    public long purchaseTime;
    public int purchaseState;
    public int quantity;
    public boolean acknowledged;
}
