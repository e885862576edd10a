/*
 * Holds one row of the VCUBE_HIERARCHY table: for one vcube and one position (the ordinal), the
 * dimension type, dimension, hierarchy and as-of timestamp placed there. Equality, hash code and
 * ordering look only at the ordinal, so a sorted set built from one vcube's entries keeps at most
 * one entry per position and orders them by position. hasChanged then compares the remaining
 * fields of two entries found at the same position. The static transforms turn an entry into a
 * typed id for its dimension, dimension type, hierarchy or vcube. Entries are built by the public
 * constructor or filled field by field by the factory in this package.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

/**
 * Version control entity for VCUBE_HIERARCHY
 *
 */
public final class VCubeHierarchy
	extends Entity
	implements Comparable {


    int vCubeId;
    int ordinal;
    int dimTypeId;
    int dimensionId;
    int hierarchyId;
    java.sql.Timestamp asOf;
    
    public String getVCubePropertyName() {
        // Property name used for audit entries; ordinal 2 gives "Dimension 2".
        return "Dimension " + ordinal;
    }
	
	public Timestamp getAsOf() {
		return asOf;
	}
	
	public int getDimTypeId() {
		return dimTypeId;
	}
	
	public int getDimensionId() {
		return dimensionId;
	}
	
	public int getHierarchyId() {
		return hierarchyId;
	}
	
	public int getOrdinal() {
		return ordinal;
	}
	
	public int getVCubeId() {
		return vCubeId;
	}

	/**
	 * Returns the same field as getAsOf.
	 */
	public java.sql.Timestamp getAsof() {
		return asOf;
	}

	/**
	 * Expects both entries to share vcube and ordinal, which is checked only when assertions are
	 * enabled; dimTypeId is not compared, so entries that differ only in dimension type report no
	 * change.
	 */
	public boolean hasChanged(VCubeHierarchy other) {
		assert vCubeId == other.vCubeId;
		assert ordinal == other.ordinal;
		
		if (dimensionId != other.dimensionId) {
			return true;
		}
		if (hierarchyId != other.hierarchyId) {
			return true;
		}
		
		if (!ObjectUtil.equals(asOf, other.asOf)) {
			return true;
		}
		return false;
	}

	/**
	 * For the factory's use only.
	 *
	 */
	 VCubeHierarchy() {
		super();
	}

	 public static final TransformInterface TO_DIM_ID_TRANSFORM = new TransformInterface() {
		 public Object transform(Object o) {
			 VCubeHierarchy h = (VCubeHierarchy) o;
			 return new com.ralnoro.solutions.odcs.client.model.DimensionID(h.dimensionId);
		 }
	 };	 

	 public static final TransformInterface dimTypeTransform = new TransformInterface() {
		 public Object transform(Object o) {
			 VCubeHierarchy p = (VCubeHierarchy) o;
			 return new com.ralnoro.solutions.odcs.client.model.DimensionTypeID(p.dimTypeId);
		 }
	 };	 

	 public static final TransformInterface TO_HIER_ID_TRANSFORM = new TransformInterface() {
		 public Object transform(Object o) {
			 VCubeHierarchy vch = (VCubeHierarchy) o;
			 return new com.ralnoro.solutions.odcs.client.model.HierarchyID(vch.hierarchyId);
		 }
	 };

	 public static final TransformInterface TO_VCUBE_ID_TRANSFORM = new TransformInterface() {
		 public Object transform(Object o) {
			 VCubeHierarchy h = (VCubeHierarchy) o;
			 return new com.ralnoro.solutions.odcs.client.model.VCubeID(h.vCubeId);
		 }
	 };

    public VCubeHierarchy(int vCubeId, int ordinal, int dimTypeId,
    		int dimensionId, int hierarchyId, Timestamp asOf) {
    	super();
    	this.vCubeId = vCubeId;
    	this.ordinal = ordinal;
    	this.dimTypeId = dimTypeId;
    	this.dimensionId = dimensionId;
    	this.hierarchyId = hierarchyId;
    	this.asOf = asOf;
    }

    

    /**
     * Uses the ordinal alone, matching equals.
     */
    public int hashCode() {
        return ordinal;
    }

    /**
     * Two entries are equal whenever their ordinals match, even if they belong to different
     * vcubes.
     */
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that instanceof VCubeHierarchy ) {
        	VCubeHierarchy th = (VCubeHierarchy)that;
            if (this.ordinal != th.ordinal) return false;
			return true;
        }
        return false;
    }

	public int compareTo(Object that) {
		// Sorts by ordinal; ordinal 1 against ordinal 3 returns -2, so the first sorts before the
		// second.
		return ordinal - ((VCubeHierarchy) that).ordinal;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, carrying the original message.
	 */
	static Class classForName(String className) {
	        try {
	            return Class.forName(className);
	        } catch(ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }
}
