// Stand-in for the platform's permission bean: a grant or deny of a named permission, with an optional condition.
package com.ralnoro.services.security;

public class Permission implements PermissionInterface {
	private final String type;
	private final String name;
	private final String condition;

	public Permission(String type, String name, String condition) {
		this.type = type;
		this.name = name;
		this.condition = condition;
	}

	public String getType() { return type; }
	public String getName() { return name; }
	public String getCondition() { return condition; }

	public String toString() { return type + " " + name; }
}
