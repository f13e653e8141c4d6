/*
 * Wraps billing ProductDetails for a one-time product, adding its formatted price and an optional
 * purchase record.
 */
package com.syvonia.sharenow.iab.onetime

import com.android.billingclient.api.ProductDetails
import com.syvonia.sharenow.iab.ProductItem

class OneTimePurchaseItem(productDetails: ProductDetails) : ProductItem(productDetails) {

    var purchasedItem: PurchasedItem? = null

    /**
     * Evaluated at construction and throws NullPointerException when the details carry no one-time
     * offer.
     */
    var price: String = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
}
