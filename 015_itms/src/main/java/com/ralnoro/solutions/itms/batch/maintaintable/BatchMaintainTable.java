/*
 * Runs the ITMS maintain-table process from the command line, with no desktop. main calls parse to
 * turn the options into instance fields, then initialize, validateSetup and doMaintainTable in
 * that order. initialize connects to metadata and fills the static store, base model and OMR
 * adapter that later lookups rely on. doMaintainTable opens a timestamped log and HTML report,
 * finds the adapter's staged tables by IT data mart or by template table, and keeps those whose
 * DataModelVersion differs from their template table's. It then hands the kept tables and the
 * option flags to MaintainTable in a map. The static files and writers are set only by
 * createLogFiles, so every method that writes to them must run after it.
 */
package com.ralnoro.solutions.itms.batch.maintaintable;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.visuals.wizards.maintaintable.MaintainTable;
import com.ralnoro.text.Message;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.workspace.CustomDesktop;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.SimpleObject;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Holds implementation for BatchMaintainTable.
 * This utility executes the ITMS maintain table in batch mode.
 */
public class BatchMaintainTable extends BatchDriver 
{	
	/**
	 * Log and report files and their writers are static and stay null until createLogFiles runs
	 * inside doMaintainTable.
	 */
	private static File m_logFile = null;
	private static File m_reportFile = null;
	private static PrintStream m_logWriter = null;
	private static PrintStream m_reportWriter = null;
	
	/**
	 * True only when the Commit option value is exactly "Y", so "y" or "N" leaves a non-committing
	 * run. It is passed to MaintainTable as OperationLevel.
	 */
	private boolean m_bCommit = false;
	private String m_sAdapterName = null;
	/**
	 * parse sets at most one of this and m_sTemplateTableName. When both options are given, the IT
	 * data mart name wins and the template table name stays null.
	 */
	private String m_sITDataMartName = null;
	private String m_sTemplateTableName = null;
	/**
	 * The three column-mode flags: parse clears the other two when this one is set, and asks for
	 * help when none ends up true.
	 */
	private boolean m_bAddAndUpdateColumns = false;
	private boolean m_bAddNewColumnsOnly = false;
	private boolean m_bUpdateRecommendedColumnsOnly = false;
	/**
	 * Set by loadDataModelObjects only after at least one staged table is found to analyze.
	 */
	private Tree m_mdoFormulaTree = null;
	/**
	 * PhysicalTable objects whose data model version differs from their template table's, built by
	 * getStagedTablesToBeAnalyzed.
	 */
	private ArrayList m_stagedTablesToBeAnalyzed = null;
	/**
	 * Static metadata handles set in initialize and read by loadDataModelObjects and
	 * getStagedTablesToBeAnalyzed, so those must run after initialize.
	 */
	public static MdObjectStore m_store = null;
	public static MdOMIUtil m_mdoUtil = null;
	public static BaseModel m_baseModel = null;
	public static OMRAdapter m_omr = null;
	
	/**
	 * Private, so only main creates a driver. The context name set here is passed to
	 * Log.initAlreadyConfiguredLogger in initialize.
	 */
	private BatchMaintainTable()
	{
      _logFilePrefix = "BatchMaintainTable";
      _logContextName = "com.ralnoro.solutions.itms.batch.maintaintable.BatchMaintainTable";
   }

   /**
    * Sets _help instead of throwing when the required options are missing, and main prints usage
    * whenever _help is true.
    */
   protected void parse(String[] argv) throws ParseException, MissingOptionException
   {
      // Created before the empty-argument check so main can still build the help text from
      // _options when no arguments are given.
      _options = new BatchMaintainTableOptions();
      
      if(argv == null || argv.length == 0) {
    	  _help = true;
    	  return;
      }
      else {
    	  super.parse(argv);
    	  // The base parse can set _help itself, and then no option is read here.
    	  if (_help) return;
      }
      
      if(_commandLine.hasOption("Commit")) {
         String sCommit = _commandLine.getOptionValue("Commit");
         m_bCommit = sCommit.equals("Y");
      }
      
      if(_commandLine.hasOption("AdapterName")) {
    	  m_sAdapterName = _commandLine.getOptionValue("AdapterName");
      }
      
      // Example: "-ITDataMartName X -TemplateTableName T" takes only X, because the else-if skips
      // the template table option.
      if(_commandLine.hasOption("ITDataMartName")) {
    	  m_sITDataMartName = _commandLine.getOptionValue("ITDataMartName");
      }
      else if(_commandLine.hasOption("TemplateTableName")) {
    	  m_sTemplateTableName = _commandLine.getOptionValue("TemplateTableName");
      }
      else {
    	  // Neither target option given, so the run cannot pick staged tables and falls back to
    	  // help.
    	  if(!_help) {
    	    _help = true;
    	    return;
    	  }
      }
      
      if(_commandLine.hasOption("AddAndUpdateColumns")) {
    	  String sAddAndUpdateColumns = _commandLine.getOptionValue("AddAndUpdateColumns");
    	  m_bAddAndUpdateColumns = sAddAndUpdateColumns.equals("Y");
      }
      
      if (m_bAddAndUpdateColumns) {
    	  // If "AddAndUpdateColumns" option is True,
    	  // Ignore the "AddNewColumnsOnly" and "UpdateRecommendedColumnsOnly" options.
    	  m_bAddNewColumnsOnly = false;
    	  m_bUpdateRecommendedColumnsOnly = false;
      }
      else {
    	  if(_commandLine.hasOption("AddNewColumnsOnly")) {
    		  String sAddNewColumnsOnly = _commandLine.getOptionValue("AddNewColumnsOnly");
    		  m_bAddNewColumnsOnly = sAddNewColumnsOnly.equals("Y");
    	  }
          
    	  if(_commandLine.hasOption("UpdateRecommendedColumnsOnly")) {
    		  String sUpdateRecommendedColumnsOnly = _commandLine.getOptionValue("UpdateRecommendedColumnsOnly");
    		  m_bUpdateRecommendedColumnsOnly = sUpdateRecommendedColumnsOnly.equals("Y");
    	  }
    	  
    	  // Example: "-AddNewColumnsOnly N" alone leaves both flags false, so help is shown
    	  // instead of running with no column mode.
    	  if (!m_bAddNewColumnsOnly && !m_bUpdateRecommendedColumnsOnly) {
    		  if(!_help) {
    			  _help = true;
    			  return;
    		  }
    	  }
      }
   }	
	
	/**
     * The main entry point for the BatchMaintainTable
     *
     * @param argv the command line arguments.
     */
    public static void main(String[] argv) throws RemoteException, ServiceException, LogicalTypeException 
    {
    	// The driver object carries the parsed options into initialize and doMaintainTable.
    	BatchMaintainTable driver = new BatchMaintainTable();
    	
        try 
        {
        	// Parse the command line.
        	driver.parse(argv);
        	
        	// In help mode nothing connects to metadata. The debug, log and nolog options are
        	// hidden from the printed option list.
        	if (driver._help) {
        		// Display usage.
        		HelpFormatter help = new HelpFormatter();
        		String[] unsupported = {"debug", "log", "nolog"};
        		Options helpOptions = getHelpOptions(driver._options, unsupported);
        		help.printHelp( 80,
        						getUsage(help),
        						RB.getStringResource("AbstractPromotionDriverOptions.Options.txt"),
        						helpOptions,
        						null);
        		return;
        	}
        	
        	System.out.println("\n");
        	System.out.print("Initializing...");
        	
        	// Order matters: initialize creates the factory, store and adapter that validateSetup
        	// and doMaintainTable depend on.
        	driver.initialize();
            driver.validateSetup();
            driver.doMaintainTable();
              
        } 
        catch (RemoteException re) 
        {
        	re.printStackTrace();
        } 
        catch (ServiceException se) 
        {
        	se.printStackTrace();
        } 
        catch (LogicalTypeException lte) 
        {
        	lte.printStackTrace();
        } 
        catch (ParseException e) 
        {
        	// A ParseException from bad options prints a localized message and the parser's text
        	// instead of a stack trace.
        	System.err.println(RB.getStringResource("BatchMaintainTable.InvalidOptions.log"));
        	System.err.println(e.getLocalizedMessage());
        }
        
        System.exit(0);
    }
    
    /**
     * Checks the metadata connection and repository, then runs the load and maintain steps with
     * log and report output. Every failure prints a message or stack trace and returns without
     * throwing.
     */
    private void doMaintainTable()
    {
    	try {
    		Workspace.getWorkspace();
    		MdFactory factory = Workspace.getMdFactory();

    		// A missing CMR handle stops the run before any files are created.
    		IOMI mdconn = factory.getConnection().getCMRHandle();
			if (mdconn == null) {
				System.out.println("Failed to get CMR handle.");
        		// m_logWriter is still null at this point because createLogFiles has not run yet,
        		// so the line is logged only when a writer exists.
        		if (m_logWriter != null) m_logWriter.println("Failed to get CMR handle.");
        		return;
			}
			
			MdOMIUtil mdOMIUtil = factory.getOMIUtil();
			// A null foundation repository ID also ends the run before the log exists.
			String reposId = mdOMIUtil.getFoundationReposID();
            if (reposId == null) {
            	System.out.println("Foundation repository ID is null.");
            	if (m_logWriter != null) m_logWriter.println("Foundation repository ID is null.");
            	return;
            }
			
			try {
	            // A non-null custom desktop means the code is running inside the desktop
	            // application, and the batch run refuses to continue.
	            CustomDesktop customDesktop = Workspace.getWorkspace().getCustomDesktop();
	            if (customDesktop != null) {
	            	System.out.println("CustomDesktop exists. This plugin should not be executed from desk top application. Exiting since this is batch utility.");
	            	return;
	            }
	         
	         // Create the log files.
	         createLogFiles();
	         System.out.println("Maintain table log: " + m_logFile.getAbsoluteFile());
   	    		
	         System.out.println("\n");
	         
	         // Writes the option summary to the log and the report header before any data is
	         // loaded, so the report always starts with the settings used.
	         updateOptionSummary();
	         
   	    	 m_logWriter.println("Batch Maintain table started at: " + new Date());
   	    	 m_logWriter.println("\n");
   	    	 m_logWriter.println("\n");
   	    	 
   	    	 System.out.println("Start: Getting data...");
        	 m_logWriter.println("Start: Getting data...");
        	 // False means a lookup failed or no table needs maintenance, and the reason has
        	 // already been logged.
        	 boolean loadDataModelObjects = loadDataModelObjects();
        	 System.out.println("End: Getting data...");
        	 m_logWriter.println("End: Getting data...");
        	 m_logWriter.println("\n");
 		
        	 if (loadDataModelObjects) {
        		 System.out.println(" ");
        		 System.out.print("Processing maintain table.....");

        		 // Now run the Maintain Table.
        		 boolean wasSuccessful = runMaintainTable();
	    	    	
        		 // Success comes from MaintainTable.wasSuccessful, and the details are only in the
        		 // log and report files.
        		 if (!wasSuccessful) {
	    	    		System.out.println("FAILED.");
	    	    		System.out.println("ERROR: Maintain table process is failed. Please see the log for the details.");
	    	    	}
	    	    	else {
	    	    		System.out.println("DONE.");
	    	    		System.out.println("\n");
	    	    		System.out.println("Maintain table report: " + m_reportFile.getAbsoluteFile());
	    	    	}
        	 }
        	 else {
        		 // With nothing to report, the report writer is closed and the file removed. The
        		 // later exists() check then skips closing it again.
        		 m_reportWriter.close();
        		 // Since the report is not generated, delete the file.
        		 m_reportFile.delete();
        	 }
   	    	
   	    	m_logWriter.println("\n");
   	    	m_logWriter.println("Batch Maintain table finished at: " + new Date());
   	    	
   	    	// Close the log file.
   	    	m_logWriter.close();
   	    	
   	    	// Close the report file if exists.
   	    	if(m_reportFile.exists()) m_reportWriter.close();
   	    		
   	    	System.out.println("\n");
	         }
	         catch(Exception ex) {
	         	ex.printStackTrace();
	         	return;
	         }
        } 
    	catch (RemoteException re) {
    		re.printStackTrace();
    		return;
        } 
    	catch (MdException mde) {
    		mde.printStackTrace();
    		return;
        }
        
    }
        
    /**
     * Packs the parsed flags, the writers and the loaded tables into a map under the keys
     * MaintainTable reads, then runs it synchronously. m_stagedTablesToBeAnalyzed and
     * m_mdoFormulaTree must already be set by loadDataModelObjects.
     */
    private boolean runMaintainTable()
    {
    	HashMap batchData = new HashMap();
        
        // Boolean flags are boxed because the map holds objects only.
        batchData.put("OperationLevel", new Boolean(m_bCommit));
        batchData.put("WizardLogFile", m_logWriter);
        batchData.put("WizardReportFile", m_reportWriter);
        batchData.put("SelectedStagedTablesList", m_stagedTablesToBeAnalyzed);
        batchData.put("FormulaLocation", m_mdoFormulaTree);
        batchData.put("AddAndUpdateColumns", new Boolean(m_bAddAndUpdateColumns));
        batchData.put("AddNewColumnsOnly", new Boolean(m_bAddNewColumnsOnly));
        batchData.put("UpdateRecommendedColumnsOnly", new Boolean(m_bUpdateRecommendedColumnsOnly));

        MaintainTable maintainTable = new MaintainTable(batchData);
        maintainTable.run();
        
        return maintainTable.wasSuccessful();
    }
    
    /**
     * Builds a plain-text summary of host, port, user and the chosen options. Optional options
     * appear only when present on the command line. The summary goes to the log and, inside an
     * HTML table, to the report.
     */
    private void updateOptionSummary()
    {
    	StringBuffer summary = new StringBuffer();
		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.Host.fmt", _commandLine.getOptionValue("host"))).append("\n");
		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.Port.fmt", _commandLine.getOptionValue("port"))).append("\n");
		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.User.fmt", _commandLine.getOptionValue("user"))).append("\n");
		summary.append("\n");
		
		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.Commit.fmt", (m_bCommit ? "Yes" : "No"))).append("\n");
		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.AdapterName.fmt", m_sAdapterName)).append("\n");
		
		if(_commandLine.hasOption("ITDataMartName")) {
			summary.append(Message.format(RB.getResources(), "BatchMaintainTable.ITDataMartName.fmt", m_sITDataMartName)).append("\n");
	    }
	      
		if(_commandLine.hasOption("TemplateTableName")) {
			summary.append(Message.format(RB.getResources(), "BatchMaintainTable.TemplateTableName.fmt", m_sTemplateTableName)).append("\n");
		}
	      
		if(_commandLine.hasOption("AddAndUpdateColumns")) {
			summary.append(Message.format(RB.getResources(), "BatchMaintainTable.AddAndUpdateColumns.fmt", (m_bAddAndUpdateColumns ? "Yes" : "No"))).append("\n");
    	}
	      
		if(_commandLine.hasOption("AddNewColumnsOnly")) {
			summary.append(Message.format(RB.getResources(), "BatchMaintainTable.AddNewColumnsOnly.fmt", (m_bAddNewColumnsOnly ? "Yes" : "No"))).append("\n");
		}
      
    	if(_commandLine.hasOption("UpdateRecommendedColumnsOnly")) {
    		summary.append(Message.format(RB.getResources(), "BatchMaintainTable.UpdateRecommendedColumnsOnly.fmt", (m_bUpdateRecommendedColumnsOnly ? "Yes" : "No"))).append("\n");
    	}
    	
    	// Print in the report.
        String summaryTable = 
        	"<TABLE border=1 width='100%' cellspacing=0 cellpadding=0> <tr> <td> <p align=center><font size=+3><u> Maintain table report </u></font></br> Date: {0}</p> " +
        	"  </td> </tr> <tr> <td> <p align=Left>{1} </p>   </td> </tr> </TABLE>";
    	
    	// Log to the log file.
	    Util.logFinishInfo(m_logWriter, summary.toString());
	    // Message.format fills {0} with the current date and {1} with the summary text as returned
	    // by Util.getFinishInfo.
	    m_reportWriter.println(Message.format(summaryTable, new Date(), Util.getFinishInfo(summary.toString())));
    }
    
    /**
     * Resolves the adapter key, then collects the adapter's staged tables for the named IT data
     * mart or template table. It filters them by data model version and loads the formula
     * location. It returns true only when at least one table needs maintenance.
     */
    private boolean loadDataModelObjects() throws Exception
    {
    	ArrayList allStagedTablesForAdapter = null;
    	List list;
    	
    	String repoID = Workspace.getWorkspace().getDefaultRepository().getFQID();
    	String adapterKey = ITMSDataUtil.getAdapterKeyForAdapterName(m_store, repoID, m_sAdapterName, false);
    	// A null or blank adapter key means the adapter name did not resolve, and nothing else is
    	// looked up.
    	if (adapterKey == null || adapterKey.trim().length() <= 0) {
    		System.out.println("ERROR: Adapter name '" + m_sAdapterName + "' is invalid since it is failed to get the adapter key.");
            m_logWriter.println("ERROR: Adapter name '" + m_sAdapterName + "' is invalid since it is failed to get the adapter key.");
            return false;
    	}
    	
    	if(m_sITDataMartName != null) {
    		// Get the staged tables for the specified IT Data Mart and adapter.
    		if (adapterKey != null) {
    			Group mdoGroupITDM = null;
    			list = ITMSDataUtil.loadInstancesByName(m_store, m_sITDataMartName, "Group", "");
		    	if (list.size() <= 0) {
		    		System.out.println("Specified IT Data Mart is not found.");
		    		m_logWriter.println("Specified IT Data Mart is not found.");
		    		return false;
		    	}
		    	else {
		    		// When several groups share the name, only the first one returned is used.
		    		mdoGroupITDM = (Group)list.get(0);
		    	}
		    	
		    	SimpleObject simpleObjectITDataMart = ObjectConverter.getInstance().convertToSimpleObject(mdoGroupITDM);
    			// Fetches every staged table in the data mart, then keeps only those tied to this
    			// adapter key.
    			ArrayList stagedTablesInITDM = ITMSDataUtil.fetchStagedTablesForITDataMart(m_omr, simpleObjectITDataMart.getID());
    			allStagedTablesForAdapter = ITMSDataUtil.getStagedTablesForAdapter(stagedTablesInITDM, adapterKey);
    		}
    	}
    	else if(m_sTemplateTableName != null) {
    		// Get the staged tables for the specified template table and adapter.
    		com.ralnoro.metadata.remote.File mdoFileTT = null;
    		
    		list = ITMSDataUtil.loadInstancesByName(m_store, m_sTemplateTableName, "File", "");
	    	int i, listSize = list.size();
	    	if (listSize <= 0) {
	    		System.out.println("Specified template table is not found.");
	    		m_logWriter.println("Specified template table is not found.");
	    		return false;
	    	}
	    	else {
	    		// Each template table with this name is loaded and checked. Every one whose
	    		// adapter key matches replaces the list with a fresh ArrayList, so when several
	    		// match, only the last match's staged tables remain.
	    		for(i = 0; i<listSize; i++) {
	    			mdoFileTT = (com.ralnoro.metadata.remote.File)list.get(i);
	        		ITTemplateTable templateTable = (ITTemplateTable)m_omr.acquireObjectUsingTemplate(mdoFileTT);
	        		// Now get the Staged Tables for given Template table name.
		            templateTable.loadFromXML();
		            if(templateTable.getAdapterkey().equals(adapterKey)) {
		            	// Get the containerID
		            	String m_sContainerID = Workspace.getWorkspace().getDefaultRepository().getFQID();
		            	List foundStagedTables = ITMSDataUtil.getStagedTablesForTemplateTable(m_store, m_sContainerID,
		            			templateTable.getAdapterkey(), templateTable.getName());
		            	
		            	allStagedTablesForAdapter = new ArrayList();
		                allStagedTablesForAdapter.addAll(foundStagedTables);
		            }
	    		}
	    		
	    	}
    	}
    	else {
    		System.out.println("Invalid parameters.");
        	m_logWriter.println("Invalid parameters.");
        	return false;
    	}
    	
    	// Covers both no match at all (the list stayed null) and a match with no staged tables.
    	if (allStagedTablesForAdapter == null || allStagedTablesForAdapter.size()<=0) {
    		System.out.println("No staged tables found to maintain.");
            m_logWriter.println("No staged tables found to maintain.");
    		return false;
    	}
    	
    	int iNoOfStagedTablesToBeAnalyzed;
    	
    	// Narrows the candidates to tables whose version differs from their template table's. An
    	// empty result means every table is already current.
    	m_stagedTablesToBeAnalyzed = getStagedTablesToBeAnalyzed(allStagedTablesForAdapter);
        iNoOfStagedTablesToBeAnalyzed = m_stagedTablesToBeAnalyzed.size();
        
        if (iNoOfStagedTablesToBeAnalyzed <= 0) {
        	System.out.println("There are no staged tables to maintain. All tables are updated.");
            m_logWriter.println("There are no staged tables to maintain. All tables are updated.");
    		return false;
        }
        else if (iNoOfStagedTablesToBeAnalyzed == 1) {
        	System.out.println("There is " + iNoOfStagedTablesToBeAnalyzed + " staged table found to maintain.");
            m_logWriter.println("There is " + iNoOfStagedTablesToBeAnalyzed + " staged table found to maintain.");
        }
        else {
        	System.out.println("There are " + iNoOfStagedTablesToBeAnalyzed + " staged tables found to maintain.");
            m_logWriter.println("There are " + iNoOfStagedTablesToBeAnalyzed + " staged tables found to maintain.");
        }
        // The shared formulas location is passed to MaintainTable as FormulaLocation.
        m_mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(m_omr, "ITMS:SharedITFormulas");        	

    	return true;
    }
    
    /**
     * For each PhysicalTable, reads AdapterKey, TemplateTable and DataModelVersion from its
     * OPTIONS properties and looks up that template table's DataModelVersion. The table is kept
     * when the two strings differ. Example: staged "3.1" against template "3.2" is kept, while
     * "3.2" against "3.2" is skipped. A missing template table gives "" and keeps the table unless
     * its own version is also "".
     */
    private ArrayList getStagedTablesToBeAnalyzed(ArrayList stagedTables) throws RemoteException, MdException { 
    	ArrayList stagedTablesToBeAnalyzed = new ArrayList();
    	StagedTable stagedTable;
    	
    	int i, iSize = stagedTables.size();
    	String adapterKey;
    	String ttName;
    	
    	for(i = 0; i < iSize; i++) {
    		PhysicalTable physicalTable = (PhysicalTable)stagedTables.get(i);
    		stagedTable = (StagedTable)m_omr.acquireObjectUsingTemplate(physicalTable);
    		
    		PropertyHandler ptPropertyHandler = new PropertyHandler(physicalTable, "OPTIONS", true);
    		adapterKey = ptPropertyHandler.getSpecificOptionValue("AdapterKey", "");
    		ttName = ptPropertyHandler.getSpecificOptionValue("TemplateTable", "");
    		String stDataModelVersion = ptPropertyHandler.getSpecificOptionValue("DataModelVersion", "");
    		
    		String ttDataModelVersion = "";
    		// getTemplateTables takes a list of names, so the single name is wrapped in a
    		// one-element list.
    		ArrayList ttNames = new ArrayList(1);
    		ttNames.add(ttName);
    		List templateTables = ITMSDataUtil.getTemplateTables(ttNames, adapterKey, m_baseModel);
    		// Only the first returned template table is compared.
    		if(templateTables.size()>0) {
    			ITTemplateTable templateTable = (ITTemplateTable)templateTables.get(0);
    			com.ralnoro.metadata.remote.File fileTT = (com.ralnoro.metadata.remote.File)m_omr.acquireOMRObject(templateTable);
    			PropertyHandler ttPropertyHandler = new PropertyHandler(fileTT, "OPTIONS", true);
    			ttDataModelVersion = ttPropertyHandler.getSpecificOptionValue("DataModelVersion", "");
    		}
    		
    		// The comparison is exact and case-sensitive, so any textual difference counts as out
    		// of date.
    		if(!stDataModelVersion.equals(ttDataModelVersion)) {
    			stagedTablesToBeAnalyzed.add(physicalTable);
    		}
    	} 

    	return stagedTablesToBeAnalyzed;
    }
    
    /**
     * Both files share one timestamp, so each run's log (.txt) and report (.htm) can be paired by
     * name.
     */
    private static void createLogFiles()
    {
    	String dateTimeStamp = Util.getDateTimeStamp();
    	m_logFile = Util.getFile("Batch-MaintainLog", dateTimeStamp, "txt", null);
    	m_reportFile = Util.getFile("Batch-MaintainTableReport", dateTimeStamp, "htm", null);
    	
    	m_logWriter = Util.getFileWriter(m_logFile);
    	m_reportWriter = Util.getFileWriter(m_reportFile);
    }
    
    /**
     * Runs base setup, then the logger, then the workspace, and only then creates the static
     * store, base model and OMR adapter, then loads plugins. Exceptions are printed, not rethrown,
     * so main goes on to validateSetup even after a failure here.
     */
    public void initialize() throws RemoteException, ServiceException, LogicalTypeException
    {
    	try {
			super.initialize();

			Log.initAlreadyConfiguredLogger(_logContextName, _logFileName);
	         
			super.initializeWorkspace();

			// The object store is named after this utility. loadDataModelObjects passes it to
			// every ITMSDataUtil lookup.
			m_store = _factory.createObjectStore(null, "BatchMaintainTable");
			m_mdoUtil = _factory.getOMIUtil();

			m_baseModel = new BaseModel();
			// The OMR adapter is built on the base model and factory. Later code uses it to turn
			// metadata objects into ITTemplateTable and StagedTable models.
			m_omr = new OMRAdapter(m_baseModel, _factory, this.getClass().getName());

			initializePlugins();
		} 
    	catch (RemoteException re) {
			re.printStackTrace();
		} 
    	catch (ServiceException se) {
			se.printStackTrace();
		} 
    	catch (LogicalTypeException lte) {
			lte.printStackTrace();
		}
    }
    
    /**
     * Combines the localized usage line with two sample command lines: one selecting by IT data
     * mart, one by template table with both partial column modes.
     */
    private static String getUsage(HelpFormatter help)
    {
    	String NEW_LINE = help.defaultNewLine;

		StringBuffer usage = new StringBuffer();
		usage.append(RB.getStringResource("BatchMaintainTable.HelpUsage.notrans"));
		usage.append(NEW_LINE).append(NEW_LINE).append("\n");
		usage.append(RB.getStringResource("BatchMaintainTable.HelpExample1.txt"));
		usage.append(NEW_LINE).append("BatchMaintainTable -Commit N -Adapter \"BMC " +
				  "Perf Mgr\" -ITDataMartName \"My IT Data Mart\" -AddAndUpdateColumns Y");
		usage.append(NEW_LINE).append(NEW_LINE).append("\n");
		usage.append(RB.getStringResource("BatchMaintainTable.HelpExample2.txt"));
		usage.append(NEW_LINE).append("BatchMaintainTable -Commit N -Adapter \"BMC " +
		        "Perf Mgr\" -TemplateTableName PTCACHE -AddNewColumnsOnly Y -UpdateRecommendedColumnsOnly Y");
		usage.append(NEW_LINE).append(NEW_LINE);

		return usage.toString();
    }
    
    /**
     * Builds the plugin directory list and initializes a DeployPluginLoader on it. The loader is
     * registered with the workspace and the ObjectFactory. Returns false only when the loader
     * reports an invalid directory.
     */
    private boolean initializePlugins()
    {
    	ArrayList lPluginDirs;
        try {
            lPluginDirs = new ArrayList();
            String pluginsDir = Workspace.getWorkspace().getPluginsDir();
            // The workspace plugins directory is preferred. Only when it is null does the default
            // under the working directory apply.
            if(pluginsDir != null) {
                lPluginDirs.add(pluginsDir);
            } else {
                // Example: with user.dir "/opt/app" and separator "/", the directory is
                // "/opt/app/plugins".
                lPluginDirs.add(System.getProperty("user.dir") + System.getProperty("file.separator") + "plugins");
            }
            // An extra directory can be added through the AddPluginDir system property, searched
            // after the main one.
            String sAdditionalPluginDir = System.getProperty("AddPluginDir");
            if(sAdditionalPluginDir != null)
                lPluginDirs.add(sAdditionalPluginDir);
            System.out.println("\n\n");
            DeployPluginLoader plLoader = new DeployPluginLoader(lPluginDirs);
            plLoader.initializePlugins();
            Workspace.getWorkspace().setPluginLoader(plLoader);
            // ObjectFactory gets the same loader as the workspace, so both resolve plugins from
            // the same directories.
            ObjectFactory.initializePlugins(plLoader);
        }
        catch(InvalidPluginDirectoryException e) {
        	e.printStackTrace();
        	return false;
        }
        return true;
    }
}
