/*
 * Holds a rate value together with its member-id tuple and a position index. Equality and hashing
 * rest on the index alone, while the static comparator orders rates by their member ids.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Comparator;

public class RateDTO extends DTO {

	private static final long serialVersionUID = 1L;
	
    /**
     * Ordering comes from ArrayUtil.compare on the member-id arrays and is independent of equals,
     * which looks only at index.
     */
    public static final Comparator<RateDTO> memberComparator = new Comparator<RateDTO>(){
        public int compare(RateDTO r1, RateDTO r2) {
            return ArrayUtil.compare(r1.mbrIds, r2.mbrIds);
        }
    };
    
    protected int index;
    protected MemberID[] mbrIds;
    protected double rate;
    
    public RateDTO() {       
    }
    
    protected RateDTO(int index, MemberID[] mbrIds, double rate) {
        this.index = index;
        this.mbrIds = mbrIds;
        this.rate = rate;
    }
    
    @Override
    public void affirmValid() {
        ObjectUtil.affirmNotNull("mbrids", mbrIds);
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public void setIndex(int val) {
        this.index = val;
    }
    
    /**
     * The first member id is read as the rate type, so mbrIds must hold at least one element;
     * affirmValid checks only that it is not null.
     */
    public MemberID getRateTypeId() {
        return mbrIds[0];
    }

    public MemberID[] getMemberIds() {
        return this.mbrIds;
    }
        
    public void setMemberIds(MemberID[] mbrs) {
        this.mbrIds = mbrs;
    }
        
    public double getRate() {
        return this.rate;
    }
    
    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Two rates with the same index are equal whatever their members or rate, so a hashed
     * collection keeps one entry per index.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RateDTO)
            return this.index == ((RateDTO)o).index;
        return false;
    }
    
    @Override
    public int hashCode() {
        return this.index;
    }
    
    public void affirmEquals(Object obj) {
    	ObjectUtil.touch(obj);
    }
    
}
