package com.ralnoro.solutions.webapp.util;

/**
 * Adds request and session attribute keys on top of the base WebKey keys.
 */
public class SolutionsWebKey extends com.ralnoro.framework.webapp.util.WebKey
{

    /*
     * Additional public keys
     */
    public final static String LOGGER = "com.ralnoro.solutions.Logger";
    
    /*
     * Additional Public keys for use Solutions
     */
    public final static String SECURITY_DTO = "com.ralnoro.solutions.security.dto";

}
