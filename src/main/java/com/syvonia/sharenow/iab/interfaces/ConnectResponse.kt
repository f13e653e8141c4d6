/*
 * Callback contract for a connection attempt: ok delivers the subscription items, and each other
 * method reports one non-success outcome without data.
 */
package com.syvonia.sharenow.iab.interfaces

import com.syvonia.sharenow.iab.subscription.SubscriptionItem

interface ConnectResponse {
    fun ok(subscriptionItems: List<SubscriptionItem>)
    fun billingUnavailable()
    fun developerError()
    fun error()
    fun featureNotSupported()
    fun itemUnavailable()
    fun serviceDisconnected()
    fun serviceUnavailable()
    fun disconnected()
}
