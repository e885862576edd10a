/*
 * Integer member identifier whose sign carries a virtual-child flag: a negative id marks a virtual
 * child, zero is the wildcard, and a positive id is a plain member. Static helpers convert int
 * arrays and test for the wildcard without building an object.
 */
package com.ralnoro.solutions.odcs.client.model;

public class MemberID extends BaseEntityID {
    
    private static final long serialVersionUID = 4733413795265262314L;
    
    public static final MemberID[] EMPTY_ARRAY = new MemberID[0];
    
    /**
     * Shared wildcard with id 0; its setId throws, so the constant cannot be altered through that
     * setter.
     */
    public static final MemberID WILDCARD = new MemberID(0) {
        private static final long serialVersionUID = -8802714800756258565L;
        public void setId(int x) {
            throw new IllegalStateException(
                "the WILDCARD cannot be changed");
        }
    };
    
    /** 
     * Converts an array of int to an array of MemberID
     */
     public static final MemberID[] toMemberIdArray(int[] ids) {
        MemberID[] rv = new MemberID[ids.length];
        for (int x = 0; x < ids.length; x++) {
            rv[x] = new MemberID(ids[x]);
        }
        return rv;
    }
    
    public static final boolean isWildcard(int id) {
        return id == 0;
    }

	public MemberID() {
		
	}
	
    public MemberID(int id) {
        super(id);
    }
    
    public MemberID(int id, boolean isVC) {
        // Only the sign changes and the magnitude is kept: new MemberID(5, true) holds -5 and new
        // MemberID(-5, false) holds 5; id 0 stays 0 either way, so the wildcard never reads as a
        // virtual child.
        super(isVC ? -Math.abs(id) : Math.abs(id));
    }
    
    public final boolean isWildcard() {
        return id == 0;
    }
    public final boolean isVC() {
        return id < 0;
    }
    public boolean getIsVirtualChild() {
    	return id < 0;
    }
    
    public void setIsVirtualChild(boolean isVC) {
    	id =  isVC ? -Math.abs(id) : Math.abs(id);
    }
}
