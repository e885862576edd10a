/*
 * Gives cube members integer-numbered handles: a static counter numbers each new instance, and a
 * static map keyed by MemberID lets getID return one shared handle per member. Equality and
 * hashing use only the number.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;
import java.util.Map;

/**
 * An MemID is a abstract ID to a cube member.
 * This class sole role is to make unique internal references to members.
 * {@link #getID(MemberID)} hands out the same instance for the same MemberID.
 */
class MemID {
    private static int NEXT;
    static {
        NEXT = 0;
    }

    private static Map ALLOCATED_IDS = new HashMap();

    private MemberID _mid;
    private int _id;

    static Class memIdClass;

    public MemID() {
        this(new MemberID());
    }

    public MemID(MemberID mid) {
        assert mid != null;

        _mid = mid;
        // The first instance gets 0, the next gets 1, and so on.
        _id = MemID.NEXT++;
    }

    public MemberID getMemberID() {
        return _mid;
    }

    public void setMemberID(MemberID memberID) {
        _mid = memberID;
        // Later getID calls for this MemberID return this instance, and it keeps its number.
        ALLOCATED_IDS.put(memberID, this);
    }

    public int hashCode() {
        return _id;
    }

    public boolean equals(Object other) {
        if (other instanceof MemID) {
            MemID memid = (MemID) other;
            // Handles built separately for equal MemberIDs are not equal; only getID shares one
            // instance.
            return hashCode() == memid.hashCode();
        }
        return false;
    }

    public String toString() {
        return _mid.toString() + "(" + _id + ")";
    }

    public static MemID getID(MemberID mid) {
        if (mid == null) {
            // This handle is not stored in the map, so each call with null yields a distinct
            // handle.
            return new MemID();
        }
        MemID memID = (MemID) ALLOCATED_IDS.get( mid );
        if ( memID == null ) {
            memID = new MemID( mid );
            ALLOCATED_IDS.put( mid, memID );
        }
        return memID;
    }
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // The checked exception is rethrown as an unchecked error with the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
