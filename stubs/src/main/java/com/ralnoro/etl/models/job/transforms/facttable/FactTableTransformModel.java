// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.facttable.FactTableTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.facttable;

public class FactTableTransformModel {
    public FactTableTransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
