// Stand-in for the designer's ETL model: the TableLoader step.
package com.ralnoro.etl.models.job.transforms;

public class TableLoaderTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public TableLoaderTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return TableLoaderTransformModel.class.getName(); }
}
