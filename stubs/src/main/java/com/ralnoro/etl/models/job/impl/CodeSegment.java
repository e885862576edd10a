// Stand-in for the maker's code segment: collects the generated code with indentation.
package com.ralnoro.etl.models.job.impl;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.job.ICodeGenerationEnvironment;
import com.ralnoro.etl.models.job.ICodeSegment;

public class CodeSegment implements ICodeSegment {
    private final StringBuffer m_code = new StringBuffer();
    private int m_indent = 0;
    private boolean m_autoAdd = true;
    private final ICodeGenerationEnvironment m_env;
    public CodeSegment() { this(new CodeGenerationEnvironment()); }
    public CodeSegment(ICodeGenerationEnvironment env) { m_env = env; }

    public ICodeSegment addSourceCode(Object code) { return addSourceCode(String.valueOf(code)); }
    public ICodeSegment addSourceCode(StringBuffer code) { return addSourceCode(code.toString()); }
    public ICodeSegment addSourceCode(String code) {
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c != '\n' && (m_code.length() == 0 || m_code.charAt(m_code.length() - 1) == '\n')) m_code.append(getIndentString());
            m_code.append(c);
        }
        return this;
    }
    public ICodeSegment addCommentLine(String comment) { return addSourceCode("/* " + comment + " */\n"); }
    public ICodeSegment addSectionComment(String comment) { return addSourceCode("\n/*" + "=".repeat(60) + "*\n * " + comment + "\n *" + "=".repeat(60) + "*/\n"); }
    public void clearSourceCode() { m_code.setLength(0); }
    public String getSourceCode() { return m_code.toString(); }
    public String toString() { return m_code.toString(); }
    public ICodeSegment indent() { return indent(1); }
    public ICodeSegment indent(int n) { m_indent += n; return this; }
    public ICodeSegment unIndent() { return unIndent(1); }
    public ICodeSegment unIndent(int n) { m_indent = Math.max(0, m_indent - n); return this; }
    public String getIndentString() { return "   ".repeat(m_indent); }
    public ICodeSegment genPercentPutStatement(String text, String level, boolean quote) {
        return addSourceCode("%put " + (level == null ? "" : level + ": ") + (quote ? "%str(" + text + ")" : text) + ";\n");
    }
    public ICodeSegment genRCSetCall(String rc) { return addSourceCode(getRCSetCall(rc, false)); }
    public ICodeSegment genRCSetCall(String rc, boolean always) { return addSourceCode(getRCSetCall(rc, always)); }
    public String getRCSetCall(String rc, boolean always) { return "%rcSet(" + rc + ");\n"; }
    /** The DATA step form of the return code setting. */
    public ICodeSegment genRCSetDSCall(String rc, boolean always) { return addSourceCode("call symputx('trans_rc', max(input(symget('trans_rc'), best.), " + rc + "));\n"); }
    /** Deletes each table: a physical table of a library from that library, any other (a name) from WORK. */
    public ICodeSegment genTableDelete(java.util.List tables) {
        for (Object t : tables) {
            if (t instanceof com.ralnoro.etl.models.data.IPhysicalTable && ((com.ralnoro.etl.models.data.IPhysicalTable) t).getLibrary() != null) {
                com.ralnoro.etl.models.data.IPhysicalTable table = (com.ralnoro.etl.models.data.IPhysicalTable) t;
                addSourceCode("proc datasets lib=" + table.getLibrary().getLibref() + " nolist nowarn memtype=(data view);\n   delete " + table.getName() + ";\nquit;\n");
            } else genTableDelete(String.valueOf(t));
        }
        return this;
    }
    public ICodeSegment genGOTOError(String label) { return addSourceCode("%if &trans_rc ne 0 %then %goto " + label + ";\n"); }
    public ICodeSegment genGOTOErrorRoutine(String label, String abortCode) { return addSourceCode("%" + label + ":\n").addSourceCode(abortCode); }
    public ICodeSegment genPutStatement(String text, String level, String a2, boolean a3) { return genPutStatement(text, level); }
    public ICodeSegment genPutStatement(String text, String level) { return addSourceCode("put \"" + level + ": " + text + "\";\n"); }
    public ICodeSegment genGetNumRows(String table, String macroVar, String a2, boolean a3, String a4) {
        return addSourceCode("proc sql noprint; select count(*) into :" + (macroVar.length() == 0 ? a2 : macroVar) + " from " + table + "; quit;\n");
    }
    public String repeat(String text, int times) { return text.repeat(Math.max(0, times)); }
    public ICodeSegment genSyslast(com.ralnoro.etl.models.data.IPhysicalTable table) throws CodegenException {
        if (table == null) throw new CodegenException("No target table for SYSLAST", this);
        return addSourceCode("%let syslast = " + table.getName() + ";\n");
    }
    public ICodeSegment genSystemOptions(String options) { return options == null || options.length() == 0 ? this : addSourceCode("options " + options + ";\n"); }
    public ICodeSegment genTableDelete(String table) {
        return addSourceCode("proc datasets lib=work nolist nowarn memtype=(data view);\n   delete " + table + ";\nquit;\n");
    }
    public ICodeGenerationEnvironment getCodeGenerationEnvironment() { return m_env; }
    public com.ralnoro.etl.models.other.IServer getCurrentServer() { return m_env.getCurrentServer(); }
    public String getEscapedMacroValue(String value) { return "%nrquote(" + value + ")"; }
    public String getRuntimeStatsConnectMacros(ICodeSegment segment) { return ""; }
    public boolean isQuoting() { return false; }
    public boolean isRunStatisticsEnabled() { return false; }
    public boolean isRunTableStatisticsEnabled() { return false; }
    public void setAutoAddSourceCodeToEnvironment(boolean b) { m_autoAdd = b; }
    public static String getLabelStatement(String label) { return label + ":\n"; }
    private static String names(java.util.Collection cols, boolean quote, String indent, String separator) {
        StringBuffer sb = new StringBuffer();
        for (Object o : cols) {
            String n = o instanceof IColumn ? ((IColumn) o).getName() : String.valueOf(o);
            if (sb.length() > 0) sb.append(separator == null ? " " : separator);
            sb.append(quote ? "\"" + n + "\"n" : n);
        }
        return sb.toString();
    }
    public String makeColumnList(IColumn[] columns, String indent, boolean quote, String separator) { return names(java.util.Arrays.asList(columns), quote, indent, separator); }
    public String makeColumnList(com.ralnoro.etl.models.data.ITable table, boolean quote, String indent, boolean a3, String separator, String a5, boolean a6, String a7) {
        return names(java.util.Arrays.asList(table.getColumns()), quote, indent, separator);
    }
    public String makeColumnList(java.util.List columns, boolean quote, String indent, boolean a3, String separator, String a5, boolean a6, String a7, boolean a8) { return names(columns, quote, indent, separator); }
    public String makeColumnList(java.util.List columns, String indent, boolean quote) { return names(columns, quote, indent, " "); }
    /** Splits text into lines of at most width characters, breaking at blanks. */
    public java.util.List splitString(String text, int width, boolean a2) {
        java.util.List out = new java.util.ArrayList();
        StringBuffer line = new StringBuffer();
        for (String w : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + w.length() > width) { out.add(line.toString()); line.setLength(0); }
            if (line.length() > 0) line.append(' ');
            line.append(w);
        }
        if (line.length() > 0) out.add(line.toString());
        return out;
    }
    public String splitString(String text, int width, boolean a2, String separator, boolean a4) {
        return String.join(separator, splitString(text, width, a2));
    }
}
