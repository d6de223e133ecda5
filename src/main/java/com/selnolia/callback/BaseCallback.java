/*
 * An empty interface, so a class that implements it has to provide no methods.
 */
package com.selnolia.callback;

public interface BaseCallback {}
