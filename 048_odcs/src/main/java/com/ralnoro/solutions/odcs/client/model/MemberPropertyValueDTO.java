/*
 * Member-level property value that adds a member ID, an internal dimension ID and a start/end time
 * range to the inherited property, locale and value. The internal dimension ID and the member ID
 * together form the object ID, so setInternalDimensionId must be called before getObjectId; until
 * then the dimension part is 0. Both times default to 0 and change only through setTimeRange.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.Utils;

import java.sql.Timestamp;

/**
 * Represents a value for a member attribute for a fixed dimension ID.
 *
 */
public final class MemberPropertyValueDTO extends SlowlyChangingPropertyValueDTO implements ObjectIdentityInterface {
	
    private static final long serialVersionUID = 1L;
    private MemberID memberID;
    private int dimIntId;
    private long startTime = 0l;
    private long endTime = 0l;

    public MemberPropertyValueDTO(){
    	
    }
    
    public MemberPropertyValueDTO(
        PropertyID propertyId, 
        MemberID memberId, 
        Object value) {
    		// The argument order swaps here: this delegates to the member-first constructor with
    		// no locale.
    		this(memberId, propertyId, value, null);
        
    }
    
    public MemberPropertyValueDTO(
            PropertyID propertyId, 
            MemberID memberId, 
            Object value, 
            long startTime, 
            long endTime)throws ODCSException {
    		this(memberId, propertyId, value, null);
            // A start later than end makes setTimeRange throw IllegalArgumentException, not
            // ODCSException.
            setTimeRange(startTime, endTime);
    }

    
    public MemberPropertyValueDTO(
        MemberID memberId, 
        PropertyID propertyId, 
        Object value,
        LocaleID localeId) {
    	super(propertyId, localeId, value);
        this.memberID = memberId;
    }
    
    public void setInternalDimensionId(int dimIntId){
        this.dimIntId = dimIntId;
    }
    
    public int getInternalDimensionId(){
        return dimIntId;
    }

    public void setMemberID(MemberID memberID) {
        this.memberID = memberID;
    }

    public MemberID getMemberID() {
        return memberID;
    }

    /**
     * Equality checks the inherited state first, then the member ID; the internal dimension ID and
     * the time range take no part.
     */
    public boolean equals(Object that){
        return (that instanceof MemberPropertyValueDTO) && equals((MemberPropertyValueDTO) that);
    }
    protected boolean equals(MemberPropertyValueDTO that) {
        if (!super.equals(that)) {
            return false;
        }
        if (!memberID.equals(that.memberID)) {
            return false;
        }
        return true;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" member = ").append(getMemberID());
        sb.append(super.toString());
        sb.append("\n");
        return sb.toString();
    }

	public String getObjectId() {
		return Utils.getCompoundObjectId(dimIntId, memberID.intValue());
	}

	public String getObjectTypeName() {
		return "odcs/member";
	}
	
    public void setTimeRange(long startTime, long endTime) {
    	// truncate both times to whole seconds
		Timestamp ts;
		// The order check runs on the raw values, before the sub-second part is dropped.
		if (startTime > endTime) {
            throw new IllegalArgumentException("Invalid time range. Start = "+startTime+" End = "+endTime);
        }
        // Example: start 1500 ms and end 2999 ms pass the check and are stored as 1000 and 2000
        // ms.
        ts = new Timestamp(startTime);
		ts.setNanos(0);
		this.startTime = ts.getTime();
		ts = new Timestamp(endTime);
		ts.setNanos(0);
		this.endTime = ts.getTime();
    }
    
    public long[] getTimeRange() {
        // A fresh two-element array is built on each call, start at index 0 and end at index 1, so
        // callers may change it freely.
        long[] l = new long[2];
        l[0] = startTime;
        l[1] = endTime;
        return l;
    }

}
