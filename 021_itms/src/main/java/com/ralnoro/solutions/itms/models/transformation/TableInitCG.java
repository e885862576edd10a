/*
 * Generates source text for a transformation's target tables by appending templates from a
 * resource bundle to a caller-supplied ICodeSegment. Each template is filled with one physical
 * table's SAS name, libref, description, compression flag and index text. generateRmIntTab wraps
 * all tables in a header and trailer that carry a Y/N replace flag, and it writes an attribute
 * statement plus a column line for every column. generateDatasetRef writes only the column lines,
 * between start and end templates. Every method returns the segment it was given, so calls can be
 * chained onto one segment.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.ICodeSegment;

/**
 *
 * This class generates the code to create the target tables of the transformation
 *
 */
public class TableInitCG {

    /**
     * Shared static lookup for every template key used below, such as "TableInitCG.Header";
     * formatString fills a template's placeholders from the arguments in the order they are given.
     */
    private static CodegenResource CR = CodegenResource.getInstance(TableInitCG.class);

    /**
     * Appends one fixed template with no table data and returns the same segment.
     */
    public static ICodeSegment getInitializeTables(ICodeSegment code)
    {
        code.addSourceCode(CR.getString("TableInitCG.InitializeTables"));
        return code;
    }

    /**
     *
     * @param tableList
     *            table list
     * @param code
     *            output stream to which the code is generated
     * @param replace
     *            whether the target tables are replaced
     * @return the code segment
     */
    public static ICodeSegment generateRmIntTab(ITable[] tableList, ICodeSegment code, boolean replace)
    {
        // A null or empty list appends nothing, not even the header and trailer, and the segment
        // comes back unchanged.
        if (tableList != null && tableList.length > 0)
        {
            // set target replace indicator
            String replaceFlag = (replace ? "Y" : "N");
            // For example, replace=true passes "Y" as the only header argument, and false passes
            // "N".
            code.addSourceCode(CR.formatString("TableInitCG.Header", replaceFlag));
            for (int i = 0; i < tableList.length; i++)
            {
                ITable table = tableList[i];
                // Tables that are not BasePhysicalTable add no text of their own, but the
                // surrounding header and trailer are still written.
                if (table instanceof BasePhysicalTable)
                {
                    BasePhysicalTable bTable = (BasePhysicalTable) table;
                    String SASName = bTable.getSASTableName();
                    String desc = bTable.getDescription();
                    String libref = bTable.getLibrary().getLibref();
                    String compress = (bTable.isCompressed() ? "YES" : "NO");
                    String indexes = DataTransformCG.generateIndex(bTable);
                    // The argument order (name, libref, description, compress, indexes) must match
                    // the placeholder order in the template.
                    code.addSourceCode(CR.formatString("TableInitCG.TableHeader", SASName, libref, desc, compress, indexes));

                    IColumn[] columns = table.getColumns();
                    if (columns != null && columns.length > 0)
                    {
                        for (int j = 0; j < columns.length; j++)
                        {
                            IColumn column = columns[j];
                            // For each column the attribute statement comes first and the
                            // formatted column-name line second, so every column contributes two
                            // appends in that order.
                            String attrib = column.getAttribStatement(false, true, true, true, true);
                            code.addSourceCode(attrib);
                            String SASColumnName = column.getColumnName(false);
                            code.addSourceCode(CR.formatString("TableInitCG.Column", SASColumnName));
                        }
                    }
                    // The table trailer is written even when the table has no columns, which
                    // closes the table header written above.
                    code.addSourceCode(CR.getString("TableInitCG.TableTrailer"));
                }
            }
            code.addSourceCode(CR.getString("TableInitCG.Trailer"));
        }

        return code;
    }

    /**
     * Follows the same table filtering and the same header arguments as generateRmIntTab. It
     * writes no overall header or trailer, no replace flag and no attribute statements.
     */
    public static ICodeSegment generateDatasetRef(ITable[] tableList, ICodeSegment code)
    {
        if (tableList != null && tableList.length > 0)
        {
            for (int i = 0; i < tableList.length; i++)
            {
                ITable table = tableList[i];
                if (table instanceof BasePhysicalTable)
                {
                    BasePhysicalTable bTable = (BasePhysicalTable) table;
                    String SASName = bTable.getSASTableName();
                    String desc = bTable.getDescription();
                    String libref = bTable.getLibrary().getLibref();
                    String compress = (bTable.isCompressed() ? "YES" : "NO");
                    String indexes = DataTransformCG.generateIndex(bTable);
                    code.addSourceCode(CR.formatString("TableInitCG.DatasetRef.Start", SASName, libref, desc, compress, indexes));

                    IColumn[] columns = table.getColumns();
                    if (columns != null && columns.length > 0)
                    {
                        for (int j = 0; j < columns.length; j++)
                        {
                            IColumn column = columns[j];
                            String SASColumnName = column.getColumnName(false);
                            code.addSourceCode(CR.formatString("TableInitCG.DatasetRef.Column", SASColumnName));
                        }
                    }
                    code.addSourceCode(CR.getString("TableInitCG.DatasetRef.End"));
                }
            }
        }

        return code;
    }

}
