/*
 * Localized name and description of a dimension type for one locale, reported under the same
 * object type name as DimensionType.
 */
package com.ralnoro.solutions.odcs.data;

final public class DimensionTypeNLS extends SlowlyChangingNLSEntity {

    public DimensionTypeNLS () {
    }

    public DimensionTypeNLS (int id, String name, String desc, int localeId, int revision, long created, long retired) {
        super(id, name, desc, localeId, revision, created, retired);
    }

    public String getObjectTypeName () {
        return "odcs/dimension_type";
    }
}
