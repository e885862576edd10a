// Stand-in for the designer's ETL model: the SCD type 2 loader step.
package com.ralnoro.etl.models.job.transforms.scd.impl;

public class SCDType2TransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform implements com.ralnoro.etl.models.job.transforms.scd.ISCDTransformModel {
    public SCDType2TransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return SCDType2TransformModel.class.getName(); }
    private final java.util.List<com.ralnoro.etl.models.data.IColumn> m_businessKey = new java.util.ArrayList<com.ralnoro.etl.models.data.IColumn>();
    public void addBusinessKeyColumn(com.ralnoro.etl.models.data.IColumn column) { m_businessKey.add(column); }
    public java.util.List getBusinessKeyColumns() { return m_businessKey; }
}
