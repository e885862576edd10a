// Stand-in for the analytics server's IOM workspace interface.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IWorkspace {
    ILanguageService LanguageService();

    IFileService FileService();

    default void Close() throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold Close");
	}
    default IDataService DataService() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold DataService");
	}

    default String UniqueIdentifier() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold UniqueIdentifier");
	}
    public default void close() {  }
    public default com.ralnoro.meta.SASOMI.IOMI getCMRHandle() { return null; }
    public default com.ralnoro.workspace.connection.ConnectionManager getConnectionManager() { return null; }
    public default java.util.Map getCredentialMap() { return null; }
    public default java.lang.Object getDefaultRepository() { return null; }
    public default void getIServer() {  }
    public default java.lang.Object getMdFactory() throws java.rmi.RemoteException { return null; }
    public default com.ralnoro.metadata.remote.MdFactory getMdObjectFactory() { return null; }
    public default java.lang.Object getSessionContext() { return null; }
    public default com.ralnoro.workspace.WorkspaceFile getWorkspaceFile() { return null; }
    public default void makeOMRConnection(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {  }
}
