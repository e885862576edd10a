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
import java.util.Map;

/**
 * Add new user to metadata repository.
 */
public class OMRUser {
    /** Repository to attach user to */
    private Repository repository;

    /** Repository IOM id */
    private String reposId;

    /** Repository Fully Qualified IOM id */
    private String reposFqId;

    /** MetadataObjectFactory store object */
    protected MdObjectStore store;

    /**
     * The repository must be non-null, because its ids are read here.
     */
    public OMRUser(final Repository repos) {
        repository = repos;
        reposId = repository.getId();
        reposFqId = repository.getFqid();
    }

    /**
     * Creates a person with one login. The login name is the uid with periods instead of
     * backslashes. Groups to be added to are comma separated. If a group does not exist
     * an MdException is thrown.
     * 
     * @param name name of user
     * @param desc description of user
     * @param uid user id account
     * @param pass password of user
     * @param domain authentication domain to logon
     * @param groups comma separated group names
     * @throws MdException
     */
    public void newUser(
            final String name,
            final String desc,
            final String uid,
            final String pass,
            final String domain,
            final String groups)
            throws MdException {
        // Every public operation first requires the repository named Foundation; otherwise it
        // throws before any store is created.
        checkRepository();
        if (checkUser(name)) {
            // An existing person is left as it is, even if desc, login or groups differ.
            return; // if the person exists already - cancel
        }
        newStore();
        // create the person
        final Person user = createPerson(name, desc);
        // if the groups are not null add the user to them
        addUserToGroups(user, groups);
        final Login login = createLogin(uid, pass);
        // add the login to the domain
        addLoginToDomain(login, domain);
        user.getLogins().add(login);
        // The login and group links are written by updating the person, because they are all
        // reachable from it.
        user.updateMetadataAll();
        // On any exception the store is not disposed.
        disposeStore();
    }

    /**
     * Add a person as a member to component groups
     * 
     * @param name
     * @param groups
     * @throws MdException
     */
    public void addUserAsMember(final String name, final String groups) throws MdException {
        checkRepository();
        newStore();
        // look up the existing person
        final Person user = getPerson(name);
        // if the groups are not null add the user to them
        addUserToGroups(user, groups);
        user.updateMetadataAll();
        disposeStore();
    }

    /**
     * Add a group as a member to component group
     * 
     * @param childGroup
     * @param parentGroups
     * @throws MdException
     */
    public void addGroupAsMember(final String childGroup, final String parentGroups) throws MdException {
        checkRepository();
        newStore();
        final IdentityGroup group = getIdGroup(childGroup);
        // if the groups are not null add the group to them
        addGroupToGroups(group, parentGroups);
        group.updateMetadataAll();
        disposeStore();
    }

    /**
     * Creates a new authentication domain
     * 
     * @param domain name of domain to create
     * @throws MdException
     */
    public void newDomain(final String domain) throws MdException {
        checkRepository();

        if (checkDomain(domain)) {
            return; // the domain exists already
        }
        newStore();
        final CMetadata newDomain = createMdObject(domain, "AuthenticationDomain");
        newDomain.updateMetadataAll();
        disposeStore();
    }

    /**
     * Creates a new identity group
     * 
     * @param name
     * @param desc
     * @param type
     * @param groups
     */
    public void newIdGroup(final String name, final String desc, final String type, final String groups)
            throws MdException {
        checkRepository();

        if (checkIdGroup(name)) {
            return; // if the group exists already - cancel
        }

        newStore();
        // create group
        final IdentityGroup group = (IdentityGroup) createMdObject(name, "IdentityGroup");
        if (desc != null) {
            group.setDesc(desc);
        }
        if (type != null) {
            group.setGroupType(type);
        }
        // if the groups are not null add the group to them
        addGroupToGroups(group, groups);
        group.updateMetadataAll();
        disposeStore();
    }

    /**
     * Add a login for person
     * 
     * @param name name of the person
     * @param uid user id account
     * @param pass password of the person
     * @param domain authentication domain to logon
     * @throws MdException
     */
    public void newUserLogin(final String name, final String uid, final String pass, final String domain)
            throws MdException {
        checkRepository();
        newStore();
        final Person person = getPerson(name);
        final AssociationList list = person.getLogins();
        // if the login exists already - then call it a success
        if (checkLogin(uid, list)) {
            return;
        }
        final Login login = createLogin(uid, pass);
        addLoginToDomain(login, domain);
        list.add(login);
        person.updateMetadataAll();
        disposeStore();
    }

    /**
     * Add a login for a group
     * 
     * @param name
     * @param uid
     * @param pass
     * @param domain
     */
    public void newGroupLogin(final String name, final String uid, final String pass, final String domain)
            throws MdException {
        checkRepository();
        newStore();
        final IdentityGroup group = getIdGroup(name);
        final AssociationList list = group.getLogins();
        // if the login exists already - then call it a success
        if (checkLogin(uid, list)) {
            return;
        }
        final Login login = createLogin(uid, pass);
        addLoginToDomain(login, domain);
        list.add(login);
        group.updateMetadataAll();
        disposeStore();
    }

    /**
     * Initialize a person
     * 
     * @param name user name
     * @param desc user description
     * @return person object
     */
    protected Person createPerson(final String name, final String desc) {
        final Person user = (Person) createMdObject(name, "Person");
        if (desc != null) {
            user.setDesc(desc);
        }
        return user;
    }

    /**
     * Initialize a login
     * 
     * @param uid user account
     * @param pass password
     * @return login object
     */
    protected Login createLogin(final String uid, final String pass) {
        // The object name swaps backslashes for periods, so a uid of DOM\\jdoe gives
        // DOM.jdoe.Login, while the user id stays DOM\\jdoe.
        final String lname = uid.replace('\\', '.') + ".Login";
        final Login login = (Login) createMdObject(lname, "Login");
        login.setUserID(uid);
        login.setPassword(pass);
        return login;
    }

    /**
     * Add a login to a domain
     * 
     * @param login login object
     * @param domain domain to add to login to
     * @throws MdException
     */
    protected void addLoginToDomain(final Login login, final String domain) throws MdException {
        // A null or empty domain leaves the login without any domain and does not fail.
        if (domain != null && !domain.equals("")) {
            final String hasDomain = "Logins";
            final AuthenticationDomain authDomain =
                    (AuthenticationDomain) Utility.findAuthenticationDomain(reposFqId, store, domain, hasDomain);
            if (authDomain == null) {
                final String msgKey = "metadata.DoesNotExist.fmt.txt";
                final String label = "AuthenticationDomain";
                throw new MdException(RB.formatString(msgKey, label, domain));
            }
            // connect to domain
            login.getDomains().add(authDomain);
        }
    }

    /**
     * Get a person
     * 
     * @param name name of user
     * @return Person object
     * @throws MdException
     */
    protected Person getPerson(final String name) throws MdException {
        final String type = "Logins";
        final Person user = (Person) Utility.getPerson(repository.getFqid(), store, name, type);
        if (user == null) {
            final String msgKey = "metadata.DoesNotExist.fmt.txt";
            final String label = "Person";
            throw new MdException(RB.formatString(msgKey, label, name));
        }
        return user;
    }

    /**
     * Get a identity group
     * 
     * @param name name of group
     * @return IdentityGroup object
     * @throws MdException
     */
    protected IdentityGroup getIdGroup(final String name) throws MdException {
        final String type = "Logins";
        final IdentityGroup group = (IdentityGroup) Utility.getIdentityGroup(repository.getFqid(), store, name, type);
        if (group == null) {
            final String msgKey = "metadata.DoesNotExist.fmt.txt";
            final String label = "IdentityGroup";
            throw new MdException(RB.formatString(msgKey, label, name));
        }
        return group;
    }

    /**
     * Add user to default groups
     * 
     * @param user the user to take groups
     * @param groups a comma separated list of groups
     * @throws MdException
     */
    protected void addUserToGroups(final Person user, final String groups) throws MdException {
        if (groups != null && !groups.equals("")) {
            final AssociationList memberIdentities = user.getIdentityGroups();
            // A copy taken before the loop, so groups added during this call are not in it; a name
            // listed twice is looked up and added twice.
            final ArrayList list = new ArrayList(memberIdentities);
            final String repName = repository.getFqid();
            final String type = "MemberIdentities";
            // Names are trimmed, so "a, b" yields a and b. An input of only commas gives no names,
            // but "a,,b" yields an empty name that is looked up and throws.
            final String[] groupNames = groups.split(",");
            for (int i = 0; i < groupNames.length; i++) {
                boolean dup = false;
                // do not add a dup group
                for (final Iterator iter = list.iterator(); iter.hasNext();) {
                    final IdentityGroup group = (IdentityGroup) iter.next();
                    // Comparison is exact and case-sensitive.
                    if (group.getName().equals(groupNames[i].trim())) {
                        dup = true;
                        break;
                    }
                }
                if (!dup) {
                    final IdentityGroup identityGroup =
                            (IdentityGroup) Utility.getIdentityGroup(repName, store, groupNames[i].trim(), type);
                    if (identityGroup == null) {
                        final String msgKey = "metadata.DoesNotExist.fmt.txt";
                        final String label = "IdentityGroup";
                        throw new MdException(RB.formatString(msgKey, label, groupNames[i].trim()));
                    }
                    memberIdentities.add(identityGroup);
                }
            }
        }
    }

    /**
     * Add group to groups
     * 
     * @param group the group to add as member
     * @param groups a comma separated list of groups
     * @throws MdException
     */
    protected void addGroupToGroups(final IdentityGroup group, final String groups) throws MdException {
        if (groups != null && !groups.equals("")) {
            final AssociationList memberIdentities = group.getIdentityGroups();
            // A copy taken before the loop, so a name listed twice in the input is looked up and
            // added twice.
            final ArrayList list = new ArrayList(memberIdentities);
            final String repName = repository.getFqid();
            final String type = "MemberIdentities";
            final String[] groupNames = groups.split(",");
            for (int i = 0; i < groupNames.length; i++) {
                boolean dup = false;
                // do not add a dup group
                for (final Iterator iter = list.iterator(); iter.hasNext();) {
                    final IdentityGroup group1 = (IdentityGroup) iter.next();
                    if (group1.getName().equals(groupNames[i].trim())) {
                        dup = true;
                        break;
                    }
                }
                if (!dup) {
                    final IdentityGroup identityGroup =
                            (IdentityGroup) Utility.getIdentityGroup(repName, store, groupNames[i].trim(), type);
                    if (identityGroup == null) {
                        final String msgKey = "metadata.DoesNotExist.fmt.txt";
                        final String label = "IdentityGroup";
                        throw new MdException(RB.formatString(msgKey, label, groupNames[i].trim()));
                    }
                    memberIdentities.add(identityGroup);
                }
            }
        }
    }

    /**
     * Check to see if the repository is the foundation repository and not other repos.
     * 
     * @throws MdException if it is not the foundation repository
     */
    protected void checkRepository() throws MdException {
        if (!repository.getName().equals("Foundation")) {
            throw new MdException(RB.getString("metadata.UsersInFoundation.txt"));
        }
    }

    /**
     * Make sure the person is not a dup.
     * 
     * @param uniqueId name of user
     * @return true,if user is found
     * @throws MdException
     */
    protected boolean checkUser(final String uniqueId) throws MdException {
        final String type = "Person";
        final Map map = Utility.getObjectMap(repository, type);
        return map.containsKey(uniqueId);
    }

    /**
     * Make sure the domain is not a dup.
     * 
     * @param uniqueId name of domain
     * @return true, if domain found
     * @throws MdException
     */
    protected boolean checkDomain(final String uniqueId) throws MdException {
        final String type = "AuthenticationDomain";
        final Map map = Utility.getObjectMap(repository, type);
        return map.containsKey(uniqueId);
    }

    /**
     * Make sure the identity group is not a dup.
     * 
     * @param uniqueId name of group
     * @return true,if group found
     * @throws MdException
     */
    protected boolean checkIdGroup(final String uniqueId) throws MdException {
        final String type = "IdentityGroup";
        final Map map = Utility.getObjectMap(repository, type);
        return map.containsKey(uniqueId);
    }

    /**
     * Make sure the login is not a dup.
     * 
     * @param uniqueId user id of the login
     * @param list logins to search
     * @return true, if the login found
     */
    protected boolean checkLogin(final String uniqueId, final AssociationList list) {
        // do not add a dup login
        boolean dup = false;
        for (final Iterator iter = list.iterator(); iter.hasNext();) {
            final Login login = (Login) iter.next();
            // Exact match on the user id as stored; DOM\\jdoe and dom\\jdoe count as different
            // logins.
            if (login.getUserID().equals(uniqueId)) {
                dup = true;
                break;
            }
        }
        return dup;
    }

    /**
     * Create an object in the current store
     * 
     * @param objName name of the object
     * @param type table to add to
     * @return empty metadata object
     */
    protected CMetadata createMdObject(final String objName, final String type) {
        // The object is created in the current store, so newStore must have been called first.
        return MdObjectFactory.createComplexMetadataObject(store, null, objName, type, reposId);
    }

    /**
     * creates a new object store. Once you have finished making objects in the store you
     * must disposeStore().
     */
    protected void newStore() {
        // Replaces the field without disposing an earlier store.
        store = MdObjectFactory.createObjectStore();
    }

    protected void disposeStore() {
        store.dispose();
    }
}
