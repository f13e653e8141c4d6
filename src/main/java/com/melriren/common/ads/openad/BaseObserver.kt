/*
 * Tracks which activity of the application is in front so that subclasses can show UI over it.
 * Building an instance registers it for the application's activity lifecycle callbacks. Started
 * and resumed activities become the current one, and only destroying that same activity clears it.
 */
package com.melriren.common.ads.openad

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class BaseObserver(application: Application) : Application.ActivityLifecycleCallbacks {


    protected var currentActivity: Activity? = null

    init {
        registerActivityLifecycleCallbacks(application)
    }

    private fun registerActivityLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the reference to the front activity when a background activity
        // is destroyed.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
