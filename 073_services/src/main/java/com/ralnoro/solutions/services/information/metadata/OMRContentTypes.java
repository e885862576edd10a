/*
 * Builds a list showing which users and roles are granted or denied each action on the content
 * types that belong to the wrapped repository tree. getAuthorizedActions walks each member's
 * primary property group and passes every access control entry on an Action-role property to
 * addAccessList. addAccessList fills two maps keyed by identity name, and those maps are then
 * flattened into one record per identity. checkPermission decides grant or deny from an entry's
 * ReadMetadata permission. Metadata failures are rethrown as ServiceException, and a tree with no
 * members is an error rather than an empty result.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ContentType;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyGroup;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * MR version of OMR Content Types Folder - i.e. folder for specific (location)
 * Solutions Content Type.
 */
public class OMRContentTypes extends OMRSolutionsFolder implements ContentTypesInterface {

	public OMRContentTypes() throws RemoteException {
	}

	public OMRContentTypes(
		Tree tree)
		throws RemoteException {
		super( tree);
	}

	public OMRContentTypes(
		TreeImpl treeImpl)
		throws RemoteException {
		super( treeImpl);
	}

	/**
	 * Stored codes: a role setting is the bare indicator, e.g. "D", while a user setting has USER
	 * appended, e.g. "GU", so later steps can tell which kind set it.
	 */
	private static final String DENY_INDICATOR = "D";
	private static final String GRANT_INDICATOR = "G";
	private static final String ACTION_PROPERTY_ROLE = "Action";
	public static final String USER = "U";
	public static final String ROLE = "R";
	
	/*
	 * Collects the granted/denied actions of each user and role over the
	 * member content types.
	 */
	public List getAuthorizedActions() throws RemoteException, ServiceException {
		List actions = new ArrayList();
		
		// The entity is assumed to be a Tree, and each of its members a ContentType.
		Tree tree = (Tree) getRepositoryEntity(); 
		
		Iterator memberIt = null;
		ContentType nextContentType = null;
		String name = null;
		String property = null;
 
		try {
			AssociationList associationList = tree.getMembers();
			memberIt =  associationList.iterator();
		}
		catch (MdException mdEx) {
			throw new ServiceException();
		}
		
		// An empty tree fails here instead of producing an empty list.
		if (!memberIt.hasNext()) {
			throw new ServiceException("Unable to find members for Solutions Common");
		}
		
		PropertyGroup properties = null;
		
		

		// Each map goes from identity name to a map of content type name to a Properties object of
		// action name to code.
		Map userActions = new HashMap();
		Map roleActions = new HashMap();
		
		while (memberIt.hasNext()) {
			nextContentType = (ContentType) memberIt.next();
			name = nextContentType.getName();
			
			try {
				properties = nextContentType.getPrimaryPropertyGroup();
			}
			catch (MdException e) {
				throw new ServiceException();
			}
			// A content type without a primary property group aborts the whole call.
			if (properties == null) {
				throw new ServiceException("Unable to locate properties for " + name);
			}

			Iterator propList = null;
			
			try {
				propList = properties.getGroupedProperties().iterator();
			}
			catch (MdException e) {
				throw new ServiceException();
			}

			while(propList.hasNext()) {
				Property next = (Property) propList.next();
				property = next.getPropertyName();
				// Only properties whose role is Action contribute; their name becomes the action
				// key.
				if (next.getPropertyRole().equals("Action")) {
					Iterator accessList = null;
					try {
						accessList = next.getAccessControls().iterator();
					} catch (MdException mEx) {
						throw new ServiceException();
					}
					
					
					while (accessList.hasNext()) {
							addAccessList(name, property, (AccessControlEntry) accessList.next(), userActions, roleActions);
					}
				}
			}
			
		}

		
		Set users = null;
		Set roles = null;
		Iterator user = null;
		Iterator role = null;
		
		users = userActions.keySet();
		roles = roleActions.keySet();
		
		user = users.iterator();
		role = roles.iterator();
		
		// Each record holds Userid, UserType and ActionMaps. All users are added before all roles,
		// and the order within each group follows HashMap key order, which is unspecified.
		while (user.hasNext()) {
			String k = (String) user.next();
			Map actionMaps = (Map) userActions.get(k);
			HashMap mp = new HashMap(3);
			mp.put("Userid", k);
			mp.put("UserType", USER);
			mp.put("ActionMaps", actionMaps);
			actions.add(mp);
		}
		
		while (role.hasNext()) {
			String k = (String) role.next();
			Map actionMaps = (Map) roleActions.get(k);

			HashMap mp = new HashMap(3);
			mp.put("Userid", k);
			mp.put("UserType", ROLE);
			mp.put("ActionMaps", actionMaps);
			actions.add(mp);
		}
		
		return actions;
	}
	
	/**
	 * Applies one access control entry for content type name and action property, storing the
	 * entry's grant or deny code for every identity in it. A null entry is ignored.
	 */
	private void addAccessList(
		String name,
		String property,
		AccessControlEntry nextentry, 
		Map userActions, 
		Map roleActions) throws ServiceException {
		
		AccessControlEntry entry = null;
		
		entry = nextentry;

		if (entry == null) {
			return;
		}
		
		String permission = null;
		
		try {
			
			// Only a granted ReadMetadata permission gives G; a denied one or none at all gives D.
			if (checkPermission(entry, "ReadMetadata")) {
				permission = GRANT_INDICATOR; 
			}
			else {
				permission = DENY_INDICATOR;
			}
			

			
			Map identityMap = new HashMap();
			
			
			Iterator identities = entry.getIdentities().iterator();
			while (identities.hasNext()) {
				boolean isUser = false;
				String userType = null;
				
				Identity identity = (Identity) identities.next();
				String key = identity.getName();
				// Any identity that is not an IdentityGroup counts as a user; groups count as
				// roles.
				if (!(identity instanceof IdentityGroup)) {
					isUser = true;
					userType = USER;
				}
				else {
					userType = ROLE;
				}
				
				identityMap.put(key, userType);
				
				// userActions is searched first, then roleActions, so an existing map under the
				// same name is reused whichever map holds it. A new map goes into the map that
				// matches the identity's type.
				Map items = (Map) userActions.get(key);
				if (items == null) {
					items = (Map) roleActions.get(key);
				}
				if (items == null) {
					
					items = new HashMap();
					if (USER.equals(userType)) {
						userActions.put(key, items);
					}
					else {
						roleActions.put(key, items);
					}
				}
				Properties props = (Properties) items.get(name);
				if (props == null) {
					props = new Properties();
				
					items.put(name, props);
					
				}
				// A user's code always replaces any earlier value for this action.
				if (isUser) {
					// only single user specified metadata can be added to a list
					props.setProperty(property, permission + USER);
				}
				else {
					// If the stored code ends in U, the condition holds for every such value, so
					// the role is skipped; e.g. "DU" stays "DU" even when the role grants.
					// Otherwise the role code replaces the previous one, so the last role entry
					// read wins.
					String p = props.getProperty(property);
					if ((p != null) && (p.endsWith(USER))){
						if (!((permission.equals(GRANT_INDICATOR)) && 
								(p.equals(DENY_INDICATOR)))) {
							continue;
						}
					}
					props.setProperty(property, permission);
				}
					
				
			}
		}
		catch (MdException mdE) {
			// The trace is printed before the failure is wrapped, so callers see a
			// ServiceException carrying the cause.
			mdE.printStackTrace();
			throw new ServiceException(mdE,"Error retrieving the metadata");
		}
		catch (RemoteException rE) {
			rE.printStackTrace();
			throw new ServiceException(rE,"Unable to connect to the server");
		}
		
	}

	/**
	 * Returns the type of the first permission whose name matches string, ignoring case. The
	 * result is true only when that type is GRANT in any case. A matching permission of any other
	 * type returns false at once, and later matches are not examined.
	 */
	private boolean checkPermission(
		AccessControlEntry entry, String string) throws ServiceException {
		
		Iterator permissions = null;
		
		try {
			
			for (permissions = entry.getPermissions().iterator(); permissions.hasNext(); ) {
					Permission nextPermission = (Permission) permissions.next();
					if (!string.equalsIgnoreCase(nextPermission.getName())) {
						continue;
					}
					if (nextPermission.getType().equalsIgnoreCase("GRANT")) {
						return true;
					}
					else {
						return false;
					}
			}
		}
		catch (MdException mdEx) {
			throw new ServiceException(mdEx, "Error accessing metadata.");
		}
		catch (RemoteException rE) {
			throw new ServiceException(rE, "Unable to connect to server.");
		}
		
		// No permission with that name means false, which the caller treats as deny.
		return false;
	}
}
