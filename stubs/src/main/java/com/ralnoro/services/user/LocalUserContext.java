// Stand-in for the platform's signed-in user: a name and the metadata repository it sees.
package com.ralnoro.services.user;

import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import com.ralnoro.services.information.metadata.IdentityInterface;

public class LocalUserContext implements UserContextInterface, IdentityInterface {
    private String userName;
    private RepositoryInterface repository;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResolvedUserId() {
        return userName;
    }

    public String getName() {
        return userName;
    }

    public IdentityInterface getPerson() {
        return this;
    }

    /** The stand-in user has no stored logins. */
    public List getIdentitiesByDomain(String domain, boolean includeGroups, String filter) {
        return new ArrayList();
    }

    public void enableLocalAdminMode(String domain) {
    }

    public ServerInterface getAuthServer() {
        return (ServerInterface) repository;
    }

    public RepositoryInterface getRepository() {
        return repository;
    }

    /** The stand-in user sees one repository, whatever its name. */
    public RepositoryInterface getRepository(String name) {
        return repository;
    }

    public void setRepository(RepositoryInterface repository) {
        this.repository = repository;
    }

	/** The identities of the user context (not those of a metadata object). */
	public List getIdentities() throws RemoteException {
		return UserContextInterface.super.getIdentities();
	}
}
