/*
 * String constants used as attribute keys; three are deprecated and only the ARM correlator key is
 * not.
 */
package com.ralnoro.svcs.remoting;

public class Keys {
	@Deprecated
	public static final String CLIENT_APP_NAME      = "sasClientApplicationName";
	@Deprecated
	public static final String TARGET_APP_NAME      = "sasTargetApplicationName";
	@Deprecated
    public static final String SECURITY_CONTEXT     = "sasSecurityContext";
    public static final String ARM_CORRELATOR       = "sasArmCorrelator";
}
