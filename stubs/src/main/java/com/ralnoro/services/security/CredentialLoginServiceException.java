// Stand-in for the platform's com.ralnoro.services.security.CredentialLoginServiceException.
package com.ralnoro.services.security;

public class CredentialLoginServiceException extends LoginServiceException
{
    private static final long serialVersionUID = 1L;

    public CredentialLoginServiceException(String message)
    {
        super(message);
    }
}
