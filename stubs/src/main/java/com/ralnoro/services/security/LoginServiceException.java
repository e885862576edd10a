// Stand-in for the platform's com.ralnoro.services.security.LoginServiceException.
package com.ralnoro.services.security;

public class LoginServiceException extends com.ralnoro.services.ServiceException
{
    private static final long serialVersionUID = 1L;

    public LoginServiceException(String message)
    {
        super(message);
    }
}
