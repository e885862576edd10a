/*
 * Value object that ties a default member to a dimension and hierarchy for auditing. Its audit id
 * combines only the dimension and hierarchy integers, and its type name is the hierarchy type, so
 * audit entries are recorded against the hierarchy.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.Utils;

import java.io.Serializable;

/**
 * This value object represents the default member of a hierarchy.
 */
public class HierarchyDefaultMember implements Auditable, Serializable {

	private int dimId;
	private int hierId;
	private int mbrId;

	public HierarchyDefaultMember(int dimId, int hierId, int mbrId) {
		this.dimId = dimId;
		this.hierId = hierId;
		this.mbrId = mbrId;
	}

	public int getDefaultMemberId() {
		return this.mbrId;
	}

	public void setDefaultMemberId(int mbrId) {
		this.mbrId = mbrId;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectId()
	 */
	public String getObjectId() {
		// The member id is left out, so changing the default member keeps the same object id.
		return Utils.getCompoundObjectId(dimId, hierId);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return HierarchyDTO.OBJECT_TYPE_NAME;
	}
	  
}
