/*
 * Declares an empty public class with no fields or methods.
 */
package com.galbeto.trust;

public class DataBindingTriggerClass {}
