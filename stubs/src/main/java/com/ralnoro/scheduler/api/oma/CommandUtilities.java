// Stand-in for the maker platform class com.ralnoro.scheduler.api.oma.CommandUtilities (members the project calls only).
package com.ralnoro.scheduler.api.oma;

public class CommandUtilities {
    public CommandUtilities() { }
    public static java.lang.String createFullPath(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static java.lang.String getCommandLineFromBatchServer(com.ralnoro.metadata.remote.ServerComponent a0) { return null; }
    public static int getTargetOSForBatchServer(com.ralnoro.metadata.remote.ServerComponent a0) throws java.rmi.RemoteException { return 0; }
}
