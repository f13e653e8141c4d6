/*
 * Callback contract through which an implementer receives a single int via itemCount.
 */
package com.syvonia.sharenow.interfaces;

public interface ContentShareInterface {
    void itemCount(int poistion);
}
