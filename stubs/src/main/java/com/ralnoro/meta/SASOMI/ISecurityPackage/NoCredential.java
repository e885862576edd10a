// Stand-in for the maker's metadata server security error: NoCredential.
package com.ralnoro.meta.SASOMI.ISecurityPackage;

public class NoCredential extends Exception {
    public NoCredential() { }
    public NoCredential(String message) { super(message); }
}
