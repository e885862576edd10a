/*
 * Looks up, creates and edits identity, person and group metadata in one repository by the
 * inherited name, and changes their logins and group memberships. Each operation runs its metadata
 * work between newStore and disposeStore, and the lookup helpers at the end read from that open
 * store. A getter or instanceOf method builds an inner wrapper bound to this object and caches it
 * in omrIdentity, so later calls return the same wrapper without reading the repository again.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.Identity;
import com.ralnoro.metadata.IdentityGroup;
import com.ralnoro.metadata.Login;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Person;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Iterator;

public class OMRIdentities extends OMRAdminClassAbstract {

    /**
     * Cache shared by the three getters and both instanceOf methods. Whichever runs first fills
     * it, and each later call casts it to its own wrapper type, so one instance should serve only
     * one kind of identity.
     */
    private OMRAdminClassAbstract omrIdentity = null;
	private String title = null;
    private String type = null;
    
    
	public OMRIdentities() {
		super();
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}	
	
	/**
	 * Looks the identity up by name in a fresh store and wraps it. If none is found, the store is
	 * released before MdException is raised.
	 */
	public com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRIdentity getOMRIdentity() throws MdException {
		if(omrIdentity == null) {
			newStore();
			Identity ident = getIdentity(name);
			if(ident == null) {
				disposeStore();
				throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Identity", name));
			}	
			omrIdentity = new OMRIdentity(ident, repository);
			disposeStore();
		}
		return (OMRIdentity) omrIdentity;
	}

	/**
	 * Unlike getOMRPerson, this does not fail on a missing person: the OMRPerson constructor finds
	 * the person by name or creates it with this object's desc and title.
	 */
	public com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRPerson  instanceOfOMRPerson() throws MdException {
		if(omrIdentity == null) {
			omrIdentity = new OMRPerson(name, desc, title, repository);
		}
		return (OMRPerson) omrIdentity;
	}	
	
	public com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRPerson getOMRPerson() throws MdException {
		if(omrIdentity == null) {
			newStore();
			Person person = getPerson(name);
			if(person == null) {
				disposeStore();
				throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Person", name));
			}	
			omrIdentity = new OMRPerson(person, repository);
			disposeStore();
		}
		return (OMRPerson) omrIdentity;
	}

	/**
	 * Same lookup-and-cache path as getOMRIdentity, but for a group; the wrapper takes its type
	 * from the group's group type.
	 */
	public com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRIdGroup getOMRGroup() throws MdException {
		if(omrIdentity == null) {
			newStore();
			IdentityGroup idGroup = getIdGroup(name);
			if(idGroup  == null) {
				disposeStore();
				throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "IdentityGroup", name));
			}	
			omrIdentity = new OMRIdGroup(idGroup, repository);
			disposeStore();
		}
		return (OMRIdGroup) omrIdentity;
	}

	/**
	 * Find-or-create counterpart of getOMRGroup; this object's type becomes the group type of a
	 * newly created group.
	 */
	public com.ralnoro.solutions.installer.tools.metadata.OMRIdentities.OMRIdGroup  instanceOfOMRGroup() throws MdException {
		if(omrIdentity == null) {
			omrIdentity = new OMRIdGroup(name, desc, type, repository);
		}
		return (OMRIdGroup) omrIdentity;
	}	
	
	/**
	 * Wrapper around a found Identity. It is itself an OMRIdentities with the copied name and
	 * repository, so updateLogin and addAsMemberOf can be called on it.
	 */
	public class OMRIdentity extends OMRIdentities {
		private Identity identity;
		
		public OMRIdentity(Identity identity, Repository repository) {
			this.identity = identity;
			this.setName(identity.getName());
			this.setDesc(identity.getDesc());
			this.setRepository(repository);
		}
	}
	
	public class OMRPerson extends OMRIdentities {
		private Person person;
		public OMRPerson(Person person, Repository repository) {
			this.person = person;
			this.setName(person.getName());
			this.setDesc(person.getDesc());
			this.setTitle(person.getTitle());
			this.setRepository(repository);
		}
		
		/**
		 * Find-or-create constructor. Name and repository are set first because newStore and
		 * getPerson use them. A new person gets desc and title only when they are non-null, then
		 * is saved with updateMetadataAll. An existing person is left as found, so a different
		 * desc or title passed here is not written.
		 */
		public OMRPerson(String name, String desc, String title, Repository repository) throws MdException {
			if(person == null) {
				this.setName(name);
				this.setDesc(desc);
				this.setTitle(title);
				this.setRepository(repository);
				newStore();
				person = getPerson(name);
				if(person == null) {
					// This instance's createMdObject is called here, so the new object is
					// built in the store just opened by this instance.
					person = (Person) createMdObject(name, "Person");	
					if(desc != null) {
						person.setDesc(desc);
					}
					if(title != null) {
						person.setTitle(title);
					}
					person.updateMetadataAll();
				}
				disposeStore();
			}
		}		
	}
	
	public class OMRIdGroup extends OMRIdentities {
		private IdentityGroup identityGroup = null;
		
		public OMRIdGroup(IdentityGroup identityGroup, Repository repository) {
			this.identityGroup = identityGroup;
			this.setName(identityGroup.getName());
			this.setDesc(identityGroup.getDesc());
			this.setType(identityGroup.getGroupType());
			this.setRepository(repository);
		}
		
		/**
		 * Same steps as the OMRPerson find-or-create constructor. An existing group is not
		 * altered, and a new one gets desc and group type only when they are non-null.
		 */
		public OMRIdGroup(String name, String desc, String groupType, Repository repository) throws MdException {
			if(identityGroup == null) {
				this.setName(name);
				this.setDesc(desc);
				this.setType(groupType);
				this.setRepository(repository);
				newStore();
				identityGroup = getIdGroup(name);
				if(identityGroup  == null) {
					identityGroup = (IdentityGroup) createMdObject(name, "IdentityGroup");	
					if(desc != null) {
						identityGroup.setDesc(desc);
					}
					if(groupType != null) {
						identityGroup.setGroupType(groupType);
					}
					identityGroup.updateMetadataAll();
				}
				disposeStore();
			} 
		}
	
		/**
		 * Null or empty input does nothing. Names are split on commas and trimmed, so "a, b"
		 * yields "a" and "b". Names already in the member list are skipped, an unknown name raises
		 * MdException, and the group is saved once after the loop.
		 */
		public void addMembers(String members) throws MdException {
			if(members == null || members.equals("")) {
				return;
			}
			newStore();
		    // Re-reads the group into the store just opened, replacing the object held from
		    // construction, whose store was already disposed.
		    this.identityGroup = getIdGroup(name);
			AssociationList groupMembers = identityGroup.getMemberIdentities();
			MetadataNameList groupMemberList = new MetadataNameList(groupMembers);
			String repFqId = repository.getFqid();
			String searchAssoc = "IdentityGroups";
			String[] members_array = members.split(",");
			for(int i = 0; i < members_array.length; i++) {
				if(!groupMemberList.contains(members_array[i].trim())) {
					Identity idMember = (Identity) Utility.getIdentity(repFqId, store, members_array[i].trim(), searchAssoc);
					if(idMember == null) {
						throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Identity", members_array[i].trim()));
					}
					groupMembers.add(idMember);
				}			
			}
			identityGroup.updateMetadataAll();
			disposeStore();
		}		
	}
	
	/**
	 * Updates every login whose user ID equals currLogin and whose domain name equals currDomain;
	 * a null currDomain matches any domain. On Windows the user ID also matches ignoring case, so
	 * "Admin" matches "admin" there only. Each non-null new value replaces the old one. If nothing
	 * matched, the store is released and MdException is raised.
	 */
	public void updateLogin(String currLogin, String currDomain, String newLogin, String newDomain, String newPw) throws MdException {
		boolean isWindows = System.getProperty("os.name").indexOf("Windows") != -1;
		newStore();
		Identity identity = (Identity) Utility.getIdentity(repository.getFqid(), store, name, "Logins");
		AssociationList identLogins = identity.getLogins();
		Iterator loginIt = identLogins.iterator();
		boolean updated = false;
		while(loginIt.hasNext()) {
			Login identLogin = (Login) loginIt.next();
			String login = identLogin.getUserID();
			String domain = identLogin.getDomain().getName();
			if((login.equals(currLogin) || (isWindows && login.equalsIgnoreCase(currLogin))) && (currDomain == null || currDomain.equals(domain))) {
				if(newLogin != null) {
					identLogin.setUserID(newLogin);
				}
				if(newDomain != null) {
					setDomain(identLogin, newDomain);
				}
				if(newPw != null) {
					identLogin.setPassword(newPw);
				}
				identLogin.updateMetadataAll();
				updated = true;
			}
		}
		if(!updated) {
			disposeStore();
			throw new MdException(RB.formatString("metadata.Login.NotUpdated.fmt.txt", name));
		}
		disposeStore();
	}

	/**
	 * Member-side mirror of addMembers: adds this identity to each comma-separated, trimmed group
	 * name, skips groups it already belongs to, fails on an unknown group, and saves the identity
	 * once.
	 */
	public void addAsMemberOf(String groups) throws MdException {
		if(groups == null || groups.equals("")){
			return;
		}
		newStore();
		String repFqId = repository.getFqid();
		Identity idMember = (Identity) Utility.getIdentity(repFqId, store, name, "IdentityGroups");
		AssociationList memberOf = idMember.getIdentityGroups();
		MetadataNameList memberList = new MetadataNameList(memberOf);

		String searchAssoc = "MemberIdentities";
		String[] groups_array = groups.split(",");
		for(int i = 0; i < groups_array.length; i++) {
			if(!memberList.contains(groups_array[i].trim())) {
				IdentityGroup idGroup = (IdentityGroup) Utility.getIdentityGroup(repFqId, store, groups_array[i].trim(), searchAssoc);
				if(idGroup == null) {
					throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "IdentityGroup", groups_array[i].trim()));
				}	
				memberOf.add(idGroup);
			}	
		}
		idMember.updateMetadataAll();
		disposeStore();
	}

	/**
	 * Resolves the domain through an OMRDomains bound to the same repository, using this object's
	 * open store. It must therefore run between newStore and disposeStore, as it does inside
	 * updateLogin.
	 */
	protected void setDomain(Login identLogin, String domainName) throws MdException {
		OMRDomains domain = new OMRDomains();
		domain.setName(domainName);
		domain.setRepository(repository);
		AuthenticationDomain omeDomain = domain.instanceOfOMRDomain().getAuthenticationDomain(store, "Logins");
		AssociationList domains = identLogin.getDomains();
		// Replaces the login's domain list with the given domain. Any existing domain association
		// is removed first.
		domains.clear();
		domains.add(omeDomain);
	}	

	/**
	 * These helpers read from the open store using the repository's fully qualified id and return
	 * Utility's result unchanged; callers treat null as missing.
	 */
	protected Identity getIdentity(String identName) throws MdException  {
		return (Identity) Utility.getIdentity(reposFqId, store, identName, "Logins");
	}	

	protected Person getPerson(String personName) throws MdException  {
		return (Person) Utility.getPerson(reposFqId, store, personName, "Logins");
	}

	protected IdentityGroup getIdGroup(String groupName) throws MdException  {
		return (IdentityGroup) Utility.getIdentityGroup(reposFqId, store, groupName, "Logins");
	}
}
