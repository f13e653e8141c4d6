/*
 * Immutable record of one subscription: product id, purchase time and token.
 */
package com.syvonia.sharenow.iab.subscription

class SubscribedItem(val sku: String, val purchaseTime: Long, val purchaseToken: String)
