package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * Event for a member change; it may carry several dimension ids, because a parent change must be
 * checked in both the old and the new dimension.
 */
public class MemberChangeEvent extends ODCSChangeEvent {

    private DimensionID[] dims;
    private Integer dimIntId;
    private MemberID mbrId;
    
    /**
     * 
     * @param type
     * @param dims All dimensions that must be checked for ID collisions. Typically these are the actually dimensions, but for parent changes the new and old must be checked
     * @param dimIntId
     * @param mbrId
     */
    public MemberChangeEvent(int type, DimensionID[] dims, Integer dimIntId, MemberID mbrId) {
        // The array is stored as passed, so later changes to it by the caller show through this
        // event.
        super(type);
        this.dims = dims;
        this.dimIntId = dimIntId;
        this.mbrId = mbrId;
    }
    
    /**
     * Gets the id of the changed dimension, which may be null
     */
    public DimensionID[] getDimensionIds() {
        return dims;
    }
    
    /**
     * Gets the internal id for the dimension
     */
    public Integer getDimensionInternalId() {
        return dimIntId;
    }
    
    /**
     * Gets the id of the changed member, which may be null
     * @return
     */
    public MemberID getMemberId() {
        return mbrId;
    }
    
    /**
     * The dimension ids are joined with commas inside brackets.
     */
    public String toString() {
        return "Member{dimIntId="+dimIntId+", dimIds=["+Utils.toString(dims,",")+"], mbrId="+mbrId+"}";
    }
}
