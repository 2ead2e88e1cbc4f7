// Stand-in for the billing library's PurchasesUpdatedListener (a SAM for Kotlin lambdas).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
