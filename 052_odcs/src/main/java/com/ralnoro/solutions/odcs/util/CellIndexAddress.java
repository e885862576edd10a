/*
 * Wraps an int array of cell indexes as a value key: equality compares the arrays element by
 * element, and the constructor copies the input so later changes to the caller's array do not
 * alter it.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;

public final class CellIndexAddress {

    private int[] indexes;

    public CellIndexAddress(int[] idxAddr) {
        indexes = new int[idxAddr.length];
        System.arraycopy(idxAddr, 0, indexes, 0, idxAddr.length);
    }

    public boolean equals(Object otherObj) {
        if (otherObj == this) {
            return true;
        }

        if (!(otherObj instanceof CellIndexAddress)) {
            return false;
        }

        CellIndexAddress other = (CellIndexAddress) otherObj;

        return Arrays.equals(getIndexes(), other.getIndexes());
    }
    
    // Product of all indexes
    public int hashCode()
    {
    	// Multiplication wraps on overflow, and order is ignored: [2,3,4] and [4,3,2] both hash to
    	// 24, and any address holding a 0 hashes to 0; equal arrays still always get equal hashes.
    	int value=1;
    	
    	for (int i=0; i<indexes.length; i++)
    	{
    		value= value * ((int)indexes[i]);
    	}
    		
    	return value;
    }

    public String toString()
    {
        StringBuffer indexRep = new StringBuffer();

        indexRep.append('[');
        for (int j=0; j<indexes.length; ++j)
        {
            if (j!=0)
                indexRep.append(',');
            
            indexRep.append(indexes[j]);
        }
        indexRep.append(']');
        
        return indexRep.toString();
    }
    
    public int[] getIndexes() {
        return indexes;
    }

}
