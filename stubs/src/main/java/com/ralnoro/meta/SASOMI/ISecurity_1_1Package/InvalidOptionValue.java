// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue (members the project calls only).
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class InvalidOptionValue extends java.lang.RuntimeException {
    public InvalidOptionValue() { }
    /**
     * Prints nothing in this stub, unlike Throwable's printStackTrace.
     */
    public void printStackTrace() {  }
}
