// Stand-in for the billing library's BillingResult (billing is not rebuilt here): a response code.
package com.android.billingclient.api;

public final class BillingResult {
    /** 0 OK, 1 cancelled, 3 unavailable, 5 developer error, 7 already owned, -1 disconnected. */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
