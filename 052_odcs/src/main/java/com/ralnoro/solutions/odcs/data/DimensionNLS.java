package com.ralnoro.solutions.odcs.data;

/**
 * Used to store NLS data on dimensions. It can be viewed in the
 * context of a specific locale.
 */
public final class DimensionNLS
    extends SlowlyChangingNLSEntity {

    public String getObjectTypeName() {
        // Shares the object type name of Dimension.
        return "odcs/dimension";
    }

    public DimensionNLS() {}

    public DimensionNLS(int id, String name, String descr, int localeId, int revision, long from,
                        long to) {
        super(id, name, descr, localeId, revision, from, to);
    }

}
