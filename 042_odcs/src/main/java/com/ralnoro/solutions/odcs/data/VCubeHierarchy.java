/*
 * Holds one row of VCUBE_HIERARCHY: the dimension type, dimension and hierarchy placed at one
 * ordinal position of a vcube, with an as-of time. Equality, hashing and natural ordering all use
 * the ordinal alone, which lets VCubeHierarchyFactory put one vcube's entries into a TreeSet and
 * pair old and new versions by position. The static comparator and transforms give other orderings
 * and convert an entry into one of its id types.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * This class corresponds to entries in the VCUBE_HIERARCHY table.
 */
public final class VCubeHierarchy extends Entity implements Comparable {

    /**
     * compare by id, asof
     */
    public static final Comparator hierAsofComparator = new Comparator() {
        // Orders by hierarchyId and breaks ties on asOf through ObjectUtil.compareTo; ordinal and
        // vCubeId play no part in this ordering.
        public int compare(Object o1, Object o2) {
            VCubeHierarchy vh1 = (VCubeHierarchy) o1;
            VCubeHierarchy vh2 = (VCubeHierarchy) o2;
            int x = vh1.hierarchyId - vh2.hierarchyId;
            if (x == 0) {
                x = ObjectUtil.compareTo(vh1.asOf, vh2.asOf);
            }
            return x;
        }
    };

    /**
     * transformer {@link VCubeHierarchy}->{@link DimensionID}
     */
    public static final TransformInterface TO_DIM_ID_TRANSFORM =
      new TransformInterface() {
        public Object transform(Object o) {
            return new DimensionID(((VCubeHierarchy) o).dimensionId);
        }
    };

    /**
     * transformer {@link VCubeHierarchy}->{@link DimensionTypeID}
     */
    public static final TransformInterface dimTypeTransform =
      new TransformInterface() {
        public Object transform(Object o) {
            return new DimensionTypeID(((VCubeHierarchy) o).dimTypeId);
        }
    };

    /**
     * transformer {@link VCubeHierarchy}->{@link HierarchyID}
     */
    public static final TransformInterface TO_HIER_ID_TRANSFORM =
      new TransformInterface() {
        public Object transform(Object o) {
            return new HierarchyID(((VCubeHierarchy) o).hierarchyId);
        }
    };

    /**
     * transform {@link VCubeHierarchy}->{@link VCubeID}
     */
    public static final TransformInterface TO_VCUBE_ID_TRANSFORM =
      new TransformInterface() {
        public Object transform(Object o) {
            return new VCubeID(((VCubeHierarchy) o).vCubeId);
        }
    };

    /**
     * Package-private so the factory's getEntity can fill them in directly after the no-argument
     * constructor.
     */
    int vCubeId;
    int ordinal;
    int dimTypeId;
    int dimensionId;
    int hierarchyId;
    Timestamp asOf;

    VCubeHierarchy () {
	//nothing
    }

    public VCubeHierarchy
      (int vcubeId, int ordinal, int dimTypeId, int dimId, int hierId,
       Timestamp asof) {
        vCubeId = vcubeId;
        this.ordinal = ordinal;
        this.dimTypeId = dimTypeId;
        dimensionId = dimId;
        hierarchyId = hierId;
        asOf = asof;
    }

    /**
     * Used as the audit property name, so an entry at ordinal 2 is recorded as "Dimension 2".
     */
    public String getVCubePropertyName() {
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
     * Compares all fields except for the vCubeId and ordinal, which
     * are assumed to be the same.  That is, we are comparing this
     * against a version of itself.
     */
    public boolean hasChanged(VCubeHierarchy that) {
        // The asserts are checked only when assertions are enabled. dimTypeId is not compared, so
        // an entry that differs from that only in dimTypeId is reported as unchanged.
        assert vCubeId == that.vCubeId;
        assert ordinal == that.ordinal;
        if (this.dimensionId != that.dimensionId) {
            return true;
        }
        if (this.hierarchyId != that.hierarchyId) {
            return true;
        }
        if (!ObjectUtil.equals(this.asOf, that.asOf)) {
            return true;
        }
        return false;
    }

    /**
     * hashCode, equals and compareTo all use only the ordinal, so entries from different vcubes
     * that share an ordinal count as equal and sort together.
     */
    public int hashCode () {
	return ordinal;
    }

    public boolean equals (Object o) {
	if (this == o) return true;
	if (o instanceof VCubeHierarchy) {
	    VCubeHierarchy that = (VCubeHierarchy) o;
	    if (ordinal != that.ordinal) {
		return false;
	    }
	    return true;
	}
	return false;
    }

    // entries are uniquely identified by ordinal.
    public int compareTo (Object o) {
	return ordinal - ((VCubeHierarchy)o).ordinal;
    }

}
