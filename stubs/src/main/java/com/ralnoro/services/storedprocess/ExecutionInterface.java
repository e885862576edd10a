// Stand-in for the platform's running stored process: its log.
package com.ralnoro.services.storedprocess;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface ExecutionInterface {

	String readSASLog(int firstLine, int lineCount) throws RemoteException, ServiceException;
}
