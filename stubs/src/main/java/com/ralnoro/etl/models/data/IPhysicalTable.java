// Stand-in for the maker's ETL model physical table.
package com.ralnoro.etl.models.data;

public interface IPhysicalTable extends com.ralnoro.etl.models.data.ITable {
    public ILibrary getLibrary();
    public String getLibref(com.ralnoro.etl.models.other.IServer server);
    public String getSASTableName();
    default boolean isView() { throw new UnsupportedOperationException(getClass().getName() + " does not hold isView"); }
    default boolean isCompressed() { throw new UnsupportedOperationException(getClass().getName() + " does not hold isCompressed"); }
    default String getFullNameQuotedAsNeeded(com.ralnoro.etl.models.other.IServer server, boolean a1, boolean a2) { throw new UnsupportedOperationException(getClass().getName() + " does not hold getFullNameQuotedAsNeeded"); }
    public void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment code, boolean a1, int a2, Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions options);
    public StringBuffer getAccessPath(com.ralnoro.etl.models.job.ICodeGenerationEnvironment env, boolean a1, int a2, Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions options);
    default boolean isColumnUsedInConstraint(IColumn column) { throw new UnsupportedOperationException(getClass().getName() + " does not hold isColumnUsedInConstraint"); }
    default void addColumn(com.ralnoro.etl.models.data.IColumn column) { throw new UnsupportedOperationException(getClass().getName() + " does not hold addColumn"); }
}
