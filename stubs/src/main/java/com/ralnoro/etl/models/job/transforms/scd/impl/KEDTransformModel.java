// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.scd.impl.KEDTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.scd.impl;

public class KEDTransformModel {
    public KEDTransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
