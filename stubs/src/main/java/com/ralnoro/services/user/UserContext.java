// Stand-in for the platform's user context: one identity, logged on to a metadata server that knows the user's groups.
package com.ralnoro.services.user;

import com.ralnoro.services.information.MetadataServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.Person;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

public class UserContext implements UserContextInterface {

    private final UserIdentity identity;
    private final MetadataServer server;
    private final Person person;
    private SessionContextInterface session;
    private final String key = java.util.UUID.randomUUID().toString();
    private final String[] groups;

    public UserContext(String user, String password, String... groups) {
        this.groups = groups == null ? new String[0] : groups;
        identity = new UserIdentity(user, password);
        person = new Person(user, groups);
        server = new MetadataServer("omi://localhost", person);
    }

    public List getIdentities() {
        return Collections.singletonList(identity);
    }

    public List getRepositories() {
        return Collections.singletonList(server);
    }

    private ServerInterface authServer;

    /** The metadata server the user is logged on to: the one given, else one that holds only the user's person. */
    public ServerInterface getAuthServer() {
        return authServer == null ? server : authServer;
    }

    /** Logs the user on to that metadata server (a repository too), which holds the user's person. */
    public void setAuthServer(ServerInterface authServer) {
        this.authServer = authServer;
        person.setRepository((com.ralnoro.services.information.RepositoryInterface) authServer);
    }

    /** The user's person on the metadata server. */
    public Person getPerson() {
        return person;
    }

    public String getName() {
        return (String) identity.getPrincipal();
    }

    /** A session of this user in the session service deployed in this JVM, opened on first use. */
    public synchronized SessionContextInterface getSessionContext() throws RemoteException {
        if (session == null) {
            try {
                SessionService sessions = (SessionService) DiscoveryService.defaultInstance()
                        .findService(new ServiceTemplate(new Class[] { SessionService.class }));
                session = sessions.newSessionContext(this);
            } catch (ServiceException e) {
                throw new RemoteException(e.getMessage(), e);
            }
        }
        return session;
    }

    public synchronized void setSessionContext(SessionContextInterface session) {
        this.session = session;
    }

    /** The groups the user belongs to, as group principals. */
    public java.util.Set getPrincipals() {
        java.util.Set<GroupPrincipal> principals = new java.util.LinkedHashSet<GroupPrincipal>();
        for (String group : groups) {
            principals.add(new GroupPrincipal(group));
        }
        return principals;
    }

    /** The key of this user context, unique in this JVM. */
    public String getKey() {
        return key;
    }

    /** The user's name: the byte form that the sign-in stand-in turns back into the context of that user. */
    public byte[] toByteArray() {
        return getName().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private java.util.Map<String, List<com.ralnoro.services.security.ApplicationAuthorization>> actions = new java.util.HashMap<String, List<com.ralnoro.services.security.ApplicationAuthorization>>();

    /** The application actions granted to the user, by application. */
    public void setActions(java.util.Map<String, List<com.ralnoro.services.security.ApplicationAuthorization>> actions) {
        this.actions = actions;
    }

    /** The actions of the application granted to the user; none when it grants the user none. */
    public List<com.ralnoro.services.security.ApplicationAuthorization> getActions(String application) {
        return actions.getOrDefault(application, Collections.<com.ralnoro.services.security.ApplicationAuthorization>emptyList());
    }
}
