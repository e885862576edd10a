/*
 * Transforms metadata entities to their names, optionally only when the entity's locale is the
 * default data locale; anything else maps to null.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.Util;

public class NameTransform implements ITransform {

    /**
     * Set once by the constructor; false by default.
     */
    private boolean _currentLocaleOnly = false;

    public NameTransform() {
        this(false);
    }

    public NameTransform(boolean currentLocaleOnly) {
        _currentLocaleOnly = currentLocaleOnly;
    }

    // see interface
    public Object transform(Object object) {

        if (object instanceof MetadataEntityInterface) {

            if (_currentLocaleOnly) {
                // In locale-restricted mode, an entity whose DTO locale differs from the default
                // data locale is dropped by returning null.
                LocaleID localeId = DimensionsCore.getDefaultDataLocaleId();
                BaseEntityDTO dto = OLAPUtilities.getDTO((MetadataEntityInterface) object);
                if (Util.unequal(localeId, dto.getLocaleID())){
                    return null;
                }
            }

            return DimensionCoreUtils.getName(object);
        }

        return null;
    }
}
