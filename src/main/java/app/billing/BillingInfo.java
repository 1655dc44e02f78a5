/*
 * Holds two public static string constants, billingVersion and billingPackage, readable without an
 * instance.
 */
package app.billing;

import androidx.annotation.NonNull;

public final class BillingInfo {

    /**
     * SDK版本
     */
    @NonNull
    public static final String billingVersion = "6.1.0";
    /**
     * SDK包名
     */
    @NonNull
    public static final String billingPackage = "com.android.billingclient";
}
