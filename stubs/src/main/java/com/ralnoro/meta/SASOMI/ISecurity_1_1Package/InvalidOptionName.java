// Stand-in for the maker's metadata server security error: InvalidOptionName.
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class InvalidOptionName extends Exception {
    public InvalidOptionName() { }
    public InvalidOptionName(String message) { super(message); }
}
