/*
 * Declares one check that tells whether an object is acceptable.
 */
package com.ralnoro.solutions.app.util;

/**
 * Decides whether a value is acceptable.
 */
public interface ValidationInterface {

    boolean isValid(Object object);
}
