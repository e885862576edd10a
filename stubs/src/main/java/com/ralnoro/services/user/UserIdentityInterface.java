// Stand-in for the platform's com.ralnoro.services.user.UserIdentityInterface: one identity (logon) of a user.
package com.ralnoro.services.user;

public interface UserIdentityInterface {

    Object getPrincipal();

    Object getCredential();

    default String getResolvedUserName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getResolvedUserName");
	}

    default boolean isPrimary() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold isPrimary");
    }

    default String getDomain() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getDomain");
	}
}
