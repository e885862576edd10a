// Stand-in for the designer's ETL model: the key-effective-date (SCD type 2) step.
package com.ralnoro.etl.models.job.transforms.scd.impl;

public class KEDTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public KEDTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return KEDTransformModel.class.getName(); }
}
