// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.common.ISorting (members the project calls only).
package com.ralnoro.etl.models.job.transforms.common;

public interface ISorting {
    public default java.lang.Object getSortColumnContainingColumn(com.ralnoro.etl.models.data.IColumn a0) { return null; }
}
