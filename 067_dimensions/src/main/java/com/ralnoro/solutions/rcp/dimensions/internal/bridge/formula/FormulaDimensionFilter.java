/*
 * Decides which metadata entities a formula's dimension view shows. It compares dimension ids
 * taken with OLAPUtilities.getId against the one id read when the filter is built. Hierarchies and
 * members are judged by the dimension they belong to.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Keeps, of the metadata entities, only those of the dimension a formula is edited for: the
 * dimension, its hierarchies and its members; other objects (the metadata, dimension types) pass.
 */
class FormulaDimensionFilter implements FilterInterface {

	/**
	 * Read once in the constructor, so a failing lookup fails there rather than on each match.
	 */
	private final Object _dimensionId;

	public FormulaDimensionFilter(DimensionInterface dimension) throws OLAPException {
		_dimensionId = OLAPUtilities.getId(dimension);
	}

	public boolean isMatch(Object item) {
		try {
			if (item instanceof DimensionInterface) {
				return isFormulaDimension((DimensionInterface) item);
			} else if (item instanceof HierarchyInterface) {
				return isFormulaDimension(((HierarchyInterface) item).getDimension());
			} else if (item instanceof MemberInterface) {
				return isFormulaDimension(((MemberInterface) item).getDimension());
			}
			return true;
		} catch (OLAPException ex) {
			return false;
		}
	}

	private boolean isFormulaDimension(DimensionInterface dimension) {
		// A hierarchy or member without a dimension never matches.
		return dimension != null && _dimensionId.equals(OLAPUtilities.getId(dimension));
	}
}
