// Stand-in for the platform's permission: a grant or denial ("GRANT", "DENY") of a named permission on a metadata object.
package com.ralnoro.services.security;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class Permission implements PermissionInterface {

	private final String type;

	private final String name;

	private final MetadataInterface object;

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
}
