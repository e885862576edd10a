// Stand-in for the maker platform class com.ralnoro.etl.models.job.ITransformTableOptions (members the project calls only).
package com.ralnoro.etl.models.job;

public interface ITransformTableOptions {
    public default java.lang.String getTableOptions(boolean a0, java.lang.Object a1) { return null; }
}
