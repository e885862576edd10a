/*
 * Mutable, package-visible pairing of a cached object with its recency stamp.
 */
package com.ralnoro.solutions.spm.core.services;

public final class SPMYagaCacheEntry
{
	long   cacheRef;
	Object cacheObject;
}
