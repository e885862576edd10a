// Stand-in for the maker platform class com.ralnoro.etl.models.job.IDataTransform (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IDataTransform extends com.ralnoro.etl.models.job.ITransform {
    public default void addMapping(com.ralnoro.etl.models.job.impl.BaseMapping a0) {  }
    public default com.ralnoro.etl.models.job.IMapping[] getMappings() { return null; }
    public default boolean isGenerateIndexesOnTargetTables() { return false; }
}
