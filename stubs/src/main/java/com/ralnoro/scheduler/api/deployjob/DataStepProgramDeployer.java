// Stand-in for the maker platform class com.ralnoro.scheduler.api.deployjob.DataStepProgramDeployer (members the project calls only).
package com.ralnoro.scheduler.api.deployjob;

public class DataStepProgramDeployer {
    public DataStepProgramDeployer() { }
    public static java.lang.String GenerateJCLFromBatchServer(java.lang.String a0, java.lang.String a1, com.ralnoro.metadata.remote.ServerComponent a2, com.ralnoro.iom.SAS.IWorkspace a3) throws java.rmi.RemoteException, com.ralnoro.iom.SASIOMDefs.GenericError { return null; }
    public static java.lang.String GenerateJCLFromTemplate(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String GenerateJCLFromTemplate(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
