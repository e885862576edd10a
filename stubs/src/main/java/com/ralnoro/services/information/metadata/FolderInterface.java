// Stand-in for the maker's information-service folder.
package com.ralnoro.services.information.metadata;

public interface FolderInterface {
    public String getIdentifier();
    public String getName();
    public FolderInterface getParent();
    public Object getRepositoryEntity();
    public boolean hasDuplicateSubfolder(String name);
    public java.util.List getItems();
    public void delete(com.ralnoro.metadata.logical.OperationUserInteractionInterface ui) throws com.ralnoro.metadata.logical.LogicalTypeException, java.rmi.RemoteException;
}
