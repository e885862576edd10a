// Stand-in for the maker's column mapping of a step: source columns, target columns, expression.
package com.ralnoro.etl.models.job;

public interface IMapping extends com.ralnoro.etl.models.IPersistableObject {
    public com.ralnoro.etl.models.data.IColumn[] getSources();
    public com.ralnoro.etl.models.data.IColumn[] getTargets();
    /** Whether the mapping is not stored yet. */
    public default boolean isNew() { throw new UnsupportedOperationException(getClass().getName() + " does not hold isNew"); }
}
