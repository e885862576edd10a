// Stand-in for the designer's ETL model: the rank step.
package com.ralnoro.etl.models.job.transforms.rank;

public class RankTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public RankTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return RankTransformModel.class.getName(); }
}
