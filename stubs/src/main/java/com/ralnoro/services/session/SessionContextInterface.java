// Stand-in for the platform session context: the user a session belongs to.
package com.ralnoro.services.session;

import java.rmi.RemoteException;

import com.ralnoro.services.user.UserContextInterface;

public interface SessionContextInterface {

	UserContextInterface getUserContext() throws RemoteException;
}
