// Stand-in for the platform session service's summary of one session: its user and login time.
package com.ralnoro.services.session;

import java.rmi.RemoteException;

public interface SummaryDataInterface {

	String getUsername() throws RemoteException;

	long getLoginTime() throws RemoteException;
}
