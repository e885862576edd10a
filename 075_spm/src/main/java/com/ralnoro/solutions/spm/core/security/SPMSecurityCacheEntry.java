/*
 * Pairs an int permissions value with a long cacheRef, both package-private mutable fields.
 */
package com.ralnoro.solutions.spm.core.security;

public final class SPMSecurityCacheEntry
{
    int permissions;
    long cacheRef;
}
