/*
 * Gives each login of one person that has no authentication domain the domain named by authDomain,
 * leaving logins that already have a domain untouched. setAuthenticationDomain opens a store,
 * finds the person by the inherited name field and the domain by authDomain, and writes the person
 * only if at least one login changed. Either lookup throws MdException when nothing is found.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.Login;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Person;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Iterator;

/**
 * This class sets the authentication domain on a user's logins that have none.
 */
public class SetAuthDomainIfNoneSet extends OMRAdminClassAbstract {
    private String authDomain;

    public SetAuthDomainIfNoneSet(final Repository repos) {
        repository = repos;
        reposId = repository.getId();
        reposFqId = repository.getFqid();
    }

    /**
     * Sets no repository fields itself, unlike the constructor that takes a Repository.
     */
    public SetAuthDomainIfNoneSet() {
        super();
    }

    public String getAuthDomain() {
        return authDomain;
    }

    public void setAuthDomain(String authDomain) {
        this.authDomain = authDomain;
    }

    public void setAuthenticationDomain() throws MdException {
        newStore();
        Person user = getPerson(name);
        AuthenticationDomain domain = getDomain(authDomain);
        // The write is skipped when every login already had a domain, since nothing would change.
        if (setDomain(user, domain))
            user.updateMetadataAll();
        disposeStore();
    }

    private boolean setDomain(Person user, AuthenticationDomain domain) throws MdException {
        boolean retValue = false;
        AssociationList alist = null;
        Iterator itr = user.getLogins().iterator();
        while (itr.hasNext()) {
            Login login = (Login) itr.next();
            alist = login.getDomains();
            // Only an empty domain list is filled, so any existing domain is kept; retValue stays
            // true once any login has been filled.
            if (alist.isEmpty()) {
                alist.add(domain);
                retValue = true;
            }
        }
        return retValue;
    }

    private Person getPerson(String name) throws MdException {
        final String type = "Logins";
        Person user = (Person) Utility.getPerson(repository.getFqid(), store, name, type);
        if (user == null) {
            final String msgKey = "metadata.DoesNotExist.fmt.txt";
            final String label = "Person";
            throw new MdException(RB.formatString(msgKey, label, name));
        }
        return user;
    }

    /**
     * A null lookup result becomes an MdException whose message names only the requested domain.
     */
    private AuthenticationDomain getDomain(String name) throws MdException {
        final String hasDomain = "Connections";
        AuthenticationDomain conn =
                (AuthenticationDomain) Utility
                        .findAuthenticationDomain(reposFqId, store, name, hasDomain);
        if (conn == null) {
            final String msgKey = "metadata.SetConnectionsDomain.domainNotFound.fmt.txt";
            throw new MdException(RB.formatString(msgKey, name));
        }
        return conn;
    }
}
