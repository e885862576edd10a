/*
 * Drives a batch run of the MaintainTable operation against staged tables in a metadata
 * repository, configured from a properties file read through BatchParameters. State lives in
 * static and instance fields shared by the methods. createLogFiles opens the log and report
 * streams, and loadBatchParameters reads, logs and validates the settings. initialize then sets up
 * the store, model, adapter and plugins, loadDataModelObjects picks the staged tables whose data
 * model version differs from their template table's, and runMaintainTable hands them to
 * MaintainTable. Each step reads what an earlier one set, so the streams must exist before
 * parameters load, and parameters before initialize.
 */
package com.ralnoro.solutions.itms.utility;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.plugins.PluginLoader;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.visuals.wizards.maintaintable.MaintainTable;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.SimpleObject;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatchMaintainTable extends BatchDriver {
	/**
	 * Loaded by loadBatchParameters and read without a null check by initialize,
	 * loadDataModelObjects and runMaintainTable, so it must be loaded before any of them runs.
	 */
	private static BatchParameters m_batchParametersProperties;

	private static File m_logFile = null;
	private static File m_reportFile = null;

	/**
	 * Opened by createLogFiles; loadBatchParameters, initialize and loadDataModelObjects print to
	 * m_logWriter without a null check, so createLogFiles must run first.
	 */
	private static PrintStream m_logWriter = null;
	private static PrintStream m_reportWriter = null;

	private static String m_authenticationDomain = "DefaultAuth";

	/**
	 * Created once by initialize and shared by the lookup methods; m_omr wraps m_baseModel.
	 */
	private static MdObjectStore m_store = null;
	private static MdOMIUtil m_mdoUtil = null;
	private static BaseModel m_baseModel = null;
	private static OMRAdapter m_omr = null;

	/**
	 * Set by loadDataModelObjects, holding the shared formula location and the staged tables to
	 * process; runMaintainTable passes both on.
	 */
	private Tree m_mdoFormulaTree = null;
	private ArrayList m_stagedTablesToBeAnalyzed = null;

	/**
	 * Sets the log file prefix and context name fields inherited from BatchDriver.
	 */
	public BatchMaintainTable() {
		_logFilePrefix = "ITMSBatch";
		_logContextName = "com.ralnoro.solutions.itms.utility";
	}

	/**
	 * Chains to the no-arg constructor so the log settings are in place before BatchDriver stores
	 * the connection and credentials.
	 */
	public BatchMaintainTable(String host, String port, String user,
			String password) {
		this();
		setConnection(host, port);
		setCredential(user, password);
	}

	/**
	 * Prints a notice and exits with status 0 without reading args or running any of the steps
	 * below.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("This utility is deprecated.");

		System.exit(0);
	}

	/**
	 * Packs the settings and the selected tables into a map under the string keys MaintainTable
	 * reads, calls run, then returns wasSuccessful. OperationLevel carries the Commit flag. If
	 * loadDataModelObjects has not succeeded first, the table list and formula location go in as
	 * null.
	 */
	private boolean runMaintainTable() {
		HashMap<String, Object> batchData = new HashMap<String, Object>();

		batchData.put("OperationLevel", new Boolean(m_batchParametersProperties
				.isCommit()));

		batchData.put("WizardLogFile", m_logWriter);

		batchData.put("WizardReportFile", m_reportWriter);

		batchData.put("SelectedStagedTablesList", m_stagedTablesToBeAnalyzed);

		batchData.put("FormulaLocation", m_mdoFormulaTree);

		batchData.put("AddAndUpdateColumns", new Boolean(
				m_batchParametersProperties.isAddAndUpdateColumns()));

		batchData.put("AddNewColumnsOnly", new Boolean(
				m_batchParametersProperties.isAddNewColumnsOnly()));

		batchData.put("UpdateRecommendedColumnsOnly", new Boolean(
				m_batchParametersProperties.isUpdateRecommendedColumnsOnly()));

		MaintainTable maintainTable = new MaintainTable(batchData);
		maintainTable.run();

		return maintainTable.wasSuccessful();
	}

	/**
	 * Resolves candidate staged tables in one of two modes and keeps those needing analysis. With
	 * ITDataMartName set, the named Group is found, its staged tables are fetched and then
	 * filtered by AdapterKey. With only TemplateTableName set, the template File is loaded, and
	 * staged tables matching its adapter key and name are searched in the default repository.
	 * Returns false after logging when a named object is missing, nothing is found or nothing
	 * needs analysis; it returns true only after the formula location is set.
	 */
	private boolean loadDataModelObjects() throws Exception {
		ArrayList allStagedTablesForAdapter = null;
		String itDataMartName = m_batchParametersProperties.getITDataMartName();
		String templateTableName = m_batchParametersProperties
				.getTemplateTableName();
		if (itDataMartName != null) {
			String adapterKey = m_batchParametersProperties.getAdapterKey();
			// If AdapterKey is null here the list stays null and the method ends in the
			// no-staged-tables branch.
			if (adapterKey != null) {
				Group mdoGroupITDM = null;
				List list = ITMSDataUtil.loadInstancesByName(m_store,
						itDataMartName, "Group", "");
				// Only the first match is used when several objects share the name.
				if (list.size() > 0) { // Found the object.
					mdoGroupITDM = (Group) list.get(0);
				} else {
					System.out.println("Specified IT Data Mart is not found.");
					m_logWriter.println("Specified IT Data Mart is not found.");
					return false;
				}

				// The data mart's ID is taken from its SimpleObject form, which is what
				// fetchStagedTablesForITDataMart takes.
				SimpleObject simpleObjectITDataMart = ObjectConverter
						.getInstance().convertToSimpleObject(mdoGroupITDM);
				ArrayList stagedTablesInITDM = ITMSDataUtil
						.fetchStagedTablesForITDataMart(m_omr,
								simpleObjectITDataMart.getID());

				allStagedTablesForAdapter = ITMSDataUtil
						.getStagedTablesForAdapter(stagedTablesInITDM,
								adapterKey);
			}
		} else if (templateTableName != null) {
			com.ralnoro.metadata.remote.File mdoFileTT = null;
			List list = ITMSDataUtil.loadInstancesByName(m_store,
					templateTableName, "File", "");
			if (list.size() > 0) { // Found the object.
				mdoFileTT = (com.ralnoro.metadata.remote.File) list.get(0);
			} else {
				System.out.println("Specified template table is not found.");
				m_logWriter.println("Specified template table is not found.");
				return false;
			}

			ITTemplateTable templateTable = (ITTemplateTable) m_omr
					.acquireObjectUsingTemplate(mdoFileTT);
			// Called before the adapter key and name are read from the template below.
			templateTable.loadFromXML();

			String m_sContainerID = Workspace.getWorkspace()
					.getDefaultRepository().getFQID();
			List foundStagedTables = ITMSDataUtil
					.getStagedTablesForTemplateTable(m_store, m_sContainerID,
							templateTable.getAdapterkey(), templateTable
									.getName());
			// Copied into an ArrayList because the checks below and getStagedTablesToBeAnalyzed
			// take that type.
			allStagedTablesForAdapter = new ArrayList();
			allStagedTablesForAdapter.addAll(foundStagedTables);
		} else {
			System.out.println("Invalid parameters.");
			return false;
		}

		if ((allStagedTablesForAdapter != null)
				&& (allStagedTablesForAdapter.size() > 0)) {
			// Get the list of Staged tables where
			// DataModelVersion of STAGED table and TEMPLATE table don't match.
			m_stagedTablesToBeAnalyzed = getStagedTablesToBeAnalyzed(allStagedTablesForAdapter);

			// Zero means every candidate already matches its template's DataModelVersion.
			int iNoOfStagedTablesToBeAnalyzed = m_stagedTablesToBeAnalyzed
					.size();
			if (iNoOfStagedTablesToBeAnalyzed <= 0) {
				System.out
						.println("There are no staged tables to analyze the impact.");
				m_logWriter
						.println("There are no staged tables to analyze the impact.");

				return false;
			}

			// Singular wording for exactly one table, plural otherwise.
			if (iNoOfStagedTablesToBeAnalyzed == 1) {
				System.out.println("There is "
						+ iNoOfStagedTablesToBeAnalyzed
						+ " staged table found to analyze the impact.");
				m_logWriter.println("There is "
						+ iNoOfStagedTablesToBeAnalyzed
						+ " staged table found to analyze the impact.");
			} else {
				System.out.println("There are "
						+ iNoOfStagedTablesToBeAnalyzed
						+ " staged tables found to analyze the impact.");
				m_logWriter.println("There are "
						+ iNoOfStagedTablesToBeAnalyzed
						+ " staged tables found to analyze the impact.");
			}
		} else {
			System.out.println("No staged tables found to maintain.");
			m_logWriter.println("No staged tables found to maintain.");

			return false;
		}

		// Looked up only once tables are found, so a false return leaves m_mdoFormulaTree
		// unchanged.
		m_mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(m_omr,
				"ITMS:SharedITFormulas");

		return true;
	}

	/**
	 * Returns the staged tables whose DataModelVersion option differs from that of their template
	 * table, which is found from the staged table's TemplateTable and AdapterKey options. Missing
	 * options read as an empty string. Example: staged version 2 against template version 3 is
	 * kept, and 3 against 3 is dropped. If no template table is found the template version stays
	 * empty, so a staged table with no version is dropped and one with any version is kept.
	 */
	private ArrayList getStagedTablesToBeAnalyzed(ArrayList stagedTables)
			throws RemoteException, MdException {
		ArrayList stagedTablesToBeAnalyzed = new ArrayList();

		int iSize = stagedTables.size();
		for (int i = 0; i < iSize; i++) {
			PhysicalTable physicalTable = (PhysicalTable) stagedTables.get(i);

			StagedTable stagedTable = (StagedTable) m_omr
					.acquireObjectUsingTemplate(physicalTable);

			PropertyHandler ptPropertyHandler = new PropertyHandler(
					physicalTable, "OPTIONS", true);

			// Fetching AdapterKey
			String adapterKey = ptPropertyHandler.getSpecificOptionValue(
					"AdapterKey", "");

			// Fetching TemplateTable
			String ttName = ptPropertyHandler.getSpecificOptionValue(
					"TemplateTable", "");

			// Fetching DataModelVersion
			String stDataModelVersion = ptPropertyHandler
					.getSpecificOptionValue("DataModelVersion", "");

			String ttDataModelVersion = "";

			// getTemplateTables takes a list of names, so the single name is wrapped in one.
			ArrayList ttNames = new ArrayList(1);
			ttNames.add(ttName);

			List templateTables = ITMSDataUtil.getTemplateTables(ttNames,
					adapterKey, m_baseModel);
			// Only the first template table returned is compared.
			if (templateTables.size() > 0) {
				ITTemplateTable templateTable = (ITTemplateTable) templateTables
						.get(0);

				com.ralnoro.metadata.remote.File fileTT = (com.ralnoro.metadata.remote.File) m_omr
						.acquireOMRObject(templateTable);
				PropertyHandler ttPropertyHandler = new PropertyHandler(fileTT,
						"OPTIONS", true);
				// Fetching DataModelVersion
				ttDataModelVersion = ttPropertyHandler.getSpecificOptionValue(
						"DataModelVersion", "");
			}

			if (!stDataModelVersion.equals(ttDataModelVersion)) {
				stagedTablesToBeAnalyzed.add(physicalTable);
			}
		}

		return stagedTablesToBeAnalyzed;
	}

	/**
	 * Sets up the workspace, object store, model and adapter, then the plugins. RemoteException,
	 * ServiceException and LogicalTypeException raised inside are printed and not rethrown, so the
	 * caller sees a normal return even when setup stopped part way and later fields are still
	 * null. Needs m_batchParametersProperties loaded, for the workspace parameters, and
	 * m_logWriter open.
	 */
	@Override
	public void initialize() throws RemoteException, ServiceException,
			LogicalTypeException {
		try {
			super.initialize();
			super.initializeWorkspace();

			Workspace.getWorkspace();
			// The WorkspaceParameters value, split on spaces, is processed as if given on the
			// command line.
			Workspace.processCommandLineArguments(m_batchParametersProperties
					.getWorkspaceParameters());

			m_store = _factory.createObjectStore(null,
					"BatchMaintainTableStore");

			m_mdoUtil = _factory.getOMIUtil();

			m_baseModel = new BaseModel();
			m_baseModel.setEditable(true);

			Workspace.getWorkspace();

			// The adapter is bound to m_baseModel, so the model must be created first.
			m_omr = new OMRAdapter(m_baseModel, Workspace.getMdFactory(),
					getClass().getName());

			m_logWriter.println("Initialize plugins...");

			initializePlugins();
		} catch (RemoteException re) {
			re.printStackTrace();
		} catch (ServiceException se) {
			se.printStackTrace();
		} catch (LogicalTypeException lte) {
			lte.printStackTrace();
		}
	}

	/**
	 * Loads the properties file, using BatchParameters.txt when no path is given, and echoes every
	 * setting to the log with the password masked. It then checks the combination of settings.
	 * Returns false for an invalid mix after printing the error to the console and the log; an
	 * unreadable file raises IOException.
	 */
	private static boolean loadBatchParameters(
			String batchParametersPropertiesPath) throws IOException {
		// Load batch parameters
		if (batchParametersPropertiesPath == null) {
			batchParametersPropertiesPath = "BatchParameters.txt";
		}

		m_batchParametersProperties = new BatchParameters();
		m_batchParametersProperties.setPath(batchParametersPropertiesPath);
		m_batchParametersProperties.load();

		m_logWriter.println("\n");
		m_logWriter.println("Batch parameters:");
		m_logWriter.println("MetadataServerName="
				+ m_batchParametersProperties.getMetadataServer());
		m_logWriter.println("MetadataServerPort="
				+ m_batchParametersProperties.getMetadataPort());
		m_logWriter.println("UserName="
				+ m_batchParametersProperties.getUserName());
		m_logWriter.println("Password=****** ");

		String[] wps = m_batchParametersProperties.getWorkspaceParameters();
		String sWP = "";
		// Appends a space after each token, so the value a b logs as a b with a trailing space.
		for (int i = 0; i < wps.length; i++) {
			sWP += wps[i] + " ";
		}
		m_logWriter.println("WorkspaceParameters=" + sWP);

		m_logWriter.println("\n");
		m_logWriter.println("Commit="
				+ m_batchParametersProperties.isCommit());
		m_logWriter.println("ITDataMartName="
				+ m_batchParametersProperties.getITDataMartName());
		m_logWriter.println("AdapterKey="
				+ m_batchParametersProperties.getAdapterKey());
		m_logWriter.println("TemplateTableName="
				+ m_batchParametersProperties.getTemplateTableName());
		m_logWriter.println("AddAndUpdateColumns="
				+ m_batchParametersProperties.isAddAndUpdateColumns());
		m_logWriter
				.println("AddNewColumnsOnly="
						+ m_batchParametersProperties.isAddNewColumnsOnly());
		m_logWriter
				.println("UpdateRecommendedColumnsOnly="
						+ m_batchParametersProperties
								.isUpdateRecommendedColumnsOnly());
		m_logWriter.println("=================================================");
		m_logWriter.println("\n");

		// A valid selection is ITDataMartName with AdapterKey, or TemplateTableName alone; when
		// both names are given the data mart wins, as it does in loadDataModelObjects.
		if (m_batchParametersProperties.getITDataMartName() != null) {
			if (m_batchParametersProperties.getAdapterKey() == null) {
				System.out
						.println("ERROR: Invalid batch parameters. Specify AdapterKey along with ITDataMartName.");
				m_logWriter
						.println("ERROR: Invalid batch parameters. Specify AdapterKey along with ITDataMartName.");

				return false;
			}
		} else if (m_batchParametersProperties.getTemplateTableName() == null) {
			System.out
					.println("ERROR: Invalid batch parameters. Either specify ITDataMartName and AdapterKey or TemplateTableName.");
			m_logWriter
					.println("ERROR: Invalid batch parameters. Either specify ITDataMartName and AdapterKey or TemplateTableName.");

			return false;
		}

		// AddAndUpdateColumns=Y excludes the other two options, and when it is N at least one of
		// them must be Y. Y/N/N and N/Y/Y pass; Y/Y/N and N/N/N fail.
		if (m_batchParametersProperties.isAddAndUpdateColumns()) {
			if (m_batchParametersProperties.isAddNewColumnsOnly()
					|| m_batchParametersProperties
							.isUpdateRecommendedColumnsOnly()) {
				System.out
						.println("ERROR: Invalid batch parameters. If AddAndUpdateColumns=Y then rest of two update options should be 'N'. If AddAndUpdateColumns=N then either of the two or both update options should be 'Y'.");
				m_logWriter
						.println("ERROR: Invalid batch parameters: If AddAndUpdateColumns=Y then rest of two update options should be 'N'. If AddAndUpdateColumns=N then either of the two or both update options should be 'Y'.");

				return false;
			}
		} else {
			if (!m_batchParametersProperties.isAddNewColumnsOnly()
					&& (!m_batchParametersProperties
							.isUpdateRecommendedColumnsOnly())) {
				System.out
						.println("ERROR: Invalid batch parameters. If AddAndUpdateColumns=Y then rest of two update options should be 'N'. If AddAndUpdateColumns=N then either of the two or both update options should be 'Y'.");
				m_logWriter
						.println("ERROR: Invalid batch parameters: If AddAndUpdateColumns=Y then rest of two update options should be 'N'. If AddAndUpdateColumns=N then either of the two or both update options should be 'Y'.");

				return false;
			}
		}

		return true;
	}

	/**
	 * Both file names share one timestamp so a log and its report can be paired; the log gets a
	 * txt extension and the report htm.
	 */
	private static void createLogFiles() {
		String dateTimeStamp = Util.getDateTimeStamp();
		m_logFile = Util.getFile("Batch-MaintainLog", dateTimeStamp, "txt",
				null);
		m_reportFile = Util.getFile("Batch-MaintainTableReport", dateTimeStamp,
				"htm", null);

		m_logWriter = Util.getFileWriter(m_logFile);
		m_reportWriter = Util.getFileWriter(m_reportFile);
	}

	/**
	 * Builds the plugin search path from the workspace's plugin directory, or from user.dir plus
	 * plugins when that is null (for example /opt/app/plugins). The AddPluginDir system property
	 * is added when set. The loader is initialized, stored on the workspace and then given to
	 * ObjectFactory. An invalid directory is logged through the workspace logger, and the method
	 * returns before the loader is registered anywhere.
	 */
	private void initializePlugins() {
		try {
			ArrayList lPluginDirs = new ArrayList();
			String pluginsDir = Workspace.getWorkspace().getPluginsDir();
			if (pluginsDir != null) {
				lPluginDirs.add(pluginsDir);
			} else {
				lPluginDirs.add(System.getProperty("user.dir")
						+ System.getProperty("file.separator") + "plugins");
			}

			// Optional additional plug-in location from the "AddPluginDir"
			// system property.
			String sAdditionalPluginDir = System.getProperty("AddPluginDir");
			if (sAdditionalPluginDir != null) {
				lPluginDirs.add(sAdditionalPluginDir);
			}

			PluginLoader plLoader = new PluginLoader(lPluginDirs);
			plLoader.initializePlugins();
			Workspace.getWorkspace().setPluginLoader(plLoader);
			ObjectFactory.initializePlugins(plLoader);
		} catch (InvalidPluginDirectoryException e) {
			Workspace.getDefaultLogger().error(
					"Invalid plugin directory specified");
		}
	}
}
