/*
 * Checked exception with no message; a NotFoundException subtype, caught with it.
 */
package com.syvonia.sharenow.exception;

public class TransferGroupNotFoundException extends NotFoundException {
}
