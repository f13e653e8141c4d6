/*
 * Immutable record of one purchase: product id, purchase time and token.
 */
package com.syvonia.sharenow.iab.onetime

class PurchasedItem(val sku: String, val purchaseTime: Long, val purchaseToken: String)
