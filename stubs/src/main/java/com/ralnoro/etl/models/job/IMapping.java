// Stand-in for the maker platform class com.ralnoro.etl.models.job.IMapping (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IMapping extends com.ralnoro.etl.models.IPersistableObject {
    public default com.ralnoro.etl.models.data.IColumn[] getSources() { return null; }
    public default com.ralnoro.etl.models.data.IColumn[] getTargets() { return null; }
}
