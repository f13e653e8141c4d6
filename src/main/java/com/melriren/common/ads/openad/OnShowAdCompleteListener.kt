/*
 * Callbacks reporting whether a full-screen ad finished showing or failed.
 */
package com.melriren.common.ads.openad

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
    fun onAdFail()
}
