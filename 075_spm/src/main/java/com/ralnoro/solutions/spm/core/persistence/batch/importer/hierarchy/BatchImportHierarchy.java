package com.ralnoro.solutions.spm.core.persistence.batch.importer.hierarchy;

import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQueryProperty;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemActionType;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSelectionFactory;
import com.ralnoro.iquery.metadata.business.DataSourceTable;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchExceptionParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchOperationsScorecardBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>
 * BatchImportHierarchy
 * </p>
 * <p>
 * Gets a hierarchy of scorecards based on input configuration parameters.
 * </p>
 * <p>
 * Attempts to build a hierarchy of scorecards based on the input data set.
 * </p>
 */

public class BatchImportHierarchy {

    private static Logger logger = Logger
            .getLogger(BatchImportHierarchy.class.getName());

    private static final String MAP_ID = "myID";

    private static final String IMSG_COLUMN_NOT_FOUND = "bmf.imsg.import.dataset.column.not.found.fmt.txt"; //$NON-NLS-1$

    private static final String SCORECARD = "bmf.object.type.scorecard.txt"; //$NON-NLS-1$

    private static final String SCORECARDS = "bmf.object.type.scorecards.txt"; //$NON-NLS-1$

    public static final String DATA_FILE_TYPE = "bmf.object.input.file.import.datasource.txt"; //$NON-NLS-1$

    private static final String HIERARCHY_LEVEL_DESC = "bmf.imsg.import.column.description.hierarchy.level.txt"; //$NON-NLS-1$

    private static final String UNIQUE_ID_DESC = "bmf.imsg.import.column.description.unique.scorecard.identifier.txt"; //$NON-NLS-1$

    private static final String EMSG_ALL_COLUMNS_BLANK = "bmf.emsg.import.all.columns.blank.txt"; //$NON-NLS-1$

    /**
     * Top Level processing for Hierarchy style data.
     * 
     * Calls the code to get the required scorecards, creates and submits the
     * query, and drives iteration through the results set returned.
     * 
     * @param iBean
     *            the BatchImporterBean bean containing the column/scorecard
     *            relationships
     * @param owner
     *            the owner of created scorecards
     * @param templateID
     *            the template id
     * @param projectID
     *            the project id
     * @param cultureID
     *            the culture id
     * @param dataBean
     *            the batch data bean
     * @param operationsBroker
     *            the operations object broker
     * @param errorBroker
     *            the error broker
     * @throws BatchImporterException
     *             wraps any exceptions encountered so that calling code can
     *             handle them
     */

    public static void processHierarchyData(BatchImporterBean iBean,
            String owner, final String templateID, final String projectID,
            final String cultureID, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchImporterException {

        InformationMap map = null;

        // The chain list is created once per import and shared by every row, so scorecards found
        // or built for one row stay visible while later rows are processed.
        ArrayList<BatchScorecardBean> scorecardChain = new ArrayList<BatchScorecardBean>();

        try {

            List rootScorecards = BatchOperationsUtil.getRootScorecards(
                    projectID, operationsBroker, BatchOperationsUtil
                            .generateErrorMsg("bmf.emsg.list.get.fmt", //$NON-NLS-1$
                                    RB.getString(SCORECARDS)));

            // Root scorecards are fetched once up front and stored on the bean so that each row's
            // hierarchy lookup can start from them without another query.
            iBean.setRootScorecards(rootScorecards);

            // This instance is built and discarded; the service itself comes from the static
            // newService call on the next line.
            new IntelligentQueryMetadataServiceFactory();
            final IntelligentQueryMetadataServiceInterface iqFactory = IntelligentQueryMetadataServiceFactory
                    .newService();

            // create new InformationMap
            map = iqFactory.newInformationMap(operationsBroker
                    .getSessionContextInterface());

            // Set the id for the InformationMap object
            // In this case, give the InformationMap a straight forward id
            map.setID(MAP_ID);

            // get the datasource
            final DataSourceTable dsTable = BatchImporterUtil
                    .getDatasourceReference(iBean.getHierarchyData(), map,
                            operationsBroker.getSessionContextInterface());

            // Add the datasource table to the InformationMap
            map.addDataSource(dsTable);
            // Everything after the map has its datasource attached is shared with the unregistered
            // path; only the way the datasource table is obtained differs.
            submitQuery(map, dsTable, iBean, dataBean, owner, templateID,
                    projectID, cultureID, scorecardChain, operationsBroker,
                    errorBroker);
        } catch (BatchImporterException bie) {
            // Rewrapping keeps only the message, so the id and display name carried by the
            // original exception are not passed on.
            throw new BatchImporterException(bie.getMessage());
        } catch (Exception e) {
            logger.error(e);
            // Any other failure is logged and replaced by a generic hierarchy error tied to this
            // importer's id and display name.
            throw new BatchImporterException(iBean.getId(), iBean
                    .getDisplayName(), RB
                    .getString("bmf.emsg.import.processing.hierarchy.error.txt")); //$NON-NLS-1$
        } finally {
            // The map is closed whether or not the query succeeded; closeMap receives null if the
            // failure happened before the map was created.
            BatchImporterUtil.closeMap(map, logger);
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Top Level but unregistered processing for hierarchy style data.
     * 
     * Calls the code to get the required scorecards, creates and submits the
     * query, and drives iteration through the results set returned.
     * 
     * @param iBean
     *            the BatchImporterBean bean containing the column/scorecard
     *            relationships
     * @param owner
     *            the owner of created scorecards
     * @param templateID
     *            the template id
     * @param projectID
     *            the project id
     * @param cultureID
     *            the culture id
     * @param dataBean
     *            the batch data bean
     * @param operationsBroker
     *            the operations object broker
     * @param errorBroker
     *            the error broker
     * @throws BatchImporterException
     *             wraps any exceptions encountered so that calling code can
     *             handle them
     */

    public static void processHierarchyDataUnregistered(BatchImporterBean iBean,
            String owner, final String templateID, final String projectID,
            final String cultureID, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchImporterException {

        InformationMap map = null;

        ArrayList<BatchScorecardBean> scorecardChain = new ArrayList<BatchScorecardBean>();

        // The datasource bean is read before the try block, so a failure here is not converted
        // into a BatchImporterException.
        BatchImporterDatasourceBean dsBean = iBean.getHierarchyData();

        try {

            List rootScorecards = BatchOperationsUtil.getRootScorecards(
                    projectID, operationsBroker, BatchOperationsUtil
                            .generateErrorMsg("bmf.emsg.list.get.fmt", //$NON-NLS-1$
                                    RB.getString(SCORECARDS)));

            iBean.setRootScorecards(rootScorecards);

            new IntelligentQueryMetadataServiceFactory();
            final IntelligentQueryMetadataServiceInterface iqFactory = IntelligentQueryMetadataServiceFactory
                    .newService();

            // create new InformationMap
            map = iqFactory.newInformationMap(operationsBroker
                    .getSessionContextInterface());

            // Set the id for the InformationMap object
            // In this case, give the InformationMap a straight forward id
            map.setID(MAP_ID);

            // get the datasource
            // Since this is the unregistered specific method, create the
            // datasource
            // based on the context and tables in the bean.
            final DataSourceTable dsTable = BatchImporterUtil
                    .getUnregisteredDatasourceReference(dsBean, map,
                            iqFactory, operationsBroker
                                    .getSessionContextInterface());

            // Add the datasource table to the InformationMap
            map.addDataSource(dsTable);
            submitQuery(map, dsTable, iBean, dataBean, owner, templateID,
                    projectID, cultureID, scorecardChain, operationsBroker,
                    errorBroker);
        } catch (BatchImporterException bie) {
            // As in the registered path, only the message survives the rewrap.
            throw new BatchImporterException(bie.getMessage());
        } catch (Exception e) {
            logger.error(e);
            throw new BatchImporterException(iBean.getId(), iBean
                    .getDisplayName(), RB
                    .getString("bmf.emsg.import.processing.hierarchy.error.txt")); //$NON-NLS-1$
        } finally {
            BatchImporterUtil.closeMap(map, logger);
        }

    }

    /*--------------------------------------------------------------------*/

    /**
     * Submits the query.
     * 
     * Submission creates the resultset to be iterated through.
     * 
     * @param map
     *            the InformationMap object
     * @param dsTable
     *            the DatasourceTable object
     * @param iBean
     *            BatchImporterBean/IQ item (scorecard etc) relationship bean
     * @param dataBean
     *            the batch data bean
     * @param scorecardChain
     *            the chain of scorecards being built
     * @throws BatchImporterException
     *             wraps any exceptions encountered so that calling code can
     *             handle them
     */

    private static void submitQuery(InformationMap map,
            DataSourceTable dsTable, BatchImporterBean iBean,
            BatchDataBean dataBean, String owner, final String templateID,
            final String projectID, final String cultureID,
            ArrayList<BatchScorecardBean> scorecardChain,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchImporterException {

        ResultSet rs = null;
        DataSelection dataSelection = null;
        QueryConnector qc = null;
        ResultSetInterface resultset = null;

        try {
            /*
             * add scorecard-column relationships and unique code column to map
             */

            dataSelection = analyzeTableForHierarchy(map, dsTable, iBean,
                    dataBean, operationsBroker);

            // submit query
            // Set the return format
            dataSelection.setQueryProperty(
                    BusinessQueryProperty.RETURN_UNFORMATTED_DATA, true);

            // A retrieval policy value of zero is passed as is to the query connector.
            final RetrievalPolicy policy = new RetrievalPolicy();
            policy.setPolicyValue(0);
            qc = new QueryConnector();
            qc.setRetrievalPolicy(policy);

            // results set
            final Map<String, ResultSetInterface> results = qc
                    .retrieveQueryResultMap(Collections
                            .singletonList(dataSelection));
            // The result map is keyed by data selection id, so the lookup must use the same
            // selection that was submitted.
            resultset = results.get(dataSelection.getID());
            // The result is cast to a JDBC ResultSet so rows can be read by column position in the
            // loop below.
            rs = (ResultSet) resultset.getResultSet();
            if (logger.isDebugEnabled()) {
                logger.debug(qc.getPhysicalQuery(dataSelection));
            }

            // Column positions in each row follow the order result items were added to the
            // selection: hierarchy columns first, then the code column.
            processHierarchyResultsSetLoop(iBean, rs, dataBean, owner,
                    templateID, cultureID, projectID, scorecardChain,
                    operationsBroker, errorBroker);

        } catch (Exception e) {
            logger.error(e);
            throw new BatchImporterException(iBean.getId(), iBean
                    .getDisplayName(), RB
                    .getString("bmf.emsg.import.processing.hierarchy.error.txt")); //$NON-NLS-1$
        } finally {
            // The session context, result set, map, connector and selection are all released here
            // even after an error, so the callers' later closeMap finds the map already passed to
            // closeAll.
            BatchImporterUtil.closeAll(operationsBroker
                    .getSessionContextInterface(), rs, map, qc, dataSelection,
                    logger);
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Scans through the table. Matches the datasource columns with the data
     * items in information map. Code shared by both registered and
     * unregistered.
     * 
     * @param map
     *            the IQ InformationMap object
     * @param dsTable
     *            the IQ DataSourceTable object
     * @param iBean
     *            BatchImporterBean/IQ item (scorecard etc) relationship bean
     * @param dataBean
     *            the batch data bean
     * @return IQ DataSelection object representing required query
     * @throws MetadataException
     */

    private static DataSelection analyzeTableForHierarchy(InformationMap map,
            DataSourceTable dsTable, BatchImporterBean iBean,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker)
            throws MetadataException {

        // The same flag decides the column matching, the map items and the selection items below,
        // so the code column is either included in all three or in none.
        boolean gotCodes = iBean.isGotCodeColumns();

        String dataSourceName;

        // Generate a msg for information/error msgs (source type may be sbipURL
        // or spreadsheet file name
        if (iBean.getHierarchyData().getSourceType() == 2) {

            if (iBean.getHierarchyData().isSbiptype()) {

                dataSourceName = iBean.getHierarchyData().getSbipURL();

            } else {

                dataSourceName = iBean.getHierarchyData()
                        .getSpreadsheetFileName();
            }

        } else {

            dataSourceName = iBean.getHierarchyData().getSbipURL();

        } // end else

        // Matching must run before the missing-column check and before the items are added,
        // because it sets the column-exists flags and data items that those steps read.
        iterateThroughHierarchyColumns(map, dsTable, iBean,
                "bmf.imsg.import.dataset.column.name.fmt.txt", dataSourceName, //$NON-NLS-1$
                gotCodes, dataBean, operationsBroker);

        notifyUserOfMissingDataColumns(iBean, dataBean, gotCodes,
                operationsBroker);
        // Items are added to the map before the selection is created from it.
        BatchImportHierarchyUtil.addScorecardItemToMap(iBean
                .getHierarchyScorecards(), map);

        if (gotCodes)
            BatchImportHierarchyUtil.addHierarchyScorecardCodeColumnToMap(
                    iBean, map);

        // Build the DataSelection object
        // Create the dataselection object
        final DataSelection dataSelection = DataSelectionFactory
                .newDataSelection(map);
        // The order in which items are added here fixes the column positions that are read from
        // each result row.
        BatchImportHierarchyUtil.addScorecardItemsToDataSelection(iBean
                .getHierarchyScorecards(), dataSelection);

        if (gotCodes)
            BatchImportHierarchyUtil.addHierarchyScorecardCodeColumn(iBean,
                    dataSelection);

        return dataSelection;
    }

    /*--------------------------------------------------------------------*/

    /**
     * IQ Data retrieval method for hierarchy style data.
     * 
     * Uses IQ library to match up columns and scorecards. Code shared by both
     * registered and unregistered. Columns that match neither a scorecard
     * nor the code column are reported as unused.
     * 
     * @param map
     *            the IQ InformationMap object
     * @param dsTable
     *            the IQ DataSourceTable object
     * @param iBean
     *            the BatchImporterBean bean containing the column/scorecard
     *            relationships
     * @param msgTemplate
     *            the message template for column debug messages
     * @param dataSource
     *            the name of the data source
     * @param gotCodeColumns
     *            whether unique code columns are used
     * @throws MetadataException
     *             in case of IQ API error
     */

    private static void iterateThroughHierarchyColumns(InformationMap map,
            DataSourceTable dsTable, BatchImporterBean iBean,
            final String msgTemplate, final String dataSource,
            boolean gotCodeColumns, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker) throws MetadataException {

        // One data item is generated for every column of the table; each is set to detail usage
        // and matched by its label.
        final List<DataItem> dataItems = map.newDataItems(dsTable);
        DataItem di;
        Iterator<DataItem> iter = dataItems.iterator();
        String columnName;
        boolean found;
        String msg;

        while (iter.hasNext()) {
            di = iter.next();
            found = false;
            columnName = di.getLabel();
            di.setUsage(DataItemActionType.USAGE_DETAIL);

            if (logger.isDebugEnabled()) {
                logger.debug(BatchOperationsUtil.generateInfoMsg(msgTemplate,
                        dataSource, columnName));
            }

            // A column is checked as a scorecard column first; only if that fails and code columns
            // are in use is it compared with the code column.
            found = BatchImporterUtil.findScorecardItem(iBean
                    .getHierarchyScorecards(), columnName, di);

            if (!found && gotCodeColumns)
                found = findScorecardCodeColumnForHierarchy(columnName, iBean,
                        di);

            // Unused columns are reported only when debug logging is on, including the line
            // written to the output file.
            if (logger.isDebugEnabled() && !found) {
                msg = BatchOperationsUtil.generateInfoMsg(
                        "bmf.imsg.import.dataset.column.not.used.fmt.txt", columnName); //$NON-NLS-1$
                logger.debug(msg);
                BatchOperationsUtil.logMessage(msg, operationsBroker
                        .getOutputFileBroker());
            }
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Drives the rs.next() loop.
     * 
     * @param iBean
     *            the importer bean
     * @param rs
     *            the IQ resultset
     * @param dataBean
     *            the batch data bean
     * @param scorecardChain
     *            the chain of scorecards being built
     * @throws BatchImporterException
     */

    private static void processHierarchyResultsSetLoop(BatchImporterBean iBean,
            ResultSet rs, BatchDataBean dataBean, String owner,
            final String templateID, final String cultureID,
            final String projectID,
            ArrayList<BatchScorecardBean> scorecardChain,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchImporterException {

        // Observation numbers are 1-based and count every row read, including rows that are
        // skipped, so they line up with the source rows.
        int obs = 1;
        BatchExceptionParmsBean parmsBean = new BatchExceptionParmsBean();

        parmsBean.setDataFileType(DATA_FILE_TYPE);
        parmsBean.setColumn(SCORECARD);

        try {
            while (rs.next()) {
                errorBroker.setCurrentLineNumber(obs);
                parmsBean.setLineNumber(obs);
                // A row-level ignore exception is logged and the data bean flagged, but the loop
                // continues with the next row.
                try {
                    processHierarchyResultsSet(iBean, rs, parmsBean, dataBean,
                            templateID, cultureID, projectID, scorecardChain,
                            owner, operationsBroker, errorBroker);
                } catch (BatchIgnoreExceptionException bie) {

                    // Log the error message to the importer.log file
                    BatchOperationsUtil.logMessage(bie.getMessage(),
                            operationsBroker.getOutputFileBroker());
                    // Mark the dataBean as already in error
                    BatchOperationsUtil.flagForError(dataBean);
                    logger.error(bie.getMessage());

                }
                ++obs;
            }
        } catch (Exception e) {
            logger.error(e);
            throw new BatchImporterException();
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Gets the value from one row of the result set, and builds the scorecard
     * model and hierarchy.
     * 
     * @param iBean
     *            the importer bean
     * @param rs
     *            the IQ resultset
     * @param parmsBean
     *            containing information including line # and column for errors
     * @param dataBean
     *            the batch data bean
     * @param scorecardChain
     *            the chain of scorecards being built
     * @throws BatchIgnoreExceptionException
     */

    private static void processHierarchyResultsSet(BatchImporterBean iBean,
            ResultSet rs, BatchExceptionParmsBean parmsBean,
            BatchDataBean dataBean, String templateID, String cultureID,
            String projectID, ArrayList<BatchScorecardBean> scorecardChain,
            String owner, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {

        int obs = parmsBean.getLineNumber();
        String dataFileType = parmsBean.getDataFileType();
        // The flag is reset for each row so that one row's values cannot stop a later all-blank
        // row from being rejected.
        iBean.setHasNonblankValue(false);
        // Result set columns are 1-based, so reading starts at the first selected item.
        int column = 1;

        column = getScorecardNameValuesForHierarchy(iBean, rs, column, obs,
                dataFileType);

        // get the code values, if relevant

        if (iBean.isGotCodeColumns())
            column = BatchImporterUtil.getScorecardCodeValue(iBean, rs, column,
                    true, obs, dataFileType);

        // A row whose hierarchy and code columns are all blank is skipped with an ignore exception
        // rather than creating empty scorecards.
        if (!iBean.isHasNonblankValue()) {

            throw new BatchIgnoreExceptionException(dataFileType, obs, RB
                    .getString(EMSG_ALL_COLUMNS_BLANK));
        }

        ArrayList<BatchScorecardValueBean> scorecards;

        if (iBean.isGotCodeColumns()) {
            scorecards = BatchImporterUtil.generateScorecardFinderList(iBean
                    .getHierarchyScorecards(), iBean.getScorecardCodeValue());
        } else {
            scorecards = BatchImporterUtil.generateScorecardFinderList(iBean
                    .getHierarchyScorecards());
        }

        try {
            BatchScorecardFinderMethods.findScorecardsInListForImportHierarchy(
                    scorecards, projectID, cultureID, dataBean
                            .getScorecardData(), iBean.getRootScorecards(),
                    dataBean.getValuesControlBean(), scorecardChain,
                    operationsBroker);

            // Scorecards are created or modified immediately for each row, after the finder has
            // filled the shared chain.
            BatchOperationsScorecardBuilder.createOrModifyScorecards(
                    scorecardChain, owner, projectID, cultureID,
                    operationsBroker, errorBroker);

        } catch (BatchIgnoreExceptionException bie

        ) {
            logger.error(bie);
            throw new BatchIgnoreExceptionException(bie.getMessage());
        } catch (Exception e) {
            logger.error(e);
            // Any unexpected failure while finding or building scorecards is reported as a per-row
            // ignore error, so the import moves on.
            throw new BatchIgnoreExceptionException(
                    parmsBean.getDataFileType(), parmsBean.getLineNumber(), RB
                            .getString("bmf.header.scorecard.id.txt"), RB //$NON-NLS-1$
                            .getString("bmf.emsg.object.error.getting.value.txt")); //$NON-NLS-1$
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Identifies the column(s) in the table associated with the unique
     * scorecard code column / hierarchy.
     * 
     * @param columnName
     *            the table column name
     * @param iBean
     *            the importer bean containing the column/scorecard
     *            relationships
     * @param di
     *            the IQ DataItem object representing the dataset column
     * @return whether the column was a code column
     */

    private static boolean findScorecardCodeColumnForHierarchy(
            final String columnName, BatchImporterBean iBean, DataItem di) {

        String codeColumnName = iBean.getHierarchyScorecardCodeColumn();

        if (!Utility.isBlank(codeColumnName)) {
            // Column names are compared without regard to case; a blank configured code column
            // name never matches.
            if (columnName.equalsIgnoreCase(codeColumnName)) {
                iBean.setScorecardCodeColumnExists(true);
                iBean.setScorecardCodeColumn(di);
                return true;
            }
        }
        return false;
    }

    /*--------------------------------------------------------------------*/

    /**
     * Gets the scorecard names for the current row, one per existing
     * hierarchy column. Code shared by both registered and unregistered
     * processing. Blank values clear the scorecard name; any non-blank value
     * marks the importer bean as having a non-blank value.
     * 
     * @param iBean
     *            the importer bean containing the column/scorecard
     *            relationships and scorecard values
     * @param rs
     *            ResultSet object containing the data
     * @param i
     *            int column to start on
     * @param obs
     *            the observation (line) number
     * @param dataFileType
     *            the data file type used in error messages
     * @return the column number of the next column to process in the data set
     * @throws BatchIgnoreExceptionException
     */

    private static int getScorecardNameValuesForHierarchy(
            final BatchImporterBean iBean, final ResultSet rs, final int i,
            final int obs, final String dataFileType)
            throws BatchIgnoreExceptionException {

        BatchImporterScorecardBean sBean;
        ArrayList<BatchImporterScorecardBean> columnList = iBean
                .getHierarchyScorecards();

        // With no configured hierarchy columns the start position is returned unchanged, so
        // reading the code value starts at column 1.
        if (columnList == null)
            return i;

        try {

            int column = i;
            Iterator<BatchImporterScorecardBean> iter = columnList.iterator();

            while (iter.hasNext()) {

                sBean = iter.next();

                // Only configured columns found in the data take a result set position; others are
                // skipped without moving the column counter.
                if (sBean.isColumnExists()) {

                    String value = rs.getString(column++);

                    // A blank value clears the name left from the previous row, since the same
                    // beans are reused for every row.
                    if (Utility.isBlank(value)) {
                        sBean.setScorecardName(null);
                        continue;
                    }

                    sBean.setScorecardName(value);
                    iBean.setHasNonblankValue(true);

                }

            }

            // Example: starting at 1 with three existing columns, this returns 4, the position of
            // the code column if present.
            return column;

        } catch (Exception e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(dataFileType, obs, RB
                    .getString("bmf.header.scorecard.name.txt"), RB //$NON-NLS-1$
                    .getString("bmf.emsg.object.error.getting.value.txt")); //$NON-NLS-1$
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Notifies the user of any expected columns which are missing.
     * 
     * Scorecards and scorecard codes as specified in the configuration bean are
     * expected but not found. The user is notified so that the data and/or the
     * configuration can be verified.
     * 
     * @param iBean
     *            the importer bean
     * @param gotCodeColumns
     *            whether unique code columns were used
     */

    private static void notifyUserOfMissingDataColumns(BatchImporterBean iBean,
            BatchDataBean dataBean, boolean gotCodeColumns,
            OperationsObjectBroker operationsBroker) {

        BatchImporterScorecardBean sBean;

        Iterator<BatchImporterScorecardBean> configIter = iBean
                .getHierarchyScorecards().iterator();
        String msg;
        while (configIter.hasNext()) {
            sBean = configIter.next();
            if (!sBean.isColumnExists()) {
                msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND,
                        sBean.getColumnName(), RB
                                .getString(HIERARCHY_LEVEL_DESC));
                logger.debug(msg);

                BatchOperationsUtil.logMessage(msg, operationsBroker
                        .getOutputFileBroker());
            }
        }

        // Same message for missing code columns
        if (gotCodeColumns && !iBean.isScorecardCodeColumnExists()) {
            // The code column is reported only when code columns are in use and no data column
            // matched its configured name.
            msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND,
                    iBean.getHierarchyScorecardCodeColumn(), RB.getString(UNIQUE_ID_DESC));
            logger.debug(msg);
            BatchOperationsUtil.logMessage(msg, operationsBroker
                    .getOutputFileBroker());
        }
    }

}
