/*
 * Builds the SAS program text that creates or deletes an OLAP cube for a report specification.
 * generateCreate creates and checks the server folder, rejects duplicate level names, and maps
 * each dimension to its report level. It optionally checks the physical tables, and names and
 * saves a summary report's cube when it has no name yet. doGenerateCreate then writes, into one
 * buffer, libname statements, dataset checks, a PROC OLAP delete step, and a PROC OLAP create step
 * with DIMENSION, MEASURE, AGGREGATION, DEFINE MEMBER and DEFINE SET statements, and wraps the
 * result in a SasCodeTemplate. writeDimensionStatement fills a shared list of aggregation levels
 * that writeAggregationStatement reads afterwards, so every dimension must be written before the
 * aggregation. generateDelete emits only the delete step and puts the OLAP schema name in place of
 * its macro reference.
 */
package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.OlapServer;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTableMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayoutMember;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.common.core.services.SummaryReportService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The CubeCodeGenerator class generates either cube creation or cube deletion
 * SAS code using the IReportSpecification that is passed in.
 */

public class CubeCodeGenerator extends BasicSASCodeGenerator
{
    /**
     * When false, validateFilesExist returns at once and doGenerateCreate skips adding "None"
     * members to the other dimensions, so no table or member checks run at all.
     */
    private boolean validate = true;

    /**
     * @param validateFiles Check the tables for missing or empty tables.
     */
    public CubeCodeGenerator(boolean validateFiles)
    {
        this.validate = validateFiles;
    }
    /**
     * Generate code to create a cube using the SAS Base/OLAP procedures.
     *
     * @param reportDefinition The report from which a cube will be created in a SAS server.
     *
     * @return The SAS Code that will be used to generate the cube.
     *
     * @throws CodeGenerationException The data passed in is illegal or incomplete.
     * @throws ProfitabilityManagementException Validation or server access failed.
     */
    public String generateCreate(IReportSpecification reportDefinition) throws CodeGenerationException,
                                                                               ProfitabilityManagementException
    {
        //Create the report folder
        SasWorkspaceService sas = new SasWorkspaceService(ServerConnection.getServer());
        // The folder is created first and then tested separately, so a creation that fails without
        // throwing is still caught by the existence check below.
        sas.createFolder(reportDefinition.getServerFolder());

        //Verify the folder exists.
        if (!sas.folderExists(reportDefinition.getServerFolder()))
        {
            String msg = Resources.getString("GeneratorErrors.ReportFolderMissing.fmt");
            // The server folder path fills the single placeholder of the localized pattern.
            CodeGenerationException cge = new CodeGenerationException(MessageFormat.format(msg, reportDefinition.getServerFolder()));
            log.error(msg);
            throw cge;
        }

        // Check for duplicate level names
        Collection dupeLevels = reportDefinition.getDuplicateLevelNames();
        // Any duplicate level name stops generation before table validation and before a cube name
        // is generated or saved; the names are attached as the exception detail.
        if (dupeLevels.size() > 0)
        {
            CodeGenerationException cge =
                new CodeGenerationException(Resources.getString("GeneratorErrors.DuplicateLevels.txt"));
            cge.setDetail(dupeLevels);
            log.error(cge);
            throw cge;
        }

        Set dimensionsUsedInReport = reportDefinition.getDimensionsUsed();

        // Create a map of Dimension Names and Level Names that will be used for the Aggregation
        // Levels
        Map levelMaps = new TreeMap();
        Set dimensionLevels = reportDefinition.getDimensionLevels();
        Iterator iterator = dimensionLevels.iterator();
        while (iterator.hasNext())
        {
            ReportDimensionLevel rdl = (ReportDimensionLevel) iterator.next();
            String dimension = rdl.getDimensionTable().getName();
            String levelName = rdl.getColumn().getSasColumnName();
            levelMaps.put(dimension, levelName);
        }

        // Validation runs before a cube name is generated, so a report that fails validation is
        // never saved with a new name.
        this.validateFilesExist(reportDefinition);

        //Generate the cube name for a Summary Report
        if ((reportDefinition instanceof SummaryReport) &&
            ((reportDefinition.getCubeName() == null) ||
             (reportDefinition.getCubeName().length() <= 0)))
        {
            // Only a summary report with a null or zero-length cube name reaches this step; the
            // name is generated from the model and the report is saved with no audit trail. The
            // cube name passed below is read only after this step.
            SummaryReport.generateCubeName(reportDefinition.getModel(), (SummaryReport) reportDefinition);
            SummaryReportService service = new SummaryReportService(ServerConnection.getServer());
            service.setGenerateAuditTrail(false);
            service.saveSummaryReport((SummaryReport)reportDefinition);
        }

        // The dimension set and level map computed above are handed on, so doGenerateCreate does
        // not read them from the report again.
        return doGenerateCreate(reportDefinition.getCubeName(),
                                reportDefinition,
                                dimensionsUsedInReport,
                                levelMaps);
    }

    /**
     * Generates only the delete step; no folder, level or table checks are made first.
     */
    public String generateDelete(IReportSpecification report) throws ProfitabilityManagementException {
        return doGenerateDelete(report);
    }

    /**
     * Checks run in a fixed order and each group throws before the next: missing dimension tables,
     * a missing layout table, layout columns, formulas and hierarchy members, then empty tables,
     * then transaction tables. Each exception carries the collected table or item names as its
     * detail.
     */
    private void validateFilesExist(IReportSpecification report) throws CodeGenerationException, ProfitabilityManagementException
    {
        if (!validate)
        {
            return;
        }

        // mainGood stays true while no required table is missing; mainOK first means an empty key
        // table was found, and is later reused to mean at least one transaction table is present.
        boolean mainGood = true;
        boolean mainOK = false;
        Collection missingTables = new ArrayList();
        Collection emptyTables = new ArrayList();

        //Check Dimension Tables
        Model model = report.getModel();
        Set dimensionUsedInReport = report.getDimensionsUsed();
        Iterator iterator = dimensionUsedInReport.iterator();
        while (iterator.hasNext())
        {
            DimensionTable dimTable = (DimensionTable) iterator.next();
            // A dimension counts as missing when it is flagged missing or its physical table does
            // not exist on the server; either way its libref.table name is recorded.
            if (dimTable.isTableMissing() || !dimTable.getPhysicalTable().doesTableExist(ServerConnection.getServer()))
            {
                mainGood = false;
                missingTables.add(dimTable.getLibrefName() + "." + dimTable.getSasTableName());
            }
            else
            {
                // Only the model's time dimension and the report hierarchy's dimension are tested
                // for emptiness, by reference equality; other used dimensions may be empty without
                // error.
                if ((dimTable == model.getTimeDimension()) || (dimTable == report.getReportHierarchy().getDimensionTable()))
                {
                    if (dimTable.getPhysicalTable().isTableEmpty(ServerConnection.getServer()))
                    {
                        mainOK = true; //at least one dimension table is empty
                        emptyTables.add(dimTable.getLibrefName() + "." + dimTable.getSasTableName());
                    }
                }
            }
        }

        // All used dimensions are checked before throwing, so the detail lists every missing
        // dimension table, not just the first.
        if (!mainGood)
        {
            CodeGenerationException mpme = new CodeGenerationException(Resources.getString("GeneratorErrors.DimensionTablesMissing.txt"));
            mpme.setDetail(missingTables);
            throw mpme;
        }

        //Check the Report Layout
        ReportLayout layout = report.getReportLayout();
        // The layout is checked only once every dimension table exists, so when this fails
        // missingTables holds just the layout table's name.
        if (layout.isTableMissing() || !layout.getPhysicalTable().doesTableExist(ServerConnection.getServer()))
        {
            mainGood = false;
            missingTables.add(layout.getLibrefName() + "." + layout.getSasTableName());
        }

        if (!mainGood)
        {
            CodeGenerationException mpme = new CodeGenerationException(Resources.getString("GeneratorErrors.ReportLayoutTableMissing.txt"));
            mpme.setDetail(missingTables);
            throw mpme;
        }

        // Verify the report layout table contains all the required columns and no invalid columns
        if (layout.getPhysicalTable().isTableEmpty(ServerConnection.getServer()))
        {
            mainOK = true; //report layout has no rows
            emptyTables.add(layout.getLibrefName() + "." + layout.getSasTableName());
        }
        else
        {
            // A null or empty collection means the layout table has all required columns and no
            // invalid ones.
            Collection invalidLayoutColumns = layout.getInvalidLayoutTableColumns();
            if ((invalidLayoutColumns != null) && (!invalidLayoutColumns.isEmpty()))
            {
                String bundleString = Resources.getString("CubeGenerator.Error.MissingReportLayoutColumns.fmt");
                CodeGenerationException cge = new CodeGenerationException(MessageFormat.format(bundleString,
                                                                                               layout.getSasTableName()));
                cge.setDetail(invalidLayoutColumns);
                throw cge;
            }

            //Check the Report Layout for invalid formulas
            Collection invalidCalculatedMembers = report.getReportLayout().getInvalidCalculatedMembers();
            if ((invalidCalculatedMembers != null) && !invalidCalculatedMembers.isEmpty())
            {
                CodeGenerationException mpme = new CodeGenerationException(Resources.getString("CubeGenerator.Error.InvalidCalculatedMembers.txt"));
                mpme.setDetail(invalidCalculatedMembers);
                throw mpme;
            }

            //Ensure the Report Layout uses all the members in the hierarchy
            Collection invalidProfitMembers = report.getReportHierarchy().getInvalidReportMembers(report);
            if ((invalidProfitMembers != null) && (!invalidProfitMembers.isEmpty()))
            {
                String top = Resources.getString("GeneratorErrors.LevelsNotCorrect.fmt");
                CodeGenerationException mpme = new CodeGenerationException(MessageFormat.format(top, report.getReportHierarchy().getDimensionTable().getSasTableName()));
                mpme.setDetail(invalidProfitMembers);
                throw mpme;
            }

        }

        // Empty tables are reported only after the layout content checks, so one error can name
        // both empty dimension tables and an empty layout table.
        if (mainOK)
        {
            CodeGenerationException mpme = new CodeGenerationException(Resources.getString("GeneratorErrors.TablesEmpty.txt"));
            mpme.setDetail(emptyTables);
            throw mpme;
        }

        //Check the Transaction Tables
        mainOK = false;
        Set groups = model.getTransactionTableGroups();
        Collection tranTables = new ArrayList();
        iterator = groups.iterator();
        while (iterator.hasNext())
        {
            TransactionTableGroup tranGroup = (TransactionTableGroup) iterator.next();
            // Null groups are skipped; the tables of every other group are pooled into one list.
            if (tranGroup != null)
            {
                Set tables = tranGroup.getTables();
                tranTables.addAll(tables);
            }
        }

        iterator = tranTables.iterator();
        while (iterator.hasNext())
        {
            TransactionTable table = (TransactionTable) iterator.next();
            // Transaction tables are judged missing only by their flag, not by a server lookup; a
            // missing one does not fail validation as long as another one is present.
            if (!table.isTableMissing())
            {
                mainOK = true;
                if (table.getPhysicalTable().isTableEmpty(ServerConnection.getServer()))
                {
                    emptyTables.add(table.getLibrefName() + "." + table.getSasTableName());
                }
            }
            else
            {
                missingTables.add(table.getLibrefName() + "." + table.getSasTableName());
            }
        }

        // Thrown when there are no transaction tables at all or every one is flagged missing.
        if (!mainOK)
        {
            throw new CodeGenerationException(Resources.getString("GeneratorErrors.NoTransactionTables.txt"));
        }

        // emptyTables now holds only transaction tables, since any earlier entry would have thrown
        // above, while tranTables also counts missing ones. With three tables, all present and all
        // empty, 3 == 3 and the error is raised.
        if (emptyTables.size() == tranTables.size())
        {
            CodeGenerationException mpme = new CodeGenerationException(Resources.getString("GeneratorErrors.AllTransactionTablesEmpty.txt"));
            mpme.setDetail(emptyTables);
            throw mpme;
        }
    }

    /**
     * Appends every section to one buffer in the order PROC OLAP expects. Errors found while
     * writing dimensions or formulas throw, and the partly built code is discarded.
     */
    private String doGenerateCreate(String cubeName,
                                    IReportSpecification reportDefinition,
                                    Set dimensionsUsedInReport,
                                    Map levelMaps) throws ProfitabilityManagementException
    {
        IServer server = ServerConnection.getServer();
        Collection aggregationLevels = new ArrayList();
        Collection librefsUsed = new ArrayList();

        // The analysis table is the cube's fact table; its dimension columns supply each
        // dimension's FACTKEY below.
        AnalysisTable txn = reportDefinition.getAnalysisTable();

        // Verify that all transaction tables have libraries assigned
        txn.checkLibrariesForCodeGeneration();

        //Add the Main Header Comment and the valid var name option
        StringBuffer mainCode = new StringBuffer();
        mainCode.append("/* " + Resources.getString("CubeGenerator.Create.Main.Comment.txt") + "*/ ");
        mainCode.append(LINE_SEPARATOR);
        // The option is written right after the header so it is in effect before any generated
        // statement uses a name literal.
        writeValidVarNameOption(mainCode);

        IMetadataService meta = server.getMetadataService();
        // The default OLAP server supplies the schema name written into each METASVR statement,
        // for both the delete and the create step.
        OlapServer olapServer = meta.getDefaultOlapServer();

        writeBegining(mainCode, setCubeReturnCodeVariable);
        mainCode.append(LINE_SEPARATOR);

        writeCheckErrorMacro(mainCode);
        mainCode.append(LINE_SEPARATOR);

        writeDatasetExistMacro(mainCode);
        mainCode.append(LINE_SEPARATOR);

        //Write Libref statements
        writeSectionCodeComment(mainCode, "CubeGenerator.Libraries.Comment.txt");
        mainCode.append(LINE_SEPARATOR);
        // The same librefsUsed collection is passed to every libname call, starting with the fact
        // table, then the time and profit dimensions, then each used dimension.
        writeLibnameStatement(mainCode, txn, librefsUsed);
        Model model = reportDefinition.getModel();
        DimensionTable timeDimension = model.getTimeDimension();
        writeLibnameStatement(mainCode, timeDimension, librefsUsed);
        DimensionTable profitDimension = reportDefinition.getReportHierarchy().getDimensionTable();
        writeLibnameStatement(mainCode, profitDimension, librefsUsed);

        Iterator dimIter = dimensionsUsedInReport.iterator();
        while (dimIter.hasNext())
        {
            DimensionTable nextDim = (DimensionTable) dimIter.next();
            if (nextDim != null)
            {
                writeLibnameStatement(mainCode, nextDim, librefsUsed);
            }
        }

        //Write dataset exist check for each dimension
        dimIter = dimensionsUsedInReport.iterator();
        while (dimIter.hasNext())
        {
            DimensionTable nextDim = (DimensionTable) dimIter.next();
            if (nextDim != null)
            {
                // Table names are written as SAS name literals, so libref SALES and table My Dim
                // give SALES.'My Dim'n and blanks or special characters survive.
                String dimTable = nextDim.getLibrefName() + ".'" + nextDim.getSasTableName() + "'n";
                mainCode.append("%datasetExist(" + dimTable + ");");
                mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
            }
        }

        // Write PROC OLAP code for Delete Cube
        writeSectionCodeComment(mainCode, "CodeGeneratorFunction.DeleteCube.Comment.txt");
        // The existing cube is deleted before the create step, and its return code is zeroed first
        // so that the error check below reflects only this delete.
        writeZeroedReturnCode(mainCode, setDeleteCubeReturnCodeVariable);
        mainCode.append(LINE_SEPARATOR);

        writeDeleteCubeStatement(mainCode, reportDefinition, olapServer);
        mainCode.append(LINE_SEPARATOR);

        // Write the error check for the cube deletion
        mainCode.append("%checkError(&_pmDeleteCubeError, %bquote(" +
                        Resources.getString("BasicSASCodeGenerator.CODE_GEN_FAIL_TO_DEL_CUBE.txt") + "));");

        mainCode.append(LINE_SEPARATOR);
        mainCode.append(LINE_SEPARATOR);

        // Actual code to generate the cube.
        writeSectionCodeComment(mainCode, "CodeGeneratorFunction.Comment.txt");
        // Opens the create step: the PROC OLAP statement with fact table, cube, path and
        // description, then the METASVR metadata connection.
        writeOLAPCreateStatement(mainCode, reportDefinition);
        writeMETASVRStatement(mainCode, olapServer);

        // Write DIMENSIONS section
        // Build the Dimensions to column mapping
        Map transactionDims = new TreeMap();
        // Each entry maps a fact-table column to its dimension; the result maps the dimension name
        // to the fact column's SAS name, which becomes that dimension's FACTKEY.
        Map existingDimensions = txn.getDimensionColumns();
        Set existingDimensionColumns = existingDimensions.entrySet();
        Iterator iterator = existingDimensionColumns.iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            IColumnSpecification column = (IColumnSpecification) entry.getKey();
            DimensionTable dimension = (DimensionTable) existingDimensions.get(column);
            transactionDims.put(dimension.getName(), column.getSasColumnName());
        }

        // The time dimension is written first and is the only one given Type = TIME; the profit
        // dimension follows with no type.
        if (timeDimension != null)
        {
            writeDimensionStatement(mainCode,
                                    timeDimension,
                                    transactionDims,
                                    levelMaps,
                                    aggregationLevels,
                                    "TIME");
        }

        if (profitDimension != null)
        {
            writeDimensionStatement(mainCode,
                                    profitDimension,
                                    transactionDims,
                                    levelMaps,
                                    aggregationLevels,
                                    "");
        }

        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());
        dimIter = dimensionsUsedInReport.iterator();
        Collection dims = new ArrayList();
        while (dimIter.hasNext())
        {
            DimensionTable nextDim = (DimensionTable) dimIter.next();
            if (nextDim != null)
            {
                // The time and profit dimensions were written above, so they are skipped here by
                // reference comparison to avoid a second DIMENSION statement.
                if (nextDim != timeDimension && nextDim != profitDimension)
                {
                    if (this.validate)
                    {
                        //add a "None" member to the dimension if necessary
                        String errors = service.ensureNoneDimensionMember(nextDim);
                        if (errors.length() > 0)
                        {
                            dims.add(nextDim.getSasTableName() + " - " + errors);
                        }
                    }
                    writeDimensionStatement(mainCode,
                                            nextDim,
                                            transactionDims,
                                            levelMaps,
                                            aggregationLevels,
                                            "");
                }
            }
        }

        // Write the error message and stop
        if (dims.size() > 0)
        {
            String msg = Resources.getString("GeneratorErrors.CannotAddNonMember.fmt");
            // The placeholder of the pattern is filled with a fixed "N/A"; the failing tables and
            // their errors are in the detail.
            String noneStr = "N/A";
            CodeGenerationException e = new CodeGenerationException(MessageFormat.format(msg, noneStr));
            e.setDetail(dims);
            throw e;
        }

        // Aggregation is written after every DIMENSION statement because aggregationLevels is
        // filled only by writeDimensionStatement.
        writeMeasureStatement(mainCode, reportDefinition);
        writeAggregationStatement(mainCode, aggregationLevels);

        // Write LET and RUN statements

        ReportLayout layout = new ReportLayout(reportDefinition.getReportHierarchy(),
                                               reportDefinition.getReportLayout().getPhysicalTable());

        ArrayList allLayoutRows = null;
        allLayoutRows = layout.getReportLayoutMembers();
        // One map of the profit members' full MDX paths is shared by the calculated-member and set
        // writers so both name members the same way.
        HashMap profitMemberFullPathMap = service.fullMdxPathOfMemberMap(profitDimension);
        writeCalculateStatement(mainCode, cubeName, profitDimension, profitMemberFullPathMap, allLayoutRows, layout);
        writeSetStatement(mainCode, cubeName, profitDimension, profitMemberFullPathMap, allLayoutRows);
        // Ends the PROC OLAP step, so the calculated members and set are part of the create run.
        mainCode.append("run;");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
        // syscc after the run is stored in the cube return code variable that the NOTE below
        // reports.
        mainCode.append("%let " + setCubeReturnCodeVariable + "=&syscc;");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
        // Write NOTE statement with return code

        mainCode.append("%put NOTE: ");
        String msg = Resources.getString("BasicSASCodeGenerator.CODE_GEN_RETURN_CODE.fmt");
        // The procedure name and the return code variable fill the two placeholders of the
        // localized note.
        msg = MessageFormat.format(msg, "PROC OLAP", getCubeReturnCodeVariable);
        mainCode.append("%bquote(" + msg + ");");
        mainCode.append(LINE_SEPARATOR);

        //Write the audit trailer for Summary Report areas only
        if (reportDefinition instanceof SummaryReport)
        {
            this.writeAddKeywordCode(mainCode,
                                     reportDefinition,
                                     "CUBE",
                                     "CUBE");
        }


        // Template 0 wraps create code and supplies the customized PROC OLAP options; delete code
        // uses template 1.
        SasCodeTemplate template = new SasCodeTemplate(0);
        StringBuffer templateCode = template.generateCode(mainCode);

        return templateCode.toString();
    }

    /** Generates the PROC OLAP Delete Code for the report's cube.
     *
     * @param report The report whose cube is deleted.
     * @return The generated SAS code.
     */
    private String doGenerateDelete(IReportSpecification report) throws ProfitabilityManagementException
    {
        // Needs a live server connection to look up the default OLAP server's schema.
        IServer server = ServerConnection.getServer();
        IMetadataService meta = server.getMetadataService();
        OlapServer olapServer = null;

        olapServer = meta.getDefaultOlapServer();


        StringBuffer code = new StringBuffer();
        code.append("/* " + Resources.getString("CubeGenerator.Delete.Main.Comment.txt") + "*/ ");
        code.append(LINE_SEPARATOR);
        writeValidVarNameOption(code);
        // syscc is reset so the return code captured after the delete reflects only that step.
        code.append("%let syscc = 0;");
        code.append(LINE_SEPARATOR + LINE_SEPARATOR);

        code.append(LINE_SEPARATOR + LINE_SEPARATOR);
        this.writeDeleteCubeStatement(code, report, olapServer);

        SasCodeTemplate template = new SasCodeTemplate(1);
        StringBuffer templateCode = template.generateCode(code);

        // Every literal &_Olap_schema reference in the wrapped code is replaced with the schema
        // name itself, so the delete program does not rely on that macro variable being defined.
        String codeString = templateCode.toString().replaceAll("&_Olap_schema", olapServer.getSchemaName());
        return codeString;
    }
    //***************************************************************************
    //
    //   Generate proc olap code utilities
    //
    //***************************************************************************



    private void writeOLAPCreateStatement(StringBuffer mainCode,
                                          IReportSpecification reportDefinition)
            throws ProfitabilityManagementException
    {
        // Write OLAP Create
        // Get fact information,
        Model model = reportDefinition.getModel();
        // The analysis table is the fact table named in the PROC OLAP statement.
        AnalysisTable txn = reportDefinition.getAnalysisTable();

        // Written as a name literal so a table name with blanks stays one SAS name.
        String factTableID = txn.getLibrefName() + ".'" + txn.getSasTableName() + "'n";

        mainCode.append(LINE_SEPARATOR);
        mainCode.append("PROC OLAP");
        mainCode.append(LINE_SEPARATOR);
        
        writeProcOlapOptions(mainCode);

        mainCode.append("          Fact=" + factTableID);
        mainCode.append(LINE_SEPARATOR);
        // The cube is addressed by the model's metadata folder plus the cube name, so folder
        // /Models/M1 and cube C1 give Cube='/Models/M1/C1'n.
        mainCode.append("          Cube='" + model.getMetadataFolder() + "/" + reportDefinition.getCubeName() + "'n");
        mainCode.append(LINE_SEPARATOR);

        // Path is the server folder that generateCreate created and checked before code
        // generation.
        mainCode.append("          Path=\"" + reportDefinition.getServerFolder() + "\"");
        mainCode.append(LINE_SEPARATOR);

        // The EMPTY_CHAR attribute is specified explicitly
        mainCode.append("          EMPTY_CHAR=' ' " + LINE_SEPARATOR);

        // Description from the Resource Bundle
        String msg = Resources.getString("CubeGenerator.Cube.Description.fmt");
        // The model name and the current date in local format fill the description pattern.
        msg = MessageFormat.format(msg, model.getName(), getDateInLocalizedFormat());
        mainCode.append("          DESCRIPTION = \" " + msg + " \";");
        mainCode.append(LINE_SEPARATOR);
    }
    
    /**
     * Appends the PROC OLAP OPTIONS entry from template 0's customizations, indented on its own
     * line; an empty entry adds nothing.
     */
    private void writeProcOlapOptions(StringBuffer code) throws CodeGenerationException
    {
        SasCodeTemplate template = new SasCodeTemplate(0);
        String optionString = template.getCustomizedOptions("PROC OLAP OPTIONS");
        if (optionString.length() > 0)
        {
            code.append("          " + optionString);
            code.append(LINE_SEPARATOR);
        }
    }

    /**
     * Writes a complete delete step: PROC OLAP delete, the METASVR connection, run, and the syscc
     * capture read by the %checkError call in the create program.
     */
    private void writeDeleteCubeStatement(StringBuffer code, IReportSpecification report,
                                         OlapServer olapServer) throws
            ProfitabilityManagementException
    {
        writeOLAPDeleteStatement(code, report);
        this.writeMETASVRStatement(code, olapServer);
        code.append("run; " + LINE_SEPARATOR);
        code.append("%Let " + setDeleteCubeReturnCodeVariable + " = &syscc;" + LINE_SEPARATOR);
    }

    private void writeOLAPDeleteStatement(StringBuffer mainCode,
                                          IReportSpecification reportDefinition) throws
            ProfitabilityManagementException
    {
        // Write OLAP Delete
        mainCode.append("PROC OLAP delete");
        mainCode.append(LINE_SEPARATOR);
        // Cube name as a SAS name literal
        mainCode.append("          Cube='" + reportDefinition.getCubeName() + "'n;");
        mainCode.append(LINE_SEPARATOR);
    }

    /**
     * Host, port and repository come from the base class helpers; the schema name closes the
     * statement with the semicolon.
     */
    private void writeMETASVRStatement(StringBuffer mainCode,
                                       OlapServer olapServer)
    {
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("METASVR " + LINE_SEPARATOR);

        appendMetadataHost(mainCode);
        appendMetadataPort(mainCode);
        appendMetadataRepository(mainCode);

        mainCode.append("        olap_schema = \"" + olapServer.getSchemaName() + "\";");
        mainCode.append(LINE_SEPARATOR);
    }

    /**
     * Writes one DIMENSION with a single hierarchy named like the dimension, then its LEVEL
     * statements. Levels are cut off after the report's level for that dimension, and each level
     * written into the hierarchy is appended to aggregationLevels.
     */
    private void writeDimensionStatement(StringBuffer mainCode,
                                         DimensionTable dimension,
                                         Map transactionDims,
                                         Map levelMaps,
                                         Collection aggregationLevels,
                                         String dimType) throws ProfitabilityManagementException
    {
        // The SAS-valid name serves as both dimension and hierarchy name, while captions use the
        // display name with quotes escaped.
        String sasDimensionName = dimension.getValidSASName();
        Object args[] =
        {
            dimension.getName()
        };
        // For a dimension named Product the all member is "All Product"; writeCalculateStatement
        // builds the same text for the profit dimension's member paths.
        String allMember = MessageFormat.format("All {0}", args);

        mainCode.append(LINE_SEPARATOR);
        mainCode.append("DIMENSION " + sasDimensionName + " hierarchies=(" +
                        sasDimensionName + ")");
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("         CAPTION='" + ModelUtil.escapeQuoteCharacter(dimension.getName()) + "'");
        mainCode.append(LINE_SEPARATOR);
        // An empty dimType leaves out the Type line; only the time dimension passes a type.
        if (dimType.length() > 0)
        {
            mainCode.append("         Type = " + dimType);
            mainCode.append(LINE_SEPARATOR);
        }
        mainCode.append("         SORT_ORDER=ASCENDING");
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("         DIMTBL=" + dimension.getLibrefName() + ".'" +
                        dimension.getSasTableName() + "'n");
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("         DIMKEY=" + dimension.getIdColumn().getSasColumnName());
        mainCode.append(LINE_SEPARATOR);
        // The fact table column comes from transactionDims by dimension name, linking each
        // dimension key to the fact table.
        mainCode.append("         FACTKEY= " + transactionDims.get(dimension.getName()) + ";");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
        mainCode.append("         HIERARCHY " + sasDimensionName + " ALL_MEMBER=\"" + allMember + "\"");
        mainCode.append(LINE_SEPARATOR);
        // Set up LEVELS section

        Collection hierarchyLevels = dimension.getLevelColumns();
        // Null when the report has no level for this dimension; then nothing matches and every
        // level is written.
        String aggregationLevel = (String) levelMaps.get(dimension.getName());
        mainCode.append("         levels=( ");
        Iterator iterator = hierarchyLevels.iterator();
        while (iterator.hasNext())
        {
            IColumnSpecification level = (IColumnSpecification) iterator.next();
            mainCode.append(level.getSasColumnName() + " ");
            aggregationLevels.add(level.getSasColumnName());
            // Levels run from the top down to the report level inclusive: with Region, Country,
            // City and report level Country this gives levels=( Region Country ) and adds both to
            // aggregationLevels.
            if (level.getSasColumnName().equals(aggregationLevel)) break;
        }
        mainCode.append(" )");
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("         CAPTION='" + ModelUtil.escapeQuoteCharacter(dimension.getName()) + "'");
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("         DEFAULT;");
        mainCode.append(LINE_SEPARATOR);
        // The LEVEL statements stop at the same level, so each LEVEL statement matches a name in
        // the hierarchy's levels list.
        iterator = hierarchyLevels.iterator();
        while (iterator.hasNext())
        {
            IColumnSpecification level = (IColumnSpecification) iterator.next();
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("         LEVEL ");
            mainCode.append(level.getSasColumnName());
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("         CAPTION='");
            mainCode.append(level.getSasColumnName() + "'");
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("         SORT_ORDER=ASCENDING;");
            mainCode.append(LINE_SEPARATOR);
            if (level.getSasColumnName().equals(aggregationLevel)) break;
        }
    }

    private void writeMeasureStatement(StringBuffer mainCode,
                                       IReportSpecification reportDefinition)
    {
        // Write measure level Section
        Set measures = reportDefinition.getMeasures();
        Iterator iterator = measures.iterator();
        while (iterator.hasNext())
        {
            ReportMeasure measure = (ReportMeasure) iterator.next();
            String measureColumn = measure.getMeasureName();
            mainCode.append(LINE_SEPARATOR);
            // The measure name gets a SUM suffix, so measure column VALUE becomes measure VALUESUM
            // summed over COLUMN=VALUE.
            mainCode.append("MEASURE " + measureColumn + "SUM");
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("        STAT=SUM");
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("        COLUMN=" + measureColumn);
            mainCode.append(LINE_SEPARATOR);
            mainCode.append("        CAPTION= '" + measureColumn + "'");
            mainCode.append(LINE_SEPARATOR);

            //Use the analysis table measure's column format as the measure format
            String measureType = "32.";
            Set analysisMeasures = reportDefinition.getModel().getAnalysisTable().getMeasures();
            Iterator iAnalysisMeasure = analysisMeasures.iterator();
            while (iAnalysisMeasure.hasNext())
            {
                AnalysisTableMeasure analysisMeasure = (AnalysisTableMeasure)iAnalysisMeasure.next();
                if (analysisMeasure.getMeasureName().equalsIgnoreCase(measureColumn))
                {
                    measureType = analysisMeasure.getColumnFormat();
                    break;
                }
            }
            mainCode.append("        Format=" + measureType);
            mainCode.append(LINE_SEPARATOR);

            // Only a measure named VALUE, in any case, is marked DEFAULT; every other measure just
            // ends its statement.
            if (measureColumn.equalsIgnoreCase("VALUE"))
            {
                mainCode.append("        DEFAULT;");
            }
            else
            {
                mainCode.append("        ;");
            }
            mainCode.append(LINE_SEPARATOR);
        }
    }

    /**
     * Writes one aggregation named Default that lists every level collected from the dimension
     * statements, in the order they were written.
     */
    private void writeAggregationStatement(StringBuffer mainCode,
                                           Collection aggregationLevels)
    {
        mainCode.append(LINE_SEPARATOR);
        mainCode.append("AGGREGATION ");
        Iterator iterator = aggregationLevels.iterator();
        while (iterator.hasNext())
        {
            String aggLevel = (String) iterator.next();
            mainCode.append("           " + aggLevel);
            mainCode.append(LINE_SEPARATOR);
        }
        mainCode.append("        / NAME='Default';");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
    }

    /**
     * Writes a DEFINE MEMBER for every layout row with a formula, in layout order. Bad formulas
     * are collected and the method throws only after all rows are processed, so the detail lists
     * every invalid formula.
     */
    private void writeCalculateStatement(StringBuffer mainCode,
                                         String cubeName,
                                         DimensionTable profitDimension,
                                         HashMap profitMemberFullPathMap,
                                         ArrayList allLayoutRows,
                                         ReportLayout layout) throws
            ProfitabilityManagementException
    {
        Collection invalidFormulas = new ArrayList();
        boolean allValid = true;
        ReportLayoutMember row;

        mainCode.append(LINE_SEPARATOR);
        writeSectionCodeComment(mainCode, "CubeGenerator.Create.Members.Comment.txt");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());

        // All member ids of the profit dimension are the set a formula may reference, together
        // with the calculated members defined so far.
        Collection allMemberIds = service.getMemberIds(profitDimension);
        Collection calculatedMemberIds = new ArrayList();

        String hierarchy = profitDimension.getValidSASName();

        Object args[] =
        {
            profitDimension.getName()
        };
        String allMember = MessageFormat.format("All {0}", args);

        for (Iterator iterator = allLayoutRows.iterator(); iterator.hasNext();)
        {
            row = (ReportLayoutMember) iterator.next();
            if (row.hasFormula())
            {
                String nodeString = row.getName();
                nodeString = ModelUtil.escapeQuoteCharacter(nodeString).trim();
                // With cube C1, hierarchy Accounts, dimension Accounts and row Margin the member
                // is [C1].[Accounts].[All Accounts].[Margin].
                String fullPath = "[" + cubeName + "].[" + hierarchy + "].[" +
                                  allMember + "].[" + nodeString + "]";
                mainCode.append("    DEFINE MEMBER '" + fullPath + "' ");
                mainCode.append(LINE_SEPARATOR);

                String formula = "";
                if (row.isFormulaBlank())
                {
                    // A blank formula defines the member as NULL rather than failing.
                    formula = "NULL";
                }
                else if (row.isFormulaValid(profitDimension, allMemberIds, calculatedMemberIds))
                {
                    // Format Calculated Member

                    formula = row.formatFormula(profitDimension,
                                                profitMemberFullPathMap,
                                                calculatedMemberIds,
                                                layout);

                    // This calc member can be used by another calc member
                    calculatedMemberIds.add(row.getId());
                }
                else
                {
                    // formula is still empty here, so the placeholder comment holds no formula
                    // text; the raw formula goes to the error detail instead.
                    formula = "/* invalid formula " + formula + " */";
                    invalidFormulas.add(row.getFormula());
                    allValid = false;
                }
                mainCode.append("            AS '" + ModelUtil.escapeQuoteCharacter(formula) + "';");
                mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
            }
        }

        if (!allValid)
        {
            // Write the error message and stop
            CodeGenerationException e =
                new CodeGenerationException(Resources.getString("GeneratorErrors.InvalidFormula.txt"));
            e.setDetail(invalidFormulas);
            throw e;
        }
    }

    /**
     * Writes one DEFINE SET listing the layout rows' formatted member names in layout order,
     * separated by commas and line breaks.
     */
    private void writeSetStatement(StringBuffer mainCode,
                                   String cubeName,
                                   DimensionTable profitDimension,
                                   HashMap profitMemberFullPathMap,
                                   ArrayList allLayoutRows) throws
            ProfitabilityManagementException
    {
        int rowCount;
        boolean firstNode = true;
        // Write Set name
        writeSectionCodeComment(mainCode, "CubeGenerator.Create.Nodes.Comment.txt");
        mainCode.append(LINE_SEPARATOR + LINE_SEPARATOR);
        // Set up the Set name
        String thisPath = "[" + cubeName + "]";
        // The set is named after the profit dimension plus "Set", so dimension Accounts gives
        // '[C1].[AccountsSet]' for cube C1.
        String setName = profitDimension.getName() + "Set";
        setName = "[" + setName + "]";

        mainCode.append("    DEFINE SET '" +
                        ModelUtil.escapeQuoteCharacter(thisPath + "." + setName) +
                        "' AS '{");
        for (rowCount = 0; rowCount < allLayoutRows.size(); rowCount++)
        {
            ReportLayoutMember row = (ReportLayoutMember) allLayoutRows.get(rowCount);

            String formatedNodeName = row.formatMemberName(profitDimension, profitMemberFullPathMap);

            // Only need to add this report layout member to the list
            // if there is a node name
            if (formatedNodeName.length() > 0)
            {
                // The separator is written before every listed member except the first, so no
                // comma trails the last member.
                if (!firstNode)
                {
                    // Add a comma and go to the next line
                    mainCode.append(" ,");
                    mainCode.append(LINE_SEPARATOR);
                }
                mainCode.append("                    " + ModelUtil.escapeQuoteCharacter(formatedNodeName));
                firstNode = false;
            }
        }
        // Closes both the MDX set braces and the quoted AS expression and ends the statement.
        mainCode.append(" }';");
        mainCode.append(LINE_SEPARATOR);
    }

    /**
     * Shared logger for the generator's error output.
     */
    private static final Log log = LogFactory.getLog(CubeCodeGenerator.class);

}
