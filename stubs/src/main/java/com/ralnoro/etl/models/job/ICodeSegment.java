// Stand-in for the maker's code segment: the generated code of one job step.
package com.ralnoro.etl.models.job;

public interface ICodeSegment {
    public ICodeSegment addSourceCode(Object code);
    public ICodeSegment addSourceCode(String code);
    public ICodeSegment addSourceCode(StringBuffer code);
    public ICodeSegment addCommentLine(String comment);
    public ICodeSegment addSectionComment(String comment);
    public void clearSourceCode();
    public String getSourceCode();
    public ICodeSegment indent();
    public ICodeSegment indent(int n);
    public ICodeSegment unIndent();
    public ICodeSegment unIndent(int n);
    public String getIndentString();
    public ICodeSegment genPercentPutStatement(String text, String level, boolean quote);
    public ICodeSegment genRCSetCall(String rc);
    public ICodeSegment genRCSetCall(String rc, boolean always);
    public String getRCSetCall(String rc, boolean always);
    public ICodeSegment genRCSetDSCall(String rc, boolean always);
    public ICodeSegment genTableDelete(java.util.List tables);
    public ICodeSegment genGOTOError(String label);
    public ICodeSegment genGOTOErrorRoutine(String label, String abortCode);
    public ICodeSegment genPutStatement(String text, String level);
    public ICodeSegment genPutStatement(String text, String level, String a2, boolean a3);
    public void setAutoAddSourceCodeToEnvironment(boolean b);
    public ICodeSegment genGetNumRows(String table, String macroVar, String a2, boolean a3, String a4);
    public String repeat(String text, int times);
    public ICodeSegment genSyslast(com.ralnoro.etl.models.data.IPhysicalTable table) throws com.ralnoro.etl.models.job.impl.CodegenException;
    public ICodeSegment genSystemOptions(String options);
    public ICodeSegment genTableDelete(String table);
    public ICodeGenerationEnvironment getCodeGenerationEnvironment();
    public com.ralnoro.etl.models.other.IServer getCurrentServer();
    public String getEscapedMacroValue(String value);
    public String getRuntimeStatsConnectMacros(ICodeSegment segment);
    public boolean isQuoting();
    public boolean isRunStatisticsEnabled();
    public boolean isRunTableStatisticsEnabled();
    public String makeColumnList(com.ralnoro.etl.models.data.IColumn[] columns, String indent, boolean quote, String separator);
    public String makeColumnList(com.ralnoro.etl.models.data.ITable table, boolean quote, String indent, boolean a3, String separator, String a5, boolean a6, String a7);
    public String makeColumnList(java.util.List columns, boolean quote, String indent, boolean a3, String separator, String a5, boolean a6, String a7, boolean a8);
    public String makeColumnList(java.util.List columns, String indent, boolean quote);
    public java.util.List splitString(String text, int width, boolean a2);
}
