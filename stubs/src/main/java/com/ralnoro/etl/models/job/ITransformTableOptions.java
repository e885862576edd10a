// Stand-in for the maker's per-table options of a transformation step (data set options).
package com.ralnoro.etl.models.job;

public interface ITransformTableOptions {
    public String getTableOptions(boolean forOutput, Object server);
    public void setTableOptions(String options);
}
