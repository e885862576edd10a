// Stand-in for the platform's access control entry bean: the permissions of one identity on a metadata object.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface AccessControlEntryInterface {
	IdentityInterface getIdentity();

	/** The PermissionInterface objects of the identity. */
	List getPermissions();
}
