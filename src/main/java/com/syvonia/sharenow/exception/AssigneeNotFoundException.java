/*
 * Checked exception with no message; extends Exception directly, not NotFoundException.
 */
package com.syvonia.sharenow.exception;

public class AssigneeNotFoundException extends Exception {
}
