// Stand-in for the maker platform class com.ralnoro.etl.models.data.IPhysicalTable (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IPhysicalTable extends com.ralnoro.etl.models.data.ITable {
    public default void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment a0, boolean a1, int a2, java.lang.Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions a6) {  }
    public default java.lang.StringBuffer getAccessPath(com.ralnoro.etl.models.job.ICodeGenerationEnvironment a0, boolean a1, int a2, java.lang.Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions a6) { return null; }
    public default com.ralnoro.etl.models.data.ILibrary getLibrary() { return null; }
    public default java.lang.String getLibref(com.ralnoro.etl.models.other.IServer a0) { return null; }
    public default java.lang.String getSASTableName() { return null; }
}
