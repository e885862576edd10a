package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Event for a change to one property value of a member; the dimension ids array is kept as passed.
 */
public class MemberPropertyValueChangeEvent extends ODCSChangeEvent {

    private Integer dimIntId;
    private DimensionID[] dimIds;
    private MemberID mbrId;
    private PropertyID propId;
    
    public MemberPropertyValueChangeEvent(int type, Integer dimIntId, DimensionID[] dimIds, MemberID mbrId, PropertyID propId) {
        super(type);
        this.dimIntId = dimIntId;
        this.dimIds=dimIds;
        this.mbrId = mbrId;
        this.propId=propId;
    }
    
    /**
     * Gets the id of the changed dimension, which may be null
     */
    public DimensionID[] getDimensionIds() {
        return dimIds;
    }
    
    /**
     * The internal id of the dimension
     */
    public Integer getDimensionIntId() {
        return dimIntId;
    }
    
    /**
     * The id of the member
     * @return
     */
    public MemberID getMemberId() {
        return mbrId;
    }
    
    /**
     * The id of the property
     * @return
     */
    public PropertyID getPropertyId() {
        return propId;
    }
    
    /**
     * Unlike MemberChangeEvent, this uses the default separator of Utils.toString.
     */
    public String toString() {
        return "MemberPropertyValue{dimIntId="+dimIntId+", dimIds=["+Utils.toString(dimIds)+"]"
        +", mbrId="+mbrId+", propId="+propId+"}";
    }
}
