// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName (members the project calls only).
package com.ralnoro.meta.SASOMI.ISecurity_1_1Package;

public class InvalidOptionName extends java.lang.RuntimeException {
    public InvalidOptionName() { }
    /**
     * Prints nothing in this stub, unlike Throwable's printStackTrace.
     */
    public void printStackTrace() {  }
}
