/*
 * Decides visibility from an entity's own hide flag. Entities are first converted to their DTO.
 * Hideable objects report their flag, dimension type DTOs and metadata are always shown, and
 * anything else, null included, is hidden. select inverts that answer, except in debug mode, when
 * it shows every element.
 */
package com.ralnoro.solutions.rcp.dimensions.core.filters;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.Hideable;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;

import org.eclipse.jface.viewers.IFilter;

public final class VisibleMetadataEntityFilter implements IFilter {

    public static final boolean isHidden(Object metadataEntity) {
        // Convert if needed.
        if (metadataEntity instanceof MetadataEntityInterface)
            metadataEntity = OLAPUtilities.getDTO((MetadataEntityInterface) metadataEntity);

        // Hideable is tested first, so a DTO that is both Hideable and one of the always-visible
        // kinds follows its flag.
        if (metadataEntity instanceof Hideable) {
            // Check for hide flag.
            return ( (Hideable) metadataEntity).isHidden();
        } else if (metadataEntity instanceof DimensionTypeDTO) {
            // Dimension Types are always visible.
            return false;
        } else if (metadataEntity instanceof MetadataInterface) {
            // Metadata objects are always visible.
            return false;
        } else {
            // Unsupported, hide it.
            return true;
        }
    }

    /*implementation of IFilter*/
    public final boolean select(Object toTest) {

        if (DeveloperUtils.isDebugMode())
            return true;

        return !isHidden(toTest);
    }
}
