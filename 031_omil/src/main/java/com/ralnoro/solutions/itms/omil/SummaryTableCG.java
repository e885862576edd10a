package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Code generation helper methods related to SummaryTables.
 */
public class SummaryTableCG {

	/** actual SAS syntax for the FIRST variable in an auto-summarize step */
    public static final String FIRST = "FIRST";
    
    /** actual SAS syntax for the LAST variable in an auto-summarize step */    
    public static final String LAST = "LAST";

    /**
     * Will write out the index options and variable name to the buffer. The set
     * of variables output is the set that the table defines as its class
     * columns.
     * 
     * @param sb
     *            buffer to write the index variable name and column names to
     * @param table
     *            summary table in question
     */
    public static void generateIndex(StringBuffer sb, SummaryTable table)
            throws MdException {

        // An empty class list writes nothing at all, so the caller gets no index clause rather
        // than an empty "name=()" one.
        List<ITMSColumn> classCols = table.getClassColumns();
        int numClassCols = classCols.size();
        if (numClassCols > 0) {
            // With exactly one class column the index takes that column's own name; with several
            // the composite index is named _ClassVars. For class A alone this writes "A=(A \n ) ",
            // and for A and B it writes "_ClassVars=(A \n B \n ) ".
            String indexVarName = classCols.get(0).getSASColumnName();
            if (numClassCols != 1) {
                indexVarName = "_ClassVars";
            }
            sb.append(indexVarName).append("=(");
            // Column order follows getClassColumns, so the index key order matches the class order
            // used elsewhere in the generated code.
            for (ITMSColumn curClassCol : classCols) {
                sb.append(curClassCol.getSASColumnName()).append(" \n ");
            }
            sb.append(") ");
        }
    }

    /**
     * Will write out the code to output a comment describing the index
     * generated on the staging table. This could be used when debugging code.
     * 
     * @param sb
     *            buffer to write the index statements to
     * @param table
     *            summary table in quesiton
     */
    public static void generateIndexPutStatements(StringBuffer sb, SummaryTable table)
            throws MdException {

        // The index name here is chosen exactly as in generateIndex, so the logged description
        // matches the index that is actually built.
        List<ITMSColumn> classCols = table.getClassColumns();
        int numClassCols = classCols.size();
        if (numClassCols > 0) {
            String indexVarName = classCols.get(0).getSASColumnName();
            if (numClassCols != 1) {
                indexVarName = "_ClassVars";
            }
            // Each part becomes a separate SAS put statement with a quoted literal. For class A
            // alone the log shows "A=(", then "     A ", then ") ".
            sb.append("      put '").append(indexVarName).append("=(").append(
                    "'; \n");
            for (ITMSColumn curClassCol : classCols) {
                sb.append("      put '     ").append(
                        curClassCol.getSASColumnName()).append(" '; \n");
            }
            sb.append("      put ') ';\n");
        }
    }

    /**
     * Writes out the list of columns which define the class columns of this
     * summary table.
     * 
     * @param sb
     *            buffer to write the list of class columns to @param table the
     *            table in question
     * @throws MdException
     *             thrown if unable to generate the list
     */
    public static void generateClassList(StringBuffer sb, SummaryTable table)
            throws MdException {

        // A null class list is an error, while an empty list writes nothing and does not throw.
        List<ITMSColumn> classCols = table.getClassColumns();
        if (classCols != null) {
            int length = classCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = classCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    // A list entry that is not an ITMSColumn aborts generation and reports the
                    // offending entry and the table name.
                    String msg = RB.messageString(
                            "Aggregation.codegen.ClassColumnNotAnITMSColumn.txt",
                            tmpCol.toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                // Each name is followed by a space and a newline, so the names stay separated when
                // the buffer is spliced into a SAS statement.
                sb.append(colName).append(" \n ");
            }
        } else {
            String msg = RB.messageString("Aggregation.codegen.NoClassColumns.txt",
                    table.getSASTableName());
            throw new CodegenException(msg);
        }
    }

    /**
     * Writes out the names of the variables used for the new ids during the
     * presummarize stage.
     * 
     * @param sb
     *            buffer to write the list of new id names to
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to generate a proper list
     */
    public static void generatePresummarizeIDList(StringBuffer sb, SummaryTable table)
            throws MdException {

        // A null ID list writes nothing, unlike the class list, which throws.
        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                // The NEW_ prefix plus the temporary name derived from the column id must give the
                // same variable name as in generatePresummarizeIDInitialization,
                // generatePresummarizeIDAssignment, generateMigrationRenameClause,
                // generateReMergeRenameClause and generateMergeIDAssignment. Changing the prefix
                // in only one place breaks the links between the generated steps.
                String tmpColName = "NEW_"
                        + ColumnCG.getTemporarySASColumnName(tmpDCol.getId());
                sb.append(tmpColName).append(" \n ");
            }
        }
    }

    /**
     * Will write out the field initialization code for all new id columns (for
     * presummarize processing) @param sb the buffer to write the SAS code to
     * 
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to initialize the fields properly
     */
    public static void generatePresummarizeIDInitialization(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                // For character columns the length statement is written ahead of the retain and
                // assignment statements. SAS fixes a character variable's length where it first
                // appears, so placing it later would let the '' assignment set the length instead.
                if (tmpDCol.getSASColumnType().equalsIgnoreCase("C")) {
                    sb.append("    length NEW_").append(
                            ColumnCG.getTemporarySASColumnName(tmpDCol.getId()))
                            .append("$").append(tmpDCol.getSASColumnLength())
                            .append("; \n");
                }
                // The retain statement keeps the value across observations, so it can carry
                // forward from one row to the next within the presummarize data step.
                sb.append("    retain NEW_").append(
                        ColumnCG.getTemporarySASColumnName(tmpDCol.getId()))
                        .append(" ;\n").append("    NEW_").append(
                                ColumnCG.getTemporarySASColumnName(tmpDCol
                                        .getId())).append(" = ");
                // Only type N gets a numeric missing value (.). Every other type, C included, is
                // given an empty character literal.
                if (tmpDCol.getSASColumnType().equalsIgnoreCase("N")) {
                    sb.append(" . ;\n");
                } else {
                    sb.append("'';\n");
                }

            }
        }
    }

    /**
     * Will write the SAS code for the presummarize variable ids. This code is
     * used to set the id values to the new variables in preparation for
     * aggregating on the new values - effectively, if all new values have the
     * same values as the old, the summarize will end up producing only one row
     * in the output file which an accurate count of the number of incidences of
     * that class id.
     * 
     * @param sb
     *            buffer to write the SAS code to
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to write out the generated code properly.
     */
    public static void generatePresummarizeIDAssignment(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                String tmpColName = "NEW_"
                        + ColumnCG.getTemporarySASColumnName(tmpDCol.getId());
                // This copies the current row's value into its NEW_ twin. The variable on the left
                // comes from the same NEW_ naming rule as the retain declared in
                // generatePresummarizeIDInitialization.
                sb.append("  ").append(tmpColName).append(" = ").append(colName)
                        .append(" ;\n");
            }
        }
    }

    /**
     * Writes out a listing of the ids (names of the variables) for this table.
     * 
     * @param sb
     *            buffer to write out the listing to.
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to produce a proper list
     */
    public static void generateIDList(StringBuffer sb, SummaryTable table)
            throws MdException {
        // A null ID list writes nothing.
        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                sb.append(colName).append(" \n ");
            }
        }
    }


    /**
     * Generates a KEEP statement for SAS for final merges, to clean up proc MEANS output.
     *
     * @param sb the buffer to generate the KEEP list to.
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to generate the list.
     */
    public static void generateFinalMergeKeepList(StringBuffer sb, SummaryTable table)
            throws MdException {

        // The table's columns are copied into a fresh Vector, so the loop walks that copy and
        // never modifies the table's own collection.
        List<ITMSColumn> tmpList = new Vector<ITMSColumn>();
        tmpList.addAll(table.getITMSColumns());
        if (tmpList != null) {
            int length = tmpList.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = tmpList.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                sb.append(colName).append(" \n ");
            }
        }
    }


    /**
     * Generates a KEEP statement for SAS for merging in proc MEANS output files
     * (filters out all of the excess stat columns).
     *
     * @param sb
     *            the buffer to generate the KEEP list to.
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to produce the list
     */
    public static void generateStatisticsMergeKeepList(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> classIDCols = null;
        List<ITMSColumn> statsCols = null;
        List<ITMSColumn> intrinsicCols = null;
        List<ITMSColumn> tmpList = new Vector<ITMSColumn>();
        // An unranked table keeps every ITMS column. A ranked table keeps only its class ID,
        // statistic and intrinsic columns, in that order.
        if (!table.isRanked()) {
            tmpList.addAll(table.getITMSColumns());
        } else {

            classIDCols = table.getClassIDColumns();
            statsCols = table.getStatisticColumns();
            intrinsicCols = table.getIntrinsicColumns();

            tmpList.addAll(classIDCols);
            tmpList.addAll(statsCols);
            tmpList.addAll(intrinsicCols);
        }
        if (tmpList != null) {
            int length = tmpList.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = tmpList.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                sb.append(colName).append(" \n ");
            }
        }
    }


    /**
     * Will write out the names of renamed statistics columns for use in the merge step.
     *  
     * @param sb the buffer to write the names of the new columns to
     * @param table the summary table in question
     * @throws MdException thrown if unable to write out the column names
     */
    public static void generatePreSummarizeRenamedStatList(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                // Entries that are not AbstractStatistic are skipped silently here, whereas the ID
                // and class builders throw for entries of the wrong type.
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only atomic stats are listed
                    if (tmpDCol.isAtomic()) {
                        // The presummarize column name is listed here, not the final column name.
                        // generateAtomicStatList lists the final SAS column names of the same
                        // atomic statistics.
                        String colName = tmpDCol.getPresummarizeColumnName();
                        sb.append(colName).append(" \n ");
                    }
                }
            }
        }
    }


    /**
     * Generates the list of statistic columns which are atomic. These are the ones which are set in the
     * merge step which are used to update the source column.
     * 
     * @param sb
     *            buffer to write the column names to; the SAS variable names
     *            must already exist before calling this method
     * @param table
     *            the summary table in question
     * @throws MdException
     *             thrown if unable to produce the list
     */
    public static void generateAtomicStatList(StringBuffer sb, SummaryTable table)
            throws MdException {

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only atomic stats should be set for use in the remerge
                    if (tmpDCol.isAtomic()) {
                        // Only atomic statistics appear in this list, in the same order as in
                        // generatePreSummarizeRenamedStatList, so the two lists line up position
                        // by position.
                        String colName = tmpDCol.getSASColumnName();
                        sb.append(colName).append(" \n ");
                    }
                }
            }
        }
    }

    
    /**
     * Will write out the rename clause to use during the merge step to the old
     * dataset and join it to the new results. This rename step assigns the ids
     * and statistics to the main dataset so they can be updated with the
     * newest data.
     * 
     * @param sb
     *            buffer to write the rename clause out to
     * @param table
     *            the table in question
     * @throws MdException
     *             thrown if unable to generate the proper rename clause.
     */
    public static void generateMergeRenameClause(StringBuffer sb,
            SummaryTable table) throws MdException {

        // In SAS, RENAME= takes old=new. Each ID column is therefore renamed to its OLD_ temporary
        // name, which keeps the prior values apart from the incoming NEW_ values.
        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (tmpCol instanceof ITMSColumn) {
                    ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                    String colName = tmpDCol.getSASColumnName();
                    String oldColName = "OLD_"
                            + ColumnCG.getTemporarySASColumnName(tmpDCol
                                    .getId());
                    sb.append(colName).append(" = ").append(oldColName).append(
                            " \n ");
                }
            }
        }
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;

                    // only atomic stats should be set for use in the remerge
                    if (tmpDCol.isAtomic()) {
                        // The statistic's target column is renamed to its merge column name, so
                        // old accumulated values stay apart from new ones when the datasets are
                        // merged.
                        Column newCol = tmpDCol.getColumn();
                        String colName = newCol.getSASColumnName();
                        String oldColName = tmpDCol.getMergeColumnName();
                        sb.append(colName).append(" = ").append(oldColName)
                                .append(" \n ");
                    }

                }
            }
        }
    }

    
    /**
     * Will write out the rename clause used during the presummarize migration step of the 
     * merge step.
     * 
     * @param sb buffer to write the statements to.
     * @param table current summary table being processed
     * @throws MdException thrown if unable to parse metadata
     */
    public static void generateMigrationRenameClause(StringBuffer sb,
            SummaryTable table) throws MdException {

        // The ID columns are renamed to their NEW_ names, the same names declared in
        // generatePresummarizeIDInitialization.
        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (tmpCol instanceof ITMSColumn) {
                    ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                    String colName = tmpDCol.getSASColumnName();
                    String newColName = "NEW_"
                            + ColumnCG.getTemporarySASColumnName(tmpDCol
                                    .getId());
                    sb.append(colName).append(" = ").append(newColName).append(
                            " \n ");
                }
            }
        }
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only atomic stats should be processed
                    if (tmpDCol.isAtomic()) {
                        // we don't want to migrate the weight column if it
                        // exists or the source if it itself is SAS
                        // generated (ie _RATE).
                        if (tmpDCol instanceof SumOfWeight
                                || (tmpDCol instanceof WeightedSum && tmpDCol
                                        .getSourceColumn().getSASColumnName()
                                        .trim().endsWith("_RATE"))) {
                            // skip this because we don't want to migrate the
                            // weight column if it exists
                        } else {
                            Column newCol = tmpDCol.getColumn();
                            String colName = newCol.getSASColumnName();
                            // Every other atomic statistic's column is renamed to its presummarize
                            // name.
                            String newColName = tmpDCol
                                    .getPresummarizeColumnName();
                            sb.append(colName).append(" = ").append(newColName)
                                    .append(" \n ");
                        }
                    }
                }
            }
        }

    }

    

    /**
     * Will write out the rename format entries for renaming the atomic statistics
     * variables to the presummarize equivalent (used during the main summarize step).
     * 
     * @param table the current summary table to process
     * @param generatedCode buffer to write the SAS code to
     * @throws MdException thrown if unable to generate all of the proper SAS code from
     * the table metadata.
     */
    public static void generateAtomicStatsFormatEntries(SummaryTable table,
            StringBuffer generatedCode) throws MdException {
        // Each entry is written as a quoted pair, 'column' = 'presummarize name', one per atomic
        // statistic. Both values appear inside quotes, so they cannot themselves contain a single
        // quote.
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only atomic stats should be processed
                    if (tmpDCol.isAtomic()) {
                        Column newCol = tmpDCol.getColumn();
                        String colName = newCol.getSASColumnName();
                        String newColName = tmpDCol
                                .getPresummarizeColumnName();
                        generatedCode.append("    '").append(
                                colName).append("'").append(" = '").append(
                                newColName).append("' \n ");
                    }
                }
            }
        }

    }
    
    
    /**
     * Will write out the rename clause to use during the final merge of the class ids and
     * the updated statistics, prior to updating the master copy. This rename step assigns the ids
     * and statistics to the updated dataset so they can be used to update the
     * newest data.
     * 
     * @param sb buffer to write the rename clause out to
     * @param table the table in question
     * @throws MdException thrown if unable to generate the proper rename clause.
     */
    public static void generateReMergeRenameClause(StringBuffer sb,
            SummaryTable table) throws MdException {

        // This is the reverse direction of generateMigrationRenameClause. Here NEW_<tmp> is
        // renamed back to the table's column name.
        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (tmpCol instanceof ITMSColumn) {
                    ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                    String colName = tmpDCol.getSASColumnName();
                    String newColName = "NEW_"
                            + ColumnCG.getTemporarySASColumnName(tmpDCol
                                    .getId());
                    sb.append(newColName).append(" = ").append(colName).append(
                            " \n ");
                }
            }
        }
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;

                    // only atomic stats should be set for use in the remerge
                    if (tmpDCol.isAtomic()) {
                        // The presummarize name of each atomic statistic is renamed back to the
                        // statistic's final column name, which undoes the migration rename.
                        String newColName = tmpDCol
                                .getPresummarizeColumnName();

                        String colName = tmpDCol.getColumn()
                                .getSASColumnName();

                        sb.append(newColName).append(" = ").append(
                                colName).append(" \n ");
                    }

                }
            }
        }
    }

    
    /**
     * Will generate the list of class columns from the table, prepending an arbitrary
     * string followed by a period to each entry.
     * @param sb the buffer to write the list of columns out to
     * @param table the current table of interest
     * @param prepend arbitrary word to prepend to the column names with a period between each
     * word and the initial part of the prepend string
     * @throws MdException thrown if the metadata is malformed or not present.
     */
    private static void generateXDotClassList(StringBuffer sb,
            SummaryTable table, String prepend) throws MdException {

        // A null class list throws. An empty list writes only " \n", which leaves no condition at
        // all in the generated code.
        List<ITMSColumn> classCols = table.getClassColumns();
        if (classCols != null) {
            int length = classCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = classCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                // There are two spaces before each "or", and the list ends with " \n". For classes
                // A and B with FIRST this writes "FIRST.A  or FIRST.B  \n".
                sb.append(prepend).append(".").append(colName)
                        .append(" ");
                // "or" is placed only between entries, never after the last one.
                if ((length - i) > 1) {
                    sb.append(" or ");
                }
            }
            sb.append(" \n");
        } else {
            String msg = RB.messageString("Aggregation.codegen.NoClassColumns.txt",
                    table.getSASTableName());
            throw new CodegenException(msg);
        }
    }
    
    
    /**
     * Will generate the list of class columns from the table, prepending the string
     * FIRST and a dot to them.  For use during the presummarize step.
     * @param sb the buffer to write the list of columns out to
     * @param table the current table of interest
     * @throws MdException thrown if the metadata is malformed or not present.
     *
     */
    public static void generateFirstDotClassList(StringBuffer sb, SummaryTable table) throws MdException {
        // FIRST. is true on the first row of a BY group, so this condition picks out a row where
        // any class value starts a new group.
        generateXDotClassList(sb, table, FIRST);
    }
    
    
    /**
     * Will generate the list of class columns from the table, prepending the string
     * LAST and a dot to them.  For use during the presummarize step.
     * @param sb the buffer to write the list of columns out to
     * @param table the current table of interest
     * @throws MdException thrown if the metadata is malformed or not present.
     *
     */
    public static void generateLastDotClassList(StringBuffer sb, SummaryTable table) throws MdException {
        // LAST. is true on the last row of a BY group, so this condition picks out a row where any
        // class value ends its group.
        generateXDotClassList(sb, table, LAST);
    }


    /**
     * Generates the initialization header portion of the code for the presummarize step.
     * @param sb buffer to write the generated code to
     * @param table current summary table to process
     * @throws MdException thrown if unable to write out the proper SAS code.
     */
    public static void generatePresummarizeInitialization(StringBuffer sb,
            SummaryTable table) throws MdException {

        // NEW_ContribCount starts as missing and is retained across rows. _tempWeightVar is an
        // 8-byte numeric scratch variable that is dropped, so it never reaches the output dataset.
        sb.append("    NEW_ContribCount = . ;\n").append("    length _tempWeightVar 8;\n").append("    drop _tempWeightVar;\n").append("    retain NEW_ContribCount ;\n");

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only work with atomic
                    if (tmpDCol.isAtomic()) {
                        // Each atomic statistic writes its own initialization after the shared
                        // contribution count and weight scratch variable.
                        tmpDCol.generatePresummarizeInitialization(sb);
                    }
                }
            }
        }

    }

    
    /**
     * Will write out the statements used to accumulate statistics during the presummarize step
     * @param sb the buffer to write the statements out to
     * @param table the table which holds the information necessary to write the statements.
     * @throws MdException thrown if unable to obtain the needed metadata
     */
    public static void generatePresummarizeAggregation(StringBuffer sb,
            SummaryTable table) throws MdException {

        // SAS sum() ignores missing arguments. Starting from a missing count, the first row
        // therefore yields ContribCount, for example sum(., 3) = 3.
        sb.append("  NEW_ContribCount = sum(NEW_ContribCount,ContribCount);\n");

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only work with atomic
                    if (tmpDCol.isAtomic()) {
                        // For weighted statistics a cleaned weight is written just before the
                        // statistic's own aggregation statement. A missing weight stays missing, a
                        // weight of 0 or less becomes 0, and any other value is copied through.
                        // For example, -2 gives 0 and 5 gives 5.
                        if (StatisticMetadataHelper.isWeighted(tmpDCol.getStatisticType())) {
                            sb.append("\n  if missing(").append(tmpDCol.getWeightColumn().getSASColumnName()).append(") then do;\n").append("    _tempWeightVar = .;\n").append("  end;\n").append("  else if ").append(tmpDCol.getWeightColumn().getSASColumnName()).append(" le 0 then do;\n").append("    _tempWeightVar = 0;\n").append("  end;\n").append("  else do;\n").append("    _tempWeightVar = ").append(tmpDCol.getWeightColumn().getSASColumnName()).append(";\n").append("  end;\n");                            
                        }
                        sb.append("\n  ");
                        // This follows the weight-cleaning block, so the statement the statistic
                        // writes comes after _tempWeightVar has been set for the current row.
                        tmpDCol.generatePresummarizeAggregation(sb);
                    }
                }
            }
        }

    }

    /**
     * Will write out the last aggregation statements for the last observation
     * being read.
     * 
     * @param sb
     *            buffer to write the statements to
     * @param table
     *            the table holding the relevant information to generate the
     *            statements
     */
    public static void generatePresummarizeAggregationLastProcessing(
            StringBuffer sb, SummaryTable table) throws MdException {
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only work with atomic
                    if (tmpDCol.isAtomic()) {
                        // Only atomic statistics write end-of-group processing, in list order.
                        tmpDCol.generatePresummarizeLast(sb);
                    }
                }
            }
        }

    }

    /**
     * Writes out aggregation statements for merge step to be used on atomic
     * statistics only
     * 
     * @param sb
     *            buffer to write the generated sas statements
     * @param table
     *            the table which is being processed
     * @throws MdException
     *             Thrown in case the metadata is malformed or insufficient
     *             information can be found to correctly generate the code
     */
    private static void generateAtomicMergeAggregation(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only work with atomic
                    if (tmpDCol.isAtomic()) {
                        // Only atomic statistics are handled here. The non-atomic ones are written
                        // afterwards by generateNonAtomicMergeAggregation.
                        tmpDCol.generateMergeAggregation(sb);
                    }
                }
            }
        }

    }

    /**
     * Writes out aggregation statements for merge step to be used on all
     * non-atomic statistics only
     * 
     * @param sb
     *            buffer to write the generated sas statements
     * @param table
     *            the table which is being processed
     * @throws MdException
     *             Thrown in case the metadata is malformed or insufficient
     *             information can be found to correctly generate the code
     */
    private static void generateNonAtomicMergeAggregation(StringBuffer sb,
            SummaryTable table) throws MdException {

        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // This is the complement of the atomic filter, so every statistic is written
                    // by exactly one of the two merge helpers.
                    if (!tmpDCol.isAtomic()) {
                        tmpDCol.generateMergeAggregation(sb);
                    }

                }
            }
        }
    }

    /**
     * Will write the merge aggregation for the atomic statistics AND will
     * aggregate the contribution count here too.
     * 
     * @param sb
     *            buffer to write the SAS code to.
     * @param table
     *            the current summary table to process
     * @throws MdException
     *             thrown if unable to parse metadata properly.
     */
    public static void generateAtomicReMergeAggregation(StringBuffer sb,
            SummaryTable table) throws MdException {
        List<ITMSColumn> statsCols = table.getStatisticColumns();
        if (statsCols != null) {
            int length = statsCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = statsCols.get(i);
                if (tmpCol instanceof AbstractStatistic) {
                    AbstractStatistic tmpDCol = (AbstractStatistic) tmpCol;
                    // only work with atomic
                    if (tmpDCol.isAtomic()) {
                        // The contribution count is appended after all the statistic statements,
                        // so those statements come before the NEW_ContribCount update in the
                        // generated code.
                        tmpDCol.generateReMergeAggregation(sb);
                    }
                }
            }
        }
        sb.append("  NEW_ContribCount = sum(NEW_ContribCount,ContribCount);\n");
    }

    /**
     * Generates the additional merge aggregation processing not related to the
     * statistics in the summary table. Also calls
     * generateAtomicMergeAggregation and generateNonAtomicMergeAggregation
     * 
     * @param sb
     *            buffer to store generated SAS code
     * @param table
     *            the table which is being processed
     * @throws MdException
     *             Thrown in case the metadata is malformed or insufficient
     *             information can be found to correctly generate the code
     */
    public static void generateMergeAggregation(StringBuffer sb, SummaryTable table)
            throws MdException {

        // sum() ignores missing values, so a row present on only one side keeps that side's count.
        // For example, sum(4, .) = 4.
        sb.append("  ContribCount = sum(NEW_ContribCount,OLD_ContribCount);\n");
        sb.append("  LastUpdated = datetime();\n");
        // In the generated code, atomic statistic statements are placed ahead of non-atomic ones.
        generateAtomicMergeAggregation(sb, table);
        generateNonAtomicMergeAggregation(sb, table);

    }

    /**
     * Will write out the assignment statements for the merge step which sets the
     * variables to use for class ids (assigns the new value for new rows; otherwise,
     * the old value is assigned).
     * 
     * @param sb buffer to store generated SAS code
     * @param table
     *            the table which is being processed
     * @throws MdException
     *             Thrown in case the metadata is malformed or insufficient
     *             information can be found to correctly generate the code
     */
    public static void generateMergeIDAssignment(StringBuffer sb, SummaryTable table)
            throws MdException {

        List<ITMSColumn> idCols = table.getIDColumns();
        if (idCols != null) {
            int length = idCols.size();
            for (int i = 0; i < length; i++) {
                Object tmpCol = idCols.get(i);
                if (!(tmpCol instanceof ITMSColumn)) {
                    String msg = RB.messageString(
                            "Aggregation.codegen.NotAnITMSColumn.txt", tmpCol
                                    .toString(), table.getSASTableName());
                    throw new CodegenException(msg);
                }
                ITMSColumn tmpDCol = (ITMSColumn) tmpCol;
                String colName = tmpDCol.getSASColumnName();
                String oldColName = "OLD_"
                        + ColumnCG.getTemporarySASColumnName(tmpDCol.getId());
                String newColName = "NEW_"
                        + ColumnCG.getTemporarySASColumnName(tmpDCol.getId());

                // For every ID column, an _new row takes the NEW_ value and any other row takes
                // the OLD_ value. This produces one if/else block per ID column.
                sb.append(" if (_new)then do;\n").append("     ").append(
                        colName).append(" = ").append(newColName)
                        .append(";\n    end;\n    else  do;\n      ").append(
                                colName).append(" = ").append(oldColName)
                        .append(";\n    end;\n");
            }
        }
    }

    
    /**
     * Generates the initial rename clause necessary to move physical table columns to 
     * friendly names for use during the filter step code generation.
     * @param sb buffer to write the rename statement to
     * @param table current table to process
     * @throws MdException thrown if unable to obtain the proper information to generate the code
     */
    public static void generateFilterClassIDRename(StringBuffer sb, SummaryTable table) throws MdException { //NOPMD
        // Only class IDs that have a source column with a different name are renamed. Columns
        // whose names match, ignoring case, are left out. If no column qualifies, the output is
        // "RENAME=()".
        Iterator<ITMSColumn> classIDIt = table.getClassIDColumns().iterator();
        sb.append("RENAME=(");
        while (classIDIt.hasNext()) {
            ITMSColumn curClassID = classIDIt.next();
            String newCol = curClassID.getSASColumnName();
            Column oldColumn = curClassID.getSourceColumn();
            // A class ID with no source column is skipped, both here and in
            // generateFilterKeepList.
            if( null != oldColumn) {
                String oldCol = oldColumn.getSASColumnName();
                if(!oldCol.equalsIgnoreCase(newCol)) {
                    sb.append(oldCol).append("=").append(newCol).append(" \n ");
                }
            }
        }
        sb.append(")");
    }
    
    
    
    /**
     * Will write out the keep list required to support the filter step.
     * 
     * @param sb
     *            buffer to write the keep list to
     * @param table
     *            the current summary table to process
     * @throws MdException
     *             thrown if unable to generate the list
     */
    public static void generateFilterKeepList(StringBuffer sb, SummaryTable table) throws MdException {

        // The keep list holds the source names of the class IDs, then the underlying analysis
        // columns, then ContribCount, in that order.
        List<ITMSColumn> classCols = table.getClassIDColumns();
        Iterator<ITMSColumn> underlyingTableIt = classCols.iterator();
        while (underlyingTableIt.hasNext()) {
            ITMSColumn curCol = underlyingTableIt.next();
            Column oldColumn = curCol.getSourceColumn();
            if(null != oldColumn) {
                // Source names are kept here because the rename to class ID names happens through
                // generateFilterClassIDRename.
                sb.append(oldColumn.getSASColumnName()).append(" \n");
            }
        }
        
        // The analysis column collection is cast unchecked to Collection of Column. An element of
        // another type fails with a ClassCastException when it is read in this loop.
        Iterator<Column> columnsIt = ((Collection<Column>) table.getUnderlyingAnalysisColumns()).iterator();
        while (columnsIt.hasNext()) {
            Column curColumn = columnsIt.next();
            sb.append(curColumn.getSASColumnName()).append(" \n ");
        }                                    
        
        // ContribCount is always kept, even when no other column is listed.
        sb.append(" ContribCount ");

    }
    

}
