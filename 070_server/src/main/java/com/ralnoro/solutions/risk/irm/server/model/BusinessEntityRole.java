/*
 * A role held by a business entity, wrapping a RoleType and mirroring it into the inherited name,
 * id and key. The constructors set name and id to the constant's name and the key to its ordinal,
 * so GROUP gives name and id "GROUP" and key 2, and the no-argument form uses SOLO. copyFrom
 * resets name and id from the type but keeps the key as copied.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class BusinessEntityRole extends NamedEntity {
	
	public static enum RoleType  {
		UNKNOWN, SOLO, GROUP, GROUP_SOLO
	};
	
	private RoleType _type;
	
	public BusinessEntityRole() {
		_type = RoleType.SOLO;
		setName(_type.toString());
		setId(_type.toString());
		setKey(_type.ordinal());
	}
	
	public BusinessEntityRole(RoleType type) {
		_type = type;
		setName(_type.toString());
		setId(_type.toString());
		setKey(_type.ordinal());
	}
	
	public void copyFrom(BusinessEntityRole rhs) {
		super.copyFrom(rhs);
		_type = rhs._type;
		setName(_type.toString());
		setId(_type.toString());
		setKey(super.getKey());
		
	}
	
	/**
	 * Returns the ordinal, for example 3 for GROUP_SOLO; the enum itself is exposed only through
	 * getType_, which JSON skips.
	 */
	public int getType() {
		return _type.ordinal();
	}
	
	@JsonIgnore
	public RoleType getType_() {
		return _type;
	}
	
	/**
	 * Only the type changes here; name, id and key keep their earlier values.
	 */
	public void setType(RoleType value) {
		_type = value;
	}
	
	public String getName() {
		String value = _name;
		if (_name == null || _name.length() == 0) {
			value = _type.toString();
		}
		return value;
	}
	
	@JsonIgnore
	public String toString() {
		if (_type == null) {
			return "";
		}
		// For example GROUP_SOLO prints as "group_solo".
		return _type.toString().toLowerCase();
	}

}
