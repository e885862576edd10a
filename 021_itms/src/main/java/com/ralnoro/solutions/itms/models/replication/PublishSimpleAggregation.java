/*
 * Copies an aggregation model and its detail table into a JAXB SimpleAggregation object, then
 * hands that object to the inherited publish routine. doPublish logs a summary and calls
 * createMarshalObject. It then passes the filled object, with ObjectFactory.class, to
 * PublishTemplate.doPublish. createMarshalObject sets the table-level settings first, and then
 * setFilter and setColumns attach the filter and the three column lists. All of them write into
 * the shared m_simpleAggregation field, so createMarshalObject must create it before either helper
 * runs. Progress goes to the inherited m_logWriter only when it is non-null.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.jaxb.simple.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.simple.ColumnType;
import com.ralnoro.solutions.itms.models.jaxb.simple.ComputedColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.simple.ComputedColumnType;
import com.ralnoro.solutions.itms.models.jaxb.simple.InputFilterListType;
import com.ralnoro.solutions.itms.models.jaxb.simple.InputFilterType;
import com.ralnoro.solutions.itms.models.jaxb.simple.JoinColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.simple.JoinColumnType;
import com.ralnoro.solutions.itms.models.jaxb.simple.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.simple.SimpleAggregation;
import com.ralnoro.solutions.itms.models.jaxb.simple.SimpleColumnListType;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;

import java.util.List;

/**
 * Writes the objects out in XML form using JAXB.
 */
public class PublishSimpleAggregation extends PublishTemplate {

    /**
     * JAXB factory used to create every marshal element in this class, from the root
     * SimpleAggregation down to each column entry.
     */
    private ObjectFactory m_objectFactory = new ObjectFactory();

    /**
     * Supplies only the input table name and the purge-input-table flag; only its first source
     * table is read.
     */
    protected AggregationTransformationModel m_aggregationTransformationModel;

    /**
     * Supplies the output table settings, aging, filter and every column list; set once by the
     * constructor and read by each builder method.
     */
    private DetailTable m_detailTable = null;

    // The marshaled Simple Aggregation
    private SimpleAggregation m_simpleAggregation = null;

    // m_logWriter is in the base class.

    /**
     * Create the Publisher.
     * 
     * @param aggregationTransformationModel the object to publish
     * @param logFileName
     *            the name of the log file. This is also used to read the user's
     *            preferences. If this is null, no logging will occur.
     */
    public PublishSimpleAggregation(AggregationTransformationModel aggregationTransformationModel,
            DetailTable detailTable,
            String logFileName) {

        // Every log call below checks m_logWriter for null, which matches the documented case of a
        // null log file name.
        super(logFileName);

        m_aggregationTransformationModel = aggregationTransformationModel;
        m_detailTable = detailTable;

    }

    /**
     * Publishes the template.
     * 
     * @param modelName the name of the model
     * @param modelDescription the description of the model
     * @param destinationFolder the folder to put this model
     * @return the status of the publish. An empty string indicates a successful
     *         publish. Otherwise, the publish failed. The string may contain an
     *         error message.
     * @see com.ralnoro.solutions.itms.models.replication.IPublish#doPublish(String,
     *      String, IFolder)
     */
    public String doPublish(String modelName, String modelDescription,
            IFolder destinationFolder) {

        // The summary is logged first, so it is already written even if building the marshal
        // object throws.
        logSummary(modelName, destinationFolder);

        // Must run before the super call, because it fills m_simpleAggregation, which is null
        // until then.
        createMarshalObject(modelName);

        // ObjectFactory.class is the generated class from JAXB.
        return super.doPublish(m_simpleAggregation, ObjectFactory.class, modelName, 
                modelDescription, destinationFolder);
    }

    /**
     * @see com.ralnoro.solutions.itms.models.replication.IPublish#getTableType()
     */
    public String getTableType() {
        return "UserDefinedSimpleTemplate";
    }

    /**
     * This does the actual copying from the model to the marshal object.
     * 
     * @param modelName the name of the model
     */
    public void createMarshalObject(String modelName) {

        // Together with the "DONE." printed below, this writes the single log line
        // "Initializing... DONE." around the table-level settings.
        if (m_logWriter != null)
            m_logWriter.print("Initializing... ");

        // Replaces any object left from an earlier call, so each call builds a fresh tree.
        m_simpleAggregation = m_objectFactory.createSimpleAggregation();

        // Represents JAXB
        m_simpleAggregation.setName(modelName);

        // The marshal description is derived from the detail table name, so a table named Sales
        // gives "User-defined from Sales table.". The modelDescription given to doPublish is not
        // used here.
        String modelDescription = "User-defined from "
                + m_detailTable.getName() + " table.";
        m_simpleAggregation.setDescription(modelDescription);

        // Should be one and only one.
        m_simpleAggregation.setInputTable(
                m_aggregationTransformationModel.getSourceTables()[0].getName());

        m_simpleAggregation.setOutputSASTableName(m_detailTable.getSASTableName());
        // m_defaultASWConfigLevel is inherited; the same level is stamped on the aggregation and
        // on every column entry below.
        m_simpleAggregation.setASWConfigLevel(m_defaultASWConfigLevel);

        // Flags travel as strings: appending "" turns a true flag into "true".
        m_simpleAggregation.setPurgeOnReload(m_detailTable.isPurgeOnLoad() + "");
        m_simpleAggregation.setPerformDuplicateChecking(m_detailTable.isDuplicateCheck() + "");
        m_simpleAggregation.setDuplicateCheckingColumn(m_detailTable.getDuplicateCheckColumnName());

        m_simpleAggregation.setPurgeInputTable(m_aggregationTransformationModel.isPurgeInputTable() + "");

        // The aging flag is always written, even when no aging column exists.
        m_simpleAggregation.setAging(m_detailTable.isAgingSet() + "");
        ITMSColumn iTMSColumn = m_detailTable.getAgingColumn();
        // The aging column name, its type, the age limit and the cutoff time are written only when
        // an aging column is present.
        if (iTMSColumn != null) {
        	m_simpleAggregation.setAgingColumn(iTMSColumn.getName());
        	m_simpleAggregation.setAgingColumnType(m_detailTable.getAgingColumnType());
        	m_simpleAggregation.setAgeLimitDays(m_detailTable.getAgeLimit());
        	m_simpleAggregation.setCutoffTime(m_detailTable.getCutoffTime());
        }
        
        // Send over the Completed Period information.
        SimpleColumn simpleColumn = 
        	(SimpleColumn) m_detailTable.getCompletedPeriodColumn();
        // The cast expects the completed-period column, when present, to be a SimpleColumn. Only
        // its first source's name becomes the cutoff-time column, and a null or empty source array
        // leaves that column unset.
        if (simpleColumn != null) {
        	IColumn[] iColumn = simpleColumn.getSources();
        	if (iColumn != null && iColumn.length > 0)
        		m_simpleAggregation.setCutoffTimeColumn(iColumn[0].getName());
        }
        
        
        if (m_logWriter != null)
            m_logWriter.println("DONE.");

        // Both helpers write into m_simpleAggregation, so they must follow its creation above.
        setFilter();
        setColumns();
    }

    /**
     * At this point, the current support is for one (and zero or one) filter.
     */
    private void setFilter() {
        if (m_logWriter != null)
            m_logWriter.print("Getting filter... ");

        // The list is created and attached even when there is no filter, so the output always
        // carries an input filter list, which is empty in that case.
        InputFilterListType inputFilterListType = m_objectFactory.createInputFilterListType();

        Filter filter = m_detailTable.getFilter();

        if (filter != null) {

            InputFilterType inputFilterType = m_objectFactory.createInputFilterType();
            String inputColumns = "";

            // Column names are joined with a trailing space and then trimmed: columns A and B give
            // "A B ", then "A B". No columns give an empty string.
            List list = filter.getColumns();
            int iSize = list.size();
            for (int iLoop = 0; iLoop < iSize; iLoop++) {
                IColumn iColumn = (IColumn) list.get(iLoop);
                inputColumns += iColumn.getName() + " ";
            }
            inputFilterType.setName(filter.getName());
            inputFilterType.setInputColumnList(inputColumns.trim());
            inputFilterType.setExpression(filter.getFilterExpression().trim());
            // setInputFilter takes one element, so at most one filter is published.
            inputFilterListType.setInputFilter(inputFilterType);
        }

        m_simpleAggregation.setInputFilterList(inputFilterListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");

    }

    /**
     * Process the columns for each type.
     */
    private void setColumns() {

        if (m_logWriter != null)
            m_logWriter.println("Getting all columns to publish... ");

        // The lists are filled in a fixed order (simple, join, computed), and each helper attaches
        // its own list to columnListType.
        ColumnListType columnListType = m_objectFactory.createColumnListType();

        addSimpleColumns(columnListType);
        addJoinColumns(columnListType);
        addComputedColumns(columnListType);

        m_simpleAggregation.setColumnList(columnListType);
    }

    /**
     * SimpleColumns
     */
    private void addSimpleColumns(ColumnListType columnListType) {

        if (m_logWriter != null)
            m_logWriter.print("simple columns... ");

        SimpleColumnListType simpleColumnListType = m_objectFactory.createSimpleColumnListType();

        List list = m_detailTable.getAllSimpleColumns();
        int iSize = list.size();
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            SimpleColumn simpleColumn = (SimpleColumn) list.get(iLoop);

            // Remove intrinsic columns.
            String columnName = simpleColumn.getName();
            // The inherited isIntrinsicColumn decides the exclusion. Intrinsic columns are left
            // out, and so are columns with no source.
            if (isIntrinsicColumn(columnName)) continue;

            IColumn[] source = simpleColumn.getSources();
            // Should be only one :-)
            if (source == null || source.length == 0) continue;

            // Only the first source is published; any further sources are ignored.
            IColumn iInputColumn = source[0];
            ColumnType columnType = m_objectFactory.createColumnType();
            columnType.setInputColumnName(iInputColumn.getName()); // source
            columnType.setOutputColumnName(simpleColumn.getName());
            columnType.setOutputColumnLabel(simpleColumn.getDescription());
            columnType.setOutputColumnFormat(simpleColumn.getFormat());
            columnType.setOutputColumnInformat(simpleColumn.getInformat());
            columnType.setOutputColumnLength(simpleColumn.getLength() + "");
            // Type code 0 is written as "Character" and any other code as "Numeric".
            columnType.setOutputColumnType(simpleColumn.getType() == 0 ? "Character"
                    : "Numeric");
            columnType.setASWConfigLevel(m_defaultASWConfigLevel);

            simpleColumnListType.getColumn().add(columnType);
        }

        columnListType.setSimpleColumnList(simpleColumnListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");
    }

    /**
     * JoinColumns
     */
    private void addJoinColumns(ColumnListType columnListType) {

        if (m_logWriter != null)
            m_logWriter.print("join columns... ");

        JoinColumnListType joinColumnListType = m_objectFactory.createJoinColumnListType();

        List list = m_detailTable.getJoinColumns();
        int iSize = list.size();
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            JoinColumn joinColumn = (JoinColumn) list.get(iLoop);

            // Unlike simple and computed columns, join columns are not checked against intrinsic
            // names.
            IColumn[] source = joinColumn.getSources();
            // Should be only one :-)
            if (source == null || source.length == 0) continue;

            IColumn iInputColumn = source[0];
            JoinColumnType joinColumnType = m_objectFactory.createJoinColumnType();
            joinColumnType.setInputColumnName(iInputColumn.getName()); // source
            // Join entries also record the name of the table that owns the source column, which
            // simple entries leave out.
            joinColumnType.setInputColumnTable(iInputColumn.getTable().getName());
            joinColumnType.setOutputColumnName(joinColumn.getName());
            joinColumnType.setOutputColumnLabel(joinColumn.getDescription());
            joinColumnType.setOutputColumnFormat(joinColumn.getFormat());
            joinColumnType.setOutputColumnInformat(joinColumn.getInformat());
            joinColumnType.setOutputColumnLength(joinColumn.getLength() + "");
            joinColumnType.setOutputColumnType(joinColumn.getType() == 0 ? "Character"
                    : "Numeric");
            joinColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

            joinColumnListType.getJoinColumn().add(joinColumnType);
        }

        columnListType.setJoinColumnList(joinColumnListType);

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

        List list = m_detailTable.getComputedColumns();
        int iSize = list.size();
        for (int iLoop = 0; iLoop < iSize; iLoop++) {

            ComputedColumn computedColumn = (ComputedColumn) list.get(iLoop);

            // Remove intrinsic columns.
            String columnName = computedColumn.getName();
            // Computed columns have no source-count check, so one with no source columns is still
            // kept and gets an empty input column list.
            if (isIntrinsicColumn(columnName)) continue;

            ComputedColumnType computedColumnType = m_objectFactory.createComputedColumnType();

            String inputColumns = "";

            // Names are space-joined and trimmed as in setFilter: sources X and Y give "X Y".
            List list1 = computedColumn.getSourceColumns();
            int iSize1 = list1.size();
            for (int iLoop1 = 0; iLoop1 < iSize1; iLoop1++) {
                ITMSColumn iTMSColumn = (ITMSColumn) list1.get(iLoop1);
                inputColumns += iTMSColumn.getName() + " ";
            }
            computedColumnType.setInputColumnList(inputColumns.trim());

            // A formula takes precedence: when one is set, only its name is written; otherwise the
            // raw expression is written, so each entry carries exactly one of the two.
            if (computedColumn.getITMSFormula() != null) {
                computedColumnType.setFormulaName(computedColumn.getITMSFormula().getName());
            }
            else {
                computedColumnType.setExpression(computedColumn.getITMSExpression());
            }
            computedColumnType.setOutputColumnName(computedColumn.getName());
            computedColumnType.setOutputColumnLabel(computedColumn.getDescription());
            computedColumnType.setOutputColumnFormat(computedColumn.getFormat());
            computedColumnType.setOutputColumnInformat(computedColumn.getInformat());
            computedColumnType.setOutputColumnLength(computedColumn.getLength() + "");
            computedColumnType.setOutputColumnType(computedColumn.getType() == 0 ? "Character"
                    : "Numeric");
            computedColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

            computedColumnListType.getComputedColumn().add(computedColumnType);
        }

        columnListType.setComputedColumnList(computedColumnListType);

        if (m_logWriter != null)
            m_logWriter.println("DONE.");
    }

}
