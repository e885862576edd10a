/*
 * Creates identity metadata in a repository named Foundation: persons, identity groups,
 * authentication domains and logins, and the memberships between them. Each public method first
 * calls checkRepository, then opens a fresh object store in the shared store field, builds or
 * fetches objects in it through the protected helpers, writes them with updateMetadataAll and
 * disposes the store. The helpers only work between newStore and disposeStore, because every
 * lookup and new object goes through store. newUser, newDomain and newIdGroup look for an existing
 * object by name before opening a store and return with no change if one exists; the login methods
 * instead scan the owner's current logins.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.IdentityGroup;
import com.ralnoro.metadata.Login;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.Person;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.ArrayList;
import java.util.Iterator;

public class OMRUser {
    /**
     * Repository, short id and fully qualified id are read once in the constructor; reposId names
     * the repository for new objects, while lookups use the fully qualified id.
     */
    private Repository repository;
    private String reposId;
    private String reposFqId;
    /**
     * Replaced by newStore on each public call; every object fetched or created belongs to it
     * until disposeStore.
     */
    protected MdObjectStore store;

    public OMRUser(Repository repos) {
        repository = repos;
        reposId = repository.getId();
        reposFqId = repository.getFqid();
    }

    /**
     * Nothing is written until updateMetadataAll, so a missing group or domain throws MdException
     * before that write runs.
     */
    public void newUser(String userName, String desc,
                        String loginUserId, String loginPassword,
                        String domain, String groupNames)
            throws MdException {
        checkRepository();
        // An existing Person with this exact name ends the call with no change, even if the
        // description, groups or login given differ.
        if (checkUser(userName))
            return;

        newStore();

        Person user = createPerson(userName, desc);
        addUserToGroups(user, groupNames);
        Login login = createLogin(loginUserId, loginPassword);
        addLoginToDomain(login, domain);
        // The login is attached to its domain before it joins the person, so the single write
        // below carries the person with its group and login associations.
        user.getLogins().add(login);

        user.updateMetadataAll();

        disposeStore();
    }

    /**
     * The person must already exist, or getPerson throws; only groups the person is not yet in are
     * added.
     */
    public void addUserAsMember(String userName, String groupNames)
            throws MdException {
        checkRepository();
        newStore();
        Person user = getPerson(userName);
        addUserToGroups(user, groupNames);
        user.updateMetadataAll();
        disposeStore();
    }

    /**
     * Makes the child group a member of each listed parent; the child must already exist, or
     * getIdGroup throws.
     */
    public void addGroupAsMember(String childGroupName, String parentGroupNames)
            throws MdException {
        checkRepository();
        newStore();
        IdentityGroup group = getIdGroup(childGroupName);
        addGroupToGroups(group, parentGroupNames);
        group.updateMetadataAll();
        disposeStore();
    }

    public void newDomain(String domainName)
            throws MdException {
        checkRepository();
        if (checkDomain(domainName))
            return;

        newStore();
        // The domain gets only its name; no description or logins are set.
        AuthenticationDomain domain =
                (AuthenticationDomain) createMdObject(domainName, "AuthenticationDomain");
        domain.updateMetadataAll();
        disposeStore();
    }

    /**
     * desc and groupType are optional: null leaves each unset. Parent groups are linked before the
     * single write.
     */
    public void newIdGroup(String groupName, String desc, String groupType,
                           String parentGroupNames)
            throws MdException {
        checkRepository();
        if (checkIdGroup(groupName))
            return;

        newStore();
        IdentityGroup group = (IdentityGroup) createMdObject(groupName, "IdentityGroup");
        if (desc != null)
            group.setDesc(desc);
        if (groupType != null)
            group.setGroupType(groupType);
        addGroupToGroups(group, parentGroupNames);
        group.updateMetadataAll();
        disposeStore();
    }

    public void newUserLogin(String userName, String loginUserId,
                             String loginPassword, String domainName)
            throws MdException {
        checkRepository();
        newStore();
        Person user = getPerson(userName);
        AssociationList logins = user.getLogins();
        // A login is a duplicate only when its user ID equals one the person already has; the
        // domain is not compared, so the same ID in another domain is not added.
        if (checkLogin(loginUserId, logins))
            return;
        Login login = createLogin(loginUserId, loginPassword);
        addLoginToDomain(login, domainName);
        logins.add(login);
        user.updateMetadataAll();
        disposeStore();
    }

    /**
     * Same steps as newUserLogin, applied to the logins of an existing identity group.
     */
    public void newGroupLogin(String groupName, String loginUserId,
                              String loginPassword, String domainName)
            throws MdException {
        checkRepository();
        newStore();
        IdentityGroup group = getIdGroup(groupName);
        AssociationList logins = group.getLogins();
        if (checkLogin(loginUserId, logins))
            return;
        Login login = createLogin(loginUserId, loginPassword);
        addLoginToDomain(login, domainName);
        logins.add(login);
        group.updateMetadataAll();
        disposeStore();
    }

    protected Person createPerson(String userName, String desc) {
        Person user = (Person) createMdObject(userName, "Person");
        if (desc != null)
            user.setDesc(desc);

        return user;
    }

    protected Login createLogin(String loginUserId, String loginPassword) {
        // The object name is the user ID with each backslash turned into a dot plus ".Login":
        // "HOST\svc" becomes "HOST.svc.Login". loginUserId must not be null.
        Login login =
                (Login) createMdObject(loginUserId.replace('\\', '.')+".Login", "Login");
        login.setUserID(loginUserId);
        login.setPassword(loginPassword);

        return login;
    }

    protected void addLoginToDomain(Login login, String domainName)
            throws MdException {
        // A null or empty domain name leaves the login with no domain; any other name must match
        // an existing AuthenticationDomain, or MdException is thrown.
        if (domainName != null && !domainName.equals("")) {
            AuthenticationDomain domain = (AuthenticationDomain)
                    Utility.findAuthenticationDomain(reposFqId, store,
                                                domainName, "Logins");
            if (domain == null)
                throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt",
                        "AuthenticationDomain", domainName));
            login.getDomains().add(domain);
        }
    }

    protected void addUserToGroups(Person user, String groupNames)
            throws MdException {
        if (groupNames == null || groupNames.equals(""))
            return;

        AssociationList associated = user.getIdentityGroups();
        // Comparison uses this copy of the memberships as they were on entry, not the list as it
        // grows below.
        ArrayList existingMembers = new ArrayList(associated);
        String parentId = repository.getFqid();
        String xassoc = "MemberIdentities";

        // For " Sales, Admins" with the user already in Admins, the trimmed names are "Sales" and
        // "Admins"; Admins matches, so only Sales is looked up and added.
        String[] children = groupNames.split(",");
        for (int i = 0; i < children.length; i++) {
            boolean found = false;
            Iterator iter = existingMembers.iterator();
            while (iter.hasNext()) {
                IdentityGroup group = (IdentityGroup) iter.next();
                if (group.getName().equals(children[i].trim())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The group is fetched from store with its MemberIdentities association in the
                // query template; an unknown name throws MdException.
                IdentityGroup node = (IdentityGroup) Utility.getIdentityGroup(parentId, store,
                                                  children[i].trim(), xassoc);
                if (node == null)
                    throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt",
                                "IdentityGroup", children[i].trim()));
                associated.add(node);
            }
        }
    }

    protected Person getPerson(String userName)
            throws MdException {
        // The Logins association is requested so that newUserLogin can scan the person's current
        // logins.
        Person user = (Person) Utility.getPerson(repository.getFqid(), store,
                                                 userName, "Logins");
        if (user == null)
            throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt",
                                                  "Person", userName));

        return user;
    }

    protected IdentityGroup getIdGroup(String groupName)
            throws MdException {
        IdentityGroup group = (IdentityGroup)
                Utility.getIdentityGroup(repository.getFqid(), store, groupName, "Logins");
        if (group == null)
            throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt",
                                                  "IdentityGroup", groupName));

        return group;
    }

    protected void checkRepository()
            throws MdException {
        // Exact, case-sensitive match on the repository name.
        if (!repository.getName().equals("Foundation"))
            throw new MdException(RB.getString("metadata.UsersInFoundation.txt"));
    }

    protected boolean checkUser(String userName)
            throws MdException {
        // getObjectMap lists every Person through MetadataUtil without using store, so this check
        // can run before newStore; a match needs exact name equality.
        boolean exists = Utility.getObjectMap(repository, "Person").containsKey(userName);
        return exists;
    }

    protected boolean checkDomain(String domainName)
            throws MdException {
        return Utility.getObjectMap(repository, "AuthenticationDomain").
                containsKey(domainName);
    }

    protected boolean checkIdGroup(String groupName)
            throws MdException {
        return Utility.getObjectMap(repository, "IdentityGroup").
                containsKey(groupName);
    }

    /**
     * Linear scan that stops at the first login whose user ID equals userId exactly; an empty list
     * gives false.
     */
    protected boolean checkLogin(String userId, AssociationList logins) {
        Login l = null;
        boolean found = false;
        for (Iterator iter2 = logins.iterator(); iter2.hasNext();) {
            l = (Login) iter2.next();
            if (l.getUserID().equals(userId)) {
                found = true;
                break;
            }
        }
        return found;
    }

    protected CMetadata createMdObject(String name, String type) {
        // Objects are created in the current store and tagged with the short repository id, not
        // the fully qualified one.
        return MdObjectFactory.createComplexMetadataObject(store,
                null, name, type, reposId);
    }

    protected void newStore() {
        store = MdObjectFactory.createObjectStore();
    }
    
    protected void disposeStore() {
        store.dispose();
    }

    /**
     * The parent groups are added to the child's IdentityGroups association, so the child becomes
     * a member of each parent. The same rules as addUserToGroups apply: comma-separated
     * names, trimmed, and skipped only if already present before the call.
     */
    protected void addGroupToGroups(IdentityGroup child, String parentGroupNames)
            throws MdException {
        if (parentGroupNames == null || parentGroupNames.equals(""))
            return;

        AssociationList associated = child.getIdentityGroups();
        ArrayList existingMembers = new ArrayList(associated);
        String parentId = repository.getFqid();
        String xassoc = "MemberIdentities";

        String[] parents = parentGroupNames.split(","); 
        for (int i = 0; i < parents.length; i++) {
            boolean found = false;
            Iterator iter = existingMembers.iterator();
            while (iter.hasNext()) {
                IdentityGroup group = (IdentityGroup) iter.next();
                if (group.getName().equals(parents[i].trim())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                IdentityGroup node = (IdentityGroup) Utility.getIdentityGroup(parentId, store,
                                                  parents[i].trim(), xassoc);
                if (node == null)
                    throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt",
                                "IdentityGroup", parents[i].trim()));
                associated.add(node);
            }
        }
    }
}
