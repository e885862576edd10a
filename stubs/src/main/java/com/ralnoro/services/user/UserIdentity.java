// Stand-in for the platform's user identity: a user id, its password and its resolved name.
package com.ralnoro.services.user;

public class UserIdentity implements UserIdentityInterface {

    private final String principal;
    private final String credential;

    public UserIdentity(String principal, String credential) {
        this.principal = principal;
        this.credential = credential;
    }

    public Object getPrincipal() {
        return principal;
    }

    public Object getCredential() {
        return credential;
    }

    public String getResolvedUserName() {
        return principal;
    }
}
