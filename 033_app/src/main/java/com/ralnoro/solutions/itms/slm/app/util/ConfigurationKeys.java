/*
 * Key names for stored configuration values: the last environment, user and unit label, and the
 * collections of user names and unit labels.
 */
package com.ralnoro.solutions.itms.slm.app.util;

public final class ConfigurationKeys {

	public static final java.lang.String LAST_ENV_KEY = "ENVIRONMENT";
	
	public static final java.lang.String LAST_USER_KEY = "USERNAME";
	
    public static final java.lang.String ALL_USERS_KEY = "USERNAMES";
    
    public static final java.lang.String LAST_UNITLABEL_KEY = "UNITLABEL";

    public static final java.lang.String ALL_UNITLABELS_KEY = "UNITLABELS";    
    
    
}
