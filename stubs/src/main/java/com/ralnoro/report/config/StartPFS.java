// Stand-in for the platform's platform service start-up and sign-in: sign-in gives a local session; the deployment's repository finds the logical servers of the metadata server on this machine.
package com.ralnoro.report.config;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LocalServer;
import com.ralnoro.services.information.metadata.OMRLogin;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.security.CredentialLoginServiceException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.security.LoginCallbackHandler;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StartPFS
{
    private static volatile String _repository;

    private StartPFS()
    {
    }

    /**
     * Records the deployment; later sign-ins are refused until it has run.
     */
    public static void deployPlatformServices(String host, String port, String userId, String password,
            String repository, String appDeployName, String serviceGroup) throws ServiceException
    {
        _repository = repository == null ? "Foundation" : repository;
    }

    /**
     * @return a local session of the user, whose person holds the login given here
     */
    public static SessionContextInterface loginUser(final String userId, final String password, final String domain)
            throws ServiceException, InitializationException
    {
        if (_repository == null)
        {
            throw new InitializationException("Platform services are not deployed");
        }
        if (userId == null || userId.length() == 0)
        {
            throw new CredentialLoginServiceException("No user id given");
        }
        final OMRLogin login = new OMRLogin()
        {
            public String getUserId()
            {
                return userId;
            }

            public String getDomain()
            {
                return domain;
            }

            public String getPassword()
            {
                return password;
            }
        };
        final IdentityInterface person = new IdentityInterface()
        {
            public String getName()
            {
                return userId;
            }

            public String getDisplayName()
            {
                return null;
            }

            public Object getRepositoryEntity()
            {
                return null;
            }

            public RepositoryInterface getRepository()
            {
                return null;
            }

            public void setRepository(RepositoryInterface repository)
            {
            }

            public List<OMRLogin> getLogins()
            {
                return Collections.singletonList(login);
            }

            public List<IdentityGroupInterface> getIdentityGroups()
            {
                return Collections.emptyList();
            }
        };
        final ServerInterface authServer = new ServerInterface()
        {
            public UserIdentityInterface generatePassword(String domain) throws ServiceException
            {
                throw new ServiceException("No metadata server can generate one-time passwords here");
            }

            public List<BrowseMetadata> browseSearch(Filter filter)
            {
                return Collections.emptyList();
            }

            public List<?> search(Filter filter)
            {
                return Collections.emptyList();
            }
        };
        final SimpleUserIdentity identity = new SimpleUserIdentity(userId, password, domain, true);
        final SessionContextInterface[] session = new SessionContextInterface[1];
        final UserContextInterface user = new UserContextInterface()
        {
            public String getResolvedUserId()
            {
                return userId;
            }

            public List<?> getRoles()
            {
                return Collections.emptyList();
            }

            public Map<String, ApplicationAuthorization> getGrantedApplicationActions(String[] actions)
            {
                return Collections.emptyMap();
            }

            public LoginCallbackHandler getLoginCallback()
            {
                return new LoginCallbackHandler(identity);
            }

            public List<UserIdentityInterface> getIdentities()
            {
                return Collections.<UserIdentityInterface>singletonList(identity);
            }

            public ProfileInterface getProfile()
            {
                return null;
            }

            public LoggerInterface getLogger()
            {
                return null;
            }

            public SessionContextInterface getSessionContext()
            {
                return session[0];
            }

            public String getName()
            {
                return userId;
            }

            public IdentityInterface getPerson()
            {
                return person;
            }

            /** The repository of the deployment: its logical servers are those of the metadata server on this machine (MdServer). */
            public List<?> getRepositories()
            {
                return Collections.singletonList(new OMIRepositoryInterface()
                {
                    public String getName()
                    {
                        return _repository;
                    }

                    public String getISName()
                    {
                        return _repository;
                    }

                    public List search(Filter filter) throws RemoteException
                    {
                        return logicalServers(filter);
                    }

                    public Object createMetadata(String name, String type) throws ServiceException
                    {
                        throw new ServiceException("No metadata server to create " + type + " " + name + " in");
                    }

                    public String getDefaultRepositoryName()
                    {
                        return _repository;
                    }
                });
            }

            public ServerInterface getAuthServer()
            {
                return authServer;
            }
        };
        session[0] = new SessionContextInterface()
        {
            private volatile boolean _destroyed;

            public UserContextInterface getUserContext() throws RemoteException
            {
                if (_destroyed)
                {
                    throw new RemoteException("The session has been destroyed");
                }
                return user;
            }

            public void destroy()
            {
                _destroyed = true;
            }

            public Object lock(String purpose)
            {
                return purpose;
            }

            public void unlock(Object lock)
            {
            }
        };
        return session[0];
    }

    /**
     * The logical servers of the metadata server on this machine whose attribute named by the filter (e.g. "name")
     * has its value, as the information service's logical servers; a search of another type finds nothing.
     */
    static List<LocalServer> logicalServers(Filter filter) throws RemoteException
    {
        List<LocalServer> found = new ArrayList<LocalServer>();
        if (!"LogicalServer".equals(filter.getType()))
        {
            return found;
        }
        FilterComponent component = filter.getFilterComponent();
        for (Object server : MdServer.get().ofType(null, "LogicalServer"))
        {
            if (component != null)
            {
                String attribute = Character.toUpperCase(component.getProperty().charAt(0)) + component.getProperty().substring(1);
                if (!String.valueOf(component.getValue()).equals(String.valueOf(MdMemory.attr(server, attribute))))
                {
                    continue;
                }
            }
            LocalServer logical = new LocalServer();
            logical.setName(((CMetadata) server).getName());
            logical.setClassIdentifier((String) MdMemory.attr(server, "ClassIdentifier"));
            found.add(logical);
        }
        return found;
    }
}
