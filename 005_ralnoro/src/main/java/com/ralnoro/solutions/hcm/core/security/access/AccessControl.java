/*
 * Translates between the metadata service's permission objects and the DTO views the HCM pages
 * use, and writes changes back through MetadataInterface. Reads go through getView, which covers
 * every access-control entry on the object, or through getPermissionForIdentity, which covers
 * chosen identities resolved by getIdentityInterface. Writes go through update, removeIdentity or
 * validateAndSavePermissions. The first two end with a fresh full read. Permission types are
 * compared to GRANT ignoring case, so any other type counts as denied. ServiceException, and
 * RemoteException where it is caught, are rethrown as HCMCoreException with the same message and
 * cause.
 */
package com.ralnoro.solutions.hcm.core.security.access;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and changes the permissions that identities hold on a metadata object, as views of
 * IdentityDTO to PermissionDTO sets (direct and inherited). Subclasses find the object (document,
 * column, cube, information map) and may ask for the view to be checked before an update.
 */
public abstract class AccessControl {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(AccessControl.class);

	/**
	 * Used both to read a permission's type and to write a granted permission; a denied permission
	 * is written with the literal DENY.
	 */
	private static final String GRANT = "GRANT";

	/**
	 * Compared with permission names ignoring case, so writemetadata matches as well.
	 */
	private static final String WRITE_METADATA = "WriteMetadata";

	/**
	 * When true, update refuses to write over permissions that changed since the caller's view was read.
	 */
	protected boolean performValidationBeforeUpdate() {
		// With the default false, neither update nor validateAndSavePermissions compares views
		// before writing; a subclass overrides this to turn the comparison on.
		return false;
	}

	/** Direct and inherited permissions of every identity on the object. */
	protected PermissionsViewTO getAllPermissionsView(MetadataInterface mi) throws HCMCoreException {
		return getView(mi, true);
	}

	/** The permissions given on the object itself. */
	protected PermissionsViewTO getDirectPermissionsView(MetadataInterface mi) throws HCMCoreException {
		// Inherited permissions are still read but dropped, so this view holds only the direct
		// sets.
		return getView(mi, false);
	}

	/** The permissions of the given identities only. */
	public PermissionsViewTO getPermissionForIdentity(MetadataInterface mi, List<IdentityDTO> identities,
			SessionContextInterface sci) throws HCMCoreException {
		// An empty identity list gives an empty view.
		PermissionsViewTO to = new PermissionsViewTO();
		try {
			for (IdentityDTO identity : identities) {
				// An identity not found among the user's repositories is skipped here, whereas
				// update throws for it.
				IdentityInterface ii = getIdentityInterface(identity, sci);
				if (ii == null) {
					continue;
				}
				Set<PermissionDTO> direct = new HashSet<PermissionDTO>();
				Set<PermissionDTO> inherited = new HashSet<PermissionDTO>();
				// Each permission goes to the inherited or the direct set by its own flag. For
				// example, an inherited granted ReadMetadata lands in the inherited set with
				// granted true. Both sets are then passed on even when empty.
				for (Object o : mi.getPermissions(ii)) {
					PermissionInterface p = (PermissionInterface) o;
					(p.isInherited() ? inherited : direct).add(toDTO(p));
				}
				to.addDirectPermissions(identity, direct);
				to.addInheritedPermissions(identity, inherited);
			}
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		return to;
	}

	/**
	 * Writes the permissions of newpermissions (IdentityDTO to a set of PermissionDTO) that differ
	 * from the direct permissions in to, and returns the object's permissions afterwards.
	 */
	protected PermissionsViewTO update(MetadataInterface mi, PermissionsViewTO to, Map newpermissions,
			SessionContextInterface sci, SecurityDTO dto) throws HCMCoreException, RemoteException {
		// The staleness check runs only when the subclass asks for it and the caller passed a
		// view. It compares the caller's direct permissions with a fresh read before anything is
		// written, so a stale caller changes nothing.
		if (performValidationBeforeUpdate() && to != null
				&& !to.getDirectPermissions().equals(getDirectPermissionsView(mi).getDirectPermissions())) {
			throw new HCMCoreException("The permissions were changed by someone else; read them again");
		}
		try {
			for (Object key : newpermissions.keySet()) {
				// The map is raw. Keys must be IdentityDTO and values sets of PermissionDTO, or
				// these casts throw ClassCastException.
				IdentityDTO identity = (IdentityDTO) key;
				IdentityInterface ii = getIdentityInterface(identity, sci);
				// An unknown identity stops the loop. Identities handled before it keep their
				// writes, because nothing here rolls them back.
				if (ii == null) {
					throw new HCMCoreException("No such identity: " + identity.getName());
				}
				for (Object p : (Set) newpermissions.get(key)) {
					PermissionDTO permission = (PermissionDTO) p;
					// Without a caller view, every permission counts as new and is written.
					PermissionDTO current = to == null ? null : to.getDirectPermission(identity, permission.getAction());
					// Only changes are sent. With WriteMetadata currently granted, a granted
					// WriteMetadata is skipped and a denied one is written as DENY. An action with
					// no current direct entry is always written.
					if (current == null || current.isGranted() != permission.isGranted()) {
						mi.setPermission(ii, new Permission(permission.isGranted() ? GRANT : "DENY", permission.getAction(), null));
					}
				}
			}
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		// Read again after writing, so the caller sees direct and inherited permissions as the
		// service now holds them.
		return getAllPermissionsView(mi);
	}

	/** Removes every direct permission of the identity and returns the object's permissions afterwards. */
	protected PermissionsViewTO removeIdentity(MetadataInterface mi, IdentityDTO identity, SessionContextInterface sci,
			SecurityDTO dto) throws HCMCoreException, RemoteException {
		try {
			// An unknown identity removes nothing, but the method still returns the current view.
			IdentityInterface ii = getIdentityInterface(identity, sci);
			if (ii != null) {
				removeDirectPermissions(mi, ii);
			}
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		return getAllPermissionsView(mi);
	}

	/**
	 * Collects only the identity's non-inherited permissions and removes them in one call for that
	 * single identity; inherited entries are not part of the request.
	 */
	private static void removeDirectPermissions(MetadataInterface mi, IdentityInterface ii) throws ServiceException, RemoteException {
		List permissions = new ArrayList();
		for (Object o : mi.getPermissions(ii)) {
			if (!((PermissionInterface) o).isInherited()) {
				permissions.add(o);
			}
		}
		mi.removePermissions(Collections.singletonList(ii), permissions);
	}

	/** The metadata identity (person, group or role) of the given name, or null when there is none. */
	/** Whether the identity holds a granted WriteMetadata permission on the object. */
	public boolean isObjectWritable(IdentityDTO identity, MetadataInterface mi, SessionContextInterface sci) throws HCMCoreException {
		try {
			IdentityInterface ii = getIdentityInterface(identity, sci);
			if (ii == null) {
				return false;
			}
			// The first permission named WriteMetadata decides: a GRANT type gives true and any
			// other type gives false. With no such permission, or with an identity that is not
			// found, the answer is false.
			for (Object o : mi.getPermissions(ii)) {
				PermissionInterface p = (PermissionInterface) o;
				if (WRITE_METADATA.equalsIgnoreCase(p.getName())) {
					return GRANT.equalsIgnoreCase(p.getType());
				}
			}
			return false;
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
	}

	/**
	 * Sets the changed permissions and removes the direct permissions of the removed identities.
	 * The logged-in user may not deny himself WriteMetadata; when performValidationBeforeUpdate(),
	 * the current view must still match the object's direct permissions.
	 */
	protected void validateAndSavePermissions(PermissionsViewTO current, MetadataInterface mi,
			Map<IdentityInterface, List<Permission>> changed, List<IdentityInterface> remove, SecurityDTO dto,
			IdentityInterface loggedInUser) throws HCMCoreException {
		try {
			// Checked before any write, so a stale view leaves the object untouched.
			if (performValidationBeforeUpdate() && current != null
					&& !current.getDirectPermissions().equals(getDirectPermissionsView(mi).getDirectPermissions())) {
				throw new HCMCoreException("The permissions were changed by someone else; read them again");
			}
			// The self-deny check also runs before any write. A single WriteMetadata of any type
			// other than GRANT among the logged-in user's changes rejects the whole request,
			// including other identities' changes.
			if (loggedInUser != null && changed.get(loggedInUser) != null) {
				for (Permission p : changed.get(loggedInUser)) {
					if (WRITE_METADATA.equalsIgnoreCase(p.getName()) && !GRANT.equalsIgnoreCase(p.getType())) {
						throw new PermissionDeniedException(PermissionDeniedException.PermissionExcpetionType.SELF_DENY_DISALLOWED,
								"You may not deny yourself " + WRITE_METADATA);
					}
				}
			}
			// Each permission is written as given; unlike update, nothing compares it with a
			// current view to skip unchanged ones. A failure part way through leaves earlier
			// writes and removals in place.
			for (Map.Entry<IdentityInterface, List<Permission>> e : changed.entrySet()) {
				for (Permission p : e.getValue()) {
					mi.setPermission(e.getKey(), p);
				}
			}
			for (IdentityInterface ii : remove) {
				removeDirectPermissions(mi, ii);
			}
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
	}

	protected IdentityInterface getIdentityInterface(IdentityDTO identity, SessionContextInterface sci) throws HCMCoreException {
		try {
			// the user's metadata identity: the person of each repository the user sees
			for (Object o : sci.getUserContext().getRepositories()) {
				// Each repository entry is cast to MetadataServer, and its user's name is compared
				// to the DTO's name exactly, case included; the first match wins.
				IdentityInterface ii = (IdentityInterface) ((com.ralnoro.services.information.MetadataServer) o).getUser();
				if (identity.getName().equals(ii.getName())) {
					return ii;
				}
			}
		} catch (RemoteException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		// Reached when no repository's user matches, including when the user sees no repositories
		// at all.
		logger.debug("No identity " + identity.getName() + " among the user's identities");
		return null;
	}

	private PermissionsViewTO getView(MetadataInterface mi, boolean withInherited) throws HCMCoreException {
		PermissionsViewTO to = new PermissionsViewTO();
		try {
			for (Object o : mi.getAccessControls()) {
				AccessControlEntryInterface ace = (AccessControlEntryInterface) o;
				// Every identity listed on an entry gets all of that entry's permissions, and an
				// identity that appears on several entries is added once per entry.
				for (Object i : ace.getIdentities()) {
					IdentityDTO identity = toDTO((IdentityInterface) i);
					Set<PermissionDTO> direct = new HashSet<PermissionDTO>();
					Set<PermissionDTO> inherited = new HashSet<PermissionDTO>();
					for (Object p : ace.getPermissions()) {
						PermissionInterface permission = (PermissionInterface) p;
						(permission.isInherited() ? inherited : direct).add(toDTO(permission));
					}
					to.addDirectPermissions(identity, direct);
					// Inherited permissions are collected either way but added only for the
					// all-permissions view.
					if (withInherited) {
						to.addInheritedPermissions(identity, inherited);
					}
				}
			}
		} catch (ServiceException e) {
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		return to;
	}

	private static PermissionDTO toDTO(PermissionInterface permission) {
		// Granted only when the type equals GRANT ignoring case: grant gives true, and DENY gives
		// false.
		return new PermissionDTO(permission.getName(), GRANT.equalsIgnoreCase(permission.getType()), permission.isInherited());
	}

	private static IdentityDTO toDTO(IdentityInterface identity) throws ServiceException, RemoteException {
		IdentityDTO dto = new IdentityDTO();
		dto.setName(identity.getName());
		// Exactly one flag ends up true. Person and Role are matched ignoring case, and every
		// other type, not only Group, becomes a group.
		String type = identity.getType();
		dto.setPerson("Person".equalsIgnoreCase(type));
		dto.setRole("Role".equalsIgnoreCase(type));
		dto.setGroup(!dto.isPerson() && !dto.isRole());
		return dto;
	}
}
