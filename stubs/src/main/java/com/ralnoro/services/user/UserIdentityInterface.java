// Stand-in for the maker's user services: a user's login in one authentication domain.
package com.ralnoro.services.user;

public interface UserIdentityInterface {
    Object getPrincipal();
    Object getCredential();
}
