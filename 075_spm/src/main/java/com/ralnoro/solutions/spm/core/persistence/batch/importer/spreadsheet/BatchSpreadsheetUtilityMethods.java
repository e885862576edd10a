/*
 * Opens an Excel workbook as a read-only, user-defined in-memory SAS library on the workspace
 * server named in configuration, then reads either its worksheet labels or the distinct values of
 * one worksheet column, and also registers importer data items on an information map.
 * getExcelLibnameObject resolves the server through getSASAppServer and findServerFromList and
 * stores it on the datasource bean, then getLibraryObject checks the file, creates the library and
 * validates it. getUniqueDataForSpreadsheetColumn relies on that stored server when it builds the
 * map's data source table. The add...ToMap methods add each data item whose column exists to both
 * the map and its root folder. Most failures are logged and rethrown as SPMException carrying a
 * localized, formatted message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.importer.spreadsheet;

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
import com.ralnoro.iquery.metadata.business.MapFolder;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.iquery.metadata.physical.SASWorkspaceServer;
import com.ralnoro.iquery.metadata.physical.Table;
import com.ralnoro.iquery.metadata.physical.inmemory.InMemoryFactory;
import com.ralnoro.iquery.metadata.physical.inmemory.InMemorySASLibrary;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDatasetInfoBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchDataFileValidatorUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BatchSpreadsheetUtilityMethods {

	/**
	 * Shared by every static method here except closeResultSet, which logs to the logger it is
	 * given.
	 */
	private static Logger logger = Logger.getLogger(BatchSpreadsheetUtilityMethods.class
			.getName());



	private static final String IMSG_WORKSHEET_NAME = "bmf.imsg.import.worksheet.name.fmt";

	private static final String IMSG_OPENING_SPREADSHEET = "bmf.imsg.import.spreadsheet.open.fmt";

	private static final String EMSG_SPREADSHEET_VALIDATION = "bmf.emsg.import.spreadsheet.library.validation.fmt.txt";

	private static final String EMSG_SPREADSHEET_OPEN = "bmf.emsg.import.spreadsheet.open.warning.txt";

	private static final String EMSG_SPREADSHEET_PERMISSIONS = "bmf.emsg.import.spreadsheet.permissions.warning.txt";


	/**
	 * Message key passed to BatchDataFileValidatorUtil.validateInputFile as the kind of input file
	 * being checked.
	 */
	private static final String DATA_FILE_TYPE = "bmf.object.input.file.spreadsheet.txt";

	/**
	 * SAS engine name passed when the in-memory library is created over the workbook.
	 */
	private static final String ENGINE_NAME = "EXCEL";

	/**
	 * Library name given to every in-memory library created over a workbook.
	 */
	private static final String TEMPLIB = "BMFIMP";

	public static final char SHEETNAME_APPEND_CHAR = '$';

	/**
	 * Fixed ID given to the information map built in getUniqueDataForSpreadsheetColumn.
	 */
	public static final String MAP_ID = "myID";

	/**
	 * This method will create and return an InMemorySASLibrary object that can
	 * be used to access an Excel file.
	 * 
	 * @param iqFactory
	 * @param dsBean
	 * @return
	 * @throws SPMException 
	 */
	public static InMemorySASLibrary getExcelLibnameObject(
			final SessionContextInterface sessionContextInterface,
			final IntelligentQueryMetadataServiceInterface iqFactory,
			final BatchImporterDatasourceBean dsBean) throws SPMException   {

		List<SASWorkspaceServer> servers = null;

		// Let's get the library object now
		String spreadsheetName = dsBean.getSpreadsheetFileName();
		// The server must be resolved first because the library is created on it.
		SASWorkspaceServer workspaceServer = getSASAppServer(
				sessionContextInterface, iqFactory, spreadsheetName);
		// Stored on the bean because getUniqueDataForSpreadsheetColumn later reads it from dsBean
		// to build the data source table.
		dsBean.setWorkspaceServer(workspaceServer);
		InMemorySASLibrary inMemorySASLibrary = getLibraryObject(
				workspaceServer, iqFactory, sessionContextInterface,
				spreadsheetName);
		return inMemorySASLibrary;

	}

	/**
	 * This method will return a SASWorkspaceServer object.
	 * 
	 * @param sessionContextInterface
	 * @param iqFactory
	 * @param spreadSheetFileName
	 * @return
	 * @throws SPMException
	 */
	public static SASWorkspaceServer getSASAppServer(
			final SessionContextInterface sessionContextInterface,
			final IntelligentQueryMetadataServiceInterface iqFactory,
			final String spreadSheetFileName) throws SPMException {

		List<SASWorkspaceServer> servers = null;

		// Need App location to extract SAS Application Server
		ConfigurationServiceInterface csi = CoreHelper
				.getConfigurationService();
		// The server name comes from the configuration settings group, not from the caller; a
		// blank or missing value stops the import with an error naming the property key.
		String workspaceServerName = csi.getSettings("Strategy Mgmt 5.3")
				.getProperty("Default.WorkspaceServerName");

		if (Utility.isBlank(workspaceServerName)) {
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workspace.server.error.fmt.txt",
					"Default.WorkspaceServerName"));
		}

		try {
			// Asks for every workspace server visible to this session. Any failure is logged and
			// replaced with the generic workbook error, so the cause appears only in the log.
			servers = iqFactory.getSoftwareServers(sessionContextInterface,
					Arrays.asList(new Class[] { SASWorkspaceServer.class }));
		} catch (Exception e) {
			logger.error(e);
			// The server lookup failed, so the workbook cannot be opened
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					spreadSheetFileName));

		}

		// Picks the server whose label matches the configured name, ignoring case.
		SASWorkspaceServer workspaceServer = findServerFromList(
				workspaceServerName, servers, spreadSheetFileName);

		return workspaceServer;

	}

	/**
	 * This method will return the InMemorySASLibrary object.
	 * 
	 * @param workspaceServer
	 * @param iqFactory
	 * @param sessionContextInterface
	 * @param spreadsheetName
	 * @return
	 * @throws SPMException
	 */
	private static InMemorySASLibrary getLibraryObject(
			final SASWorkspaceServer workspaceServer,
			final IntelligentQueryMetadataServiceInterface iqFactory,
			final SessionContextInterface sessionContextInterface,
			final String spreadsheetName) throws SPMException {

		InMemorySASLibrary inMemorySASLibrary = null;

		try {
			// The file is checked before any library is created; a BatchDataFileException is
			// turned into an SPMException that keeps its message.
			File spreadsheetFile = new File(spreadsheetName);
			BatchDataFileValidatorUtil.validateInputFile(spreadsheetFile, false,
				DATA_FILE_TYPE);
			spreadsheetFile = null;
		} catch (BatchDataFileException bdfe) {
			logger.error(bdfe);
			throw new SPMException(bdfe.getMessage());
		}

		try {
			InMemoryFactory factory = InMemoryFactory.getInstance();
			// Creates the library over the spreadsheet path with read-only access. Because
			// Throwable is caught, errors as well as exceptions end here; the library-specific
			// message is only logged and the caller gets the generic workbook error.
			inMemorySASLibrary = factory.newUserDefinedSASLibrary(TEMPLIB,
					spreadsheetName, ENGINE_NAME, "ACCESS=READONLY",
					sessionContextInterface, iqFactory, workspaceServer);
		} catch (Throwable th) {
			logger.error(th);
			String emsg = BatchOperationsUtil
					.generateErrorMsg(
							"bmf.emsg.import.spreadsheet.library.error.fmt.txt",
							spreadsheetName);
			logger.error(emsg, th);
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					spreadsheetName));
		}

		if (logger.isDebugEnabled()) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					IMSG_OPENING_SPREADSHEET, spreadsheetName));
		}

		// Let's make sure we can access this thing
		try {
			// Creating the library does not prove the workbook can be read, so validate is called
			// before the library is handed out.
			inMemorySASLibrary.validate();
		} catch (Throwable th) {
			// The thrown message joins the formatted validation message with two localized hints,
			// about the file being open and about permissions, separated by single spaces.
			StringBuilder sb = new StringBuilder(256);
			sb.append(BatchOperationsUtil.generateErrorMsg(
					EMSG_SPREADSHEET_VALIDATION, spreadsheetName));
			sb.append(" "
					+ RB.getString(EMSG_SPREADSHEET_OPEN));
			sb.append(" "
					+ RB.getString(EMSG_SPREADSHEET_PERMISSIONS));
			String emsg = sb.toString();
			logger.error(th);
			logger.error(emsg);
			throw new SPMException(emsg);
		}

		return inMemorySASLibrary;

	}

	/**
	 * This method will find the SASWorkspaceServer within the List using a
	 * incoming server name. The name is provided by the
	 * Default.WorkspaceServerName configuration setting.
	 * 
	 * @param serverToFind
	 * @param servers
	 * @param spreadsheetName
	 * @return
	 * @throws SPMException
	 * 
	 */
	private static SASWorkspaceServer findServerFromList(
			final String serverToFind, final List<SASWorkspaceServer> servers,
			final String spreadsheetName) throws SPMException {

		SASWorkspaceServer server = null;

		boolean foundServer = false;

		// The loop stops at the first label match, so with labels "A", "SASApp", "SASApp" and
		// serverToFind "sasapp" the first "SASApp" entry is returned. An empty list, or no match
		// at all, ends in the workbook error below.
		Iterator<SASWorkspaceServer> iter = servers.iterator();

		while (iter.hasNext() && foundServer == false) {
			server = iter.next();
			String label = server.getLabel();
			logger.debug(label);
			if (label.equalsIgnoreCase(serverToFind)) {
				foundServer = true;
			}
		}

		// This check is needed because server still holds the last entry examined even when
		// nothing matched.
		if (foundServer == false) {
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					spreadsheetName));
		}

		return server;
	}

	/**
	 * This method returns the unique values of a specific column in a
	 * spreadsheet.
	 * 
	 * @param sessionContextInterface
	 * @param dsBean
	 * @param columnName
	 * @return BatchDatasetInfoBean
	 * @throws SPMException
	 * 
	 */
	public static BatchDatasetInfoBean getUniqueDataForSpreadsheetColumn(
			final SessionContextInterface sessionContextInterface,
			final BatchImporterDatasourceBean dsBean,
			final String columnName) throws SPMException {

		InMemorySASLibrary inMemorySASLibrary = null;
		IntelligentQueryMetadataServiceInterface iqFactory = null;
		Table workSheetAsTable = null;
		InformationMap map = null;
		DataSelection dataSelection = null;
		DataItem di = null;
		ResultSetInterface resultset = null;
		QueryConnector qc = null;
		ResultSet rs = null;
		// Describes exactly one column; the unique values are filled in only after the query
		// succeeds.
		BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();
		ArrayList<String> rows = new ArrayList<String>();

		try {
			new IntelligentQueryMetadataServiceFactory();
			// A failure to get the metadata service is reported with the generic workbook error
			// naming the spreadsheet file.
			iqFactory = IntelligentQueryMetadataServiceFactory.newService();
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					dsBean.getSpreadsheetFileName()));
		}

		// SBIP-type datasources need no Excel library, since their table comes from
		// BatchImporterUtil.getDatasourceReference; the library then stays null and only the
		// non-SBIP branch below reads it.
		if (!dsBean.isSbiptype()) {
			inMemorySASLibrary = getExcelLibnameObject(sessionContextInterface,
					iqFactory, dsBean);
		}

			// Initialize the return object
			ArrayList<String> columns = new ArrayList<String>(1);
			columns.add(columnName);
			infoBean.setColumnNames(columns);
			infoBean.setColumnNumber(1);

			// Get the column as a DataItem
			try {
				// A new map holds the single data source table; it is disposed in the finally
				// block at the end of this method.
				map = iqFactory.newInformationMap(sessionContextInterface);
				map.setID(MAP_ID);
				DataSourceTable dsTable;
				if (dsBean.isSbiptype()) {
					dsTable = BatchImporterUtil.getDatasourceReference(dsBean, map,
							sessionContextInterface);
				} else {
					workSheetAsTable = getSheet(dsBean.getSpreadsheetSheet(),
						inMemorySASLibrary);
					dsTable = map.newDataSourceTable(dsBean.getWorkspaceServer(),
							inMemorySASLibrary, workSheetAsTable);
				}
				map.addDataSource(dsTable);
				dataSelection = DataSelectionFactory.newDataSelection(map);

				// Asks for unformatted values, so the strings read from the result set are raw
				// column values rather than formatted ones.
				dataSelection.setQueryProperty(
						BusinessQueryProperty.RETURN_UNFORMATTED_DATA, true);

				// newDataItems yields one data item per column of the table, but only the first
				// one whose non-blank label matches columnName, ignoring case, is added to the
				// folder, the map and the selection, so the query returns a single column.
				List<DataItem> dataItems = map.newDataItems(dsTable);
				MapFolder imsRootFolder = map.getRootMapFolder();


				Iterator<DataItem> iter = dataItems.iterator();

				// We will also only add the column of interest
				boolean found = false;
				while (iter.hasNext() && found == false) {
					di = iter.next();
					String value = di.getLabel();

					if (!Utility.isBlank(value)
							&& value.equalsIgnoreCase(columnName)) {
						found = true;
						imsRootFolder.addBusinessItem(di);
						di.setUsage(DataItemActionType.USAGE_DETAIL);
						map.addBusinessItem(di);
						dataSelection.addResultItem(di, Role.COLUMN);
					}

				}

				// If we didn't find the column, we have to throw an exception
				if (found == false) {
					// Logged here because the enclosing catch rethrows with the generic workbook
					// message, so this text reaches only the log.
					String emsg = BatchOperationsUtil
							.generateErrorMsg(
									"bmf.emsg.import.spreadsheet.column.not.found.fmt.txt",
									columnName);
					logger.error(emsg);
					throw new SPMException(emsg);
				}

				// Now let's get the data!
				try {
					// We now have a DataItem representing the desired column
					RetrievalPolicy policy = new RetrievalPolicy();
					policy.setPolicyValue(0);
					qc = new QueryConnector();
					qc.setRetrievalPolicy(policy);
					// Results are keyed by data selection ID, so the single selection's result set
					// is looked up by its own ID.
					Map<String, ResultSetInterface> results = qc
							.retrieveQueryResultMap(Collections
									.singletonList(dataSelection));
					resultset = results.get(dataSelection.getID());
					rs = (java.sql.ResultSet) resultset.getResultSet();
					if (logger.isDebugEnabled()) {
						logger.debug(qc.getPhysicalQuery(dataSelection));
					}

					// Loop through the ResultSet and build our return list
					while (rs.next()) {
						// Only column 1 is read, which is the one result item added above; null
						// cells are kept here and skipped later.
						rows.add(rs.getString(1));
					}

				} catch (Exception e) {
					logger.error(e);
					throw new SPMException(e);
				} finally {
					// Releases the result set, map, connector and selection whether retrieval
					// succeeds or fails.
					BatchImporterUtil.closeAll(sessionContextInterface, rs, map, qc,
							dataSelection, logger);
				}

				// Need to return only the unique rows at this point
				ArrayList<String> uniqueRows = new ArrayList<String>();
				// The list is kept sorted so binarySearch can test membership; each new value is
				// appended and the list re-sorted. Example: " B", "A", "B ", null gives [B], then
				// [A, B], then "B" is found and skipped, and null is skipped, ending with [A, B].
				Iterator<String> iter2 = rows.iterator();
				while (iter2.hasNext()) {
					String columnValue = iter2.next();
					// Values are trimmed before the duplicate check, so "A " and "A" count as one
					// value. A null cell is skipped.
					if (columnValue == null) {
						continue;
					}
					columnValue = columnValue.trim();
					// A negative result means the trimmed value is not yet present. The comparison
					// is case-sensitive, so "a" and "A" are both kept.
					int rc = Collections.binarySearch(uniqueRows, columnValue);
					if (rc < 0) {
						// It is unique and can be added to the list
						uniqueRows.add(columnValue);
						Collections.sort(uniqueRows);
					}
				}

				// The unique count always equals the list size, and the flag tells consumers the
				// unique rows are filled in.
				infoBean.setUniqueRows(uniqueRows);
				infoBean.setUniqueRowNumber(uniqueRows.size());
				infoBean.setIncludeUniqueRows(true);
			} catch (Exception e) {
				logger.error(e);
				throw new SPMException(BatchOperationsUtil.generateErrorMsg(
						"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
						dsBean.getSpreadsheetFileName()));
			} finally {
				// Disposes the map on every path, including a column-not-found failure that
				// skipped the inner finally block.
				if (map != null) {
					map.dispose();
				}
			}

		return infoBean;

	}

	/**
	 * This method returns the list of worksheets from the spreadsheet.
	 * 
	 * @param sessionContextInterface
	 * 
	 * @param dsBean
	 * @return BatchDatasetInfoBean
	 * @throws SPMException
	 */
	public static BatchDatasetInfoBean getListOfWorksheets(
			final SessionContextInterface sessionContextInterface,
			final BatchImporterDatasourceBean dsBean) throws SPMException {

		InMemorySASLibrary inMemorySASLibrary = null;
		IntelligentQueryMetadataServiceInterface iqFactory = null;
		String label;
		BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();
		ArrayList<String> worksheets = new ArrayList<String>();


		// Get started
		try {
			new IntelligentQueryMetadataServiceFactory();
			iqFactory = IntelligentQueryMetadataServiceFactory.newService();
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					dsBean.getSpreadsheetFileName()));
		}

		// We have to create a new InMemorySASLibrary object to access
		// this Excel file.
		inMemorySASLibrary = getExcelLibnameObject(sessionContextInterface,
				iqFactory, dsBean);

		// Collect the worksheet labels within the workbook and count them.
		try {
			// Every table label in the library is taken as a worksheet name, unfiltered and in the
			// order the library returns them.
			Iterator<String> iter2 = inMemorySASLibrary.getTableLabels()
					.iterator();
			int i = 0;
			while (iter2.hasNext()) {
				label = iter2.next();
				if (logger.isDebugEnabled()) {
					logger.debug(BatchOperationsUtil.generateInfoMsg(
							IMSG_WORKSHEET_NAME, label));
				}
				worksheets.add(label);
				i++;
			}

			infoBean.setWorkSheets(worksheets);
			// The count i always equals worksheets.size().
			infoBean.setSheetNumber(i);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.workbook.error.fmt.txt",
					dsBean.getSpreadsheetFileName()));
		}

		return infoBean;

	}

	/**
	 * This method will return the Table object representing a worksheet.
	 * 
	 * @param sheet
	 * @param inMemorySASLibrary
	 * @return
	 * @throws SPMException
	 */
	public static Table getSheet(final String sheet,
			final InMemorySASLibrary inMemorySASLibrary) throws SPMException {

		Table table = null;

		try {
			// The sheet name is trimmed before lookup, and any lookup failure is reported as
			// sheet-not-found with the trimmed name.
			table = inMemorySASLibrary.getTableWithLabel(sheet.trim());
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.import.spreadsheet.sheet.not.found.fmt.txt",
					sheet.trim()));
		}

		return table;

	}

	/**
	 * This method takes a list of BatchImporterScorecardBeans and adds the
	 * data items of those whose column exists to the InformationMap.
	 * 
	 * @param columnList
	 * @param map
	 * @throws MetadataException
	 */
	public static void addScorecardItemsToMap(
			final ArrayList<BatchImporterScorecardBean> columnList,
			final InformationMap map, final MapFolder imsRootFolder)
			throws MetadataException {

		// It's possible for this list to be null. We will simply exit since we
		// have nothing to add
		if (columnList == null) {
			// A null list adds nothing; an empty list has the same effect.
			return;
		}
		Iterator<BatchImporterScorecardBean> iter = columnList.iterator();
		while (iter.hasNext()) {
			BatchImporterScorecardBean sBean = iter.next();
			DataItem di = sBean.getScorecardDataItem();
			// Only scorecards whose column exists contribute, and each data item goes into both
			// the map and the root folder.
			if(sBean.isColumnExists()){
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
		}

	}

	/**
	 * This method adds the scorecard code column, if it exists, to the
	 * InformationMap.
	 * 
	 * @param iBean
	 * @param map
	 * @throws MetadataException
	 */
	public static void addHierarchyScorecardCodeColumnToMap(
			final BatchImporterBean iBean, final InformationMap map,
			final MapFolder imsRootFolder) throws MetadataException {
	
		

			// Adds the single scorecard code column in the same two places only when it exists.
			if (iBean.isScorecardCodeColumnExists()) {
				DataItem di = iBean.getScorecardCodeColumn();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
		
		}
	
	/**
	 * This method adds the measure data items whose columns exist to the
	 * InformationMap.
	 * 
	 * @param iBean
	 * @param map
	 * @throws MetadataException
	 */
	public static void addMeasureItemsToMap(final BatchImporterBean iBean,
			final InformationMap map, final MapFolder imsRootFolder)
			throws MetadataException {

		DataItem di;

		// Items are added in a fixed order: element type, scorecards, element, start and end
		// period, metric attributes, periodicity, then period. Each is added only when its column
		// exists.
		if (iBean.isElementTypeColumnExists()) {
			di = iBean.getElementTypeDataitem();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}

		// Scorecard-code mode adds the single code column; otherwise each measure scorecard with
		// an existing column is added, so getMeasureScorecards must return a list in that mode.
		if (iBean.isUsingScorecardCodes()) {
			if (iBean.isScorecardCodeColumnExists()) {
				di = iBean.getScorecardCodeColumn();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
		} else {
			Iterator<BatchImporterScorecardBean> iter = iBean
					.getMeasureScorecards().iterator();
			while (iter.hasNext()) {
				BatchImporterScorecardBean sBean = iter.next();
				if(sBean.isColumnExists()){
					di = sBean.getScorecardDataItem();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
				}
			}
		}

		if (iBean.isElementColumnExists()) {
			di = iBean.getElementColumn();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}

		if (iBean.isElementStartPeriodColumnExists()) {
			di = iBean.getStartPeriodDataitem();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}

		if (iBean.isElementEndPeriodColumnExists()) {
			di = iBean.getEndPeriodDataitem();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}

		// When attributes are mapped to columns, up to four shared columns (name, value, URL,
		// text) are added; otherwise each attribute bean adds its own values, URL and text columns
		// where they exist, so getMetricAttributes must return a list.
		if (iBean.isMetricAttributeColumnMapped()) {
			if (iBean.isMetricAttributeColumnMapNameExists()) {
				di = iBean.getMetricAttributeNameDataitem();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
			if (iBean.isMetricAttributeColumnMapValueExists()) {
				di = iBean.getMetricAttributeValueDataitem();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
			if (iBean.isMetricAttributeColumnMapURLExists()) {
				di = iBean.getMetricAttributeURLDataitem();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
			if (iBean.isMetricAttributeColumnMapTextExists()) {
				di = iBean.getMetricAttributeTextDataitem();
				map.addBusinessItem(di);
				imsRootFolder.addBusinessItem(di);
			}
		} else {
			Iterator<BatchImporterMetricAttributeBean> iter2 = iBean
					.getMetricAttributes().iterator();
			while (iter2.hasNext()) {
				BatchImporterMetricAttributeBean mBean = iter2.next();
				if (mBean.isValuesColumnExists()) {
					di = mBean.getValuesColumnDataitem();
					map.addBusinessItem(di);
					imsRootFolder.addBusinessItem(di);
				}
				if (mBean.isUrlColumnExists()) {
					di = mBean.getUrlColumnDataitem();
					map.addBusinessItem(di);
					imsRootFolder.addBusinessItem(di);
				}
				if (mBean.isTextColumnExists()) {
					di = mBean.getTextColumnDataitem();
					map.addBusinessItem(di);
					imsRootFolder.addBusinessItem(di);
				}
			}
		}

		// Periodicity and period are added only when their columns exist;
		// BatchImportMeasuresValidate fails when the period column is missing, and also when the
		// periodicity column is missing and no current period type is cached.
		if (iBean.isPeriodicityColumnExists()) {
			di = iBean.getPeriodicityDataitem();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}

		if (iBean.isPeriodColumnExists()) {
			di = iBean.getPeriodDataitem();
			map.addBusinessItem(di);
			imsRootFolder.addBusinessItem(di);
		}
	}
	
	/**
	 * This method closes a JDBC ResultSet.
	 * 
	 * @param rs
	 * @param logger
	 */
	public static void closeResultSet(final ResultSet rs, final Logger logger) {

		// A null result set is ignored, and a failing close is only logged, so cleanup never
		// throws.
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}
}
