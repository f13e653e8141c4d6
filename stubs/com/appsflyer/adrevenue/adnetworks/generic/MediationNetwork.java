// Stand-in for the AppsFlyer SDK (af-android-sdk), which no registry serves:
// the mediation network an ad revenue entry names.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
