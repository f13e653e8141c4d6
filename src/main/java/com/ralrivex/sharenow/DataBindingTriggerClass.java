/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.ralrivex.sharenow;

public class DataBindingTriggerClass {}
