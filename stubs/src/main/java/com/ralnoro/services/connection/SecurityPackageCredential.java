// Stand-in for the maker's connection services: the identity of the running process.
package com.ralnoro.services.connection;

public class SecurityPackageCredential implements Credential {
    public static Credential getInstance() {
        return new SecurityPackageCredential();
    }
}
