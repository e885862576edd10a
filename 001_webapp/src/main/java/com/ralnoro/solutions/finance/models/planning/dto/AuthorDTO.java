/*
 * A serializable bean with an int id and type, a name, and a dimension id and a member id;
 * toString returns the name alone, so lists and string joins show the author by name.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/** A author of a form: a user (type 0), a group (type 1), or the users of a dimension member (type 2). */
public class AuthorDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * Only 0, 1 and 2 are described; the setter accepts any int.
	 */
	private int type;
	private String name;
	private DimensionID dimensionId;
	private MemberID memberId;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public DimensionID getDimensionId() { return dimensionId; }
	public void setDimensionId(DimensionID dimensionId) { this.dimensionId = dimensionId; }
	public MemberID getMemberId() { return memberId; }
	public void setMemberId(MemberID memberId) { this.memberId = memberId; }

	/**
	 * Returns null when no name is set.
	 */
	public String toString() {
		return name;
	}
}
