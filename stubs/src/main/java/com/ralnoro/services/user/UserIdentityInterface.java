// Stand-in for the platform's stored login of a user for one authentication domain.
package com.ralnoro.services.user;

public interface UserIdentityInterface {
    boolean isPrimary() throws Exception;

    Object getPrincipal() throws Exception;

    Object getCredential() throws Exception;
}
