// Stand-in for the designer's ETL model: the fact table lookup step.
package com.ralnoro.etl.models.job.transforms.facttable;

public class FactTableTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public FactTableTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return FactTableTransformModel.class.getName(); }
}
