// Stand-in for the maker's metadata server security error: InvalidCredHandle.
package com.ralnoro.meta.SASOMI.ISecurityPackage;

public class InvalidCredHandle extends Exception {
    public InvalidCredHandle() { }
    public InvalidCredHandle(String message) { super(message); }
}
