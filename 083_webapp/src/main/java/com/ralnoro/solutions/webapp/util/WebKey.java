package com.ralnoro.solutions.webapp.util;

/**
 * Contains ServletContext attribute keys used for SAS BI custom web applications
 */
public class WebKey extends com.ralnoro.framework.webapp.util.WebKey
{

    // === Constants ============================================================ 

    /**
     * This key is used to hold a reference to the security data transfer 
     * object(DTO). 
     */
    public static final String SECURITY_DTO = "com.ralnoro.solutions.security.dto";
    
    /** The class name of the logger object. */
    public static final String LOGGER = "com.ralnoro.solutions.Logger";

}
