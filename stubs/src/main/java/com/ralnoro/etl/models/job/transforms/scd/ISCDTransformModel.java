// Stand-in for the maker platform class com.ralnoro.etl.models.job.transforms.scd.ISCDTransformModel (members the project calls only).
package com.ralnoro.etl.models.job.transforms.scd;

public interface ISCDTransformModel {
    public default void addBusinessKeyColumn(com.ralnoro.etl.models.data.IColumn a0) {  }
}
