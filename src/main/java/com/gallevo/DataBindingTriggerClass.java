package com.gallevo;

/**
 * Marker class for the data binding setup.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
