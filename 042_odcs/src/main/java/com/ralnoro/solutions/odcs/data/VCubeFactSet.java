/*
 * Holds one row linking a vcube id to a fact set id, and offers static transforms that pull either
 * id, or a FactSetID wrapping the fact set id, out of a mapping.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

/** Small many-to-many mapping entity between VCubes and FactSets. */
public final class VCubeFactSet
	extends Entity {

	public static final ToIntTransform toFactSetInt = new ToIntTransform() {

		public int transform(Object o) { 
			return ((VCubeFactSet) o).factSetId;
		}

	};

	public static final TransformInterface toFactSetIdTransform =
		new TransformInterface() {

		public Object transform(Object o) { 
			return new FactSetID(((VCubeFactSet) o).factSetId);
		}

	};

	public static final ToIntTransform toVCubeIntTransform = new ToIntTransform() {

		public int transform(Object o) { 
			return ((VCubeFactSet) o).vCubeId;
		}

	};

	int vCubeId;
	int factSetId;

	/**
	 * Left empty for the factory's getEntity, which fills both fields from a result row.
	 */
	VCubeFactSet() {}

	public VCubeFactSet(int vCubeId, int factSetId) {

		super();

		this.vCubeId = vCubeId;
		this.factSetId = factSetId;

	}

	public int getFactSetId() {
		return factSetId;
	}

	public int getVCubeId() {
		return vCubeId;
	}

	/**
	 * Compares by fact set id only and ignores vCubeId, so mappings for different vcubes that
	 * share a fact set are equal; hashCode below matches this.
	 */
	@Override
	public boolean equals(Object o) {

		if (o instanceof VCubeFactSet)
			return factSetId == ((VCubeFactSet) o).factSetId;
		else
			return false;

	}

	@Override
	public int hashCode() {
		return factSetId;
	}

}
