// Stand-in for the platform user context: the user's name, profile, repositories and logger.
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.security.LoginCallbackHandler;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;

public interface UserContextInterface {

	String getName() throws RemoteException;

	ProfileInterface getProfile() throws RemoteException, ServiceException;

	List getRepositories() throws RemoteException, ServiceException;

	LoggerInterface getLogger() throws RemoteException;

	SessionContextInterface getSessionContext() throws RemoteException;

	IdentityInterface getPerson() throws RemoteException;

	ServerInterface getAuthServer() throws RemoteException;

	LoginCallbackHandler getLoginCallback() throws RemoteException;

	List<UserIdentityInterface> getIdentities() throws RemoteException, ServiceException;

	String getResolvedUserId() throws RemoteException;

	List getRoles() throws RemoteException, ServiceException;

	java.util.Map<String, com.ralnoro.services.security.ApplicationAuthorization> getGrantedApplicationActions(String[] actions) throws RemoteException, ServiceException;
}
