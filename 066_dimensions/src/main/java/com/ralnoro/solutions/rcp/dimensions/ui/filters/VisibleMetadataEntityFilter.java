/*
 * Filter that keeps visible metadata. An entity is first replaced by its DTO. Hideable items then
 * pass only when they are not hidden, DimensionTypeDTO and MetadataInterface items always pass,
 * and anything else is rejected.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.filters;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.Hideable;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.AbstractFilter;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;

public class VisibleMetadataEntityFilter extends AbstractFilter
{
	public boolean doSelect(Object item)
	{
		if (item instanceof MetadataEntityInterface) {
			// From here on the checks run on the DTO, not on the original entity.
			item = OLAPUtilities.getDTO((MetadataEntityInterface)item);
		}
		boolean result = false;
		// Hideable is tested first, so a DimensionTypeDTO that is also Hideable is still judged by
		// its hidden flag.
		if (item instanceof Hideable) {
			result = !((Hideable)item).isHidden();
		} else if (item instanceof DimensionTypeDTO) {
			result = true;
		} else if (item instanceof MetadataInterface) {
			result = true;
		}
		return result;
	}
}
