// Stand-in for the maker's data transformation step interface.
package com.ralnoro.etl.models.job;

public interface IDataTransform extends com.ralnoro.etl.models.job.ITransform {
    public void addMapping(com.ralnoro.etl.models.job.impl.BaseMapping mapping);
    public IMapping[] getMappings();
    public boolean isGenerateIndexesOnTargetTables();
}
