/*
 * Appends complete lines of the analytics server's macro code to a caller's StringBuffer, and
 * subclasses and static callers assemble these lines into one program. A macro must be written
 * before the code that calls it runs. The return-code variables come in pairs: the bare name for
 * %global and %let, and the ampersand form for reading the value. Connection lines carry host,
 * port and repository placeholders, which replaceMetadataMacros swaps for a server's values once
 * the program text is complete.
 */
package com.ralnoro.solutions.profitability.common.core.data.codegen;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

/**
 * Base of the code generators: the shared macros, return-code variables, library statements and the
 * metadata server placeholders that are filled in when the code is submitted.
 */
public class BasicSASCodeGenerator
{
    /**
     * Taken from the JVM that runs the generator, so generated line breaks follow that machine,
     * not the server that runs the code.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final String setCalcReturnCodeVariable = "_pmCalcRC";
    /**
     * "&_pmCalcRC" resolves to whatever "%let _pmCalcRC=..." last stored.
     */
    public static final String getCalcReturnCodeVariable = "&" + setCalcReturnCodeVariable;
    public static final String setCubeReturnCodeVariable = "_pmCubeRC";
    public static final String getCubeReturnCodeVariable = "&" + setCubeReturnCodeVariable;
    public static final String setDeleteCubeReturnCodeVariable = "_pmDeleteCubeError";
    public static final String setMapReturnCodeVariable = "_pmMapRC";
    public static final String getMapReturnCodeVariable = "&" + setMapReturnCodeVariable;
    public static final String setViewReturnCodeVariable = "_pmViewRC";
    public static final String getViewReturnCodeVariable = "&" + setViewReturnCodeVariable;

    /** Placeholders for the metadata server, replaced by replaceMetadataMacros before submission. */
    public static final String METADATA_HOST = "%PM_METADATA_HOST%";
    public static final String METADATA_PORT = "%PM_METADATA_PORT%";
    public static final String METADATA_REPOSITORY = "%PM_METADATA_REPOSITORY%";

    protected BasicSASCodeGenerator()
    {
    }

    /** Writes a comment whose text is the resource of the given key. */
    public static void writeSectionCodeComment(StringBuffer code, String key)
    {
        code.append("/* " + Resources.getString(key) + " */" + LINE_SEPARATOR);
    }

    /** Sets the return-code variable to zero and clears the session error status. */
    protected void writeBegining(StringBuffer code, String returnCodeVariable)
    {
        // %global comes first so the variable exists outside any macro, and later %let statements
        // and checks see that same variable.
        code.append("%global " + returnCodeVariable + ";" + LINE_SEPARATOR);
        writeZeroedReturnCode(code, returnCodeVariable);
        // Once syscc is reset to 0, a nonzero value seen later comes only from code run after this
        // point.
        code.append("%let syscc=0;" + LINE_SEPARATOR);
    }

    protected void writeZeroedReturnCode(StringBuffer code, String returnCodeVariable)
    {
        code.append("%let " + returnCodeVariable + "=0;" + LINE_SEPARATOR);
    }

    protected void writeValidVarNameOption(StringBuffer code)
    {
        code.append("options validvarname=any;" + LINE_SEPARATOR);
    }

    /** %checkError(rc, message): stops the program with the message when rc is not zero. */
    public static void writeCheckErrorMacro(StringBuffer code)
    {
        // Call it as %checkError(&_pmCalcRC, message). Any nonzero rc, positive or negative,
        // writes an ERROR line to the log and cancels the rest of the submission.
        code.append("%macro checkError(rc, msg);" + LINE_SEPARATOR);
        code.append("  %if &rc ne 0 %then %do;" + LINE_SEPARATOR);
        code.append("    %put ERROR: &msg;" + LINE_SEPARATOR);
        code.append("    %abort cancel;" + LINE_SEPARATOR);
        code.append("  %end;" + LINE_SEPARATOR);
        code.append("%mend checkError;" + LINE_SEPARATOR);
    }

    /** %datasetExist(table): stops the program when the table does not exist. */
    protected void writeDatasetExistMacro(StringBuffer code)
    {
        // ds is a full table reference such as lib.table. When that table is missing, the macro
        // logs an ERROR and cancels, just as checkError does.
        code.append("%macro datasetExist(ds);" + LINE_SEPARATOR);
        code.append("  %if not %sysfunc(exist(&ds)) %then %do;" + LINE_SEPARATOR);
        code.append("    %put ERROR: &ds does not exist.;" + LINE_SEPARATOR);
        code.append("    %abort cancel;" + LINE_SEPARATOR);
        code.append("  %end;" + LINE_SEPARATOR);
        code.append("%mend datasetExist;" + LINE_SEPARATOR);
    }

    /** %dropTableIfExists(table) */
    public static void writeDropTableIfExistsMacro(StringBuffer code)
    {
        code.append("%macro dropTableIfExists(ds);" + LINE_SEPARATOR);
        // Dropping the table only when exist() is true avoids an error, and so a nonzero status,
        // when the table is already gone.
        code.append("  %if %sysfunc(exist(&ds)) %then %do;" + LINE_SEPARATOR);
        code.append("    proc sql; drop table &ds; quit;" + LINE_SEPARATOR);
        code.append("  %end;" + LINE_SEPARATOR);
        code.append("%mend dropTableIfExists;" + LINE_SEPARATOR);
    }

    /** %createTableIfNotExists(table, like): creates an empty table shaped like another. */
    protected void writeCreateTableIfNotExistsMacro(StringBuffer code)
    {
        code.append("%macro createTableIfNotExists(ds, like);" + LINE_SEPARATOR);
        code.append("  %if not %sysfunc(exist(&ds)) %then %do;" + LINE_SEPARATOR);
        // Copies the columns of &like but no rows. An existing ds is left as it is, rows included.
        code.append("    proc sql; create table &ds like &like; quit;" + LINE_SEPARATOR);
        code.append("  %end;" + LINE_SEPARATOR);
        code.append("%mend createTableIfNotExists;" + LINE_SEPARATOR);
    }

    /** %deleteView(view) */
    protected void writeDeleteViewMacro(StringBuffer code)
    {
        code.append("%macro deleteView(view);" + LINE_SEPARATOR);
        // The VIEW member type is checked because views are kept apart from data tables.
        code.append("  %if %sysfunc(exist(&view, VIEW)) %then %do;" + LINE_SEPARATOR);
        code.append("    proc sql; drop view &view; quit;" + LINE_SEPARATOR);
        code.append("  %end;" + LINE_SEPARATOR);
        code.append("%mend deleteView;" + LINE_SEPARATOR);
    }

    /** Stores the row count of the table in the macro variable _pmCount. */
    protected void writeCheckEmpty(StringBuffer code, String table)
    {
        // The count lands in the global _pmCount, and every call overwrites it, so read it before
        // the next writeCheckEmpty. The table text is inserted as given and must already be a
        // valid reference.
        code.append("%global _pmCount;" + LINE_SEPARATOR);
        code.append("proc sql noprint; select count(*) into :_pmCount from " + table + "; quit;" + LINE_SEPARATOR);
    }

    /** Writes the library statement of the table once per libref. */
    protected void writeLibnameStatement(StringBuffer code, PhysicalTableReference table, Collection librefsUsed)
            throws ProfitabilityManagementException
    {
        // A table with no library needs no statement and is skipped without output.
        if (table == null || table.getSasLibrary() == null)
            return;
        String libref = table.getLibrefName();
        // librefsUsed is shared across calls for one program and must be non-null and modifiable.
        // With two tables in library "ABC", only the first call writes the statement.
        if (librefsUsed.contains(libref))
            return;
        librefsUsed.add(libref);
        code.append(table.getSasLibrary().getLibnameStatement() + ";" + LINE_SEPARATOR);
    }

    /** Writes a note that names the keyword and type recorded for the report's output. */
    protected void writeAddKeywordCode(StringBuffer code, IReportSpecification report, String keyword, String type)
    {
        // Only a log note is written. For type "Cube", keyword "K" and report "Sales", the line is
        // "%put NOTE: Cube K Sales;".
        code.append("%put NOTE: " + type + " " + keyword + " " + report.getName() + ";" + LINE_SEPARATOR);
    }

    protected String getDateInLocalizedFormat()
    {
        // Uses the generator machine's default locale and time zone, in the medium date and time
        // style.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date());
    }

    protected void appendMetadataHost(StringBuffer code)
    {
        code.append("        host = \"" + METADATA_HOST + "\"" + LINE_SEPARATOR);
    }

    protected void appendMetadataPort(StringBuffer code)
    {
        // The port goes in unquoted while host and repository are quoted, so after replacement the
        // port appears as a bare number.
        code.append("        port = " + METADATA_PORT + LINE_SEPARATOR);
    }

    protected void appendMetadataRepository(StringBuffer code)
    {
        code.append("        repository = \"" + METADATA_REPOSITORY + "\"" + LINE_SEPARATOR);
    }

    /** Fills the metadata server placeholders of generated code with the server's connection. */
    public static String replaceMetadataMacros(String program, IServer server) throws ProfitabilityManagementException
    {
        // Every occurrence of each placeholder is replaced. Host and port come from the connection
        // information and the repository name from the configuration. If getServerConfiguration
        // throws, nothing is replaced.
        IConnectionInfo info = server.getConnectionInfo();
        String repository = server.getServerConfiguration().getRepository().getName();
        return program.replace(METADATA_HOST, String.valueOf(info.getHost()))
                .replace(METADATA_PORT, String.valueOf(info.getPort()))
                .replace(METADATA_REPOSITORY, repository);
    }
}
