/*
 * Holds one property value of a vcube for a single property and locale, identified by vcube id,
 * property id and locale id. compareTo orders by those three ids in that order, and equals is true
 * exactly when all three match. hashCode uses only the property id, which stays consistent with
 * equals. hasChanged compares only the value and requires both objects to share the same key.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Version control entity for a VCube property value.
 *
 */
public final class VCubePropertyValue
        extends VersionedEntity
		implements Comparable, HasId {

    int vcubeId;
    int propId;
    int localeId;
    /**
     * Untyped, and compared in hasChanged through ObjectUtil.equals.
     */
    Object value;

    public int getId() {
        return vcubeId;
    }
    public int getLocaleId() {
		return localeId;
	}
    public int getPropId() {
		return propId;
	}
    public Object getValue() {
		return value;
	}
    
    /**
     * String form of the vcube id; vcube 42 gives "42".
     */
    public String getObjectId() {
		return String.valueOf(vcubeId);
	}

	public boolean hasChanged(VCubePropertyValue other) {
        // A vcube mismatch is caught only when assertions are enabled, but a property or locale
        // mismatch always throws ODCSRuntimeException.
        assert(vcubeId == other.vcubeId);
        if (propId != other.propId) throw new ODCSRuntimeException();
        if (localeId != other.localeId) throw new ODCSRuntimeException();
		if (!ObjectUtil.equals(value, other.value)) return true;
		return false;
	}

	/**
     * For the factory's use only.
     *
     */
	VCubePropertyValue() {
        super();
    }
    
    public int hashCode() {
        return propId;
    }

    public boolean equals(Object that) {
        if (that instanceof VCubePropertyValue) {
            return compareTo((VCubePropertyValue)that) == 0;
        }
        return false;
    }
    
    /**
     * Compares field by field; (1,5,2) against (1,5,3) ties on vcube and property, then locale 2 <
     * 3 returns -1.
     */
    public int compareTo(VCubePropertyValue that) {
        if (this.vcubeId < that.vcubeId) return -1;
        if (this.vcubeId > that.vcubeId) return 1;
        if (this.propId < that.propId) return -1;
        if (this.propId > that.propId) return 1;
        if (this.localeId < that.localeId) return -1;
        if (this.localeId > that.localeId) return 1;
        return 0;
    }

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object that) {
		// A non-VCubePropertyValue argument fails with ClassCastException.
		return compareTo((VCubePropertyValue)that);
	}

static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
