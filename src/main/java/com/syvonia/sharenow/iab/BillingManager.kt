/*
 * Holds one BillingClient per manager and sends its answers to caller-supplied callbacks. Calling
 * connect starts the client; on a good setup it chains querySubscriptions, which fetches product
 * details, then the user's current subscriptions, and only then calls ok. A call to purchase
 * stores the item and callback it is given, launches the store sheet, and onPurchasesUpdated uses
 * and clears that pair. A second purchase before a result replaces the first's pair. endConnection
 * releases the client.
 */
package com.syvonia.sharenow.iab

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.syvonia.sharenow.iab.interfaces.ConnectResponse
import com.syvonia.sharenow.iab.interfaces.PurchaseResponse
import com.syvonia.sharenow.iab.interfaces.QueryResponse
import com.syvonia.sharenow.iab.subscription.SubscribedItem
import com.syvonia.sharenow.iab.subscription.SubscriptionItem

/**
 * Google Play billing for the subscription screen: connect (which also lists the subscriptions and marks the ones
 * already held), purchase, and acknowledge. All answers arrive on the main thread.
 */
class BillingManager(context: Context) : PurchasesUpdatedListener {

    /**
     * setListener(this) sends every purchase result, including ones this manager did not start,
     * into onPurchasesUpdated.
     */
    private val client: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    /**
     * The purchase flow in progress, set by purchase and cleared by onPurchasesUpdated.
     */
    private var purchaseItem: ProductItem? = null
    private var purchaseResponse: PurchaseResponse? = null

    fun connect(skus: List<String>, response: ConnectResponse) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A setup code other than OK goes to connectError, which picks one ConnectResponse
                // callback, and no query runs.
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    connectError(billingResult.responseCode, response)
                    return
                }
                // Connect reports ok only once the subscription list is loaded; a failed query
                // goes through the same error mapping as a failed setup.
                querySubscriptions(skus, object : QueryResponse<SubscriptionItem> {
                    override fun ok(skuItems: List<SubscriptionItem>) = response.ok(skuItems)
                    override fun error(responseCode: Int) = connectError(responseCode, response)
                })
            }

            // Passed straight on; nothing here reconnects.
            override fun onBillingServiceDisconnected() = response.disconnected()
        })
    }

    fun querySubscriptions(skus: List<String>, response: QueryResponse<SubscriptionItem>) {
        // Each id becomes one SUBS product, and all go out in a single request.
        val products = skus.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode != BillingResponseCode.OK) {
                response.error(result.responseCode)
                return@queryProductDetailsAsync
            }
            // Items follow the order of the returned details, not of skus.
            val items = details.map { SubscriptionItem(it) }
            val owned = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            // Owned subscriptions are queried only after the details arrive, because they are
            // matched against these items.
            client.queryPurchasesAsync(owned) { ownedResult, purchases ->
                if (ownedResult.responseCode == BillingResponseCode.OK) {
                    // Pending purchases are skipped; only PURCHASED ones are acknowledged and
                    // marked.
                    for (purchase in purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        acknowledge(purchase)
                        // A purchase can list several product ids; each item whose sku is among
                        // them gets that purchase's time and token.
                        items.filter { it.sku in purchase.products }.forEach {
                            it.subscribedItem = SubscribedItem(it.sku, purchase.purchaseTime, purchase.purchaseToken)
                        }
                    }
                }
                // Reached whether or not the purchases query succeeded; if it failed, no item is
                // marked as held.
                response.ok(items)
            }
        }
    }

    fun purchase(activity: Activity, item: ProductItem, response: PurchaseResponse) {
        // Kept so onPurchasesUpdated can match the result to the requested item.
        purchaseItem = item
        purchaseResponse = response
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item.productDetails)
        // A subscription with no offer is launched without a token; other ProductItems never set
        // one.
        if (item is SubscriptionItem) item.offerToken?.let { productParams.setOfferToken(it) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        // The outcome arrives later through onPurchasesUpdated, not from this call.
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A result with no pending purchase (none started, or already answered) is ignored.
        val response = purchaseResponse ?: return
        val item = purchaseItem
        // Cleared before any callback, so each purchase is answered at most once.
        purchaseResponse = null
        purchaseItem = null
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // OK is reported only if the list holds a PURCHASED purchase of the requested sku;
                // a pending purchase falls through to error with the debug message.
                val bought = purchases?.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && item?.sku in it.products
                }
                if (bought != null && item != null) {
                    acknowledge(bought)
                    response.ok(item)
                } else response.error(billingResult.debugMessage)
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> response.isAlreadyOwned()
            BillingResponseCode.USER_CANCELED -> response.userCancelled()
            else -> response.error(billingResult.debugMessage)
        }
    }

    fun endConnection() = client.endConnection()

    private fun acknowledge(purchase: Purchase) {
        // Subscriptions found again on each connect are not acknowledged twice.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) { }
    }

    /**
     * Each code without its own callback, e.g. ERROR or NETWORK_ERROR, ends in error().
     */
    private fun connectError(code: Int, response: ConnectResponse) = when (code) {
        BillingResponseCode.BILLING_UNAVAILABLE -> response.billingUnavailable()
        BillingResponseCode.DEVELOPER_ERROR -> response.developerError()
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> response.featureNotSupported()
        BillingResponseCode.ITEM_UNAVAILABLE -> response.itemUnavailable()
        BillingResponseCode.SERVICE_DISCONNECTED -> response.serviceDisconnected()
        BillingResponseCode.SERVICE_UNAVAILABLE -> response.serviceUnavailable()
        else -> response.error()
    }
}
