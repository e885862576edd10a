// Stand-in for the platform's personal repository bean of a user's profile.
package com.ralnoro.services.information.metadata;

public interface PersonalRepositoryInterface extends MetadataInterface {

    default FolderInterface getApplicationManager(int folderType) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        throw new com.ralnoro.services.ServiceException(getClass().getName() + " does not hold getApplicationManager");
    }
}
