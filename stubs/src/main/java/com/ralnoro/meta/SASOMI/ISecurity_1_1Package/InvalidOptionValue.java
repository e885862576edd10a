// Stand-in for the maker's metadata server security error: InvalidOptionValue.
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class InvalidOptionValue extends Exception {
    public InvalidOptionValue() { }
    public InvalidOptionValue(String message) { super(message); }
}
