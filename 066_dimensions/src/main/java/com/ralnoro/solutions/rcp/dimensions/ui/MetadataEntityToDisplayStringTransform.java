package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.storage.olap.MetadataEntityInterface;

/**
 * Turns a metadata entity into a display label built from its code and name.
 */
public class MetadataEntityToDisplayStringTransform implements ITransform {

    protected static final String CODE_NAME_TRANSFORM = null;

    private static final MetadataEntityToDisplayStringTransform INSTANCE = new MetadataEntityToDisplayStringTransform();

    public static MetadataEntityToDisplayStringTransform getInstance() {
        return INSTANCE;
    }

    /**
     * @param object an object to us to create the transform
     * @return the transform value of the object.
     */
    public Object transform(Object object) {
        // Any other type, including null, gives null.
        if ( object instanceof MetadataEntityInterface ) {
            return transform((MetadataEntityInterface)object);
        }

        return null;
    }

    /**
     * Method transform.
     * @param entity MetadataEntityInterface
     * @return String
     */
    public String transform(MetadataEntityInterface entity) {
        if ( entity == null ) {
            return null;
        }

        String code = OLAPUtilities.getName(entity);
        String name = OLAPUtilities.getLabel(entity);

        return transform(code, name);
    }

    /**
     * @param code
     * @param name
     * @return returns a formatted label for the code and name
     */
    public String transform(String code, String name) {
        // The code alone is returned when the name is missing, empty, or the same as the code, so
        // the code is never repeated. For example, code "A" and name "A" give "A", and code "A"
        // and name "" give "A".
        if ( code == name
             || name == null
             || name.length() == 0
             || (code != null && code.equals(name)) ) {
            return code;
        }

        // Reached only when the name differs from the code and is not empty; the code may still be
        // null here.
        return CommonResources.NameDescriptionTemplate_fmt(code, name);
    }

}
