// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.IOMIHelper (members the project calls only).
package com.ralnoro.meta.SASOMI;

/**
 * narrow here is a plain cast, so another type throws ClassCastException, where a CORBA helper's
 * narrow throws BAD_PARAM.
 */
public interface IOMIHelper {
    /** The metadata server interface of the connection's object (the object itself when it is one). */
    public static IOMI narrow(java.lang.Object a0) { return (IOMI) a0; }
}
