/*
 * Holds an identity's name, display fields, kind flags and memberships. Equality uses the name and
 * the three kind flags only, which lets maps keyed by identity match copies rebuilt elsewhere. The
 * flags are independent booleans set by callers; AccessControl's conversion sets exactly one of
 * them.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

/**
 * A metadata identity (person, group or role) with the groups and roles it belongs to.
 */
public class IdentityDTO {
	private String name;
	private String displayName;
	private String desc;
	private boolean person;
	private boolean group;
	private boolean role;
	private String[] groups;
	private String[] roles;
	private ActionDTO actionDTO;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isPerson() {
		return person;
	}

	public void setPerson(boolean person) {
		this.person = person;
	}

	public boolean isGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public boolean isRole() {
		return role;
	}

	public void setRole(boolean role) {
		this.role = role;
	}

	public String[] getGroups() {
		return groups;
	}

	public void setGroups(String[] groups) {
		this.groups = groups;
	}

	public String[] getRoles() {
		return roles;
	}

	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	public ActionDTO getActionDTO() {
		return actionDTO;
	}

	public void setActionDTO(ActionDTO actionDTO) {
		this.actionDTO = actionDTO;
	}

	/**
	 * Identities are told apart by name and kind, so a map keyed by identity finds the entry
	 * of an identity built again from the same name and flag.
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) is false.
		if (!(obj instanceof IdentityDTO)) {
			return false;
		}
		IdentityDTO other = (IdentityDTO) obj;
		// displayName, desc, groups, roles and actionDTO are ignored, so two group identities
		// named Admins with different display names are equal.
		return (name == null ? other.name == null : name.equals(other.name))
				&& person == other.person && group == other.group && role == other.role;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal objects hash alike. The flags fill the three
		// low bits: a group named g hashes to g.hashCode() * 8 + 2, and a null name counts as 0.
		// The multiplication may wrap around in int, which only changes the hash value.
		return (name == null ? 0 : name.hashCode()) * 8 + (person ? 4 : 0) + (group ? 2 : 0) + (role ? 1 : 0);
	}
}
