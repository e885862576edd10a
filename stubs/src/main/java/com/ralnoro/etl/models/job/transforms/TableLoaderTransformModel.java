// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.TableLoaderTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms;

public class TableLoaderTransformModel {
    public TableLoaderTransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
