/*
 * Orders arrays of Comparable elements lexicographically, position by position, so they can serve
 * as keys in sorted maps; equality follows that ordering and the hash uses only the first element.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.io.Serializable;

public class CompositeKey implements Comparable, Serializable {
    private Object keyItems[];

    public CompositeKey(Object keyItems[]) {
        this.keyItems = keyItems;
    }

    @Override
    public boolean equals(Object o) {
        return compareTo(o) == 0;
    }

    @Override
    public int hashCode() {
        return keyItems[0].hashCode();
    }

    @Override
    public int compareTo(Object o) {
        CompositeKey c2 = (CompositeKey)o;
        int len1 = keyItems.length;
        int len2 = c2.keyItems.length;
        int minLen = Math.min(len1, len2);
        for (int i = 0; i < minLen; i++) {
            Comparable thisKey = (Comparable)keyItems[i];
            Comparable thatKey = (Comparable)c2.keyItems[i];
            int rc = thisKey.compareTo(thatKey);
            if (rc != 0) {
                return rc;
            }
        }
        // All shared positions matched, so the shorter key sorts first: [1, 2] comes before [1, 2,
        // 3].
        if (len1 < len2) {
            return -1;
        }
        else if (len1 > len2) {
            return 1;
        }
        
        return 0;
    }

    /**
     * Returns the stored array itself, the same one the constructor received and the ordering
     * reads.
     */
    public Object[] keys() {
        return keyItems;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; keyItems != null && i < keyItems.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(keyItems[i]);
        }
        return sb.toString();
    }
}
