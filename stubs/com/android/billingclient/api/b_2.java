// Stand-in for the billing library's ready-made results, under the name ClickDispatcher uses.
package com.android.billingclient.api;

public final class b_2 {
    public static final BillingResult h = new BillingResult(0); // OK
    public static final BillingResult d = new BillingResult(5); // developer error (already connecting)
    public static final BillingResult i = new BillingResult(-1); // disconnected (client closed)
    public static final BillingResult c = new BillingResult(3); // billing unavailable
}
