// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// the base fragment that the app's fragments extend; the callers use only what androidx gives.
package com.iamhco.android.framework.app;

/**
 * Base fragment of the framework's screens.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
