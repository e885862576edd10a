// Stand-in for the maker's sign-in: every request runs as the one configured user, signed in to the metadata server on this machine.
package com.ralnoro.svcs.authentication.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;

import org.springframework.security.core.context.SecurityContext;

public class LocalUserSessionFactory implements UserSessionFactory {
    private String host = "localhost";
    private int port = 8561;
    private String domain = "DefaultAuth";
    private String user;
    private String password;

    public void setHost(String host) { this.host = host; }
    public void setPort(int port) { this.port = port; }
    public void setDomain(String domain) { this.domain = domain; }
    public void setUser(String user) { this.user = user; }
    public void setPassword(String password) { this.password = password; }

    public UserContextInterface getLocalUser() {
        return new UserContextInterface() {
            public String getName() { return user; }

            /** The configured user's session. */
            public SessionContextInterface getSessionContext() { return getLocalSession(); }

            /** The configured user's roles: the identity groups of the person of that name in the metadata server. */
            public List getRoles() throws java.rmi.RemoteException {
                List roles = new ArrayList();
                for (Object person : MdServer.get().ofType(null, "Person"))
                    if (user.equals(((CMetadata) person).getName()))
                        for (Object group : MdMemory.list(person, "IdentityGroups"))
                            roles.add(((CMetadata) group).getName());
                return roles;
            }

            /** The configured user is granted no application actions (capabilities). */
            public java.util.Map getGrantedApplicationActions(String[] components) { return Collections.emptyMap(); }

            public String getResolvedUserId() { return user; }

            /** The configured user's one logon, the primary identity, in its domain. */
            public List getIdentities() {
                return Collections.singletonList(new SimpleUserIdentity(user, password, domain, true));
            }

            /** The names of the metadata server's repositories. */
            public List getRepositories() throws java.rmi.RemoteException {
                List names = new ArrayList();
                for (Object repository : MdServer.get().ofType(null, "Repository"))
                    names.add(((com.ralnoro.metadata.remote.CMetadata) repository).getName());
                return names;
            }

            public ServerInterface getAuthServer() {
                return new ServerInterface() {
                    public String getHost() { return host; }
                    public int getPort() { return port; }
                    public String getDomain() { return domain; }
                };
            }

            public UserIdentityInterface getIdentityByDomain(String authDomain) {
                return new UserIdentityInterface() {
                    public Object getPrincipal() { return user; }
                    public Object getCredential() { return password; }
                };
            }
        };
    }

    /** The session of the configured user, whoever the security context holds. */
    public SessionContextInterface getLocalSession(SecurityContext securityContext) {
        return getLocalSession();
    }

    public SessionContextInterface getLocalSession() {
        return new SessionContextInterface() {
            public String getEntityKey() { return user + "@" + host; }
        };
    }
}
