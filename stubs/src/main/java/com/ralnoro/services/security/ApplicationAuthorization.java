// Stand-in for the platform's an application action authorization.
package com.ralnoro.services.security;

public interface ApplicationAuthorization
{
    boolean isGranted();

    String getActionIdentifier();
}
