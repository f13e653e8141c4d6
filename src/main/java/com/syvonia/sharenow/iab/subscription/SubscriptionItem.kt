package com.syvonia.sharenow.iab.subscription

import com.android.billingclient.api.ProductDetails
import com.syvonia.sharenow.iab.ProductItem

/**
 * A subscription product with its first offer. The price is the offer's last pricing phase, the recurring one
 * after any free trial. subscribedItem is set when the user already holds this subscription.
 */
class SubscriptionItem(productDetails: ProductDetails) : ProductItem(productDetails) {

    var subscribedItem: SubscribedItem? = null

    private val offer = productDetails.subscriptionOfferDetails?.firstOrNull()

    val offerToken: String? = offer?.offerToken

    val price: String = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
}
