/*
 * Base for data rows: clone makes a shallow field copy through Object.clone, and toString dumps
 * the fields. equals, hashCode and compareTo all throw UnsupportedOperationException, so any use
 * of an entity as a hash key, in an equality test or in sorting fails at once.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

public class Entity implements Serializable, Cloneable {

    public Object clone () {
        try {
            return super.clone();
        }
        catch ( CloneNotSupportedException x ) {
            throw new UnsupportedOperationException();
        }
    }

    public String toString () {
        return ObjectUtil.dump(this).toString();
    }

    public boolean equals (Object o) {
        throw new UnsupportedOperationException(getClass() + ".equals() isn't implemented");
    }

    public int hashCode () {
        throw new UnsupportedOperationException(getClass() + ".hashCode() isn't implemented");
    }

    public int compareTo (Object o) {
        ObjectUtil.touch(o);
        throw new UnsupportedOperationException(getClass() + ".compareTo() isn't implemented");
    }
}
