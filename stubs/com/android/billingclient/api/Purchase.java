// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry serves:
// no purchase is ever made, so none exists.
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public abstract List<String> getProducts();

    public abstract long getPurchaseTime();

    public abstract String getPurchaseToken();

    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();
}
