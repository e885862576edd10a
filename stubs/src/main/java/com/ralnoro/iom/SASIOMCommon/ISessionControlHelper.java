// Stand-in for the analytics server's IOM helper that narrows a server object to its session control.
package com.ralnoro.iom.SASIOMCommon;

public class ISessionControlHelper {
    public static ISessionControl narrow(org.omg.CORBA.Object obj) {
        // An object of another type throws ClassCastException here, while a standard CORBA
        // helper's narrow throws BAD_PARAM.
        return (ISessionControl) obj;
    }
}
