/*
 * Serializable marker type; caches hand it back to callers as null.
 */
package com.ralnoro.solutions.odcs.cache;

public final class NullValue implements java.io.Serializable {}
