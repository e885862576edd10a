// Stand-in for the maker's com.ralnoro.services.publish.ResultPackageInterface: a published package opened for reading.
package com.ralnoro.services.publish;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ResultPackageInterface
{
    EntryInterface[] getEntries() throws ServiceException, RemoteException;
}
