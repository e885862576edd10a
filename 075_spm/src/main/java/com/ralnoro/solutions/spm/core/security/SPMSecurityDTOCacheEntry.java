/*
 * Pairs a SecurityContext with a long cacheRef, both package-private mutable fields with no
 * accessors.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.svcs.authentication.client.SecurityContext;

public class SPMSecurityDTOCacheEntry
{
    SecurityContext securityDTO;
    long cacheRef;
}
