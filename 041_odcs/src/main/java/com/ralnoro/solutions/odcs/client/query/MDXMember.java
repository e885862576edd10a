/*
 * Pairs a dimension type identifier with a member identifier and two flags, a virtual-child marker
 * and an ignore marker. The virtual-child flag is copied from the MemberID when a member arrives
 * through the constructor or setMemberId, and setVC pushes a new value back into the held
 * MemberID. Both therefore stay in step as long as changes go through these methods.
 */
package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * A member in an MDXTuple.
 */
public class MDXMember implements Serializable {
    private DimensionTypeID dimensionTypeId;
    private MemberID memberId;
    private boolean vc;
    private boolean ignoreMember;

    public MDXMember() {
        // NOOP
    }

    public MDXMember(DimensionTypeID dimensionTypeId, MemberID memberId) {
        this.dimensionTypeId = dimensionTypeId;
        this.memberId = memberId;
        // Requires a non-null memberId; the flag is only raised here, never cleared, since a fresh
        // field starts false.
        if(this.memberId.isVC()) {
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
        this.vc = memberId.isVC();
    }

    public boolean isVC() {
        return vc;
    }

    public void setVC(boolean vc) {
        this.vc = vc;
        if(memberId != null) {
           this.memberId.setIsVirtualChild(vc);
        }
    }

    public boolean isIgnoreMember() {
       return ignoreMember;
    }

    public void setIgnoreMember(boolean ignoreMember) {
       this.ignoreMember = ignoreMember;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(dimensionTypeId).append(".").append(memberId);
        if(isVC()) sb.append(".VC");
        if(ignoreMember) sb.append(".Ignore");
        return sb.toString();
    }
}
