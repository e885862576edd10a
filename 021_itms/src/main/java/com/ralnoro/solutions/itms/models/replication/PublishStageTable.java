/*
 * Copies a physical table's description and columns into a JAXB TemplateStagedTable, then hands it
 * to the inherited publish routine. The constructor decides once whether the table is a
 * StagedTable. That flag picks both the extra table attributes copied and the column routine used.
 * For a StagedTable, data and computed columns are gathered in two separate passes over
 * getColumns(), and data columns carry external names. For any other table, a single pass sorts
 * columns into the same two lists. doPublish logs a summary, builds the object through
 * createMarshalObject, then passes it with ObjectFactory.class to PublishTemplate.doPublish.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.jaxb.stage.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ComputedColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ComputedColumnType;
import com.ralnoro.solutions.itms.models.jaxb.stage.DataColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.DataColumnType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.stage.TemplateStagedTable;

import java.util.List;

/**
 * Publishes the Table, based on the StageTable template. 
 */
public class PublishStageTable extends PublishTemplate {

    /**
     * Factory from the stage JAXB package. Its types share names with those of the simple package,
     * so the imports here fix which set is built.
     */
    private ObjectFactory m_objectFactory = new ObjectFactory();

    /**
     * The table being published; fixed by the constructor and read by every builder method.
     */
    private BasePhysicalTable m_basePhysicalTable = null;

    // The marshaled Template
    private TemplateStagedTable m_templateStagedTable = null;

    private boolean m_isStagedTable = false;

    /**
     * Create the Publisher.
     * 
     * @param basePhysicalTable
     *            the object to publish
     * @param logFileName
     *            the name of the log file. This is also used to read the user's
     *            preferences. If this is null, no logging will occur.
     */
    public PublishStageTable(BasePhysicalTable basePhysicalTable,
            String logFileName) {

        super(logFileName);

        m_basePhysicalTable = basePhysicalTable;

        // Computed once here and read by createMarshalObject and setColumns, so both always agree
        // on which path to take.
        m_isStagedTable = m_basePhysicalTable instanceof StagedTable;
    }

    /**
     * Publishes the template.
     * 
     * @param modelName
     *            the name of the model.
     * @param modelDescription
     *            the description of the model.
     * @param destinationFolder
     *            the folder to store the model.
     * @return the status of the publish. An empty string indicates a successful
     *         publish. Otherwise, the publish failed. The string may contain an
     *         error message.
     * @see com.ralnoro.solutions.itms.models.replication.IPublish#doPublish(String,
     *      String, IFolder)
     */
    public String doPublish(String modelName,
            String modelDescription,
            IFolder destinationFolder) {

        logSummary(modelName, destinationFolder);

        // Must precede the super call, which receives m_templateStagedTable and would otherwise
        // get null.
        createMarshalObject(modelName);

        // ObjectFactory.class is the generated class from JAXB.
        return super.doPublish(m_templateStagedTable, ObjectFactory.class, modelName, modelDescription, destinationFolder);
    }

    /**
     * @see com.ralnoro.solutions.itms.models.replication.IPublish#getTableType()
     */
    public String getTableType() {
        return "UserDefinedStagedTemplate";
    }

    /**
     * This does the actual copying from the model to the marshal object.
     * 
     * @param modelName the name of the model
     */
    public void createMarshalObject(String modelName) {

        // Tables that are not a StagedTable get a note and blank lines in the log before the usual
        // progress lines.
        if (m_logWriter != null && !m_isStagedTable) {
            m_logWriter.println("NOTE: This is Non-ITMS table.");
            m_logWriter.println("\n");
        }
        
        if (m_logWriter != null)
            m_logWriter.print("Initializing... ");

        m_templateStagedTable = m_objectFactory.createTemplateStagedTable();

        // Represents JAXB
        m_templateStagedTable.setName(modelName);
        // Unlike the aggregation publisher, the description comes straight from the table, not
        // from the modelDescription argument.
        m_templateStagedTable.setDescription(m_basePhysicalTable.getDescription());

        // Adapter key, external name, compression flag and predecessor tables are read only from a
        // StagedTable, so the cast runs only when the constructor's check passed. Other tables
        // publish without these fields.
        if (m_isStagedTable) {
            StagedTable stagedTable = (StagedTable) m_basePhysicalTable;
            m_templateStagedTable.setAdapterKey(stagedTable.getAdapterKey());
            m_templateStagedTable.setExternalName(stagedTable.getExternalName());
            // Appending "" writes the flag as its string form, such as "true".
            m_templateStagedTable.setIsCompressed(stagedTable.isCompressed() + "");
            m_templateStagedTable.setPredecessorTables(stagedTable.getPredecessorTables());
        }

        if (m_logWriter != null)
            m_logWriter.println("DONE.");

        setColumns();
    }

    /**
     * Process the columns for each type.
     */
    private void setColumns() {

        if (m_logWriter != null)
            m_logWriter.println("Getting all columns to publish... ");

        ColumnListType columnListType = m_objectFactory.createColumnListType();

        // Both branches fill the same data and computed list slots, but only the StagedTable
        // branch adds external column names.
        if (m_isStagedTable) {
            addDataColumns(columnListType);
            addComputedColumns(columnListType);
        }
        else { // NonITMS
            addColumns(columnListType);
        }
        
        m_templateStagedTable.setColumnList(columnListType);
    }

    /**
     * Columns; NonITMS table. Don't tag the column with the source column(s)
     * as the table has no relationship, so no lineage.
     */
    private void addColumns(ColumnListType columnListType) {

        if (m_logWriter != null)
            m_logWriter.print("data columns... ");

        // Both lists are created up front because this single pass routes each column into one of
        // them.
        DataColumnListType dataColumnListType = m_objectFactory.createDataColumnListType();
        ComputedColumnListType computedColumnListType = m_objectFactory.createComputedColumnListType();

        // Data/Computed columns
        IColumn[] iColumn = m_basePhysicalTable.getColumns();

        int iSize = iColumn.length;
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            IColumn currColumn = iColumn[iLoop];

            // Columns that are not BaseColumn instances are dropped before any other check.
            if (!(currColumn instanceof BaseColumn)) continue;

            // Remove intrinsic columns.
            String columnName = currColumn.getName();
            if (isIntrinsicColumn(columnName)) continue;

            // ComputedColumn entries go through the shared publishComputedColumn. Every other
            // BaseColumn becomes a data column without an external name.
            if (currColumn instanceof ComputedColumn) { // Computed.
                ComputedColumnType computedColumnType = publishComputedColumn(
                        (ComputedColumn) currColumn);
                computedColumnListType.getComputedColumn().add(
                        computedColumnType);
            }
            else { // data

                DataColumnType dataColumnType = m_objectFactory.createDataColumnType();

                dataColumnType.setColumnName(currColumn.getName());
                dataColumnType.setDescription(currColumn.getDescription());
                dataColumnType.setFormat(currColumn.getFormat());
                dataColumnType.setInformat(currColumn.getInformat());
                dataColumnType.setLength(currColumn.getLength() + "");
                // The type is compared with IColumn.CHARACTER, and anything else is written as
                // "Numeric".
                dataColumnType.setColumnType(currColumn.getType() == IColumn.CHARACTER ? "Character"
                        : "Numeric");

                dataColumnListType.getDataColumn().add(dataColumnType);
            }
        }

        // Both lists are attached even when empty, giving the same shape the StagedTable path
        // produces.
        columnListType.setDataColumnList(dataColumnListType);
        columnListType.setComputedColumnList(computedColumnListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");
    }

    /**
     * DataColumns
     */
    private void addDataColumns(ColumnListType columnListType) {

        if (m_logWriter != null)
            m_logWriter.print("data columns... ");

        DataColumnListType dataColumnListType = m_objectFactory.createDataColumnListType();

        // Data columns
        IColumn[] iColumn = m_basePhysicalTable.getColumns();

        int iSize = iColumn.length;
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            IColumn currColumn = iColumn[iLoop];

            // This pass keeps only DataColumn instances. Computed ones are taken by
            // addComputedColumns in a second pass over the same array, and columns of any other
            // type are not published.
            if (!(currColumn instanceof DataColumn)) continue;

            DataColumn dataColumn = (DataColumn) currColumn;

            // Remove intrinsic columns.
            String columnName = currColumn.getName();
            if (!isIntrinsicColumn(columnName)) {

                        DataColumnType dataColumnType = m_objectFactory.createDataColumnType();

                        dataColumnType.setColumnName(currColumn.getName());
                        dataColumnType.setDescription(currColumn.getDescription());
                        dataColumnType.setFormat(currColumn.getFormat());
                        dataColumnType.setInformat(currColumn.getInformat());
                        dataColumnType.setLength(currColumn.getLength() + "");
                        dataColumnType.setColumnType(currColumn.getType() == IColumn.CHARACTER ? "Character"
                                : "Numeric");
                        // The external name is the one field that only the StagedTable path fills.
                        dataColumnType.setExternalColumnName(dataColumn.getExternalName());

                        dataColumnListType.getDataColumn().add(dataColumnType);
                    }
        }

        columnListType.setDataColumnList(dataColumnListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");
    }

    /**
     * Computed Columns
     */
    private void addComputedColumns(ColumnListType columnListType) {

        if (m_logWriter != null)
            m_logWriter.print("computed columns... ");

        ComputedColumnListType computedColumnListType = m_objectFactory.createComputedColumnListType();

        // Computed columns
        IColumn[] iColumn = m_basePhysicalTable.getColumns();
        
        int iSize = iColumn.length;
        // Output order follows the table's column array, as in addDataColumns.
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            IColumn currColumn = iColumn[iLoop];

            if (!(currColumn instanceof ComputedColumn)) continue;

            ComputedColumn computedColumn = (ComputedColumn) currColumn;

            // Remove intrinsic columns.
            String columnName = computedColumn.getName();
            if (isIntrinsicColumn(columnName)) continue;

            ComputedColumnType computedColumnType = publishComputedColumn(computedColumn);
            computedColumnListType.getComputedColumn().add(computedColumnType);
        }

        columnListType.setComputedColumnList(computedColumnListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");

    }

    /**
     * Creates the marshal object for one computed column.
     * 
     * @param computedColumn the column to publish
     * @return the marshal object for the column
     */
    private ComputedColumnType publishComputedColumn(ComputedColumn computedColumn) {

        ComputedColumnType computedColumnType = m_objectFactory.createComputedColumnType();

        // Source names are space-joined and trimmed: sources X and Y give "X Y", and no sources
        // give an empty string.
        String inputColumns = "";

        List list1 = computedColumn.getSourceColumns();
        int iSize1 = list1.size();
        for (int iLoop1 = 0; iLoop1 < iSize1; iLoop1++) {
            IColumn iColumn = (IColumn) list1.get(iLoop1);
            inputColumns += iColumn.getName() + " ";
        }
        computedColumnType.setInputColumnList(inputColumns.trim());

        // A formula name wins over an expression, so each entry gets exactly one of the two.
        if (computedColumn.getITMSFormula() != null) {
            computedColumnType.setFormulaName(computedColumn.getITMSFormula().
                    getName());
        }
        else {
            computedColumnType.setExpression(computedColumn.getITMSExpression());
        }
        computedColumnType.setColumnName(computedColumn.getName());
        computedColumnType.setDescription(computedColumn.getDescription());
        computedColumnType.setFormat(computedColumn.getFormat());
        computedColumnType.setInformat(computedColumn.getInformat());
        computedColumnType.setLength(computedColumn.getLength() + "");
        // Type code 0 becomes "Character" and any other code becomes "Numeric".
        computedColumnType.setColumnType(computedColumn.getType() == 0 ? "Character"
                : "Numeric");

        return computedColumnType;
    }

}
