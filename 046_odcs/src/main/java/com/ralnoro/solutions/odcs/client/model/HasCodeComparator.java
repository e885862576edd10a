package com.ralnoro.solutions.odcs.client.model;

import java.util.Comparator;

/**
 * A <code>Comparator</code> for objects that implement the <code>HasCode</code> interface. This comparator can also compare
 * objects with strings when the second argument is the code as a <code>String</code> object.
 * 
 * @see HasCode
 */
public final class HasCodeComparator implements Comparator
{
    
    /**
     * Default consructor.
     */
    public HasCodeComparator()
    {
        super();
    }
    
    
    /**
     * Compaires two objects where the first is a <code>HasCode</code> and the second may be a <code>HasCode</code> or a <code>String</code>
     * @param o1 The first object to be compaired.
     * @param o2 The second object to be compaired.
     * @return an int - negative, zero or positive as specified in the <code>Comparator</code> interface.
     * @see Comparator
     */
    public int compare(Object o1 , Object o2)
    {
        // o1 must be a HasCode; passing a String or null as the first argument throws. A null code
        // throws NullPointerException.
        String c1 = ((HasCode) o1).getCode();
        final String c2;
        // Allowing a bare String as o2 lets a list sorted by code be searched for a code string,
        // for example with a binary search, without building a HasCode.
        if (o2 instanceof String)
        {
            c2 = (String) o2;
        }
        else
        {
            c2 = ((HasCode) o2).getCode();
        }
    
        // The ordering is the case-sensitive lexicographic order of String.compareTo.
        return c1.compareTo(c2);
    }
    
    
}
