// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry serves: a product as queried.
// The store is never reached, so the title is the product id and the price is a placeholder text.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    static final String PRICE_UNAVAILABLE = "Price unavailable";

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    /** Null for subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** One offer with one pricing phase for subscriptions; null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return PRICE_UNAVAILABLE;
        }

        public long getPriceAmountMicros() {
            return 0;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;

        SubscriptionOfferDetails(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return basePlanId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return PRICE_UNAVAILABLE;
        }

        public long getPriceAmountMicros() {
            return 0;
        }
    }
}
