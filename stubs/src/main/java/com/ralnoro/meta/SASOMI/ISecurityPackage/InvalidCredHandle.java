// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle (members the project calls only).
package com.ralnoro.meta.SASOMI.ISecurityPackage;

public class InvalidCredHandle extends java.lang.RuntimeException {
    public InvalidCredHandle() { }
    /**
     * Prints nothing in this stub, whereas Throwable's own printStackTrace writes the trace to
     * standard error.
     */
    public void printStackTrace() {  }
}
