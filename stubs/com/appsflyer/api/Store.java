// Stand-in for the AppsFlyer SDK (af-android-sdk), which no registry serves:
// the store whose purchases PurchaseClient would watch.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
