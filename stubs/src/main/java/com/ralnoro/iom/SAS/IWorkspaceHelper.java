// Stand-in for the analytics server's IOM helper that narrows a server object to a workspace.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.BAD_PARAM;

public class IWorkspaceHelper {
    public static IWorkspace narrow(org.omg.CORBA.Object obj) {
        // An object of another type throws ClassCastException here, while a standard CORBA
        // helper's narrow throws BAD_PARAM.
        return (IWorkspace) obj;
    }
    private IWorkspaceHelper()
    {
    }
}
