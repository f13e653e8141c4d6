/*
 * Sets up AppsFlyer attribution, ad revenue and purchase tracking in one call that takes the
 * Application instance. The conversion listener only logs each attribution result or failure under
 * the class tag, so nothing else reacts to conversion data. The SDK is first initialised with the
 * key and listener and then started. After that the ad revenue module is initialised, and a
 * purchase client for the Google store begins observing transactions.
 */
package com.melriren.common.ads

import android.app.Application
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store

object AppsFlyerClass {

    /**
     * Key passed to the SDK's init below; nothing else in this object reads it.
     */
    private val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"



    private val mTAG = "AppsFlyerClass"

    @JvmStatic
    fun setupAppsFlyer(application: Application) {
        //init and start
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: Map<String, Any>) {
                Log.d(mTAG, "onConversionDataSuccess: $map")
            }

            override fun onConversionDataFail(s: String) {
                Log.d(mTAG, "onConversionDataFail: $s")
            }

            override fun onAppOpenAttribution(map: Map<String, String>) {
                Log.d(mTAG, "onAppOpenAttribution: $map")

            }

            override fun onAttributionFailure(s: String) {
                Log.d(mTAG, "onAttributionFailure: $s")

            }

        }

        // Registers the key and listener on the shared instance that start is later called on.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, application)

        //AppsFlyerLib debugging
        AppsFlyerLib.getInstance().setDebugLog(false)

        //AppsFlyerlib start
        AppsFlyerLib.getInstance().start(application)

        // Init AppsFlyerAdRevenue Instance
        val appsFlyerAdRevenue = AppsFlyerAdRevenue.Builder(application).build()
        AppsFlyerAdRevenue.initialize(appsFlyerAdRevenue)

        // Construct the client
        var clientBuilder = PurchaseClient.Builder(application, Store.GOOGLE)
        // Both logging options are set on the builder before build, because the built client is
        // the one that observes transactions.
        clientBuilder.logSubscriptions(true)
        clientBuilder.autoLogInApps(true)
        val client = clientBuilder.build()
        client.startObservingTransactions()
    }

}
