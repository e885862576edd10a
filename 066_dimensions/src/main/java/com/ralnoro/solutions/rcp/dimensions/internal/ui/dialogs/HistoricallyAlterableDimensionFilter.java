/*
 * Accepts only dimensions that are editable in the past. A metadata entity is first converted to
 * its DTO through OLAPUtilities, and DimensionDTO.isEditablePast decides. Any item that is not a
 * DimensionDTO, after that conversion, is rejected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;

final class HistoricallyAlterableDimensionFilter implements FilterInterface {
	/**
	 * Created on the first getInstance() call and returned on every later call.
	 */
	private static HistoricallyAlterableDimensionFilter INSTANCE;

	public static HistoricallyAlterableDimensionFilter getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new HistoricallyAlterableDimensionFilter();
		}
		return INSTANCE;
	}

	public final boolean isMatch(Object item) {
		if (item instanceof MetadataEntityInterface) {
			item = OLAPUtilities.getDTO((MetadataEntityInterface) item);
		}
		if (item instanceof DimensionDTO) {
			return ((DimensionDTO) item).isEditablePast();
		}
		return false;
	}
}
