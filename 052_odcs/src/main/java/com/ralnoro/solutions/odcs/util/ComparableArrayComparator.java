package com.ralnoro.solutions.odcs.util;

import java.util.Comparator;

/**
 * Orders arrays element by element. Both arrays must be non-null with non-null elements; a2 must
 * be at least as long as a1, or it throws.
 */
public final class ComparableArrayComparator implements Comparator
{
    private static final ComparableArrayComparator singleton = new ComparableArrayComparator();
    
    public static ComparableArrayComparator getInstance() { return singleton; }
    
    private ComparableArrayComparator()
    {
    }
    
    /**
     * This method compares 2 arrays of type Comparable[].
     * It returns an integer >, <, or = 0 depending if the first is 
     * greater than, less than or equal to the second.
     * 
     * @param o1 first Comparable Array[]
     * @param o2 second Comparable Array[]
     * @return <0 or 0 or >0 depending if first is less, equal, or greater than second
     */
    public int compare(Object o1, Object o2)
    {
        Comparable [] a1 = (Comparable [])o1;
        Comparable [] a2 = (Comparable [])o2;
        
        for (int i = 0; i < a1.length; i++)
        {
            int diff = a1[i].compareTo(a2[i]);
            if (diff != 0)
                return diff;
        }
        
        return 0;
    }
}
