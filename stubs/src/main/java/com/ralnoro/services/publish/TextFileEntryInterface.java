// Stand-in for the maker's com.ralnoro.services.publish.TextFileEntryInterface: a text file entry of a published package.
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface TextFileEntryInterface extends EntryInterface
{
    String getName() throws TransportException, RemoteException;
}
