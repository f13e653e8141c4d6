// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry serves:
// the outcome of acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
