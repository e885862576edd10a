// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.sql.impl.SQLJoinTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.sql.impl;

public class SQLJoinTransformModel {
    public SQLJoinTransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
