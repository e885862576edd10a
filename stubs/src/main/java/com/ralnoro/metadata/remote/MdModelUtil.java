// Stand-in for the maker platform class com.ralnoro.metadata.remote.MdModelUtil (members the project calls only).
package com.ralnoro.metadata.remote;

public class MdModelUtil {
    public MdModelUtil() { }
    public static com.ralnoro.metadata.remote.MdLibGenInterface getInstance(java.lang.Object a0, java.lang.Object a1, boolean a2, boolean a3) throws java.rmi.RemoteException { return null; }
}
