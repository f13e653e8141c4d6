/*
 * Base checked exception, no message, extended by the specific not-found exceptions.
 */
package com.syvonia.sharenow.exception;

public class NotFoundException extends Exception {
}
