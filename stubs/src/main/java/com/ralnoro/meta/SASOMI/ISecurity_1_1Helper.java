// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1Helper (members the project calls only).
package com.ralnoro.meta.SASOMI;

public interface ISecurity_1_1Helper {
    /**
     * A plain cast: ClassCastException here, where a CORBA helper's narrow throws BAD_PARAM.
     */
    public static com.ralnoro.meta.SASOMI.ISecurity_1_1 narrow(java.lang.Object a0) { return (com.ralnoro.meta.SASOMI.ISecurity_1_1) a0; }
}
