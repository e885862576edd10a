/*
 * Holds one query member as a dimension type and member ID plus virtual-child and ignore flags,
 * keeping the virtual-child flag in step with the MemberID: setting a member copies its flag in,
 * and setVC writes the flag back out. toString, equals and hashCode use the same four fields, so
 * members differing only in a flag are unequal.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * Simple representation of an MDX member.  Fields include
 * the dimension type ID, the member ID, and a flag to 
 * indicate virtual child selection.
 */
public class MDXMember implements Serializable {
    private static final long serialVersionUID = 1L;
    private DimensionTypeID dimensionTypeId;
    private MemberID memberId;
    private boolean vc;
    private boolean ignoreMember;
    
    public MDXMember() {
    }
    
    public MDXMember(DimensionTypeID dimTypeId, MemberID mbrId) {
        this.dimensionTypeId = dimTypeId;
        this.memberId = mbrId;
        // mbrId must not be null because its flag is read here; if that flag is false, vc keeps
        // its default false.
        if (memberId.isVC()) {
        	vc = true;
        }
    }
    
    public DimensionTypeID getDimensionTypeId() {
        return dimensionTypeId;
    }
    
    public void setDimensionTypeId(DimensionTypeID dimensionId) {
        this.dimensionTypeId = dimensionId;
    }
    
    public MemberID getMemberId() {
        return memberId;
    }
    
    public void setMemberId(MemberID memberId) {
        this.memberId = memberId;
        // Unlike the constructor, this overwrites vc either way, so a member that is not a virtual
        // child clears an earlier setVC(true).
        vc = memberId.isVC();
    }
    
    /**
     * Indicates whether this member is a virtual child selection.
     * @return true if VC selection, false otherwise
     */
    public boolean isVC() {
        return vc;
    }
    
    public void setVC(boolean vc) {
        this.vc = vc;
    	// Writes the flag into the same MemberID object that was given to the constructor or
    	// setMemberId.
    	if( memberId != null )
    		memberId.setIsVirtualChild(vc);
    }

    public boolean isIgnoreMember() {
        return ignoreMember;
    }
    
    public void setIgnoreMember(boolean ignoreMember) {
        this.ignoreMember = ignoreMember;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(dimensionTypeId).append(".").append(memberId);
        // Example: with both flags set, the output is dimension.member.VC.Ignore.
        if (isVC()) {
            sb.append(".VC");
        }
        if (ignoreMember) {
            sb.append(".Ignore");
        }
        return sb.toString();
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((dimensionTypeId == null) ? 0 : dimensionTypeId.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (ignoreMember ? 1231 : 1237);
		result = prime * result
				+ ((memberId == null) ? 0 : memberId.hashCode());
		result = prime * result + (vc ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MDXMember other = (MDXMember) obj;
		if (dimensionTypeId == null) {
			if (other.dimensionTypeId != null)
				return false;
		} else if (!dimensionTypeId.equals(other.dimensionTypeId))
			return false;
		if (ignoreMember != other.ignoreMember)
			return false;
		if (memberId == null) {
			if (other.memberId != null)
				return false;
		} else if (!memberId.equals(other.memberId))
			return false;
		if (vc != other.vc)
			return false;
		return true;
	}

}
