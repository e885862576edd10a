// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.scd.impl.SCDType2TransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.scd.impl;

public class SCDType2TransformModel implements com.ralnoro.etl.models.job.transforms.scd.ISCDTransformModel {
    public SCDType2TransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
