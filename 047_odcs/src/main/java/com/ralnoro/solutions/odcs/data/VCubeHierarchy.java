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
 * Used to represent the binding of a set of hierarchies
 * to multiple dimensions (or rather properties of a vCube). 
 * The binding is for a vCube.
 */
public final class VCubeHierarchy extends Entity implements Comparable {
	/**
	 * Compares hierarchy id's first, as of date second.
	 */
	public final static Comparator hierAsofComparator = new Comparator() {
		public int compare(Object o1, Object o2) {
			VCubeHierarchy vh1 = (VCubeHierarchy) o1;
			VCubeHierarchy vh2 = (VCubeHierarchy) o2;
			// Orders by hierarchy id, then as-of date; ids 5 and 9 give -4, so 5 sorts first.
			int x = vh1.hierarchyId - vh2.hierarchyId;
			if (x == 0) {
				x = ObjectUtil.compareTo(vh1.asOf, vh2.asOf);
			}
			return x;
		}
	};
	/**
	 * Transforms a hierarchy-vcube pair to its dimension
	 * id, boxed into an {@link Object}.
	 */
	public final static TransformInterface TO_DIM_ID_TRANSFORM = new TransformInterface() {
		public Object transform(Object o) {
			return new DimensionID(((VCubeHierarchy) o).dimensionId);
		}
	};
	/**
	 * Transforms a hierarchy-vcube pair to its dimension 
	 * type id, boxed into an {@link Object}.
	 */
	public final static TransformInterface dimTypeTransform = new TransformInterface() {
		public Object transform(Object o) {
			return new DimensionTypeID(((VCubeHierarchy) o).dimTypeId);
		}
	};
	/**
	 * Transforms a hierarchy-vcube pair to its hierarchy
	 * id, boxed into an {@link Object}.
	 */
	public final static TransformInterface TO_HIER_ID_TRANSFORM = new TransformInterface() {
		public Object transform(Object o) {
			return new HierarchyID(((VCubeHierarchy) o).hierarchyId);
		}
	};
	/**
	 * Transforms a hierarchy-vcube pair to its vcube
	 * id, boxed into an {@link Object}.
	 */
	public final static TransformInterface TO_VCUBE_ID_TRANSFORM = new TransformInterface() {
		public Object transform(Object o) {
			return new VCubeID(((VCubeHierarchy) o).vCubeId);
		}
	};

	/**
	 * The vCube for the hierarchy.
	 */
	int vCubeId;
    int ordinal;
    int dimTypeId;
    int dimensionId;
    int hierarchyId;
    /**
     * The as of date of the hierarchy.
     */
    Timestamp asOf;

	/**
	 * <b>internal</b>
	 */
	VCubeHierarchy() {
	}
 		
	/**
	 * Constructor.
	 */
	public VCubeHierarchy(int vcubeId, int ordinal, int dimTypeId, int dimId, int hierId, Timestamp asof) {
		super();
		this.vCubeId = vcubeId;
		this.ordinal = ordinal;
		this.dimTypeId = dimTypeId;
		this.dimensionId = dimId;
		this.hierarchyId = hierId;
		this.asOf = asof;
	}

	/**
	 * Retrieve a description for the property within the
	 * vCube.
	 * 
	 * @return The description.
	 */
	public String getVCubePropertyName() {
		// Name built from the ordinal, e.g. ordinal 2 gives "Dimension 2".
		return "Dimension " + ordinal;
	}

	/**
	 * Retrieve the as of date of the hierarchy.
	 * 
	 * @return the date.
	 */
	public Timestamp getAsOf() {
		return asOf;
	}

	/**
	 * Set the as of date of the hierarchy.
	 * 
	 * @param asOf The new date to set.
	 */
	public void setAsOf(Timestamp asOf) {
		this.asOf = asOf;
	}

	/**
	 * Retrieve the persistent identifier of the dimension type
	 * for this vCube property.
	 * 
	 * @return The dimension type identifier.
	 */
	public int getDimTypeId() {
		return dimTypeId;
	}

	/**
	 * Retrieve the persistent identifier of the dimension
	 * for this vCube property.
	 * 
	 * @return The identifier.
	 */
	public int getDimensionId() {
		return dimensionId;
	}

	/**
	 * Retrieve the persistent identifier of the hierarchy
	 * for this vCube property.
	 * 
	 * @return The identifier.
	 */
	public int getHierarchyId() {
		return hierarchyId;
	}

	/**
	 * Retrieve the ordinal value of this vCube property.
	 * 
	 * @return The ordinal.
	 */
	public int getOrdinal() {
		return ordinal;
	}

	/**
	 * Retrieve the persistent identifier of the vCube
	 * for this vCube property.
	 * 
	 * @return The identifier.
	 */
	public int getVCubeId() {
		return vCubeId;
	}

	/**
	 * Determines whether the dimension, hierarchy or as of date
	 * differ from the new definition.
	 */
	public boolean hasChanged(VCubeHierarchy that) {
		// Only meaningful for two bindings of the same vCube slot; the asserts run only with
		// assertions enabled.
		assert this.vCubeId == that.vCubeId;
		assert this.ordinal == that.ordinal;
		if (this.dimensionId != that.dimensionId) {
			return true;
		}
		if (this.hierarchyId != that.hierarchyId) {
			return true;
		}
		// Compares dates through ObjectUtil so a null as-of date is handled on either side.
		if (!ObjectUtil.equals(this.asOf, that.asOf)) {
			return true;
		}
		return false;
	}

	/**
	 * Consistent with equals, which looks only at ordinal.
	 */
	public int hashCode() {
		return ordinal;
	}
	
	/**
	 * Equality uses the ordinal alone, so bindings of different vCubes with equal ordinals are
	 * equal; keep sets to one vCube.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof VCubeHierarchy) {
			VCubeHierarchy that = (VCubeHierarchy) o;
			if (this.ordinal != that.ordinal) {
				return false;
			}
			return true;
		}
		return false;
	}

    public int compareTo(Object o) {
        // Natural order is by ordinal, matching equals; ordinals 1 and 3 give -2.
        return ordinal - ((VCubeHierarchy) o).ordinal;
    }

	public String toString() {
        StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("(vCubeId=").append(vCubeId);
		sb.append(",ordinal=").append(ordinal);
		sb.append(",dimTypeId=").append(dimTypeId);
		sb.append(",dimensionId=").append(dimensionId);
		sb.append(",hierarchyId=").append(hierarchyId);
		sb.append(",asOf=").append(asOf);
		sb.append(")");
        return sb.toString();
	}
}
