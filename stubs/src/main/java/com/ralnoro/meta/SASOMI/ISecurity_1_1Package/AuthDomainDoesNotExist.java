// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist (members the project calls only).
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class AuthDomainDoesNotExist extends java.lang.RuntimeException {
    public AuthDomainDoesNotExist() { }
    /**
     * Prints nothing in this stub, unlike Throwable's printStackTrace.
     */
    public void printStackTrace() {  }
}
