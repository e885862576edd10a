// Stand-in for the designer's ETL model: a slowly changing dimension step.
package com.ralnoro.etl.models.job.transforms.scd;

public interface ISCDTransformModel {
    void addBusinessKeyColumn(com.ralnoro.etl.models.data.IColumn column);
}
