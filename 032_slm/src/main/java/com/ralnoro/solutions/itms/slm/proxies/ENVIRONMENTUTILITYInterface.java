package com.ralnoro.solutions.itms.slm.proxies;

/**
 * This is a remote object interface. MODULE_NAME and contextClasspath locate the remote class, so
 * both strings must stay in step with the server side.
 */
public interface ENVIRONMENTUTILITYInterface
extends com.ralnoro.ComponentInterface
{
    /** MODULE_NAME identifies the name of the remote module in which this remote object is defined. */
    public static final java.lang.String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility";

    /** contextClasspath names the catalog entry of the remote class. */
    public static final java.lang.String contextClasspath = "SLMLIB.SLMENV.ENVIRONMENTUTILITY.CLASS";

    /**
     * The result is a double, not a boolean, so callers must compare it numerically.
     */
    public double isEnvironmentValid (java.lang.String environmentName);

    public void primeSession (java.lang.String environmentName);

}
