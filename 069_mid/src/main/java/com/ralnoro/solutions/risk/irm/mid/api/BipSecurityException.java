/*
 * Checked security exception tagged as an authentication or an authorization failure; each
 * constructor passes its tag through init, which rejects any other string.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

public class BipSecurityException extends Exception
{
    public static final String AUTHENTICATION = "AUTHENTICATION";
    public static final String AUTHORIZATION = "AUTHORIZATION";

    private String _type = AUTHENTICATION;

    public BipSecurityException(String type, Throwable cause)
    {
        // The cause must not be null, because its message is read before the superclass
        // constructor runs.
        super(cause.getMessage(), cause);
        init(type);
    }

    public BipSecurityException(String msg, String type)
    {
        super(msg);
        init(type);
    }

    public BipSecurityException(String msg, String type, Throwable t)
    {
        super(msg);
        init(type);
    }

    private void init(String type)
    {
        // A null type throws NullPointerException here rather than IllegalArgumentException.
        if (!type.equals(AUTHENTICATION) && !type.equals(AUTHORIZATION))
            throw new IllegalArgumentException();
        _type = type;
    }

    public String getType()
    {
        return _type;
    }

    public boolean isAuthorization()
    {
        return _type.equals(AUTHORIZATION);
    }

    public boolean isAuthentication()
    {
        return _type.equals(AUTHENTICATION);
    }
}
