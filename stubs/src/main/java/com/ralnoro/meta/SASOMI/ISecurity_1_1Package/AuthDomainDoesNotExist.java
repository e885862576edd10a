// Stand-in for the maker's metadata server security error: AuthDomainDoesNotExist.
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class AuthDomainDoesNotExist extends Exception {
    public AuthDomainDoesNotExist() { }
    public AuthDomainDoesNotExist(String message) { super(message); }
}
