// Stand-in for the maker's metadata server security error: NotTrustedUser.
package com.ralnoro.meta.SASOMI.ISecurityPackage;

public class NotTrustedUser extends Exception {
    public NotTrustedUser() { }
    public NotTrustedUser(String message) { super(message); }
}
