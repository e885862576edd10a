// Stand-in for the maker's ETL model table.
package com.ralnoro.etl.models.data;

public interface ITable extends com.ralnoro.etl.models.data.IDataObject {
    public IColumn[] getColumns();
    public int getColumnCount();
    public IColumn getColumnWithMatchingName(String name);
    public IFolder getFolder();
    public String getFullNameQuotedAsNeeded(com.ralnoro.etl.models.job.ICodeSegment code);
    public com.ralnoro.etl.models.job.IDataTransform[] getProducerTransforms();
    public String getTableName();
    public String getDescription();
    public boolean isQuoted();
}
