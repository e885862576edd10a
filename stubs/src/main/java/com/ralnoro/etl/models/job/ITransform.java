// Stand-in for the maker platform class com.ralnoro.etl.models.job.ITransform (members the project calls only).
package com.ralnoro.etl.models.job;

public interface ITransform extends com.ralnoro.etl.models.IComplexPersistableObject {
    /** The transformation type of the step. */
    public default String getType() { throw new UnsupportedOperationException(getClass().getName() + " does not hold getType"); }
}
