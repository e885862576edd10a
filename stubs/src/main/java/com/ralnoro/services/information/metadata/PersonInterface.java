// Stand-in for the platform's com.ralnoro.services.information.metadata.PersonInterface: a person of the metadata server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PersonInterface {

    void refresh() throws ServiceException, RemoteException;

    /** The groups the person belongs to, as IdentityGroupInterface. */
    List getIdentityGroups() throws ServiceException, RemoteException;
}
