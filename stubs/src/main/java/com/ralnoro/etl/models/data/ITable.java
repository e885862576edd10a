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
    public default void addColumn(IColumn column) { throw new UnsupportedOperationException(getClass().getName() + " does not hold addColumn"); }
    public default void removeColumn(IColumn column) { throw new UnsupportedOperationException(getClass().getName() + " does not hold removeColumn"); }
    /** The column's place in the table, or -1. */
    public default int indexOfColumn(IColumn column) { return java.util.Arrays.asList(getColumns()).indexOf(column); }
    public default void moveColumn(IColumn column, int index) { throw new UnsupportedOperationException(getClass().getName() + " does not hold moveColumn"); }
    /** Whether column names differ by case (SAS names do not). */
    public default boolean isCaseSensitive() { return false; }
}
