package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Simple representation of an MDX tuple.  Attributes include
 * an array of dimension type IDs and an array of MDX members.
 */
public class MDXTuple implements Serializable {
    private static final long serialVersionUID = 1L;
    private DimensionTypeID[] dimTypeIds;
    private MDXMember[] members;
    
    public MDXTuple() {
    }
    
    public MDXTuple(MDXMember...members) {
        this.members = members;
    }
    
    public MDXTuple(DimensionTypeID[] dimTypeIds, MDXMember...members) {
        this.dimTypeIds = dimTypeIds;
        this.members = members;
    }
    
    public MDXMember[] getMembers() {
        return members;
    }

    public void setMembers(MDXMember[] members) {
        this.members = members;
    }

    public int size() {
        // Throws when members is null, for example after the default constructor.
        return members.length;
    }

    /**
     * Returns true if member.isIgnoreMember() returns true for at least
     * one of the MDX members.
     * @return true if tuple contains at least one ignored member
     */
    public boolean isIgnored() {
        // One ignored member is enough to mark the whole tuple as ignored. An empty tuple counts
        // as not ignored.
        boolean ignored = false;
        for (MDXMember mbr : members) {
            if (mbr.isIgnoreMember()) {
                ignored = true;
                break;
            }
        }
        return ignored;
    }
    
    /**
     * Gets the array of dimension type IDs for this tuple.
     * @return array of dimension type IDs
     */
    public DimensionTypeID[] getDimensionTypeIds() {
        // Computed lazily from the members and cached, so later setMembers calls do not update it.
        if (dimTypeIds == null) {
            if (members == null) {
                dimTypeIds = new DimensionTypeID[0];
            }
            else {
                int i = 0;
                DimensionTypeID[] dtIds = new DimensionTypeID[members.length];
                for (MDXMember mbr: members) {
                    dtIds[i++] = mbr.getDimensionTypeId();
                }
                dimTypeIds = dtIds;
            }
        }
        return dimTypeIds;
    }
    
    /**
     * Gets the array of member IDs for this tuple.
     * @return array of member IDs
     */
    public MemberID[] getMemberIds() {
        int i = 0;
        // Unlike getDimensionTypeIds, a null members array throws here rather than giving an empty
        // result.
        MemberID[] mbrIds = new MemberID[members.length];
        for (MDXMember mbr: members) {
            mbrIds[i++] = mbr.getMemberId();
        }
        return mbrIds;
    }
    
    /**
     * Returns a string representation of a tuple.
     * A single member is returned as-is.
     * A tuple with multiple elements is enclosed by parenthesis,
     * and elements are separated by commas.
     */
    @Override
    public String toString() {
        // Add parentheses if multiple members
        StringBuilder sb = new StringBuilder();
        // Example: one member prints as "d.m", while two print as "(d.m, e.n)". A null member
        // prints as an empty slot.
        if (members.length > 1) {
            sb.append("(");
        }
        for (int i = 0; i < members.length; i++) {
            if (i != 0) sb.append(", ");
            if (members[i] != null) {
                sb.append(members[i].toString());
            }
        }
        if (members.length > 1) {
            sb.append(")");
        }
        return sb.toString();
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The getter is used instead of the field, so an explicit array and a derived array
		// compare equal when they hold the same ids. It also caches the derived value.
		result = prime * result + Arrays.hashCode(getDimensionTypeIds());
		result = prime * result + Arrays.hashCode(members);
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
		MDXTuple other = (MDXTuple) obj;
		if (!Arrays.equals(getDimensionTypeIds(), other.getDimensionTypeIds()))
			return false;
		if (!Arrays.equals(members, other.members))
			return false;
		return true;
	}

}
