/*
 * Callback contract with one no-argument method, changeApplication, for implementers to supply.
 */
package com.syvonia.sharenow.interfaces;

public interface TransferInterface {
    void changeApplication();
}
