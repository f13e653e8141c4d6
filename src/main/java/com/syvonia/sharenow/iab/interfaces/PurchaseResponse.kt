/*
 * Callback contract for a purchase: ok returns the item, other methods report outcomes.
 */
package com.syvonia.sharenow.iab.interfaces

import com.syvonia.sharenow.iab.ProductItem

interface PurchaseResponse {
    fun ok(productItem: ProductItem)
    fun isAlreadyOwned()
    fun userCancelled()
    fun error(error: String)
}
