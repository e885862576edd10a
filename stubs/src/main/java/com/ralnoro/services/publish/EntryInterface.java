// Stand-in for the maker's com.ralnoro.services.publish.EntryInterface: one entry of a published package.
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface EntryInterface
{
    String getDescription() throws RemoteException;
}
