/*
 * Writes one profitability model to an XML file, streaming it element by element through a
 * SimpleXmlWriter instead of building a whole document in memory. The constructor reads the
 * destination path and two exclusion flags from the task element. execute then loads the model by
 * name, opens the file, and calls the export methods in a fixed order. Most of those methods wrap
 * their rows in a container element between startElement and endElement. Assignment rules and
 * behavior assignments are read with SQL queries, while every other section comes from the
 * inherited model object. Each failure is mapped to an operation summary error and usually an
 * audit entry, and execute returns false in every such case.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTableMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.OperationCanceledException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;
import org.dom4j.dom.DOMElement;

/**
 * Implementation of the export task.
 */
public class ExportTask extends BaseTask {

    /**
     * The logger used for this class
     */
    private static final Log log = LogFactory.getLog(ExportTask.class);

    // Input parameters for the task

    /**
     * File path of the XML file to save the model to.
     */
    private String destFilePath;

    /**
     * Constructor. Takes the task element as input and stores the task parameters
     * contained in it.
     * 
     * @param op
     *        Containing Operation instance
     * @param taskElement
     *        Task parameters
     */
    public ExportTask(Operation op,
                      Element taskElement) {
        super(op, 2);

        // Destination
        List nodeList = taskElement.elements("Destination");
        // The path is read only when exactly one Destination child exists. With none or with
        // several, destFilePath stays null and execute stops with the missing-destination error
        // before any file is opened.
        if (nodeList.size() == 1) {
            Element destElem = (Element)nodeList.get(0);
            destFilePath = destElem.attributeValue("FilePath");
        }

        // These assignments run after the field initializers at the end of the class, because
        // initializers run right after super returns. The false defaults there therefore apply
        // only when the attribute is not true.
        excludeRules       = Constants.isAttributeTrue(taskElement, "ExcludeRules");
        excludeAssociations = Constants.isAttributeTrue(taskElement, "ExcludeAssociations");
    }

    /**
     * @see com.ralnoro.solutions.profitability.common.core.operation.BaseTask#execute()
     */
    @Override
    public boolean execute() {

        // Find the model
        ModelService modelService = new ModelService(op.getServer());
        // The lookup fills the inherited model field, which every export method below reads.
        // Nothing after this may run when it fails or returns null.
        try {
            model = modelService.getModelByName(op.getModelName());
            // A null result means no model has that name. This is reported with a different
            // summary error than a lookup that throws.
            if (model == null) {
                log.error("Invalid model: " + op.getModelName());
                opSummary.invalidModelError(op.getModelName());
                return false;
            }
        } catch (Exception ex) {
            log.error("Failed to search for model", ex);
            opSummary.cannotFindModelError(ex.toString());
            return false;
        }

        // Check destination file path
        if ((destFilePath == null) || (destFilePath.length() == 0)) {
            // This check runs only after the model lookup. A task with both an unknown model and
            // no path therefore reports only the model error.
            log.error("Missing destination file path for XML export");
            opSummary.missingDestinationFileForExportError();
            return false;
        }
        try {
            // Creates or truncates the destination file at this point. After this, the stream is
            // closed through xmlWriter.close on success and in each failure branch.
            FileOutputStream xmlOut = new FileOutputStream(destFilePath);
            xmlWriter = new SimpleXmlWriter(xmlOut);
        } catch (FileNotFoundException ex) {
            // FileOutputStream raises this when the path is a directory or the file cannot be
            // created or opened. No writer exists yet, so there is nothing to close here.
            log.error("Invalid destination file path for XML export: " + destFilePath);
            opSummary.invalidDestinationFileForExportError(destFilePath);
            return false;
        }

        // Export
        try {
            log.debug("===========================================================");
            log.debug("Exporting model "+op.getModelName()+" to XML file ("+destFilePath+")");
            log.debug("===========================================================");
            // root collects the children that exportBehaviorTable, exportReportHierarchies and
            // exportReportLayouts attach to it, but root is never passed to xmlWriter. Only
            // elements handed to write reach the file.
            DOMElement root = new DOMElement("Model");
            // Start with model info element
            Element modelElem = createElement("Model");
            modelElem.addAttribute("Version", Integer.toString(2));
            modelElem.addAttribute("Name", model.getName());
            modelElem.addAttribute("Description", model.getDescription());

            // The Model element stays open until the endElement just before close, so every
            // section written below is nested inside it.
            xmlWriter.startElement(modelElem);

            // Libraries come first. exportLibraries scans the whole model to collect librefs
            // before any table section is written.
            exportLibraries();

            // Time dimension table
            log.debug("\tTimeDimensionTable");
            // The time dimension and the analysis table are each written as one element, with no
            // container around them.
            exportTimeDimension(root);
            // Analysis table
            log.debug("\tAnalysisTable");
            // Neither this call nor the time dimension export checks for null, unlike the behavior
            // table below. Both tables are taken as present.
            exportAnalysisTable(root);
            // Behavior table
            if (model.getBehaviorTable() != null) {
                // The behavior table is optional. When it is absent, no BehaviorTable element is
                // written at all.
                log.debug("\tBehaviorTable");
                exportBehaviorTable(root);
            }

            // Dimension tables
            log.debug("\tDimensionTables");
            // fireProgress followed by testCancel is the pattern used before the longer sections.
            // A cancel raised here ends the export through the cancel branch below, so the file
            // holds only the sections written so far.
            fireProgress(Resources.getString("ModelExport.Progress.DimensionTables.txt"));
            testCancel();
            exportDimensions(root);

            // Report Hierarchy tables
            if (model.hasReportHierarchies()) {
                // ReportHierarchyTables is written only when the model reports hierarchies.
                // Otherwise the section is left out instead of written empty.
                log.debug("\tReportHierarchyTable");
                exportReportHierarchies(root);
            } else {
                log.debug("\t No report Hierarchy tables");
            }

            // Report Layout tables
            if (model.hasReportHierarchies()) {
                // Layouts are exported only if at least one hierarchy reports layout tables, and
                // the loop stops at the first one found. Without hierarchies, neither this section
                // nor the hierarchy section appears.
                boolean hasLayoutTables = false;
                Iterator it = model.getReportHierarchies().iterator();
                while (it.hasNext()) {
                    ReportHierarchy table = (ReportHierarchy)it.next();
                    if (table.hasLayoutTables()) {
                        hasLayoutTables = true;
                        break;
                    }
                }
                if (hasLayoutTables) {
                    log.debug("\tReportLayoutTables");
                    exportReportLayouts(root);
                } else {
                    log.debug("\t No layout tables");
                }
            }

            // Transaction table groups
            log.debug("\tTransactionTableGroups");
            fireProgress(Resources.getString("ModelExport.Progress.TransactionTables.txt"));
            testCancel();
            // This writes both TransactionTableGroups and the TransactionTableColumns section that
            // follows it.
            exportTransactionTableGroups();

            // Transaction tables
            log.debug("\tTransactionTables");
            testCancel();
            // Analysis measures come after this, with no progress event or cancel check of their
            // own.
            exportTransactionTables();

            // Analysis measures
            exportAnalysisMeasures(root);

            // Assignment rules
            if (!excludeRules) {
                // When ExcludeRules is true, no AssignmentRules element is written at all, rather
                // than an empty one.
                log.debug("\tAssignmentRules");
                fireProgress(Resources.getString("ModelExport.Progress.AssignmentRules.txt"));
                testCancel();
                exportAssignmentRules(root);
            }

            // Behavior associations
            if (!excludeAssociations){
            	// When ExcludeAssociations is true, this section is skipped.
            	// behaviorAssignmentError then stays null, so the check below cannot fire.
            	log.debug("\tBehaviorAssignments");
            	fireProgress(Resources.getString("ModelExport.Progress.BehaviorAssignments.txt"));
            	testCancel();
            	exportBehaviorAssignments(root);
            }

            // exportBehaviorAssignments stores its failure instead of throwing it. This check
            // turns the stored error into a ProfitabilityManagementException, so the export stops
            // before the report sections and goes through the matching catch branch.
            if (behaviorAssignmentError != null) {
                throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), behaviorAssignmentError);
            }
            // Summary report definitions
            log.debug("\tSummaryReports");
            fireProgress(Resources.getString("ModelExport.Progress.SummaryReports.txt"));
            testCancel();
            exportSummaryReports(root);

            // Detail report definitions
            log.debug("\tDetailReports");
            fireProgress(Resources.getString("ModelExport.Progress.DetailReports.txt"));
            testCancel();
            exportDetailReports(root);
            // This closes the Model element opened by startElement above. It must come before
            // close so the document ends balanced.
            xmlWriter.endElement();
            xmlWriter.close();
            log.debug("\tExport Done.");

            // An exception from this audit call lands in the ProfitabilityManagementException
            // branch below. In that case execute returns false although the file has already been
            // written and closed.
            AuditLogEntries.addAuditLogEntry(model, 5, model.getName(), destFilePath);

        } catch (IOException ioEx) {
            // Each failure branch closes the writer first, then records the error and an audit
            // entry. Exceptions from that audit call are dropped so the method still returns
            // false.
            closeWriter();
        	log.error("Failed to write XML file", ioEx);
            op.getOperationSummary().unexpectedError(ioEx.toString());
            AuditLogEntries.setExceptionType(1);
            try {
                AuditLogEntries.addAuditLogEntry(model, 4, model.getName(), destFilePath);
            } catch (ProfitabilityManagementException e) {}
            return false;
        } catch (OperationCanceledException cancelEx) {
            closeWriter();
            // A cancel is reported as a successful cancel, using the progress text carried by the
            // exception. It is audited with the same entry code as the success path, but with
            // exception type 1.
            op.setSuccessfullyCanceled();
            op.getOperationSummary().operatoinCanceledError(cancelEx.getProgress());
            AuditLogEntries.setExceptionType(1);
            try {
                AuditLogEntries.addAuditLogEntry(model, 5, model.getName(), destFilePath);
            } catch (ProfitabilityManagementException e) {}
            return false;
        } catch (ProfitabilityManagementException e) {
            closeWriter();
        	log.error("Failed to write XML file", e);
            op.getOperationSummary().unexpectedError(e.getMessage());
            // This branch differs from the IOException branch only in the exception type given to
            // the audit log and in reporting getMessage instead of toString.
            AuditLogEntries.setExceptionType(2);
            try {
                AuditLogEntries.addAuditLogEntry(model, 4, model.getName(), destFilePath);
            } catch (ProfitabilityManagementException x) {}
            return false;
        }

        return true;
    }


    /**
     * Closes the XML writer, logging any error raised while closing.
     */
    private void closeWriter() {
        // Called from the failure branches, where the writer may already be closed, for example
        // after the audit call at the end of the export failed. Any exception is only logged, so
        // the caller's own error handling continues.
        try {
            xmlWriter.close();
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Adds the repository, libref and table name attributes of a table to an element.
     * 
     * @param tableElem
     *        Element to add the attributes to
     * @param table
     *        Table reference
     * @throws ProfitabilityManagementException
     */
    private void addTableAttributes(Element tableElem, PhysicalTableReference table) throws ProfitabilityManagementException {
        // This helper is shared by the time dimension, behavior table, dimension table and
        // transaction table exports. All of them therefore use the same Repository, Libref and
        // Name attributes.
        tableElem.addAttribute("Repository", table.getRepositoryName());
        tableElem.addAttribute("Libref", table.getLibrefName());
        tableElem.addAttribute("Name", table.getSasTableName());
    }

    /**
     * Creates Time Dimension Table element.
     * 
     * @throws IOException
     * @throws ProfitabilityManagementException
     */
    private void exportTimeDimension(Element root) throws IOException,
                                                          ProfitabilityManagementException
    {
        // exportDimensions later skips this same table instance, so the time dimension appears
        // only here.
        Element timeDimensionElem = createElement("TimeDimensionTable");
        DimensionTable timeDimensionTable = model.getTimeDimension();
        addTableAttributes(timeDimensionElem, timeDimensionTable);
        xmlWriter.write(timeDimensionElem);
    }

    /**
     * Creates an Analysis Table element contains repository, library and sas name.
     * 
     * @throws IOException
     * @throws ProfitabilityManagementException
     */
    private void exportAnalysisTable(Element root) throws IOException
                                                        , ProfitabilityManagementException
    {
        // Attributes are set by hand instead of through addTableAttributes because the analysis
        // table has two librefs. getLibrefName becomes ViewLibref and getOutputLibrefName becomes
        // OutputLibref, and addAllLibraries collects both.
        Element analysisElem = createElement("AnalysisTable");
        AnalysisTable analysisTable = model.getAnalysisTable();
        analysisElem.addAttribute("Repository", analysisTable.getRepositoryName());
        analysisElem.addAttribute("OutputLibref", analysisTable.getOutputLibrefName());
        analysisElem.addAttribute("ViewLibref", analysisTable.getLibrefName());
        analysisElem.addAttribute("Name", analysisTable.getSasTableName());
        xmlWriter.write(analysisElem);
    }

    /**
     * Creates behaviour element contains repository, library and sas name and table column info.
     * 
     * @throws IOException
     * @throws ProfitabilityManagementException
     */
    private void exportBehaviorTable(Element root) throws IOException
                                                        , ProfitabilityManagementException
    {
        // Unlike most exports, the element is attached to root rather than the scratch element.
        // Either way, only the write call below puts it in the file.
        Element behaviorElem = root.addElement("BehaviorTable");
        BehaviorTable behaviorTable = model.getBehaviorTable();
        addTableAttributes(behaviorElem, behaviorTable);
        // Five column attributes follow the three table attributes. All five come straight from
        // the BehaviorTable getters.
        behaviorElem.addAttribute("ColumnId", behaviorTable.getColId());
        behaviorElem.addAttribute("ColumnName", behaviorTable.getColName());
        behaviorElem.addAttribute("ColumnUnitValue", behaviorTable.getColUnitValue());
        behaviorElem.addAttribute("ColumnTotalValue", behaviorTable.getColTotalValue());
        behaviorElem.addAttribute("ColumnPeriod", behaviorTable.getColPeriod());
        xmlWriter.write(behaviorElem);
    }

    /**
     * Creates report hierarchy elements which contain several hierarchy name, dimension table and description.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportReportHierarchies(Element root) throws ProfitabilityManagementException
    { 
        try {
            // Each hierarchy is written as one element that names its dimension table by name, not
            // by libref. A hierarchy without a dimension table would fail at getName.
            xmlWriter.startElement("ReportHierarchyTables");
            Iterator iHierarchy = model.getReportHierarchies().iterator();
            while(iHierarchy.hasNext()) {
                Element reportHierarchyElem = root.addElement("ReportHierarchyTable");
                ReportHierarchy table = (ReportHierarchy)iHierarchy.next();
                reportHierarchyElem.addAttribute("Name", table.getName());
                reportHierarchyElem.addAttribute("Description", table.getDescription());
                reportHierarchyElem.addAttribute("DimensionTable", table.getDimensionTable().getName());
                xmlWriter.write(reportHierarchyElem);
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            // IOExceptions are wrapped so callers see only ProfitabilityManagementException, which
            // execute handles in its own branch. The sections below follow the same pattern.
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates layout elements contains hierarchy table name, repository, library and sas name.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportReportLayouts(Element root) throws ProfitabilityManagementException
    {
        try {
            // Layouts from all hierarchies are first gathered into an ArrayList, which keeps
            // duplicates, and then written in hierarchy order. Each row carries its owning
            // hierarchy's name.
            xmlWriter.startElement("ReportLayoutTables");
            Collection hierarchies = model.getReportHierarchies();
            Collection layouts = new ArrayList();
            Iterator iHierarchy = hierarchies.iterator();
            while (iHierarchy.hasNext()) {
                ReportHierarchy hierarchy = (ReportHierarchy)iHierarchy.next();
                layouts.addAll(hierarchy.getReportLayouts());
            }

            Iterator iLayout = layouts.iterator();
            while(iLayout.hasNext()) {
                Element reportLayoutElem = root.addElement("ReportLayoutTable");
                ReportLayout reportLayoutTable = (ReportLayout)iLayout.next();
                reportLayoutElem.addAttribute("Name", reportLayoutTable.getName());
                reportLayoutElem.addAttribute("Description", reportLayoutTable.getDescription());
                reportLayoutElem.addAttribute("Repository", reportLayoutTable.getRepositoryName());
                reportLayoutElem.addAttribute("Libref", reportLayoutTable.getLibrefName());
                reportLayoutElem.addAttribute("Table", reportLayoutTable.getSasTableName());
                reportLayoutElem.addAttribute("ReportHierarchyTable", reportLayoutTable.getReportHierarchy().getName());

                xmlWriter.write(reportLayoutElem);
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates dimension elements contains repository, library and sas name.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportDimensions(Element root) throws ProfitabilityManagementException
    {
        try {
            // The time dimension is excluded, so when it is the only dimension table, an empty
            // DimensionTables element is written.
            xmlWriter.startElement("DimensionTables");
            Set dimTables = model.getDimensionTables();
            Iterator it = dimTables.iterator();
            while (it.hasNext()) {
                DimensionTable dimTable = (DimensionTable)it.next();
                // The comparison is by reference, so only the exact instance returned by
                // getTimeDimension is skipped. exportTimeDimension has already written that one.
                if (dimTable == model.getTimeDimension()) {
                    // Time dimension is already exported
                    continue;
                }
                Element dimElem = createElement("DimensionTable");
                addTableAttributes(dimElem, dimTable);
                xmlWriter.write(dimElem);
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates analysis measure elements contains measure name and column format.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportAnalysisMeasures(Element root) throws ProfitabilityManagementException
    {
        try {
            // Each measure row carries only its name and column format. The measures are read from
            // the analysis table, not from a separate collection.
            xmlWriter.startElement("AnalysisMeasures");
            Iterator iMeasure = model.getAnalysisTable().getMeasures().iterator();
            while (iMeasure.hasNext()) {
                AnalysisTableMeasure measure = (AnalysisTableMeasure)iMeasure.next();
                Element measureElem = createElement("AnalysisMeasure");
                measureElem.addAttribute("Name", measure.getMeasureName());
                measureElem.addAttribute("ColumnFormat", measure.getColumnFormat());
                xmlWriter.write(measureElem);
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates transaction table group elements contains name and description.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportTransactionTableGroups() throws ProfitabilityManagementException
    {
        try {
            // Groups are written with name and description only. Their columns and tables go into
            // separate sections that refer back to them by group name.
            xmlWriter.startElement("TransactionTableGroups");

            Set groups = model.getTransactionTableGroups();
            Iterator iGroup = groups.iterator();
            while (iGroup.hasNext()) {
                TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
                Element groupElem = createElement("TransactionTableGroup");
                groupElem.addAttribute("Name", group.getName());
                groupElem.addAttribute("Description", group.getDescription());
                xmlWriter.write(groupElem);
            }
            xmlWriter.endElement();
            // The column section is written after TransactionTableGroups is closed, so it is a
            // sibling of that element and not nested inside it.
            exportTransactionTableGroupSchema();

        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates transaction table column elements contains several column types.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportTransactionTableGroupSchema() throws ProfitabilityManagementException
    {
        try {
            // The columns of all groups go into one TransactionTableColumns element, each row
            // tagged with its group's name.
            xmlWriter.startElement("TransactionTableColumns");

            Iterator iGroup = model.getTransactionTableGroups().iterator();
            while(iGroup.hasNext()) {
                TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
                Set columns = group.getColumns();
                Iterator icolumn = columns.iterator();
                while (icolumn.hasNext()) {
                    TransactionTableColumn column = (TransactionTableColumn)icolumn.next();
                    Element columnElem = createElement("TransactionTableColumn");
                    columnElem.addAttribute("TransactionTableGroup", group.getName());
                    columnElem.addAttribute("Name", column.getSasColumnName());
                    columnElem.addAttribute("Type", columnTypeToString(column.getType()));
                    columnElem.addAttribute("Description", column.getDescription());
                    DimensionTable dimTable = column.getDimensionTable();
                    // DimensionTable is added only for columns linked to a dimension table. Other
                    // columns have no such attribute.
                    if (dimTable != null) {
                        columnElem.addAttribute("DimensionTable", dimTable.getName());
                    }
                    xmlWriter.write(columnElem);
                }
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        } catch (IllegalArgumentException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Methods to convert column type values to its corresponding string.
     * 
     * @param columnType
     * @return the XML name of the column type
     */
    private String columnTypeToString(int columnType)
    {
        // For example, type 0 gives "Text" and 1 gives "Numeric". Type 2 throws, with the resource
        // message followed by " 2".
        switch (columnType) {
            case 0:
                return "Text";
            case 1:
                return "Numeric";
            default:
                throw new IllegalArgumentException(Resources.getString("ExportTask.Error.Invalid.ColumnType")
                                                   + " " + columnType);
        }
    }

    /**
     * Creates transaction table element contains repository, library, sas name period.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportTransactionTables() throws ProfitabilityManagementException
    {
        try {
            // Tables are nested under their groups in the model but are written flat. Each row
            // names its group, so the group order decides the row order.
            xmlWriter.startElement("TransactionTables");

            Iterator iGroup = model.getTransactionTableGroups().iterator();
            while (iGroup.hasNext()) {
                TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
                Set tables = group.getTables();
                Iterator iTable = tables.iterator();
                while (iTable.hasNext()) {
                    TransactionTable table = (TransactionTable)iTable.next();
                    Element tableElem = createElement("TransactionTable");
                    tableElem.addAttribute("TransactionTableGroup", group.getName());
                    addTableAttributes(tableElem, table);
                    // Period is taken from the table's period member id, after the three shared
                    // table attributes.
                    tableElem.addAttribute("Period", table.getPeriodMemberId());
                    xmlWriter.write(tableElem);
                }
            }

            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates assignment rule element contains group name, rule name, selection criteria, driver formula.
     * 
     * @throws OperationCanceledException
     * @throws IOException
     */
    private void exportAssignmentRules(Element root) throws OperationCanceledException, IOException
    {
        // Unlike the model-based sections, rules are read from the database with SQL. Any failure
        // other than a cancel is logged, reported in the summary, and rethrown as IOException,
        // which execute handles in its IOException branch.
        IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        int count = 0;

        try {
            xmlWriter.startElement("AssignmentRules");

            IServer server = op.getServer();
            IServerConfiguration config = server.getServerConfiguration();
            ModelDatabaseInfo dbInfo = config.getDatabaseInfo();

            String sql = "";
            // Database type 1 reads through a connection to the model library and prefixes table
            // names with its libref. Every other type connects through the Hibernate configuration
            // with unprefixed names. Both queries select the group name, rule name, criteria and
            // formula in that column order.
            switch(dbInfo.getDatabaseType())
            {
            case 1:
                SASLibrary modelLib = config.getModelLibrary();
                connection = server.getConnection(modelLib);
                sql = "SELECT g.Name,r.Name,SelectionCriteria,DriverFormula " +
                        " FROM " + modelLib.getLibref() + ".AssignmentRule r" +
                        " INNER JOIN " + modelLib.getLibref() + ".TransactionTableGroup g" +
                        " ON r.TableGroupId=g.Id AND g.ModelId=" + model.getId().toString();
                break;
            default:
                connection = server.getConnection(config.getDBHibernateConfiguration()
                                                  , dbInfo.getDatabaseType());
                sql = "SELECT g.Name,r.Name,SelectionCriteria,DriverFormula " +
                        " FROM AssignmentRule r" +
                        " INNER JOIN TransactionTableGroup g" +
                        " ON r.TableGroupId=g.Id AND g.ModelId=" + model.getId().toString();
                break;
            }
            // If getConnection returns null, no query runs and AssignmentRules is written as an
            // empty element.
            if ((connection != null) && (sql.length() > 0)) {
                stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                // One element is reused for every row. dom4j's addAttribute replaces an existing
                // attribute of the same name, so each row overwrites all four values before write
                // serializes it.
                Element ruleElem = createElement("AssignmentRule");
                while (rs.next()) {
                    count++;
                    // A null column value fails at trim. That exception lands in the generic
                    // catch, which records the error in the summary and rethrows it as an
                    // IOException, so the export fails.
                    ruleElem.addAttribute("TransactionTableGroup", ((String)rs.getObject(1)).trim());
                    ruleElem.addAttribute("Name", ((String)rs.getObject(2)).trim());
                    ruleElem.addAttribute("SelectionCriteria", ((String)rs.getObject(3)).trim());
                    ruleElem.addAttribute("DriverFormula", ((String)rs.getObject(4)).trim());
                    xmlWriter.write(ruleElem);

                    // Progress and cancel checks happen only on every 1000th row; with 2500 rows,
                    // that is after rows 1000 and 2000. A cancel request can go unnoticed here for
                    // up to 1000 rows.
                    if ((count % 1000) == 0) {
                        fireProgress(Resources.getString("ModelExport.Progress.AssignmentRules.txt")
                                     + " ("+count+")");
                        testCancel();
                        log.debug("Exporting assignment rules ... "+count);
                    }
                }
            }
            xmlWriter.endElement();
        } catch (OperationCanceledException cancelEx) {
            // Rethrown unchanged so the generic catch below does not turn the cancel into an
            // IOException.
            throw cancelEx;
        } catch (Exception ex) {
            log.error("Failed to export assignment rules", ex);
            opSummary.assignmentRuleExportFailedError(ex.toString());
            throw new IOException(ex.toString());
        } finally {
            // Resources are closed in reverse order of acquisition. Close errors are only logged,
            // so they never replace the exception already being thrown.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (connection != null) connection.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
        log.debug("Finished exporting rules ... "+count);
    }

    /**
     * Creates behavior association element contains driver, driver name, rule 
     * 
     * @throws OperationCanceledException
     */
    private void exportBehaviorAssignments(Element root) throws OperationCanceledException
    {
    	// Mirrors exportAssignmentRules, except that a failure is stored in
    	// behaviorAssignmentError instead of thrown. The finally block still closes everything,
    	// and execute raises the stored error afterwards.
    	IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        int count = 0;
        try {
            xmlWriter.startElement("BehaviorAssignments");
            
            IServer server = op.getServer();
            IServerConfiguration config = server.getServerConfiguration();
            ModelDatabaseInfo dbInfo = config.getDatabaseInfo();
            
            String sql = "";
            switch(dbInfo.getDatabaseType())
            {
            case 1:
                SASLibrary modelLib = server.getServerConfiguration().getModelLibrary();
                connection = server.getConnection(modelLib);
                // The join with AssignmentRule lets the export write the rule's name instead of
                // its id. Rows are filtered by the assignment's own ModelId.
                sql = "SELECT ba.BehaviorId,ba.BehaviorName,r.Name FROM " +
                    modelLib.getLibref() + ".AssignmentRule r" +
                    " INNER JOIN " + modelLib.getLibref() + ".BehaviorAssignment ba" +
                    " ON r.Id=ba.RuleId AND ba.ModelId=" + model.getId().toString();
                break;
            default:
                connection = server.getConnection(config.getDBHibernateConfiguration(), dbInfo.getDatabaseType());
                sql = "SELECT ba.BehaviorId,ba.BehaviorName,r.Name FROM " +
                        "AssignmentRule r" +
                        " INNER JOIN BehaviorAssignment ba" +
                        " ON r.Id=ba.RuleId AND ba.ModelId=" + model.getId().toString();                
                break;
            }
            if ((connection != null) && (sql.length() > 0)) {              
                stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                Element associationElem = createElement("BehaviorAssignment");
                while (rs.next()) {
                    count++;
                    // Null columns fail at trim and are caught by the storing catch below. The
                    // single element is reused and overwritten per row, as in the rules export.
                    associationElem.addAttribute("BehaviorReference", ((String)rs.getObject(1)).trim());
                    associationElem.addAttribute("BehaviorName", ((String)rs.getObject(2)).trim());
                    associationElem.addAttribute("AssignmentRule", ((String)rs.getObject(3)).trim());
                    xmlWriter.write(associationElem);

                    if ((count % 1000) == 0) {
                        fireProgress(Resources.getString("ModelExport.Progress.BehaviorAssignments.txt")
                                     + " ("+count+")");
                        testCancel();
                        log.debug("Exporting behavior assignments ... "+count);
                    }
                }
            }
            xmlWriter.endElement();
        } catch (OperationCanceledException cancelEx) {
    		    // Cancels bypass the storing catch so execute's cancel branch sees them directly.
    		    throw cancelEx;
        } catch (Exception ex) {
            log.error("Failed to export behavior assignments", ex);
            opSummary.behaviorAssignmentExportFailedError(ex.toString());
            // The section may be left without its endElement here. That does not matter because
            // execute aborts as soon as this field is set.
            behaviorAssignmentError = ex;
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (connection != null) connection.close();
            } catch (Exception e) {
                log.error(e);
            }
        }
        log.debug("Finished exporting behavior assignments ... "+count);
    }

    /**
     * Creates Summary report element contains report name and report layout.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportSummaryReports(Element root) throws ProfitabilityManagementException
    {
        try {
            // Writes report definitions, then their dimension levels, then their measures, each in
            // its own container. The later two sections link rows back by report name.
            xmlWriter.startElement("SummaryReports");
            Iterator iReport = model.getSummaryReports().iterator();
            while (iReport.hasNext()) {
                SummaryReport report = (SummaryReport)iReport.next();
                Element reportElem = createElement("SummaryReport");
                reportElem.addAttribute("Name", report.getName());
                reportElem.addAttribute("ReportLayoutTable", report.getReportLayout().getName());
                reportElem.addAttribute("ReportHierarchyTable", report.getReportLayout().getReportHierarchy().getName());
                xmlWriter.write(reportElem);
            }
            xmlWriter.endElement();
            
            // exportSummaryReportMeasures throws IOException directly. This method's handler
            // catches and wraps it like the other write failures.
            exportSummaryReportDimensions();
            exportSummaryReportMeasures();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates Summary report dimension element contains report name, dimension name and level.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportSummaryReportDimensions() throws  ProfitabilityManagementException
    {
        try {
            xmlWriter.startElement("SummaryReportDimensions");
            Iterator it = model.getSummaryReports().iterator();
            while (it.hasNext()) {
                SummaryReport report = (SummaryReport)it.next();
                Iterator iLevel = report.getDimensionLevels().iterator();
                while (iLevel.hasNext()) {
                    ReportDimensionLevel dimLevel = (ReportDimensionLevel)iLevel.next();
                    Element dimElem = createElement("Dimension");
                    dimElem.addAttribute("Report", report.getName());
                    dimElem.addAttribute("Name", dimLevel.getDimensionTableName());
                    dimElem.addAttribute("Level", dimLevel.getName());
                    xmlWriter.write(dimElem);
                }
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates Summary report measure element contains report name and measure name.
     * 
     * @throws IOException
     */
    private void exportSummaryReportMeasures() throws IOException
    {
        // One Measure row is written per report and measure pair, using the report's name as the
        // link.
        xmlWriter.startElement("SummaryReportMeasures");
        Iterator iReport = model.getSummaryReports().iterator();
        while (iReport.hasNext()) {
            SummaryReport report = (SummaryReport)iReport.next();
            Iterator it = report.getMeasures().iterator();
            while (it.hasNext()) {
                ReportMeasure measure = (ReportMeasure)it.next();
                Element measureElem = createElement("Measure");
                measureElem.addAttribute("Report", report.getName());
                measureElem.addAttribute("Name", measure.getMeasureName());
                xmlWriter.write(measureElem);
            }
        }
        xmlWriter.endElement();
    }

    /**
     * Creates detail report element contains detail report column and report layout.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportDetailReports(Element root) throws ProfitabilityManagementException
    {
        try {
            // Detail reports are identified by getColumn rather than a name. The same value is the
            // Report attribute in the detail dimension and measure sections.
            xmlWriter.startElement("DetailReports");
            Iterator it = model.getDetailReports().iterator();
            while (it.hasNext()) {
                DetailReport report = (DetailReport)it.next();
                Element reportElem = createElement("DetailReport");
                // Both the layout and its hierarchy are named. A report without a layout would
                // fail at getName and end the export.
                reportElem.addAttribute("Column", report.getColumn());
                reportElem.addAttribute("ReportLayoutTable", report.getReportLayout().getName());
                reportElem.addAttribute("ReportHierarchyTable", report.getReportLayout().getReportHierarchy().getName());

                xmlWriter.write(reportElem);
            }
            xmlWriter.endElement();
            
            exportDetailReportDimensions();
            exportDetailReportMeasures();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates detail report dimension element contains report column, dimension name and level.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportDetailReportDimensions() throws  ProfitabilityManagementException
    {
        try {
            // One Dimension row is written per report and level, carrying the dimension table name
            // and the level name.
            xmlWriter.startElement("DetailReportDimensions");
            Iterator it = model.getDetailReports().iterator();
            while (it.hasNext()) {
                DetailReport report = (DetailReport)it.next();
                Iterator iLevel = report.getDimensionLevels().iterator();
                while (iLevel.hasNext()) {
                    ReportDimensionLevel dimLevel = (ReportDimensionLevel)iLevel.next();
                    Element dimElem = createElement("Dimension");
                    dimElem.addAttribute("Report", report.getColumn());
                    dimElem.addAttribute("Name", dimLevel.getDimensionTableName());
                    dimElem.addAttribute("Level", dimLevel.getName());
                    xmlWriter.write(dimElem);
                }
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Creates detail report measure element contains report column and measure name.
     * 
     * @throws ProfitabilityManagementException
     */
    private void exportDetailReportMeasures() throws  ProfitabilityManagementException
    {
        try {
            // Uses the same element name, Measure, as the summary section. Only the enclosing
            // DetailReportMeasures element tells the two apart.
            xmlWriter.startElement("DetailReportMeasures");
            Iterator iReport = model.getDetailReports().iterator();
            while (iReport.hasNext()) {
                DetailReport report = (DetailReport)iReport.next();
                Iterator it = report.getMeasures().iterator();
                while (it.hasNext()) {
                    ReportMeasure measure = (ReportMeasure)it.next();
                    Element measureElem = createElement("Measure");
                    measureElem.addAttribute("Report", report.getColumn());
                    measureElem.addAttribute("Name", measure.getMeasureName());
                    xmlWriter.write(measureElem);
                }
            }
            xmlWriter.endElement();
        } catch (IOException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("XML.Writer.Write.ERROR.txt"), e);
        }
    }

    /**
     * Adds all librefs currently used by the model to the internal list of librefs.
     */
    private void addAllLibraries() {
        // Add Analysis Table library refs
        addLibref(model.getAnalysisTable().getOutputLibrefName());
        // Both analysis librefs are collected, since exportAnalysisTable writes both the output
        // and the view libref.
        addLibref(model.getAnalysisTable().getLibrefName());
        // Add Time Dimension
        addLibref(model.getTimeDimension());
        // Add Behavior Table
        if (model.getBehaviorTable() != null) {
            addLibref(model.getBehaviorTable());
        }
        // Add Report Hierarchy libraries
        if (model.hasReportHierarchies()) {
            // Adds each hierarchy's dimension table. If that table is also in the model's
            // dimension set, the set keeps a single entry.
            Iterator it = model.getReportHierarchies().iterator();
            while (it.hasNext()) {
                ReportHierarchy table = (ReportHierarchy)it.next();
                addLibref(table.getDimensionTable());
            }
        }
        // Add Report Layout libraries
        Collection hierarchies = model.getReportHierarchies();
        // Gathers layouts the same way exportReportLayouts does, by merging the layout lists of
        // every hierarchy.
        Collection layouts = new ArrayList();
        Iterator iHierarchy = hierarchies.iterator();
        while (iHierarchy.hasNext()) {
            ReportHierarchy hierarchy = (ReportHierarchy)iHierarchy.next();
            layouts.addAll(hierarchy.getReportLayouts());
        }
        for (Iterator it=layouts.iterator(); it.hasNext(); ) {
            ReportLayout table = (ReportLayout)it.next();
            addLibref(table);
        }

        // Dimension tables
        for (Iterator it = model.getDimensionTables().iterator(); it.hasNext(); ) {
            // If the dimension set also contains the time dimension, its libref is already present
            // and is not added a second time.
            DimensionTable dimTable = (DimensionTable)it.next();
            addLibref(dimTable);
        }
        // Add Transaction table libraries / librefs
        Iterator iGroup = model.getTransactionTableGroups().iterator();
        while (iGroup.hasNext()) {
            TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
            Iterator iTable = group.getTables().iterator();
            while (iTable.hasNext()) {
                TransactionTable table = (TransactionTable)iTable.next();
                addLibref(table);
            }
        }
    }
    /**
     * Exports the libref elements required for this model.
     * 
     * @throws IOException if an exception occurred
     */
    private void exportLibraries() throws IOException {
        // Add all libraries to list of libref elements
        addAllLibraries();
        // Generate XML
        xmlWriter.startElement("DataLibraries");

        // librefs is a HashSet, so DataLibrary rows follow hash order, not the order the tables
        // were visited.
        for (Iterator it=librefs.iterator(); it.hasNext(); ) {
            String libref = (String)it.next();
            Element librefElem = createElement("DataLibrary");
            // The alias and the actual libref are written with the same value.
            librefElem.addAttribute("LibrefAlias", libref);
            librefElem.addAttribute("LibrefActual", libref);
            xmlWriter.write(librefElem);
        }

        xmlWriter.endElement();
    }
    /**
     * Adds a library reference to the list of librefs unless it is already contained.
     * 
     * @param libref
     *        Library reference
     */
    private void addLibref(String libref) {
        // Because librefs is a HashSet, a duplicate would be ignored even without this check. Each
        // libref appears at most once in DataLibraries either way.
        if (!librefs.contains(libref)) {
            librefs.add(libref);
        }
    }
    /**
     * Adds the library reference of a table to the list of librefs of the model element.
     * 
     * @param table
     *        Table reference
     */
    private void addLibref(PhysicalTableReference table) {
        // Only the table's libref name is recorded; repository and table name are not kept here.
        addLibref(table.getLibrefName());
    }
    /**
     * Creates named child element in model help element
     * 
     * @param name
     *        Name of new element
     */
    private Element createElement(String name) {
        // Children of helpElem are never written as a whole; each one is serialized on its own by
        // xmlWriter.write. helpElem keeps every element created here for the life of this task.
        return helpElem.addElement(name);
    }
    /**
     * @see com.ralnoro.solutions.profitability.common.core.operation.BaseTask#getTaskFinishedString()
     */
    @Override
    public String getTaskFinishedString() {
        // Returns the task-finished message from the resource bundle.
        return Resources.getString("ExportTask.Info.TaskFinished.txt");
    }

    /**
     * Currently used library references.
     */
    private Set librefs = new HashSet();


    /**
     * Used internally. Child elements of this element are used internally and are not written to the XML output file.
     */
    private DOMElement helpElem = new DOMElement("HELP");

    /**
     * Null until execute opens the destination file. Every export method and closeWriter use it
     * afterwards.
     */
    private SimpleXmlWriter xmlWriter;
    /**
     * Set from the ExcludeRules attribute. When true, execute skips the AssignmentRules section
     * entirely.
     */
    private boolean excludeRules = false;
    /**
     * Set from the ExcludeAssociations attribute. When true, the BehaviorAssignments section and
     * its error check are both skipped.
     */
    private boolean excludeAssociations = false;
    /**
     * Set only by exportBehaviorAssignments when it fails, and read once by execute to abort the
     * export.
     */
    private Exception behaviorAssignmentError;
}
