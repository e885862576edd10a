package com.ralnoro.solutions.odcs.datasynch;

import java.io.Serializable;

/**
 * CompositeKey is an object that can be used to package multiple keys together.
 */
public class CompositeKey implements Comparable, Serializable {
    private Object[] keyItems;

    /**
     * The array is kept by reference, not copied; changing it later changes equality and ordering.
     */
    public CompositeKey(Object[] keyItems) {
        this.keyItems = keyItems;
    }

    /**
     * Equality is defined by compareTo, so comparing with a non-CompositeKey throws
     * ClassCastException instead of returning false.
     */
    public boolean equals(Object o) {
        return compareTo(o) == 0;
    }
    
    public int hashCode() {
        // Hashes only the first item, which stays consistent with equals since equal keys share
        // their first item; an empty array throws.
        return keyItems[0].hashCode();
    }
    
    /**
    * Compares this object with the specified object for order.  Returns a
    * negative integer, zero, or a positive integer as this object is less
    * than, equal to, or greater than the specified object.
    *
    * @param o the Object to be compared.
    * @return a negative integer, zero, or a positive integer as this object
    *         is less than, equal to, or greater than the specified object.
    *
    * @throws ClassCastException if the specified object's type prevents it
    *         from being compared to this Object.
    */
    public int compareTo(Object o) {
        CompositeKey c2 = (CompositeKey)o;
        int len1 = keyItems.length;
        int len2 = c2.keyItems.length;
        int minLen = Math.min(len1, len2);
        for (int i=0; i<minLen; i++) {
            // Every item must be Comparable and non-null, and items at the same position must be
            // mutually comparable.
            Comparable thisKey = (Comparable)keyItems[i];
            Comparable thatKey = (Comparable)c2.keyItems[i];
            int rc = thisKey.compareTo(thatKey);
            if (rc != 0) {
                return rc;
            }
        }
        // When one key is a prefix of the other, the shorter sorts first, so {1,2} comes before
        // {1,2,3}.
        if (len1 < len2) {
            return -1;
        }
        if (len1 > len2) {
            return 1;
        }
        return 0;
    }
    
    public Object[] keys() {
        return keyItems;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A null item array prints as an empty string, while compareTo and hashCode would throw on
        // it.
        for (int i=0; keyItems!=null && i<keyItems.length; i++) {
            if (i>0) {
                sb.append(' ');
            }
            sb.append(keyItems[i]);
        }
        String s = sb.toString();
        return s;
    }
}
