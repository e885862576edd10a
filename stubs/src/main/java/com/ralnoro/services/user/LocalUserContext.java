// Stand-in for the platform's signed-in user: a name and the metadata repository it sees, where its person has its groups.
package com.ralnoro.services.user;

import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;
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

    private com.ralnoro.services.session.SessionContextInterface session;

    /** The session given to the user. */
    public com.ralnoro.services.session.SessionContextInterface getSessionContext() {
        return session;
    }

    public void setSessionContext(com.ralnoro.services.session.SessionContextInterface session) {
        this.session = session;
    }

	/**
	 * The user's connection to the metadata server: the person of the user's name that the repository
	 * holds, with its groups, else a person in no group.
	 */
	public List getRepositories() throws RemoteException {
		com.ralnoro.services.information.Filter byName = new com.ralnoro.services.information.Filter("Name", 0, userName);
		byName.setType("Person");
		try {
			List found = repository == null ? new ArrayList() : repository.search(byName);
			return java.util.Collections.singletonList(new com.ralnoro.services.information.MetadataServer("omi://localhost",
					found.isEmpty() ? new com.ralnoro.services.information.metadata.Person(userName)
							: (com.ralnoro.services.information.metadata.Person) found.get(0)));
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The names of the groups of the user's person on the metadata server (the person {@link #getRepositories} finds). */
	public List getGroups() throws RemoteException {
		List<String> names = new ArrayList<String>();
		try {
			for (Object group : ((com.ralnoro.services.information.MetadataServer) getRepositories().get(0)).getUser().getIdentityGroups())
				names.add(((IdentityInterface) group).getName());
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return names;
	}

	private final String key = java.util.UUID.randomUUID().toString();

	/** The key of this user context, unique in this JVM. */
	public String getKey() {
		return key;
	}

	/** The identities of the user context (not those of a metadata object): the signed-on user, whose password the container checked. */
	public List getIdentities() throws RemoteException {
		return java.util.Collections.singletonList(new UserIdentity(userName, null));
	}

    private GlobalProfileInterface globalProfile;

    /**
     * The user's global profile, kept while this user context lives: its personal repository holds the user's folder
     * "Users/&lt;user&gt;/My Folder" of the metadata server, for each of its application folders; its sub-profiles
     * (the user's "SAS" profile, and those added to it) are held in memory.
     */
    public ProfileInterface getProfile() throws RemoteException {
        if (globalProfile != null) {
            return globalProfile;
        }
        final com.ralnoro.preferences.SASProfile profiles = new com.ralnoro.preferences.SASProfile(userName);
        try {
            profiles.addProfile("SAS", new com.ralnoro.preferences.SASProfile("SAS"), true);
        } catch (ServiceException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        final com.ralnoro.services.information.metadata.LocalObject users = new com.ralnoro.services.information.metadata.LocalObject();
        users.setName("Users");
        com.ralnoro.services.information.metadata.LocalObject user = new com.ralnoro.services.information.metadata.LocalObject();
        user.setName(userName);
        final com.ralnoro.services.information.metadata.LocalObject myFolder = new com.ralnoro.services.information.metadata.LocalObject();
        myFolder.setName("My Folder");
        user.setMembers(new ArrayList<com.ralnoro.services.information.metadata.LocalObject>(java.util.Collections.singletonList(myFolder)));
        users.setMembers(new ArrayList<com.ralnoro.services.information.metadata.LocalObject>(java.util.Collections.singletonList(user)));
        return globalProfile = new GlobalProfileInterface() {
            public ProfileInterface getProfile(String path) throws RemoteException, ServiceException {
                return profiles.getProfile(path);
            }

            public void createSubprofile(ProfileInterface profile) throws RemoteException, ServiceException {
                profiles.createSubprofile(profile);
            }

            public void addProfile(String name, ProfileInterface profile, boolean replace) throws RemoteException, ServiceException {
                profiles.addProfile(name, profile, replace);
            }

            public void persist(String name, boolean recurse) {
            }

            public com.ralnoro.services.information.metadata.PersonalRepositoryInterface getPersonalRepository() {
                return new com.ralnoro.services.information.metadata.PersonalRepositoryInterface() {
                    public com.ralnoro.services.information.metadata.FolderInterface getApplicationManager(int folderType) {
                        return myFolder;
                    }
                };
            }
        };
    }
}
