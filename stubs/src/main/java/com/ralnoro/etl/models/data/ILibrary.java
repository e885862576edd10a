// Stand-in for the maker's ETL model library.
package com.ralnoro.etl.models.data;

public interface ILibrary extends com.ralnoro.etl.models.IComplexPersistableObject {
    public String getLibref();
    public IDirectory[] getDirectories();
    public boolean isPreAssigned();
    public String getLibnameStatement() throws java.rmi.RemoteException;
    public void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment code) throws java.rmi.RemoteException;
    public StringBuffer getAccessPath(Object env) throws java.rmi.RemoteException;
    public void setFolder(IFolder folder);
    /** The servers the library is assigned to. */
    public default com.ralnoro.etl.models.other.IServer[] getServers() { throw new UnsupportedOperationException(getClass().getName() + " does not hold getServers"); }
}
