package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Bean representing the VCUBE_FACT_SET table in the database.
 * This bean is primarily used to model the database table only.
 */
public final class VCubeFactSet extends Entity {
	/**
	 * Transforms an {@link VCubeFactSet} entity into its fact 
	 * set identifier represented as an int.
	 */
	public static final ToIntTransform toFactSetInt = new ToIntTransform() {
		// Reads the field directly, so a VCubeFactSet from either constructor maps straight to its
		// stored fact set id.
		public int transform(Object o) {
			return ((VCubeFactSet) o).factSetId;
		}
	};

	/**
	 * Transforms an {@link VCubeFactSet} entity into its fact 
	 * set identifier represented as an object.
	 */
	public static final TransformInterface toFactSetIdTransform = new TransformInterface() {
		public Object transform(Object o) {
			// Boxes the id in a new FactSetID on every call, so each result is a distinct object.
			return new FactSetID(((VCubeFactSet) o).factSetId);
		}
	};

	/**
	 * Transforms an {@link VCubeFactSet} entity into its VCUBE_ID
	 * identifier represented as an int.
	 */
	public static final ToIntTransform toVCubeIntTransform = new ToIntTransform() {
		public int transform(Object o) {
			return ((VCubeFactSet) o).vCubeId;
		}
	};

	/**
	 * Constructor.
	 * @param vCubeId The vCube ID.
	 * @param factSetId The fact set ID.
	 */
	public VCubeFactSet(int vCubeId, int factSetId) {
		this.vCubeId = vCubeId;
		this.factSetId = factSetId;
	}
	/**
	 * The vCube identifier.
	 */
	int vCubeId;
	/**
	 * The fact set identifier.
	 */
	int factSetId;

	/**
	 * <b>internal</b>
	 */
	VCubeFactSet() {
	}

	/**
	 * Retrieves the fact set ID assigned to the entity.
	 *
	 * @return The identifier.
	 */
	public int getFactSetId() {
		return factSetId;
	}

	/**
	 * Retrieves the vCube ID assigned to the entity.
	 *
	 * @return The identifier.
	 */
	public int getVCubeId() {
		return vCubeId;
	}

	/**
	 * Entities are equal if their fact set identifiers are equal.
	 */
	public boolean equals(Object o) {
		// Equality ignores vCubeId, so two mappings to one fact set from different vCubes are
		// equal; sets of these must hold mappings of a single vCube.
		if (o instanceof VCubeFactSet) {
			return factSetId == ((VCubeFactSet) o).factSetId;
		}
		return false;
	}

	public int hashCode() {
		// Matches equals: both rest on factSetId alone.
		return factSetId;
	}
}
