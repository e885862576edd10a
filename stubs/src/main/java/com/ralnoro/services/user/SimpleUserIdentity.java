// Stand-in for the platform's a user identity held in memory.
package com.ralnoro.services.user;

public class SimpleUserIdentity implements UserIdentityInterface
{
    private final Object _principal;
    private final Object _credential;
    private final String _domain;
    private final boolean _primary;

    public SimpleUserIdentity(Object principal, Object credential, String domain, boolean primary)
    {
        _principal = principal;
        _credential = credential;
        _domain = domain;
        _primary = primary;
    }

    public Object getPrincipal()
    {
        return _principal;
    }

    public Object getCredential()
    {
        return _credential;
    }

    public String getDomain()
    {
        return _domain;
    }

    public boolean isPrimary()
    {
        return _primary;
    }
}
