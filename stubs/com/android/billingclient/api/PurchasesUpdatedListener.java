// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry serves:
// the outcome of a purchase flow (never a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
