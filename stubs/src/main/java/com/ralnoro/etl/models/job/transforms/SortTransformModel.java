// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.SortTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms;

public class SortTransformModel {
    public SortTransformModel() { }
    public com.ralnoro.etl.models.job.transforms.common.ISorting getSortOrder() { return null; }
    public static java.lang.String getTransformTypeID() { return null; }
}
