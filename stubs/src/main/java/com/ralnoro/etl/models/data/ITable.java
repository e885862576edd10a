// Stand-in for the maker platform class com.ralnoro.etl.models.data.ITable (members the project calls only).
package com.ralnoro.etl.models.data;

public interface ITable extends com.ralnoro.etl.models.data.IDataObject {
    public default int getColumnCount() { return 0; }
    public default com.ralnoro.etl.models.data.IColumn getColumnWithMatchingName(java.lang.String a0) { return null; }
    public default com.ralnoro.etl.models.data.IColumn[] getColumns() { return null; }
    public default com.ralnoro.etl.models.data.IFolder getFolder() { return null; }
    public default java.lang.String getFullNameQuotedAsNeeded(com.ralnoro.etl.models.job.ICodeSegment a0) { return null; }
    public default com.ralnoro.etl.models.job.IDataTransform[] getProducerTransforms() { return null; }
    public default java.lang.String getTableName() { return null; }
    public default boolean isQuoted() { return false; }
}
