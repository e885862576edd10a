// Stand-in for the maker's analytics server (IOM) helper that narrows a remote object to a workspace.
package com.ralnoro.iom.SAS;

public final class IWorkspaceHelper {
    private IWorkspaceHelper() { }

    public static IWorkspace narrow(org.omg.CORBA.Object obj) {
        return (IWorkspace) obj;
    }
}
