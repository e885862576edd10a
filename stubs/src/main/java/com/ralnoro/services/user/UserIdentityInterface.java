// Stand-in for the platform's an identity (login) of a user.
package com.ralnoro.services.user;

public interface UserIdentityInterface
{
    Object getPrincipal();

    Object getCredential();

    String getDomain();

    boolean isPrimary();
}
