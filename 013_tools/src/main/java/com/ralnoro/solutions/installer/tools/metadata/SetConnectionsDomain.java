/*
 * Replaces the authentication domain on every connection of the server named by serverName with
 * the domain named by authDomain. Both setters must be called before setDomain. Connections are
 * fetched before the domain, so a server without connections fails first. An unknown domain fails
 * before any connection's list is changed.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.TCPIPConnection;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Iterator;
import java.util.List;

public class SetConnectionsDomain extends OMRAdminClassAbstract {
    private String serverName;

    private String authDomain;

    public void setDomain() throws MdException {
        newStore();
        List list = getConnections();
        AuthenticationDomain domain = getDomain();
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            TCPIPConnection conn = (TCPIPConnection) itr.next();
            AssociationList alist = conn.getDomains();
            // replace any existing domains
            alist.clear();
            alist.add(domain);
        }
        // The changes are saved by one updateMetadataAll call on the shared domain, not one call
        // per connection.
        domain.updateMetadataAll();
        disposeStore();
    }

    public void setAuthDomain(String domain) {
        authDomain = domain;
    }

    public void setServerName(String name) {
        serverName = name;
    }

    public String getAuthDomain() {
        return authDomain;
    }

    public String getServerName() {
        return serverName;
    }

    private List getConnections() throws MdException {
        List list = Utility.getConnections(reposFqId, store, serverName);
        // No connections is an error, not a no-op.
        if (list.isEmpty()) {
            final String msgKey = "metadata.SetConnectionsDomain.noConnections.fmt.txt";
            throw new MdException(RB.formatString(msgKey, serverName));
        }
        return list;
    }

    /**
     * Looks the domain up by authDomain with Connections as the association; a null result becomes
     * an MdException naming only the domain.
     */
    private AuthenticationDomain getDomain() throws MdException {
        final String hasDomain = "Connections";
        AuthenticationDomain conn =
                (AuthenticationDomain) Utility.findAuthenticationDomain(reposFqId, store,
                        authDomain, hasDomain);
        if (conn == null) {
            final String msgKey = "metadata.SetConnectionsDomain.domainNotFound.fmt.txt";
            throw new MdException(RB.formatString(msgKey, authDomain));
        }
        return conn;
    }
}
