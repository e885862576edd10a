// Stand-in for the platform's permission of an identity on a metadata object.
package com.ralnoro.services.security;

public interface PermissionInterface {
	/** GRANT or DENY. */
	String getType();

	/** The permission's name (ReadMetadata, Read, Write...). */
	String getName();

	/** True when the permission comes from a parent object rather than the object itself. */
	default boolean isInherited() {
		return false;
	}
}
