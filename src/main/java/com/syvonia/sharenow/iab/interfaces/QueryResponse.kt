/*
 * Callback contract for a product query returning typed items or an integer code.
 */
package com.syvonia.sharenow.iab.interfaces

import com.syvonia.sharenow.iab.ProductItem

interface QueryResponse<T : ProductItem> {
    fun ok(skuItems: List<T>)
    fun error(responseCode: Int)
}
