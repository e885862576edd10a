// Stand-in for the platform's permission: a grant or denial ("GRANT", "DENY") of a named permission on a metadata object; the
// metadata server's permissions are such metadata objects.
package com.ralnoro.services.security;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class Permission implements PermissionInterface, MetadataInterface {

	private final String type;

	private String name;

	private MetadataInterface object;

	public Permission(String type, String name, MetadataInterface object) {
		this.type = type;
		this.name = name;
		this.object = object;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public MetadataInterface getObject() {
		return object;
	}

	/** The named permission (its action). */
	public String getAction() {
		return name;
	}

	public void setAction(String action) {
		this.name = action;
	}

	/** The object the permission is set on directly; null when it is inherited. */
	public MetadataInterface getOwningObject() {
		return object;
	}

	public void setOwningObject(MetadataInterface object) {
		this.object = object;
	}
}
