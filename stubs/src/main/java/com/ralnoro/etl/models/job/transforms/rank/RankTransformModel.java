// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.rank.RankTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.rank;

public class RankTransformModel {
    public RankTransformModel() { }
    public static java.lang.String getTransformTypeID() { return null; }
}
