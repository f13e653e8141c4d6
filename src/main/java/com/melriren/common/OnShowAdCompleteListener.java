package com.melriren.common;

/**
 * Listener for the outcome of showing an ad
 */
public interface OnShowAdCompleteListener {
    /**
     * Success path after the ad is shown; onAdFail covers the failure path.
     */
    void onShowAdComplete();
    void onAdFail();
}
