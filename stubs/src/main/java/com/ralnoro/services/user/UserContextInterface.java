// Stand-in for the platform user context: a logged-on user with its name, identities, profile, repositories, logger and
// session. A member that an implementation does not hold is refused.
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.security.LoginCallbackHandler;

public interface UserContextInterface {

	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}

	default List getIdentities() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getIdentities");
	}

	default ProfileInterface getProfile() throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold getProfile");
	}

	default RepositoryInterface getRepository(String name) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold getRepository");
	}

	default List getRepositories() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getRepositories");
	}

	default ServerInterface getAuthServer() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAuthServer");
	}

	default LoggerInterface getLogger() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getLogger");
	}

	default SessionContextInterface getSessionContext() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSessionContext");
	}

	default void setSessionContext(SessionContextInterface session) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSessionContext");
	}

	default String getUserName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getUserName");
	}

	default String getResolvedUserId() throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getResolvedUserId");
	}

	default IdentityInterface getPerson() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPerson");
	}

	default List getIdentitiesByDomain(String domain, boolean includeGroups, String filter) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getIdentitiesByDomain");
	}

	default void enableLocalAdminMode(String domain) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold enableLocalAdminMode");
	}

	default LoginCallbackHandler getLoginCallback() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getLoginCallback");
	}

	default List getRoles() throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getRoles");
	}

	default java.util.Map<String, com.ralnoro.services.security.ApplicationAuthorization> getGrantedApplicationActions(String[] actions) throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getGrantedApplicationActions");
	}

	default UserIdentityInterface getIdentityByDomain(String domain) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentityByDomain");
	}

	default List getGroups() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getGroups");
	}

	default String getKey() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getKey");
	}

	default String getAuthRepositoryName() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAuthRepositoryName");
	}

	default com.ralnoro.services.information.RepositoryInterface getAuthRepository() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAuthRepository");
	}

	default java.util.Set getPrincipals() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPrincipals");
	}

	default List<com.ralnoro.services.security.ApplicationAuthorization> getActions(String application) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getActions");
	}

	/** This user context in a byte form that a user service turns back into a context of its own. */
	default byte[] toByteArray() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold toByteArray");
	}
}
