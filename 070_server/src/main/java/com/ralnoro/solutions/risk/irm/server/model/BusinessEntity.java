/*
 * A named entity tied to a federated area, with a role, base date, currency and parent id.
 * Identity is the pair of federated area id and id, both compared ignoring case, and hashCode
 * folds case the same way so that equal entities hash alike. Copying rebuilds the role as a new
 * BusinessEntityRole, so the copy never shares the source's role object.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class BusinessEntity extends NamedEntity {
	
	private BusinessEntityRole _role;
	private String _baseDate;
	private String _federatedAreaId;
	private String _currency;
	private String _parentId;
	

	public BusinessEntity() {
		// A new entity starts with the default role, which is SOLO.
		_role = new BusinessEntityRole();
	}
	
	public BusinessEntity(BusinessEntity rhs) {
		copyFrom(rhs);
		setKey(rhs.getKey());
	}
	
	public void copyFrom(BusinessEntity rhs) {
		super.copyFrom(rhs);
		
		if (rhs.getRole() == null) {
			_role = null;
		}
		else {
			_role = new BusinessEntityRole();
			_role.copyFrom(rhs.getRole());
		}
		
		_baseDate = rhs.getBaseDate();
		_federatedAreaId = rhs.getFederatedAreaId();
		_currency = rhs.getCurrency();
		_parentId = rhs.getParentId();
		
		setKey(super.getKey());
	}
	
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof BusinessEntity)) {
			return false;
		}
		
		BusinessEntity rhs = (BusinessEntity)obj;
		
		// Two null federated area ids count as equal; one null and one set never match.
		if (_federatedAreaId != null) {
			if (rhs.getFederatedAreaId() == null) {
				return false;
			}
			if (!_federatedAreaId.equalsIgnoreCase(rhs.getFederatedAreaId())) {
				return false;
			}
		}
		else {
			if (rhs.getFederatedAreaId() != null) {
				return false;
			}
		}
		
		return getId().equalsIgnoreCase(rhs.getId());
		
	}
	
	/**
	 * Ignores case, like equals: "A" and "a" are equal and hash the same.
	 */
	public int hashCode() {
		// A null federated area id joins as the text "null"; for example "FA1" with id "x" hashes
		// the text "FA1x", the same as "fa1X".
		return caseInsensitiveHash(_federatedAreaId + getId());
	}
	
	private static int caseInsensitiveHash(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		}
		return h;
	}
	
	public String toString() {
		// The role prints through its own toString, so it shows in lowercase, for example "group",
		// or as null when no role is set.
		return _name + "[" + getId() + "] (" + getRole() + ") - fa=" + _federatedAreaId + ", bd=" + _baseDate;
	}
	
	public BusinessEntityRole getRole() {
		return _role;
	}
	public void setRole(BusinessEntityRole value) {
		_role = value;
	}
	public void setRole(BusinessEntityRole.RoleType value) {
		// The role constructor keys the role by its type ordinal; this replaces that key with this
		// entity's key.
		_role = new BusinessEntityRole(value);
		_role.setKey(getKey());
	}
	@JsonIgnore
	public BusinessEntityRole.RoleType getRole_() {
		// Reads through the role, so a role must be set before this is called.
		return _role.getType_();
	}

	public String getBaseDate() {
		return _baseDate;
	}
	public void setBaseDate(String value) {
		_baseDate = value;
	}

	public String getFederatedAreaId() {
		return _federatedAreaId;
	}
	public void setFederatedAreaId(String value) {
		_federatedAreaId = value;
	}

	public String getCurrency() {
		return _currency;
	}
	public void setCurrency(String value) {
		_currency = value;
	}

	public String getParentId() {
		return _parentId;
	}
	public void setParentId(String value) {
		_parentId = value;
	}
}
