/*
 * Wraps an array of member ids as a value whose equality and hash follow the array contents, so it
 * can act as a key in hash-based collections. The constructor keeps the array it is given, while
 * getMemberIds hands out a copy.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.util.Arrays;

class Tuple
{
    private final int[] memberIds;

    Tuple(int[] memberIds) { 
        this.memberIds = memberIds;
    }
    
    public boolean equals(Object obj)
    {
        if( this == obj )
        {
            return true;
        }
        if( obj == null )
        {
            return false;
        }
        boolean safeCompare = ( obj instanceof Tuple ); 
        if( !safeCompare )
        {
            return false;
        }
        Tuple other = (Tuple)obj;
        // Compares element by element, so separate arrays {1,2} and {1,2} are equal while {1,2}
        // and {2,1} are not; two null arrays also compare equal.
        return Arrays.equals(memberIds, other.memberIds); 
    }
    
    public int hashCode()
    {
        // Consistent with equals, and Arrays.hashCode of a null array is 0.
        return Arrays.hashCode(memberIds);
    }

    public int[] getMemberIds() {
    	if (memberIds == null) {
    		return null;
    	}
        // The copy keeps callers from altering the ids that equals and hashCode depend on.
        int[] returnArray = new int[ memberIds.length ];
        System.arraycopy(memberIds, 0, returnArray, 0, memberIds.length); 
        return returnArray;
    }

    
}
