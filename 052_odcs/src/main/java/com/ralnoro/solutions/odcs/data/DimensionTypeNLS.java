/*
 * A locale-specific name and description row for one dimension type revision, tagged with the
 * object type name "odcs/dimension_type".
 */
package com.ralnoro.solutions.odcs.data;

public final class DimensionTypeNLS extends SlowlyChangingNLSEntity {

   public DimensionTypeNLS() {
   }

    public DimensionTypeNLS(int dimTypeId, String name, String desc, int localeId, int revision, long created, long retired) {

        super(dimTypeId, name, desc, localeId, revision, created, retired);

    }

    public String getObjectTypeName() {
        return "odcs/dimension_type";
    }

}
