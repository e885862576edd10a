// Stand-in for the designer's ETL model: the SQL join step.
package com.ralnoro.etl.models.job.transforms.sql.impl;

public class SQLJoinTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public SQLJoinTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return SQLJoinTransformModel.class.getName(); }
}
