/*
 * Checked exception whose reason string becomes the standard Exception message.
 */
package com.syvonia.sharenow.exception;

public class NotReadyException extends Exception {
    public NotReadyException(String reason) {
        super(reason);
    }
}
