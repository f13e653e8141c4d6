/*
 * Holds fixed integer ids, numbered consecutively from zero, one per named property.
 */
package com.ralrivex.sharenow;

public class BR {
    public static final int _all = 0;
    public static final int isDeletingFile = 1;
    public static final int password = 2;
    public static final int ssid = 3;
    public static final int viewModel = 4;
}
