// Stand-in for the platform's login callback handler: answers a login's callbacks from the identity it holds.
package com.ralnoro.services.security;

import com.ralnoro.services.user.SimpleUserIdentity;

public class LoginCallbackHandler
{
    private final SimpleUserIdentity _ident;

    public LoginCallbackHandler(SimpleUserIdentity ident)
    {
        _ident = ident;
    }

    public String getUserName()
    {
        return _ident == null ? null : String.valueOf(_ident.getPrincipal());
    }
}
