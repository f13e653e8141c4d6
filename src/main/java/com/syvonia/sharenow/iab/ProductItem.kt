package com.syvonia.sharenow.iab

import com.android.billingclient.api.ProductDetails

/**
 * A product as the store lists it; the subclasses add what a one-time product or a subscription carries.
 */
open class ProductItem(val productDetails: ProductDetails) {
    val sku: String
        get() = productDetails.productId
}
