package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * Identity holder for a set of member IDs that belong to the same dimension
 * type, together with the ID of that dimension type.
 *
 */
public class MemberDimensionTypeIdSet implements Serializable {
    private static final long serialVersionUID = 1L;
    private DimensionTypeID dimTypeId;
    private MemberID[] mbrIds;
    /**
     * Defaults to false, and neither constructor sets it, so only setIncludeVCs turns it on.
     */
    private boolean includeVCs = false;
    public MemberDimensionTypeIdSet() {
    }
    /**
     * The array is stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    public MemberDimensionTypeIdSet(DimensionTypeID dimTypeId, MemberID[] mbrIds) {
        this.dimTypeId = dimTypeId;
        this.mbrIds = mbrIds;
    }
    public DimensionTypeID getDimensionTypeId() {
        return dimTypeId;
    }
    public void setDimensionTypeId(DimensionTypeID id) {
        this.dimTypeId = id;
    }
    /**
     * Returns the held array itself, so writing into it changes this set; null when the default
     * constructor was used and no setter was called.
     */
    public MemberID[] getMemberIds() {
        return mbrIds;
    }
    public void setMemberIds(MemberID[] ids) {
        this.mbrIds = ids;
    }
    
    public void setIncludeVCs(boolean includeVCs){
        this.includeVCs = includeVCs;        
    }

    public boolean isIncludeVCs(){
        return this.includeVCs;        
    }
    
    
    
}
