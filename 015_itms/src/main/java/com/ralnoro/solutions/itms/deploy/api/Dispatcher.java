package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTableCG;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.DetailTableCG;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.JobDeployer;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.SummaryTableCG;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenResource;
import com.ralnoro.solutions.itms.models.transformation.ComputedColumnMacroCG;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.models.utils.VersionChecker;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.solutions.itms.visuals.wizards.itdatamart.CreateITDataMart;
import com.ralnoro.solutions.itms.visuals.wizards.stagedtable.CreateStagedTable;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WorkspaceFile;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
/**
 * This class handles connection to the OMR and dispatches table
 * properties and/or code fragements to the caller.
 * Only a single instance, <code>INSTANCE</code>, exists.
 * Use a call to "getInstance()" to obtain the reference to <code>INSTANCE</code>.
 */
public final class Dispatcher extends BatchDriver {
    /** Singleton instantiation: Only load the single instance.
     */
    public final static Dispatcher INSTANCE = new Dispatcher();

    /**
    * our constants to define return values or states of this object
    */
    public final static String DISPATCHER_STATUS_OK = "OK";
    public final static String DISPATCHER_STATUS_BAD = "BAD";

    // prefix of the log file names
    private static final String LOG_FILE_PREFIX = "ITRM32_Batch_API";

    // value of the debug argument that turns debugging on
    private static final String DEBUG = "DEBUG";

    private static final String DETAIL = "DETAIL";
    private static final String SUMMARY = "SUMMARY";
    private static final String STAGED = "STAGED";

    private static final String USERWRITTEN = "USERWRITTEN";

    private static final String MEMTRACE_option = "memtrace";
    private final static Runtime s_runtime = Runtime.getRuntime();

    /**
     * Status of the last function called on the driver.
     */   
    private String _lastStatus = DISPATCHER_STATUS_OK;
    
    /**
     * Message of the last exception or notification generated by the driver.
     */   
    private String _lastMessage = "";

    /**
     * OMR adapter
     */
    private OMRAdapter _omr = null;
    
    /**
     * handle on the MD model
     */
    private BaseModel _baseModel = null;
    
    /**
     * workspace properties handler
     */
    private WorkspaceFile _wsFile = null;

    /** hash table based on the key as the namespace and value is the path to the jars.
     */	
    private static HashMap _jarsFromVJR = new HashMap();


    /**
     * Tracing is decided once at class load from the presence of the system property; its value is
     * ignored, so any value, even empty, turns tracing on.
     */
    private static boolean _doMemoryTrace = (System.getProperty(MEMTRACE_option) != null);
    private static PrintStream memtraceLogWriter = null;

    /**
     * Report memory used to the memtrace file.
     * Use values of the trace throughout the process to determine
     * what is going on.
     */

    public static void reportUsedMemory() {
        if (_doMemoryTrace) {
            openMemtraceFile();
            // Index 3 of the stack trace skips getStackTrace itself (0), this method (1) and the
            // method that called it (2), so each record names the caller one level further up.
            // Called from a Dispatcher method, the record names whatever invoked that method.
            StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
            String className = ste.getClassName();
            String methodName = ste.getMethodName();
            String lineNum = new Integer(ste.getLineNumber()).toString();
            String maxMemory = NumberFormat.getInstance().format(s_runtime.maxMemory());
            String totalMemory = NumberFormat.getInstance().format(s_runtime.totalMemory());
            // Used memory is total minus free heap at this instant. For example, total 256,000,000
            // and free 56,000,000 give 200,000,000.
            String usedMemory = NumberFormat.getInstance().format(s_runtime.totalMemory() - s_runtime.freeMemory());
            String[] parms0 = new String[]{ Util.getDateTimeStamp(), className, methodName, lineNum, totalMemory, usedMemory, maxMemory };
            // One summary record is written from the Runtime values, then one each for heap,
            // non-heap and every memory pool from the JMX beans.
            memtraceLogWriter.println(com.ralnoro.text.Message.format(RB.getResources(), "Dispatcher.Memtrace.Record.fmt", parms0));
            // Get the JMX MemoryMXBean and report out the usage
            MemoryMXBean bigBean = ManagementFactory.getMemoryMXBean();
            MemoryUsage heap = bigBean.getHeapMemoryUsage();
            MemoryUsage nonHeap = bigBean.getNonHeapMemoryUsage();
            String[] parms1 = new String[]{ Util.getDateTimeStamp(), className, methodName, lineNum, "Heap", new Long(heap.getUsed()).toString() };
            memtraceLogWriter.println(com.ralnoro.text.Message.format(RB.getResources(), "Dispatcher.Memtrace.MemoryMXBean.fmt", parms1));
            String[] parms2 = new String[]{ Util.getDateTimeStamp(), className, methodName, lineNum, "Non-Heap", new Long(nonHeap.getUsed()).toString() };
            memtraceLogWriter.println(com.ralnoro.text.Message.format(RB.getResources(), "Dispatcher.Memtrace.MemoryMXBean.fmt", parms2));
            // Get the JMX MemoryPoolMXBeans and report out their usage
            Iterator it = ManagementFactory.getMemoryPoolMXBeans().iterator();
            while (it.hasNext()) {
                MemoryPoolMXBean item = (MemoryPoolMXBean) it.next();
                String itemName = item.getName();
                MemoryUsage usage = item.getUsage();
                String[] parms3 = new String[]{ Util.getDateTimeStamp(), className, methodName, lineNum, itemName, new Long(usage.getUsed()).toString() };
                memtraceLogWriter.println(com.ralnoro.text.Message.format(RB.getResources(), "Dispatcher.Memtrace.MemoryPoolMXBean.fmt", parms3));
            }
        }
    }

    private static void openMemtraceFile() {
        // The trace file is opened lazily on the first report and then reused, so all records from
        // one run go to a single timestamped file until closeMemtraceFile resets the writer.
        if (_doMemoryTrace && memtraceLogWriter == null) {
            memtraceLogWriter = Util.getFileWriter(Util.getFile("MEMTRACE_option", Util.getDateTimeStamp(), "log", null));
        }
    }

    public static void closeMemtraceFile() {
        if (memtraceLogWriter != null) {
            memtraceLogWriter.close();
            // The writer is cleared after closing so that a later reportUsedMemory opens a fresh
            // file instead of writing to a closed stream.
            memtraceLogWriter = null;
        }
    }

    private static final String PUBLISHPRIVATE = "DataTransformCG.publishPrivate";
    private static final String SNAPSHOTLOCATION = "itms.privateCode.snapshot.location";
    private static final String FALSE = "false";

    private static final String DEFAULTPICKLISTLOCATION = "tkj.app.launch.config"; 
    private static final String ADDITIONALPLUGINDIR = "AddPluginDir";
    private static final String CLASS = "Class";
    private static final String SPIN = "SPIN";

    private static final String Y = "Y";
    private static final String N = "N";
    private static final String MVS = "MVS";
    private static final String WIN = "WIN"; 

    /**
     * Class Constructor
     */
    private Dispatcher() {
        // The instance is built during class initialization, so with tracing on this first report
        // may open the trace file before any connection exists.
        reportUsedMemory();
    }
    
    /**
     * fetch the current instance
     */
    public Dispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Get the latest status
     * @return String with the status
     */
    public String getLatestStatus() {
        return _lastStatus;
    }

    /**
     * Get the latest message
     * @return String with the message
     */
    public String getLatestMessage() {
        return _lastMessage;
    }

    /**
     * Initalize driver for workspace work.
     * The outcome is available through getLatestStatus() and getLatestMessage().
     */
    public void connectToOMR( String user, String password, String host, String port, String debug ) {

        reportUsedMemory();
        // Status starts as BAD and becomes OK only if plugin initialization succeeds and the
        // version check passes; any exception leaves it BAD.
        _lastStatus = DISPATCHER_STATUS_BAD;
        // getting ready to connect,
        setConnection(host, port);
        //  user,
        setCredential(user, password);
        //  capture the current 'object'/'context' name to be used in logs and error messages,
        setLogContextName( getClass().getName() );
        //  setup the prefix to be used for the trace and log file names for this "run",
        setLogFilePrefix(LOG_FILE_PREFIX);
        setLogFileTimestamp(true);
        setLogFile( getDefaultLogDirectory(LOG_FILE_PREFIX,null) );
        // Only the exact word DEBUG, in any case, turns debugging on; any other value turns it
        // off. The debug argument must not be null.
        setDebug( debug.equalsIgnoreCase(DEBUG) ); // boolean setting, maps to y|n setting, true = "with debugging"
        try {
            // let super class process the parameters:
            //  user, password, host, port, encoding, logfile and traceFile, 
            //  and create driver context and use that complete set of data to get connected to the omr.

            super.initialize(); 

            // Initialize the workspace... Sort of like a deferred initialize...
            super.initializeWorkspace();
            // log out the current connected context for the OMR and the repository
            logConnectionInfo();

            
            // get the workspace file, creating it if there is none yet
            _wsFile = Workspace.getWorkspace().getWorkspaceFile();
            // A workspace file is created and registered only when none exists, so repeated
            // connects reuse the same file and overwrite its properties.
            if (_wsFile==null) {
                _wsFile = new WorkspaceFile();
                Workspace.getWorkspace().setWorkspaceFile(_wsFile);
            } // end if
            // provide the workspace file these attributes, then get the object with the
            // workspace getter later if needed...
            _wsFile.setPropertyString("host", host);
            _wsFile.setPropertyString("port", port);
            _wsFile.setPropertyString("userid", user);
            // The connection values are stored on the workspace file so later code can read them
            // back through the workspace rather than through this object.
            _wsFile.setPropertyString("password", password);

            
            // start the base model processing 
            _baseModel = new BaseModel();
            // The model and adapter here exist only for plugin initialization and the version
            // check; they are disposed of before this method returns.
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());
            
            if (_initializePlugins()) {
                // nothing else to do here in this version, clear the error and get back to work...
                _lastMessage = "";
                _lastStatus = DISPATCHER_STATUS_OK;
            } else {
                // default to error setting
                _lastMessage = RB.getStringResource("Dispatcher.Error.FailedPluginInit.txt");
            } // end plugin initialization

            // Version checking of ITX and MD.
            VersionChecker vc = VersionChecker.getInstance();
            // The version check runs even when plugin initialization failed, and a failed check
            // replaces any earlier message with its own result.
            if (!vc.verifyVersion()) {
                _lastStatus = DISPATCHER_STATUS_BAD;
                _lastMessage = vc.getResultMsg();
            } // end version checking.

        } catch (ServiceException e) {
            _lastMessage = e.getMessage(); // request a message from the exception and log it...
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage(); // request a message from the exception and log it...
            e.printStackTrace();
        } catch (LogicalTypeException e) {
            _lastMessage = e.getMessage(); // request a message from the exception and log it...
            e.printStackTrace();
        } catch (Exception e) {
            // Every exception ends here with its message kept and the status left BAD; nothing is
            // rethrown, so callers must read getLatestStatus.
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end try-catch
        
        // The model and adapter are disposed of on both the normal and the exception path, and the
        // fields are nulled so no method keeps them between calls.
        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

    } // end connectToOMR()

    /**
     * De-initalizes the driver.
     */
    public void disconnectFromOMR() {

        reportUsedMemory();
        // Status is set BAD before terminating, but after the try block both status and message
        // are reset, so this method always ends with OK and an empty message.
        _lastStatus = DISPATCHER_STATUS_BAD;
        //  disconnect from the current context
        try {
            terminate();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end try-catch
        // -> clear the error and clear the message
        _lastMessage = "";
        _lastStatus = DISPATCHER_STATUS_OK;                

        reportUsedMemory();
        // The trace file is closed only on disconnect, so records from every call made while
        // connected share one file.
        closeMemtraceFile();
    } // end disconnectFromOMR()

    // version of get table with second parm for file name
    public void getTableInitCode( String tableID, String codeFile ) {        
        reportUsedMemory();

        // Each code generating call builds its own model and adapter over the existing connection;
        // connectToOMR must have succeeded first.
        _lastStatus = DISPATCHER_STATUS_BAD;
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            _baseModel = new BaseModel();
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());
            ICodeSegment codeSeg = null;
            // no table type is known here, so look the table up by its id alone
            BasePhysicalTable _table = _findTable(tableID);
            if (_table==null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                // getting the correct code segment requires knowing where the table context 
                // resides -- right now, the "server" is the only place I know this info....
                codeSeg = _getNewCodeSegment(_getServerForTable(_table));
                codeSeg.addSourceCode("%let itmsrc = 0;\n");
                FoundationUtils.generateCreateEmpty(codeSeg, _table, _getServerForTable(_table), true);
            } // end if
            // The file is written and the status set OK only when no exception occurs earlier; the
            // message set for an unknown table id is kept.
            _saveSASCodeToFile(codeSeg.toString(), codeFile);
            _lastStatus = DISPATCHER_STATUS_OK;
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // cought at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch

        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

        reportUsedMemory();
    } // end getTableInitCode() 

    /** This version expects a typeOfTable parameter
     */
    public void getTableInitCode( String tableID, String codeFile, String typeOfTable ) {        
        reportUsedMemory();

        _lastStatus = DISPATCHER_STATUS_BAD;
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            _baseModel = new BaseModel();
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());
            // The resource strings come from the aggregation code generator, which owns the status
            // table template used below.
            CodegenResource CR = CodegenResource.getInstance(AggregationTransformationCG.class);
            ICodeSegment codeSeg = null;                
            // DETAIL, SUMMARY and STAGED get their own lookup; any other type
            // falls back to a lookup by id alone.
            if (typeOfTable.equalsIgnoreCase(DETAIL)) {
                DetailTable detTable = _findDetailTable(tableID);
                if (detTable == null ) {            
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    codeSeg = _getNewCodeSegment(_getServerForTable(detTable));
                    codeSeg.addSourceCode("%let itmsrc = 0;\n");
                    FoundationUtils.generateCreateEmpty(codeSeg, detTable, _getServerForTable(detTable), true);
                    // Detail and summary tables also get a status table created, built from the
                    // library, table name, status table name, aging format and id of the table.
                    codeSeg.addSourceCode(CR.formatString("AggregationTransformCG.createStatusTable",
                            detTable.getLibrary().getLibref(), 
                            detTable.getSASTableName(),
                            detTable.getStatusTableName(), 
                            detTable.getAgingColumnTypeSASFormat(), 
                            detTable.getID()) );                        
                } // end if
            } else if (typeOfTable.equalsIgnoreCase(SUMMARY)) {
                SummaryTable sumTable = _findSummaryTable(tableID);
                if (sumTable == null ) {            
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    codeSeg = _getNewCodeSegment(_getServerForTable(sumTable));
                    codeSeg.addSourceCode("%let itmsrc = 0;\n");
                    FoundationUtils.generateCreateEmpty(codeSeg, sumTable, _getServerForTable(sumTable), true);
                    codeSeg.addSourceCode(CR.formatString("AggregationTransformCG.createStatusTable",
                            sumTable.getLibrary().getLibref(), 
                            sumTable.getSASTableName(),
                            sumTable.getStatusTableName(), 
                            sumTable.getAgingColumnTypeSASFormat(), 
                            sumTable.getID()) );                        

                } // end 
            } else if (typeOfTable.equalsIgnoreCase(STAGED)) {
                StagedTable stgTable = _findStagedTable(tableID);
                if (stgTable==null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    // Staged tables get only the empty table creation code, without a status
                    // table.
                    codeSeg = _getNewCodeSegment(_getServerForTable(stgTable));
                    codeSeg.addSourceCode("%let itmsrc = 0;\n");                    
                    FoundationUtils.generateCreateEmpty(codeSeg, stgTable, _getServerForTable(stgTable), true);
                } // end if
            } else {
                BasePhysicalTable _table = _findTable(tableID);
                if (_table==null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    // getting the correct code segment requires knowing where the table context 
                    // resides -- right now, the "server" is the only place I know this info....
                    codeSeg = _getNewCodeSegment(_getServerForTable(_table));
                    codeSeg.addSourceCode("%let itmsrc = 0;\n");
                    FoundationUtils.generateCreateEmpty(codeSeg, _table, _getServerForTable(_table), true);
                } // end if
            } // end if
            _saveSASCodeToFile(codeSeg.toString(), codeFile);
            _lastStatus = DISPATCHER_STATUS_OK;
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // cought at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch
        
        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

        reportUsedMemory();
    } // end getTableInitCode() 
            
    /**
     * Save the code for the computed columns to a file.
     * The outcome is available through getLatestStatus() and getLatestMessage().
     * 
     * @param tableID the id of the Table to generate the code for
     * @param codeFile the fully-qualified path to the output file to save the code into
     * @param typeOfTable DETAIL for a detail table, anything else for a summary table
     */
    public void getComputedColumnCode(String tableID, String codeFile, String typeOfTable ) {
        reportUsedMemory();

        _lastStatus = DISPATCHER_STATUS_BAD;
    
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            _baseModel = new BaseModel();
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

            ICodeSegment codeSeg = null;                
            // The code generator takes an array of tables; this call always passes exactly one.
            Object[] tableArray = new Object[1];
            // if we have the type -- we expect it to be one of DETAIL or SUMMARY -- really no guessing 
            // from the user so we'll treat it as such.
            if (typeOfTable.equalsIgnoreCase(DETAIL)) {
                DetailTable detTable = _findDetailTable(tableID);
                if (detTable==null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    codeSeg = _getNewCodeSegment(_getServerForTable(detTable));
                    tableArray[0] = detTable;
                } // end if
            } else {
                SummaryTable sumTable = _findSummaryTable(tableID);
                if (sumTable==null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
                } else {
                    codeSeg = _getNewCodeSegment(_getServerForTable(sumTable));
                    tableArray[0] = sumTable;
                } // end if
            } // end if
            
            // The computed column code is generated into the segment made for the table's server,
            // after the table lookup has succeeded.
            ComputedColumnMacroCG.generateRmCmpCol(tableArray, codeSeg);

            _saveSASCodeToFile(codeSeg.toString(), codeFile);
            _lastStatus = DISPATCHER_STATUS_OK;
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // cought at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch
        
        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

        reportUsedMemory();
    } // end getComputedColumnCode()

    /**
     * Save the code for the migration column format to a file.
     * The outcome is available through getLatestStatus() and getLatestMessage().
     * 
     * @param tableID the id of the Table to generate the code for
     * @param codeFile the fully-qualified path to the output file to save the code into
     */
    public void getMigrationColumnFormatCode(String tableID, String codeFile ) {
        reportUsedMemory();

        _lastStatus = DISPATCHER_STATUS_BAD;
    
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            _baseModel = new BaseModel();
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());
    
            SummaryTable sumTable = _findSummaryTable(tableID);
            if (sumTable==null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                StringBuffer code = new StringBuffer();
                IColumn aCol = null;
                // The generated format maps each atomic statistic column name to its new id name,
                // one mapping per line, and the statement is closed after the last column.
                code.append("proc format;\n" + "   value $migcol\n");
            
                // iterate over the columns
                List stats = sumTable.getAllAtomicStatisticColumns();
                // A null column list yields a format with no mappings, but the file is still
                // written and the status set OK.
                if (stats!=null) {        
                    Iterator j = stats.iterator();
                    while( j.hasNext() ) {
                        aCol = (IColumn)j.next();                
                        code.append(aCol.getColumnName(false) + " = " + AbstractAggregateTableCG.genNewColIDName(aCol) + " \n");
                    } // end while
                } // end if
                code.append("; run; \n");
                _saveSASCodeToFile(code.toString(), codeFile);
                _lastStatus = DISPATCHER_STATUS_OK;
            } // end if
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // caught at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch

        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

        reportUsedMemory();
    } // end getMigrationColumnFormatCode

    /**
     * Save the code for the migration keep list of a summary table to a file.
     * The outcome is available through getLatestStatus() and getLatestMessage().
     * 
     * @param tableID the id of the Table to generate the code for
     * @param codeFile the fully-qualified path to the output file to save the code into
     */
    public void getMigrationSummaryTableKeepListCode(String tableID, String codeFile ) {
        reportUsedMemory();

        _lastStatus = DISPATCHER_STATUS_BAD;
    
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            _baseModel = new BaseModel();
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

            SummaryTable sumTable = _findSummaryTable(tableID);
            if (sumTable==null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {

                StringBuffer code = new StringBuffer();
                // The keep list macro is named after the table, so each summary table gets its own
                // macro, and the mend line must use the same name.
                code.append("%macro _keep_" + sumTable.getTableName(false) + ";\n");
                // These two fixed names are always listed first, before the ID columns and then
                // the statistic columns.
                code.append("CompletedDay").append(" \n");
                code.append("ContribCount").append(" \n");
                // iterate over the ID columns:
                List l = sumTable.getAllIDColumns();
                if (l!=null) {
                    Iterator i = l.iterator();
                    while( i.hasNext() ) {
                        IColumn aCol = (IColumn)i.next();
                        code.append(aCol.getColumnName(false) + " \n");
                    } // end while
                } // end if                        
                // iterate over the statistic columns
                List stats = sumTable.getAllAtomicStatisticColumns();
                if (stats!=null) {        
                    Iterator j = stats.iterator();
                    while( j.hasNext() ) {
                        // The atomic statistic columns are cast to StatisticColumn here, so the
                        // list must hold only that type.
                        StatisticColumn aCol = (StatisticColumn)j.next();                
                        code.append(aCol.getColumnName(false) + " \n");
                    } // end while
                } // end if
                code.append("%mend _keep_" + sumTable.getTableName(false) + ";\n");
                _saveSASCodeToFile(code.toString(), codeFile);
                _lastStatus = DISPATCHER_STATUS_OK;
            } // end if
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // caught at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch

        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

         reportUsedMemory();
    } // end getMigrationSummaryTableKeepListCode

    /**
     * Save the code for the migration rename of the summary columns to a file.
     * The outcome is available through getLatestStatus() and getLatestMessage().
     * 
     * @param tableID the id of the Table to generate the code for
     * @param codeFile the fully-qualified path to the output file to save the code into
     */
    public void getMigrationSummaryTableColumnRenameCode(String tableID, String codeFile ) {
        reportUsedMemory();

        _lastStatus = DISPATCHER_STATUS_BAD;
    
        // this routine assumes a connection is already established and is good...
        try {
            // start up the model bucket, pass it to the adapter, and start the
            // load of the model...
            
            _baseModel = new BaseModel();
            
            _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());
    
            SummaryTable sumTable = _findSummaryTable(tableID);
            if (sumTable==null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                StringBuffer code = new StringBuffer();
                // The macro takes doSOW with a default of 0, so without an argument the SOW
                // columns keep their old names.
                code.append("%macro _rename_" + sumTable.getTableName(false) + "(doSOW=0);\n");                        
                // two groups to iterate over -- ID's, and statistics...
                List l = sumTable.getAllIDColumns();
                if (l!=null) {
                    Iterator i = l.iterator();
                    while( i.hasNext() ) {
                        IColumn aCol = (IColumn)i.next();
                        code.append(aCol.getColumnName(false) + " = " + AbstractAggregateTableCG.genNewColIDName(aCol) + " \n");
                    } // end while
                } // end if                        
                // iterate over the statistic columns; SOW columns are renamed only when doSOW is 1
                List stats = sumTable.getAllAtomicStatisticColumns();
                if (stats!=null) {        
                    Iterator j = stats.iterator();
                    while( j.hasNext() ) {
                        StatisticColumn aCol = (StatisticColumn)j.next();
                        // The column type is compared without regard to case; only SOW columns are
                        // wrapped in the conditional block.
                        if (aCol.getITMSColumnType().equalsIgnoreCase("SOW")) {
                            code.append("%if (&doSOW eq 1) %then %do;\n");
                        } // endif
                        code.append(aCol.getColumnName(false) + " = " + AbstractAggregateTableCG.genNewColIDName(aCol) + " \n");
                        // The closing line is tested with the same condition as the opening one,
                        // so every opened block is closed exactly once.
                        if (aCol.getITMSColumnType().equalsIgnoreCase("SOW")) {
                            code.append("%end;\n");
                        } // end if
                    } // end while
                } // end if        
                // The mend name matches the macro name built from the same table name at the top.
                code.append("%mend _rename_" + sumTable.getTableName(false) + ";\n");
                _saveSASCodeToFile(code.toString(), codeFile);
                _lastStatus = DISPATCHER_STATUS_OK;
    
            } // end if
        } catch (PathCreationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            // caught at this level - that is the minimal level...
            _lastMessage = e.getMessage(); // request a message from the exception and log it..
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage(); // get me out of here
            e.printStackTrace();
        } // end of try-catch

        if (_omr!=null) {
            _omr.dispose();
        } // end if
        if (_baseModel!=null) {        
            _baseModel.dispose();
        } // end if
        _omr = null;
        _baseModel = null;

    
         reportUsedMemory();
    } // end getMigrationSummaryTableColumnRenameCode

    // ---- members that stood in Dispatcher.2.java ----


  /**
   * Holds "OK" or "BAD" for the most recent call. Every public method sets it to "BAD" first and
   * sets "OK" only on its success path.
   */
  /**
   * Written only on failure paths, so after a successful call it still holds whatever text the
   * last failing call left.
   */

  /*********************************************************************************************
   *  Obtain references to private references for Dispatchers use only
   *********************************************************************************************/

  /**
   * The adapter and model exist only for the length of one public call. They are null between
   * calls, so a method must never reach them outside its own create and dispose bracket.
   */
  
  /**
   *  generate a local accessible version of the migration code for a summary table fact merge code
   * @param tableID - the id of the migration summary table where the code is retrieved
   * @param codeFile - a local vision of the file path used for saving the code
   */
  public void getMigrationSummaryTableMergeCode(String tableID, String codeFile) {

    Dispatcher.reportUsedMemory();

    // Setting "BAD" up front means every early exit, whether a lookup miss or any caught
    // exception, reports failure without repeating this line.
    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      // The code generators need this context. The adapter is built over the model that was just
      // created, so the model must exist first.
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // obtain the table from metadata
      SummaryTable sumTable = _findSummaryTable(tableID);

      // An unknown table ID is reported through the message and leaves the status "BAD"; no file
      // is written.
      if (sumTable == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidTableID.fmt",
            tableID);
      } else {

        // create a CG, so that we can get access to the code
        SummaryTableCG sumTableCG = new SummaryTableCG(sumTable);

        // obtain code segment and prepare it
        ICodeSegment codeSeg = _getNewCodeSegment(_getServerForTable(sumTable));

        // The code is wrapped in a macro so that %privateFinish: is a macro label, and a macro
        // label is valid only inside a macro definition. For a table named SALES the output is
        // "%macro _sumMerge_SALES;", then the merge code, then "%privateFinish:", then "%mend
        // _sumMerge_SALES;", and finally the call "%_sumMerge_SALES;".
        codeSeg.addCommentLine(" Summary Table Merge Code wrapped in a macro ");
        // The macro name is built from the table name, so the begin, %mend and call lines must all
        // use the same getName() value.
        codeSeg.addSourceCode("%macro _sumMerge_" + sumTable.getName() + "; \n");

        // generate the statistics merge code
        sumTableCG.getStatisticsMergeCode(codeSeg, false);

        // generate the final merge code
        sumTableCG.getFinalMergeCode(codeSeg);

        // The label goes after all the generated merge code and just before %mend, so a jump to it
        // skips to the end of the macro.
        codeSeg.addSourceCode("  %privateFinish: \n");
        codeSeg.addSourceCode("%mend _sumMerge_" + sumTable.getName() + "; \n");
        // The macro is invoked right after it is defined, so running the saved file runs the
        // merge.
        codeSeg.addSourceCode("%_sumMerge_" + sumTable.getName() + "; ");

        // The file is written only after the whole macro text is assembled. A failure before this
        // point leaves nothing saved.
        _saveSASCodeToFile(codeSeg.toString(), codeFile);

        _lastStatus = "OK";
      }
    } catch (PathCreationException e) {
      // Every exception is caught and turned into a message, because SAS callers cannot handle
      // exceptions. Execution always continues to the disposal below.
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    // Disposal sits after the try block instead of in a finally block; this works because every
    // exception is caught above. The adapter is disposed before the model it was built over.
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    // Both fields are cleared so the next call starts from null and builds a fresh context.
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**
   *  generate a local accessible version of the migration code for a detail table merge code
   * @param tableID - the id of the migration detail table where the code is retrieved
   * @param codeFile - a local vision of the file path used for saving the code
   */
  public void getMigrationDetailTableMergeCode(String tableID, String codeFile) {

    // Same structure as the summary table method, but the macro is named _detMerge_ and holds only
    // the detail merge code.
    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // obtain the table from metadata
      DetailTable detTable = _findDetailTable(tableID);

      if (detTable == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidTableID.fmt",
            tableID);
      } else {

        // create a CG, so that we can get access to the code
        DetailTableCG detTableCG = new DetailTableCG(detTable);

        // obtain code segment and prepare it
        ICodeSegment codeSeg = _getNewCodeSegment(_getServerForTable(detTable));

        // For a table named SALES the macro is _detMerge_SALES. The %privateFinish: label must
        // stay inside the macro body, just before %mend.
        codeSeg.addCommentLine(" Detail Table Merge Code wrapped in a macro ");
        codeSeg.addSourceCode("%macro _detMerge_" + detTable.getName() + "; \n");

        // generate the merge code
        detTableCG.getMergeCode(codeSeg);

        codeSeg.addSourceCode("  %privateFinish: \n");
        codeSeg.addSourceCode("%mend _detMerge_" + detTable.getName() + "; \n");
        codeSeg.addSourceCode("%_detMerge_" + detTable.getName() + "; ");

        _saveSASCodeToFile(codeSeg.toString(), codeFile);

        _lastStatus = "OK";
      }
    } catch (PathCreationException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**
   *  Method to generate SAS code to create the directory on the target system
   *      that corresponds to the source directory.
   *
   * @param dir - the directory to create
   * @param delim - the path delimiter of the target system
   * @param codePath - A local path giving the file relative to the cwd where the code should be saved.
   */
  public void getCreateDirectoryCode(String dir, String delim, String codePath) {

    // Only static helpers are used here, but the model and adapter are still created and disposed
    // like in every other entry point.
    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    try {
      // set up context, so that the code generators work
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // we do not need code segment, since we use only static methods

      String SAScode = LibraryUtil.createDirectoryBasedLibrary(dir, delim);

      // The generated directory-creation code is saved to codePath, which is relative to the
      // current working directory.
      _saveSASCodeToFile(SAScode, codePath);

      _lastStatus = "OK";
    } catch (PathCreationException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
  }

  /**********************************************************************************************
   *  A "public" method is a method which can be called from SAS components.
   *    Methods MUST throw no Exceptions (the SAS components cannot handle them).
   *  Methods MUST return only SAS-usable types.
   *
   *  To ensure that memory is freed up between method calls, each public method
   *   creates its own model and adapter and disposes of them before it returns.
   *
   *  Exceptions thrown while the method does its work are encoded into
   *   the status and message fields.
   *
   *  For faster performance, you may wish to try to call as few public
   *   methods as possible.
   **********************************************************************************************/


  /***********************************************************************************************
   * Method to create a Folder on the server.
   *
   * @param name - the name of the folder to create
   * @param parentFolderID - the parent where the folder to create lives
   * @return the ID of the created folder
   ***********************************************************************************************/
  public String createFolder(String name, String parentFolderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // The parent is looked up before any ID is created, so an invalid parent creates nothing.
      Tree _parent = _findFolder(parentFolderID);

      if (_parent == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            parentFolderID);
      } else {
        // The new ID is derived from the parent's ID.
        String newID = _baseModel.createIDForNewObject(_parent.getId());
        Tree _newTree = ITMSDataUtil.createTreeObject(_omr, _baseModel, newID, name);
        _newTree.setDesc(name);
        _newTree.setParentTree(_parent);
        // The new folder is added to only the first member Group whose public type is
        // "ITDataMart"; _foundGroup stops the search there. A parent with no such group just gets
        // the plain subfolder.
        AssociationList _parentMembers = _parent.getMembers();
        if (_parentMembers != null) {
          Iterator _pmit = _parentMembers.iterator();
          boolean _foundGroup = false;
          while (_pmit.hasNext() && !_foundGroup) {
            Object o = _pmit.next();
            if (o instanceof Group) {
              // The comparison is on the exact, case-sensitive text "ITDataMart".
              if (((Group) o).getPublicType().equals("ITDataMart")) {
                ((Group) o).getMembers().add(_newTree);
                _foundGroup = true;
              }
            }
          }
        }
        // This runs after the parent and group associations are set, so those associations are
        // written together with the new tree.
        _newTree.updateMetadataAll();
        _lastStatus = "OK";
        // The result stays "" on every failure path, so callers should check the status, not only
        // the returned ID.
        result = _newTree.getId();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Obtain the full URL to this folder
   *
   * @param folderID  The ID of the folder to get the URL + full path
   * @return the full URL
   ***********************************************************************************************/
  public String getFolderFullPath(String folderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _thisFolder = _findFolder(folderID);

      if (_thisFolder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidFolderID.fmt",
            folderID);
      } else {

        // The folder is checked through _findFolder first, then loaded again as a BaseFolder,
        // because the URL comes from the model folder.
        IFolder _baseFolder = new BaseFolder(folderID, _baseModel);
        _baseFolder.loadFromOMR(_omr);
        result = _baseFolder.getURLtoFolder();
        _lastStatus = "OK";
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }


  /***********************************************************************************************
   *  Method to map a name of a column in a particular table to the ID of the column
   *
   * @param tableID   The table to search for the column
   * @param columnName  The name of the column to obtain the ID
   * @return the id of the column in the given table
   ***********************************************************************************************/
  public String getColumnID(String tableID, String columnName) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // find the table
      SummaryTable _table = _findSummaryTable(tableID);

      if (_table == null) {
        _lastMessage = Message.format(
                          RB.getResources(),
                          "Dispatcher.Error.InvalidTableID.fmt",
                          tableID);
      } else {
        IColumn _col = _table.getColumnWithMatchingName(columnName);
        // A missing column is reported under its own message key, which is separate from the
        // invalid-table case.
        if (_col == null) {
          _lastMessage = Message.format(
              RB.getResources(),
              "Dispatcher.Error.NoColumn.fmt",
              columnName);
        } else {
          result = _col.getID();
          _lastStatus = "OK";
        }
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }


  /***********************************************************************************************
   *  Method to obtain a suffix which does not already appear in any job's name.
   *
   * @return A suffix which can be used in a job's name.
   ***********************************************************************************************/
  public String getUniqueRandomSuffixForJobName() {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
    // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      // The uniqueness of the suffix rests on what the adapter's metadata shows at the time of the
      // call.
      result = ITMSDataUtil.getUniqueJobSuffix(_omr);
      _lastStatus = "OK";

    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   * Method to create a job on the server.
   *
   * @param folderID - the parent where the job to create lives
   * @param name - the name of the job to create
   * @return the ID of the created job
   ***********************************************************************************************/
  public String createJob(String folderID, String name) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // The job's ID is derived from the folder ID that was passed in, not from the Tree that
        // was looked up.
        String newID = _baseModel.createIDForNewObject(folderID);
        IJob _newJob = new BaseJob(newID, _baseModel);
        _newJob.setName(name);
        _newJob.setDescription(name);
        // New jobs are created with diagnostics, statistics and table statistics collection all
        // turned off.
        _newJob.setCollectDiagnostics(false);
        _newJob.setCollectStatistics(false);
        _newJob.setCollectTableStatistics(false);
        // The folder is acquired through the adapter so the job refers to a model IFolder rather
        // than the raw Tree.
        _newJob.setFolder((IFolder)_omr.acquireObjectUsingTemplate(_folder));
        _newJob.saveToOMR(_omr);
        // saveToOMR only stages the job in the adapter; this save call commits it to the server.
        // Both are needed.
        _omr.save();
        _lastStatus = "OK";
        result = _newJob.getID();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   * Method to create a ITDatamart on the server.
   *
   * @param name - the name of the DataMart to create
   * @param folderID - the parent where the data mart to create lives
   * @return the ID of the created data mart
   ***********************************************************************************************/
  public String createITDM(String name, String folderID , String path, String serverName, String os, String codePath,
                           String fileDevice, String fileSpacePrimary, String fileSpaceSecondary, String fileNoOfVolumes) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    ServerContext appServer = null;
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // the folder is valid, name of the data mart must be unique
        if (!WsMetadataNameUtil.isNameUniqueInFolder(name, _folder, "Folder")) {
          _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.NonUniqueDataMartName.fmt",
            name);
        } else {
          // get the server context object for this data mart
          appServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

          // An unknown server name is reported here, before any creation is attempted.
          if (appServer == null) {  // this server is unknown
            _lastMessage = Message.format(
                                    RB.getResources(),
                                    "Dispatcher.Error.NoServerDef.fmt",
                                    serverName);
          } else {
            // we have the server, so we can use the CreateITDataMart class
            CreateITDataMart runCreateITDataMart = new CreateITDataMart(name, _folder, os, appServer,
                    fileDevice , fileSpacePrimary, fileSpaceSecondary, fileNoOfVolumes, path, codePath);
            // The call is synchronous, so wasSuccessful is only meaningful after run() returns.
            runCreateITDataMart.run();  // run synchronously

            if (!runCreateITDataMart.wasSuccessful())  {
              // Failure inside CreateITDataMart yields only this generic message; the underlying
              // cause is not carried through.
              _lastMessage = RB.getStringResource("Dispatcher.Error.CreatingITDM.txt");
            } else {
              _lastStatus = "OK";
              result = runCreateITDataMart.getIDofCreatedITDataMart();
            }
          }
        }
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Method to create a formula on the server.
   *
   * @param name - the name of the formula to create
   * @param folderID - the folder where the formula is located
   * @param expression - the expression of the formula
   * @return the ID of the formula created
   ***********************************************************************************************/
  public String createFormula(String name, String folderID, String expression) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases
    String result = "";

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

      Tree _folder = _findFolder(folderID);

      if (_folder == null) {
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        String newID = _baseModel.createIDForNewObject(folderID);
        ITFormula _newFormula = new ITFormula(newID, _baseModel);
        _newFormula.setName(name);
        _newFormula.setDescription(name);
        // The folder is acquired through the adapter, the same way as in createJob. The expression
        // is stored as text without any checking here.
        _newFormula.setFolder((IFolder)_omr.acquireObjectUsingTemplate(_folder));
        _newFormula.setStoredText(expression);
        // The formula is staged first and then committed by _omr.save, in the same order as
        // createJob.
        _newFormula.saveToOMR(_omr);
        _omr.save();
        _lastStatus = "OK";
        result = _newFormula.getID();
      }
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }
    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return result;
  }

  /***********************************************************************************************
   *  Method to get the folder containing this ITMS Data Mart.
   *
   * @param itdmID  The ITDataMart's ID.
   * @return the ID of a folder containing the ITDataMart.
   ***********************************************************************************************/
  public String getITDMFolder(String itdmID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    Group _itdm = null;
    StringBuffer results = new StringBuffer("");

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());


      // The ID is loaded as a "Group"; a null result here means there is no such group.
      _itdm = (Group) ITMSDataUtil.loadOMRObjectById(_baseModel, _omr, itdmID, "Group");

      if (_itdm == null) {  // this is not a valid ITDataMart ID
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidITDMID.fmt",
            itdmID);
      } else {
        boolean _notFound = true;
        String name = _itdm.getName();
        // The folder is a tree of the group whose name exactly equals the group's name.
        List l = _itdm.getTrees();
        if ((l != null) && !(l.isEmpty()) ) {
          Iterator it = l.iterator();
          Tree sub = null;
          while (it.hasNext()) {
            Object thiso = it.next();
            if (thiso instanceof Tree) {
              sub = (Tree) thiso;
              // Matching is exact and case-sensitive. Every matching tree's ID is appended with no
              // separator, so two matches give their IDs run together.
              if (sub.getName().compareTo(name) == 0) {
                _notFound = false;
                results.append(sub.getId());
                _lastStatus = "OK";
              }
            }
          }
        }
        // If no tree matches, the status stays "BAD" and the result is "".
        if (_notFound) {
          _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.NoITDM.fmt",
            itdmID);
        }
      }
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return results.toString();
  }

  /***********************************************************************************************
   * Get the direct child folders of a folder
   *
   * @param folderID  The folder to query for child folders.
   * @return The list children folders.
   ************************************************************************************************/
  public String getSubFolders(String folderID) {

    Dispatcher.reportUsedMemory();

    _lastStatus = "BAD";  // simplify reporting in the exception cases

    Tree _folder = null;
    StringBuffer results = new StringBuffer("");

    try {
      // set up the context so that metadata stuff works
      _baseModel = new BaseModel();
      _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());


      _folder = _findFolder(folderID);

      if (_folder == null) {  // this is not a valid folder ID
        _lastMessage = Message.format(
            RB.getResources(),
            "Dispatcher.Error.InvalidContainingFolderID.fmt",
            folderID);
      } else {
        // Only direct subtrees are listed. Members that are not Trees are skipped.
        List l = _folder.getSubTrees();
        if ((l != null) && !(l.isEmpty()) ) {
          Iterator it = l.iterator();
          Tree sub = null;
          while (it.hasNext()) {
            Object thiso = it.next();
            if (thiso instanceof Tree) {
              // The output format is "id1=name1;id2=name2". IDs and names are trimmed, and a name
              // that contains ";" or "=" makes the string ambiguous.
              if (results.length() != 0) {  // there are two or more entries, so add the separator
                results.append(";");
              }
              sub = (Tree) thiso;
              results.append(sub.getId().trim()).append("=").append(sub.getName().trim());
            }
          }
        }
        // A valid folder with no subfolders gives "OK" with an empty string, which callers must
        // tell apart from the "BAD" case with an empty string.
        _lastStatus = "OK";
      }
    } catch (RemoteException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (ServiceException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (MdException e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    } catch (Exception e) {
      _lastMessage = e.getMessage();
      e.printStackTrace();
    }

    if (_omr != null) {
      _omr.dispose();
    }
    if (_baseModel != null) {
      _baseModel.dispose();
    }
    _omr = null;
    _baseModel = null;

    Dispatcher.reportUsedMemory();
    return results.toString();
  }

    // ---- members that stood in Dispatcher.3.java ----


    /** Internal vars */
    /**
     * Each public method sets the status to BAD first and to OK only on success, so a caller reads
     * the status and message after a call; the message is not cleared between calls.
     */

    // create the OMR Adapter used for coordinating the communication

    // Wrapper object for the OMR methods

    /**
     * Get all the Adapter Keys currently available in the repository
     * @return a semicolon-separated String of all AdapterKeys in the repository
     */
    public String getAdapterKeys() {
        reportUsedMemory();
        _lastStatus = "BAD";

        StringBuffer result = new StringBuffer("");

        // Every public method follows the same pattern: build a fresh model and adapter, do the
        // work, catch every exception into the message, then dispose of both whatever the outcome.
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            // Adapter keys are stored as Extension objects with the ADAPTERKEY name; an empty
            // filter loads all of them.
            List adapterKeys = ITMSDataUtil.loadInstancesByName(_omr.getOMRStore(), Adapter.ADAPTERKEY, "Extension", "");

            // A null list leaves the status BAD, while an empty list gives OK with an empty
            // string.
            if (adapterKeys != null) {
                for (Iterator it = adapterKeys.iterator(); it.hasNext(); ) {
                    Extension _thisAdapter = (Extension) it.next();

                    result.append(_thisAdapter.getValue());
                    // The separator goes only between values, so three keys give "a;b;c" with no
                    // trailing semicolon.
                    if (it.hasNext()) {
                        result.append(";");
                    }
                }

                _lastStatus = "OK";
            }
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }


        // clean up
        if (_omr != null) {
            // Cleanup runs after the try block rather than in a finally, but every exception is
            // caught, so it is still reached on failure.
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        // The fields are cleared so that the next call starts without objects left from a disposed
        // model.
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result.toString();
    }

    /**
     * Create an aggregation transform
     * @param jobID the id for the job
     * @param tableID the id for the table
     * @param name a name for the temporary transform
     * @param purgeInputOnSuccess whether or not to purge rows from input table on transform success
     * @return the new aggregation transform definition ID, can be "" if fail
     */
    public String createAggregationTransform(String jobID, String tableID, String name, String purgeInputOnSuccess) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            // The job and the table are both looked up before either is checked, and a missing job
            // is reported ahead of a missing table.
            BaseJob _job = _findJob(jobID);
            BasePhysicalTable table = _findTable(tableID);

            if (_job == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
            } else if (table == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                // create the object in memory
                String newID = _baseModel.createIDForNewObject(jobID);
                AggregationTransformationModel aggXform = new AggregationTransformationModel(newID, _baseModel);

                if (aggXform != null) {
                    // Only "Y" in any case turns purging on; any other value, including an empty
                    // string, leaves rows in the input table.
                    aggXform.setPurgeInputTable(purgeInputOnSuccess.equalsIgnoreCase("Y") ? true : false);
                    aggXform.addDataSource(table);
                    aggXform.setName(name);
                    // The transform is saved before the job so the job's save can refer to an
                    // object that the adapter already tracks; the final _omr.save() then writes
                    // both together.
                    aggXform.saveToOMR(_omr);

                    // ugly, but we are inside the impl of the job/table object and need to update several properties
                    _job.getTransformsList().add(aggXform);

                    // The table is added to the job's data objects only once, so a job that
                    // already uses this table gets no duplicate entry.
                    if (!_job.getDataObjectsList().contains(table)) {
                        _job.getDataObjectsList().add(table);
                    }

                    // The transform is added to the job's list before this call so that it gets a
                    // place in the job's control order; saving the job before this step would
                    // store a job that has no order entry for the new transform.
                    _job.addAllUnorderedTransformsToControlOrder();
                    _job.saveToOMR(_omr);
                    // Nothing reaches the repository until this save, so an exception in any
                    // earlier step leaves the repository unchanged and the result empty.
                    _omr.save();

                    _lastStatus = "OK";

                    result = aggXform.getID();
                }
            }
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Create a staged source/target transform
     * @param jobID the id for the job
     * @param adapterKey the adapter key to use for the transformation (or USERWRITTEN)
     * @param name a name for the temporary transform
     * @return the new staging transform definition ID, can be "" if fail
     */
    public String createStagingTransform(String jobID, String adapterKey, String name) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            BaseJob _job = _findJob(jobID);

            // The USERWRITTEN key is compared without regard to case, so "userwritten" also skips
            // the adapter lookup entirely.
            if (adapterKey.equalsIgnoreCase("USERWRITTEN")) {
                // if this is a user written staging transform, the adapter may not be available, so
                // we don't (and don't want to) check.
                if (_job == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
                } else {
                    // create the object in memory
                    String newID = _baseModel.createIDForNewObject(jobID);
                    UserWrittenStagingTransformationModel stgXform = new UserWrittenStagingTransformationModel(newID, _baseModel);

                    if (stgXform != null) {
                        stgXform.setName(name);
                        stgXform.saveToOMR(_omr);
                        // A user-written staging transform is added to the job and put in control
                        // order in the same way as adapter-based transforms, but it never reads
                        // the adapter.
                        _job.getTransformsList().add(stgXform);
                        _job.addAllUnorderedTransformsToControlOrder();
                        _job.saveToOMR(_omr);
                        _omr.save();

                        _lastStatus = "OK";

                        result = stgXform.getID();
                    }
                }
            } else {
                // The adapter is loaded from the repository by its key through the current adapter
                // and model.
                Adapter _adapter = new Adapter(_omr, adapterKey, _baseModel);

                if (_job == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
                } else if (_adapter == null) {
                    _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
                } else {
                    // create the object in memory
                    // very ugly - let's see if there is a nicer way to do this (abstract factory does not appear to
                    // work for overloaded constructors)
                    String newID = _baseModel.createIDForNewObject(jobID);
                    // The concrete staging transform class is named by the adapter in the
                    // repository, so a new adapter can supply its own model class without changes
                    // here, as long as that class is on the classpath.
                    Class myClass = Class.forName(_adapter.getITMSStagingTransformationClass());

                    // The staging class must declare a public constructor taking exactly a String
                    // ID and an IModel; the lookup fails with NoSuchMethodException otherwise,
                    // which leaves the status BAD and the result empty.
                    Constructor stagingXformConstructor = myClass.getConstructor( new Class[] {String.class, IModel.class} );
                    // Reflection passes the new ID and the shared base model, the same pair the
                    // USERWRITTEN branch passes directly, so both kinds of transform join the same
                    // model that is disposed at the end.
                    AbstractStagingTransformationModel stgXform = (AbstractStagingTransformationModel) stagingXformConstructor.newInstance( new Object[] {newID, _baseModel});

                    if (stgXform != null) {
                        stgXform.setName(name);
                        stgXform.saveToOMR(_omr);
                        _job.getTransformsList().add(stgXform);
                        _job.addAllUnorderedTransformsToControlOrder();
                        _job.saveToOMR(_omr);
                        _omr.save();

                        _lastStatus = "OK";

                        result = stgXform.getID();
                    }
                }
            }
        } catch (RemoteException re) {
            _lastMessage = re.getMessage();
            re.printStackTrace();
        } catch (ServiceException se) {
            _lastMessage = se.getMessage();
            se.printStackTrace();
        } catch (MdException me) {
            _lastMessage = me.getMessage();
            me.printStackTrace();
        } catch (ClassNotFoundException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (InstantiationException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Retrieve the names of all the template tables associated with the Adapter specified
     * @param adapterKey the adapter key to use for the transformation
     * @return a semicolon-separated String of all the table names
     */
    public String getStagedTemplateTables(String adapterKey) {
        reportUsedMemory();
        _lastStatus = "BAD";

        StringBuffer result = new StringBuffer("");

        Adapter _adapter = null;
        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            _adapter = new Adapter(_omr, adapterKey, _baseModel);

            if (_adapter == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
            } else {
                List tables = _adapter.getTemplateTables();

                // A null list of template tables still gives OK with an empty result, the same as
                // an adapter with no tables.
                if (tables != null) {
                    for (Iterator it = tables.iterator(); it.hasNext(); ) {
                        ITTemplateTable table = (ITTemplateTable) it.next();

                        result.append(table.getName());
                        if (it.hasNext()) {
                            result.append(";");
                        }
                    }
                }

                _lastStatus = "OK";
            }
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }
        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result.toString();
    }

    /**
     * Add a staged data (i.e., new) table from a template
     * @param jobID the id for the job
     * @param transformID the id for the transformation
     * @param name the template name
     * @param recColsOnly whether or not to include only required columns in the new table
     * @param folderID the id of the folder containing the job
     * @param formulaFolderID the id of the folder containing the formulae for the job
     * @param libraryID the id of the library to which the table should be registered
     * @return the newly staged table ID, or "" if it was not staged (check method status for results)
     */
    public String addStagedTableFromTemplate(String jobID, String transformID, String name,
                                             String recColsOnly, String folderID, String formulaFolderID, String libraryID) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            // All lookups run before any checks, and the first missing item in the order folder,
            // job, formula folder, library sets the message.
            Tree _folder = _findFolder(folderID);
            BaseJob _job = _findJob(jobID);
            BaseLibrary _library = _findLibrary(libraryID);

            AbstractStagingTransformationModel xform = _findStagingTransform(transformID);
            Tree _formulaFolder = _findFolder(formulaFolderID);

            if (_folder == null) {
                // need to create a better message than this...
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            } else if (_job == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
            } else if (_formulaFolder == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFormulaFolderID.fmt", formulaFolderID);
            } else if (_library == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
            } else if (xform != null) {
                // the folder you pass is a tree, and we need to make into a BaseFolder
                // to get the path to the folder.
                IFolder _formulaBaseFolder = new BaseFolder(_formulaFolder.getId(), _baseModel);
                _formulaBaseFolder.loadFromOMR(_omr);
                String formulaFolderPath = _formulaBaseFolder.getURLtoFolder();
                // add the template
                List templateNames = new ArrayList();
                templateNames.add(name);

                //--- ?? is it ok to include existing column definitions?
                CreateStagedTable runCreateStagedTable = new CreateStagedTable(xform, _folder, (recColsOnly.equalsIgnoreCase("Y")), formulaFolderPath,
                                                                               templateNames, _library, _baseModel);
                runCreateStagedTable.run();

                // The wizard reports failure through wasSuccessful rather than by throwing, so it
                // must be checked here before target tables are searched.
                if (!runCreateStagedTable.wasSuccessful()) {
                    _lastMessage = RB.getStringResource("Dispatcher.Error.AddingStagedTable.txt");
                } else {
                    // find the newly created table and get the id
                    ITable[] tables = xform.getTargetTables();
                    boolean found = false;

                    // The loop stops at the first target table whose name matches exactly, with
                    // case counted, so only that table's ID is returned even if several match.
                    for (int i = 0; i < tables.length && !found; i++) {
                        ITable table = tables[i];

                        if (table.getName().compareTo(name) == 0) {
                            // The job is saved only once the new table has been found; if the
                            // wizard succeeded but no matching table exists, nothing is saved and
                            // the status stays BAD.
                            xform.getJob().saveToOMR(_omr);
                            _omr.save();

                            _lastStatus = "OK";

                            found = true;
                            result = table.getID();
                        }
                    }

                    if (!found) {
                        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoTemplateTable.fmt", name);

                    }
                }
            }
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Find a job, returning the description
     * @param jobID the id to be used to find the job
     * @return the description of the matching job.
     */
    public String findJob(String jobID) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            BaseJob _job = _findJob(jobID);

            result = _job.getDescription();

            // The status becomes OK only after the description was read; on an exception the
            // result holds the exception text instead of a description.
            _lastStatus = "OK";
        } catch (MdException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (RemoteException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (ServiceException e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        } catch (Exception e) {
            result = e.getMessage() + "\n" + e.getStackTrace().toString();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a SAS library with the given folder and server name.
     * @param folderID the id for the containing folder
     * @param serverName the containing server name
     * @param libref the sas libref name
     * @param name the name to give the new sas library
     * @param path the path of the new sas library
     * @return the new libary ID or "" if not created, check method status
     */
    public String registerLibrary(String folderID, String serverName, String libref, String name, String path) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            Tree _folder = _findFolder(folderID);
            if (_folder == null) {
                // need to create a better message than this...
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            }

            // The server is looked up even when the folder was not found, so a missing folder and
            // a missing server both surface, with the folder message taking precedence.
            ServerContext server = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

            if (_folder == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFolderID.fmt", folderID);
            } else if (server == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidServerName.fmt", serverName);
            } else if (!LibraryUtil.isLibraryNameUnique(name, null, server)) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.DupSASLibrary.fmt", name, serverName);
            } else {
                IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
                _BaseFolder.loadFromOMR(_omr);

                // The library is built in the loaded folder under the given server; a null return
                // leaves the status BAD without a message.
                BaseLibrary library = ITMSDataUtil.createBaseLibrary(_omr, _baseModel, name, libref, path, null, server, _BaseFolder);
                if (library != null) {
                    library.saveToOMR(_omr);
                    _omr.save();

                    _lastStatus = "OK";

                    result = library.getID();
                }
            }
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a table, returning the new ID or "" if it failed
     * @param libraryID the id for the containing library
     * @param folderID the id for the containing folder
     * @param name the name of the table to register
     * @param label the label of the table to register
     * @return the new table ID, or "" if it failed
     */
    public String registerTable(String libraryID, String folderID, String name, String label) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
            Tree _folder = _findFolder(folderID);
            BaseLibrary _library = _findLibrary(libraryID);

            if (_folder == null) {
                // set a better message later
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
            } else if (_library == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
            } else {
                // The new table's ID is derived from the library ID, tying it to the library's
                // repository context.
                String newID = _baseModel.createIDForNewObject(libraryID);
                BasePhysicalTable table = new BasePhysicalTable(newID, _baseModel);
                // The containing folder is loaded before the table is saved, so the table is
                // stored with a fully loaded folder.
                IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
                _BaseFolder.loadFromOMR(_omr);

                table.setName(name);
                table.setFolder(_BaseFolder);
                table.setLibrary(_library);
                table.setDescription(label);
                // New tables are registered as plain, uncompressed, unencrypted physical tables
                // whose SAS table name equals the given name.
                table.setEncrypted(false);
                table.setCompressed(false);
                table.setSASTableName(name);
                table.setView(false);

                table.saveToOMR(_omr);
                _omr.save();

                _lastStatus = "OK";

                result = table.getID();
            }
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }


        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    /**
     * Register a column
     * @param tableID the id of the parent table
     * @param name the name of the new column
     * @param label the label of the new column
     * @param type the type of the new column (N=Numeric, C=Character)
     * @param length the length of the new column
     * @param format the format of the new column
     * @param informat the informat of the new column
     * @return the new column ID, or "" if it failed to be created
     */
    public String registerColumn(String tableID, String name, String label, String type, String length,
                                 String format, String informat) {
        reportUsedMemory();
        _lastStatus = "BAD";

        String result = "";

        try {
            // create a base model for use by all CUs
            _baseModel = new BaseModel();

            // create our OMR Adapter based on the BaseModel - what the CU gives back to the client
            _omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());

            IPhysicalTable table = _findTable(tableID);

            if (table == null) {
                _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID);
            } else {
                // The new column's ID is derived from the table ID.
                String newID = _baseModel.createIDForNewObject(tableID);
                BaseColumn col = new BaseColumn(newID, _baseModel);

                col.setName(name);
                col.setFormat(format);
                col.setInformat(informat);
                col.setDescription(label);
                col.setNullable(true);

                // Only "N" in any case gives a numeric column (type 1); every other value,
                // including an empty string, gives a character column (type 0).
                if (type.equalsIgnoreCase("N")) {
                    col.setType(1);
                } else {
                    col.setType(0);
                }

                // The length must parse as a decimal integer; a non-numeric or empty string throws
                // NumberFormatException, which the last catch turns into the message with an empty
                // result.
                Integer len = new Integer(length);
                col.setLength(len);

                // The column is attached to its table before both are saved, so that the table's
                // save includes the new column.
                table.addColumn(col);

                col.saveToOMR(_omr);
                table.saveToOMR(_omr);
                _omr.save();

                _lastStatus = "OK";

                result = col.getID();
            }
        } catch (MdException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (ServiceException e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            _lastMessage = e.getMessage();
            e.printStackTrace();
        }

        // clean up
        if (_omr != null) {
            _omr.dispose();
        }

        if (_baseModel != null) {
            _baseModel.dispose();
        }
        _omr = null;
        _baseModel = null;

        reportUsedMemory();

        return result;
    }

    // ---- members that stood in Dispatcher.4.java ----





	/* ----------------------------------------------------- */

	/**
	 * Adds a Staged table given a Transformation ID, a Job ID, a name for the
	 * new table, a file containing the staging information, recordID
	 * columns information, formulaFolderID, parentFolderID and library.
	 * 
	 * @param jobID
	 *            the unique identifier for a job that will contain the staging
	 *            transformation being used to add the staged table
	 * @param transformID
	 *            is the identifier of the transformation to deploy
	 * @param name
	 *            is the short name of the table to be created
	 * @param filePath
	 *            indicates the path to the file describing the staging
	 *            template
	 * @param recColsOnly
	 *            "Y" if the generated disposition columns should be
	 *            restricted to the "Record ID" measure columns
	 * @param folderID
	 *            indicates the unique identifier of the SAS Folder that
	 *            contains the job
	 * @param formulaFolderID
	 *            the unique identifier for the formula folder
	 * @param libraryID
	 *            the unique identifier for the library of the staged table
	 * @return the unique identifier for the staged table
	 */
	public String addStagedTableFromXML(String jobID, String transformID,
			String name, String filePath, String recColsOnly,
			String folderID, String formulaFolderID, String libraryID) {
		reportUsedMemory();
		// Status starts as BAD and becomes OK only after a save succeeds, so any early return
		// path, validation message or caught exception leaves the caller seeing BAD.
		_lastStatus = "BAD";

		String result = "";

		try {
			// Each request builds its own model and adapter; the objects loaded below belong to
			// this model and are only valid until it is disposed at the end of the call.
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree _folder = _findFolder(folderID);

			BaseJob _job = _findJob(jobID);

			BaseLibrary _library = _findLibrary(libraryID);

			AbstractStagingTransformationModel xform = _findStagingTransform(transformID);

			Tree _formulaFolder = _findFolder(formulaFolderID);

			// Lookups all run before any check, so a bad ID reports only the first failure in this
			// order: folder, job, formula folder, library.
			if (_folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidContainingFolderID.fmt",
						folderID);
			} else if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.JobID.fmt", jobID);
			} else if (_formulaFolder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidFormulaFolderID.fmt",
						formulaFolderID);
			} else if (_library == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			} else if (xform != null) {
				if (filePath == null) {
					_lastMessage = RB
							.getStringResource("Dispatcher.Error.StagingXMLNotSpecified.txt");
				} else {
					// The formula folder is loaded through the adapter so that its URL path can be
					// handed to the staged table wizard, which takes a path rather than an ID.
					IFolder _formulaBaseFolder = new BaseFolder(_formulaFolder
							.getId(), _baseModel);
					_formulaBaseFolder.loadFromOMR(_omr);
					String formulaFolderPath = _formulaBaseFolder
							.getURLtoFolder();

					// The new table's ID is derived from the job ID, which ties the object to the
					// job that will be saved below.
					String newID = _baseModel.createIDForNewObject(jobID);
					ITTemplateTable stTable = new ITTemplateTable(newID,
							_baseModel);
					stTable.setFileName(filePath);
					stTable.setName(name);
					stTable.setAdapterKey(xform.getAdapterKey());

					// Only an exact "Y", in any case, turns on the record ID column restriction;
					// any other value turns it off.
					CreateStagedTable runCreateStagedTable = new CreateStagedTable(
							xform, _folder, (recColsOnly
									.equalsIgnoreCase("Y") ? true : false),
							formulaFolderPath, stTable, _library, _baseModel);
					runCreateStagedTable.run();
					if (!runCreateStagedTable.wasSuccessful()) {
						_lastMessage = RB
								.getStringResource("Dispatcher.Error.AddingStagedTable.txt");
					} else {
						// The wizard adds the new table to the transformation's targets, so the
						// result is found by name there; the comparison is case sensitive.
						ITable[] tables = xform.getTargetTables();
						boolean found = false;
						// The loop stops at the first target whose name matches, so with duplicate
						// names the first one wins and the job is saved once.
						for (int i = 0; i < tables.length && !found; i++) {
							ITable table = tables[i];
							if (table.getName().compareTo(name) == 0) {
								// The whole job is saved, not just the table, so the new table and
								// its link to the transformation are written together before the
								// single commit.
								xform.getJob().saveToOMR(
										_omr);
								_omr.save();

								_lastStatus = "OK";
								found = true;
								result = table.getID();
							}
						}

						// The wizard reported success but no target carries the requested name, so
						// nothing is saved and the call stays BAD.
						if (!found) {
							_lastMessage = Message.format(RB.getResources(),
									"Dispatcher.Error.NoTemplateTable.fmt", name);
						}
					}
				}
			}
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		}

		// Cleanup runs after every outcome, including caught exceptions, so each call releases the
		// adapter and model it created and the next call starts from fresh state.
		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		// Clearing the fields means no later call can reuse an adapter or model that has already
		// been disposed.
		_omr = null;
		_baseModel = null;

		reportUsedMemory();

		return result;
	}

	/* ----------------------------------------------------- */

	/**
	 * Adds Aggregation tables given a Transformation ID, a Job ID, a file
	 * containing the Aggregation information, a folder ID and a library ID.
	 * 
	 * @param jobID
	 *            the unique identifier for a job that will contain the
	 *            aggregation transformation being used to add the aggregation
	 *            tables
	 * @param transformID
	 *            the unique identifier for the aggregation transformation that
	 *            will be used to add the aggregation table(s)
	 * @param filePath
	 *            the path to the generated file containing the aggregation
	 *            information
	 * @param folderID
	 *            the unique identifier for the folder of the aggregate tables
	 * @param libraryID
	 *            the unique identifier for the libary to use with the aggregate
	 *            tables
	 * @return the created aggregate tables as "name=id" pairs separated by ";"
	 * 
	 */
	public String addAggTableFromXML(String jobID, String transformID,
			String filePath, String folderID, String libraryID) {
		reportUsedMemory();

		_lastStatus = "BAD";

		// The result lists every created table as "name=id" joined by ";", for example
		// "Hourly=A1;Daily=A2"; it stays empty on any failure.
		StringBuffer result = new StringBuffer("");

		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree _folder = _findFolder(folderID);

			BaseJob _job = _findJob(jobID);

			BaseLibrary _library = _findLibrary(libraryID);

			AggregationTransformationModel xform = _findAggTransform(transformID);

			if (_folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidContainingFolderID.fmt",
						folderID);
			} else if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidJobID.fmt", jobID);
			} else if (_library == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			} else if (xform != null) {
				if (filePath == null) {
					_lastMessage = RB
							.getStringResource("Dispatcher.Error.AggXMLNotSpecified.txt");
				} else {
					IFolder _BaseFolder = new BaseFolder(_folder.getId(),
							_baseModel);
					_BaseFolder.loadFromOMR(_omr);

					// Aggregation needs exactly one source table; zero or several inputs are
					// rejected before any table is built.
					ITable[] inputs = xform.getSourceTables();
					if (inputs.length != 1) {
						_lastMessage = Message.format(RB.getResources(),
								"Dispatcher.Error.AggSource.fmt", transformID);

					} else {
						List createdTables = new ArrayList();
						Map missedColumns = new HashMap();
						List deletedTableNames = new ArrayList();
						List XMLFiles = new ArrayList();

						// The utility accepts a list of files, so the single path is wrapped in a
						// one element list.
						XMLFiles.add(filePath);
						createdTables = AggregationUtil.createAggTablesForFiles(
								xform, inputs[0], XMLFiles, missedColumns,
								deletedTableNames);

						// A null or empty list is treated the same way: nothing was created and
						// nothing is saved.
						if (createdTables == null || createdTables.isEmpty()) {
							_lastMessage = RB
									.getStringResource("Dispatcher.Error.CreatingAggTable.txt");
						} else {
							Iterator it = createdTables.iterator();
							while (it.hasNext()) {
								BasePhysicalTable table = (BasePhysicalTable) it
										.next();

								// Every created table is cast to the aggregate type, so the
								// utility must return only aggregate tables or the cast throws and
								// the catch records the message.
								AbstractAggregateTable aggT = (AbstractAggregateTable) table;
								// The template link is removed from the server and cleared in
								// memory so the saved table no longer refers to its template.
								aggT.deleteOption(_omr,
										"TemplateTable");
								aggT.setTemplateTable("");

								// Folder and library come from the request, overriding whatever
								// the utility assigned, before each table is written.
								table.setFolder(_BaseFolder);
								table.setLibrary(_library);

								table
										.saveToOMR(
												_omr);
							}

							// Job and transformation are saved after the tables so that all new
							// references exist when the single commit below runs.
							_job.saveToOMR(_omr);
							xform.saveToOMR(_omr);
							_omr.save();

							// Names and IDs are read only after the commit so that the returned
							// IDs are the saved ones.
							it = createdTables.iterator();
							while (it.hasNext()) {
								BasePhysicalTable table = (BasePhysicalTable) it
										.next();
								result.append(table.getName()).append("=")
										.append(table.getID());
								// The separator is added only between entries, so there is no
								// trailing ";".
								if (it.hasNext()) {
									result.append(";");
								}
							}

							_lastStatus = "OK";
						}
					}
				}
			}
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();

		return result.toString();
	}

	/* ----------------------------------------------------- */
	/**
	 * Sets a property/value pair on the specified staging transformation.
	 * 
	 * @param jobID
	 *            the unique identifier for the job containing the staging
	 *            transformation
	 * @param parameter
	 *            the parameter of the property/value pair
	 * @param value
	 *            the value of the property/value pair
	 * @param transformID
	 *            the unique identifier for the staging transformation which
	 *            will have this property/value pair
	 */
	public void setStagingTransformProperty(String jobID, String parameter,
			String value, String transformID) {
		reportUsedMemory();

		_lastStatus = "BAD";
		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			BaseJob _job = _findJob(jobID);

			AbstractStagingTransformationModel xform = _findStagingTransform(transformID);

			if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidJobID.fmt", jobID);
			} else if (xform == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTransformationID.fmt",
						transformID);
			} else if (parameter == null) {
				_lastMessage = RB
						.getStringResource("Dispatcher.Error.NullParameter.txt");
			} else if (value == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NullValue.fmt", parameter);
			} else {
				// validParm tracks whether any branch recognised the name; validValue holds the
				// setter's verdict on the value and stays true when no setter ran.
				boolean validParm = true;
				boolean validValue = true;

				// Names are matched case insensitively; these apply to every staging
				// transformation and are tried first, so a subtype cannot override one of them.
				if (parameter.equalsIgnoreCase("DUPMODE")) {
					validValue = _setDUPMODE(xform, value);
				} else if (parameter.equalsIgnoreCase("FUTURE")) {
					validValue = _setFUTURE(xform, value);
				} else if (parameter.equalsIgnoreCase("LRECL")) {
					validValue = _setLRECL(xform, value);
				} else if (parameter.equalsIgnoreCase("PRESUMDURATION")) {
					validValue = _setPRESUMDURATION(xform, value);
				} else if (parameter.equalsIgnoreCase("DELIMITER")) {
					validValue = _setDELIMITER(xform, value);
				} else if (parameter.equalsIgnoreCase("LET")) {
					validValue = _setLET(xform, value);
				} else if (parameter.equalsIgnoreCase("JES")) {
					validValue = _setJES(xform, value);
				} else if (parameter.equalsIgnoreCase("USEVIEW")) {
					validValue = _setUSEVIEW(xform, value);
				} else if (parameter.equalsIgnoreCase("HOST")) {
					validValue = _setHOST(xform, value);
				} else if (parameter.equalsIgnoreCase("USERID")) {
					validValue = _setUSERID(xform, value);
				} else if (parameter.equalsIgnoreCase("PASSWORD")) {
					validValue = _setPASSWORD(xform, value);
				} else if (parameter.equalsIgnoreCase("PORT")) {
					validValue = _setPORT(xform, value);
				} else if (parameter.equalsIgnoreCase("RCMD")) {
					validValue = _setRCMD(xform, value);
				} else if (parameter.equalsIgnoreCase("AGELIMIT")) {
					validValue = _setAGELIMIT(xform, value);
				} else if (parameter.equalsIgnoreCase("TAPE")) {
					validValue = _setONTAPE(xform, value);
				} else if (parameter.equalsIgnoreCase("DEBUG")) {
					validValue = _setDEBUG(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTFILE")) {
					validValue = _setFILEDIRECTORY(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTTYPE")) {
					validValue = _setINPUTTYPE(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTLIBRARYID")) {
					validValue = _setINPUTLIBRARY(xform, value);
				} else if (parameter.equalsIgnoreCase("SPINLIBID")) {
					validValue = _setSPINLIBID(xform, value);
				} else if (parameter.equalsIgnoreCase("MACHINE")) {
					validValue = _setMACHINE(xform, value);
				} else if (parameter.equalsIgnoreCase("SITENAME")) {
					validValue = _setSITENAME(xform, value);
				} else {
					validParm = false;
				}

				// Names not found above are retried against the SNMP specific set, but only when
				// the transformation is of that type.
				if (!validParm
						&& xform instanceof SNMPTransformationModel) {
					validParm = true;

					if (parameter.equalsIgnoreCase("RSHCMD")) {
						validValue = _setRSHHOSTCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("USESNMPWALK")) {
						validValue = _setUSESNMPWALK(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPWALKCMD")) {
						validValue = _setSNMPWALKCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPHOSTFILE")) {
						validValue = _setSNMPHOSTFILE(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPCOMMUNITY")) {
						validValue = _setSNMPCOMMUNITY(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("ACCESSCMDTYPE")) {
						validValue = _setACCESSCMDTYPE(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPCOLDUMPCMD")) {
						validValue = _setSNMPCOLDUMPCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("RRDCMD")) {
						validValue = _setSNMPRRDCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("RRDNUMDAYS")) {
						validValue = _setSNMPRRDNUMDAYS(
								(SNMPTransformationModel) xform, value);
					} else {
						validParm = false;
					}
				}

				// The user written set is tried last; a name that matches no list, or only the
				// list of another type, ends as an invalid pair.
				if (!validParm
						&& xform instanceof UserWrittenStagingTransformationModel) {
					validParm = true;

					if (parameter.equalsIgnoreCase("UWCODE")) {
						validValue = _setUWCODE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TARGETS")) {
						validValue = _setUWTARGETS(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("SOURCE")) {
						validValue = _setUWSOURCE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TARGETOPTIONS")) {
						validValue = _setUWTARGETOPTIONS(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TABINFO")) {
						validValue = _setUWTABINFO(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("ATTRIB")) {
						validValue = _setUWATTRIB(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("COMPUTED")) {
						validValue = _setUWCOMPUTED(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("COLLIST")) {
						validValue = _setUWCOLLIST(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("MISSING")) {
						validValue = _setUWMISSING(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("IDVARIABLE")) {
						validValue = _setUWIDVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TIMESTAMPVARIABLE")) {
						validValue = _setUWTIMESTAMPVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("ENDFILEVARIABLE")) {
						validValue = _setUWENDFILEVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("INTVALUE")) {
						validValue = _setUWINTVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("RANGESVALUE")) {
						validValue = _setUWRANGESVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("SYSTEMSVALUE")) {
						validValue = _setUWSYSTEMSVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("KEEPVALUE")) {
						validValue = _setUWKEEPVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else {
						validParm = false;
					}
				}

				// Nothing is saved unless both the name and the value were accepted, so a rejected
				// value leaves the stored transformation unchanged.
				if (validParm && validValue) {
					xform.saveToOMR(_omr);
					_omr.save();
					_lastStatus = "OK";
				} else {
					// The message echoes the parameter and value as given, including for a name
					// that was never recognised.
					_lastMessage = Message.format(RB.getResources(),
							"Dispatcher.Error.InvalidPair.fmt", parameter,
							value);
				}
			}
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();
	}

	/**
	 * Creates a SAS library. If the name is already taken on the server, a
	 * random number is appended to it until it is unique.
	 * 
	 * @param name
	 *            the name of the SAS library
	 * @param libref
	 *            the libref of the SAS library
	 * @param path
	 *            the path to the SAS Library
	 * @param serverName
	 *            the name of the server where the library is located
	 * @param folderID
	 *            the unique identifier of the folder where the library is
	 *            located.
	 * @return the unique identifier of the library
	 */
	public String createLibrary(String name, String libref, String path,
			String serverName, String folderID) {
		reportUsedMemory();

		_lastStatus = "BAD";

		String result = "";

		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree folder = _findFolder(folderID);
			ServerContext server = ITMSDataUtil.getServerContext(_omr
					.getOMRStore(), serverName);

			if (folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidFolderID.fmt", folderID);
			} else if (server == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidServerName.fmt", serverName);
			} else {
				// Uniqueness is checked against the chosen server only.
				boolean uniqueName = LibraryUtil.isLibraryNameUnique(name,
						null, server);
				if (!uniqueName) {
					String tempName = "";
					// A random number is appended to the original name each try, not to the
					// previous attempt, for example "Perf" becomes "Perf 4821"; the loop repeats
					// until the server reports the name unused.
					do {
						int randomNumber = WsMetadataNameUtil.getRandomInt();
						tempName = name + " " + String.valueOf(randomNumber);
						uniqueName = LibraryUtil.isLibraryNameUnique(tempName,
								null, server);
					} while (!uniqueName);

					name = tempName;
				}

				// The containing folder is loaded through the adapter so the new library can be
				// placed in it.
				IFolder _BaseFolder = new BaseFolder(folder.getId(), _baseModel);
				_BaseFolder.loadFromOMR(_omr);

				BaseLibrary library = ITMSDataUtil.createBaseLibrary(_omr,
						_baseModel, name, libref, path, null, server,
						_BaseFolder);

				// If the library cannot be built, nothing is saved and the call returns an empty
				// ID with BAD status.
				if (library != null) {
					library.saveToOMR(_omr);
					_omr.save();
					_lastStatus = "OK";
					result = library.getID();
				}
			}
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();

		return result;
	}

    // ---- members that stood in Dispatcher.5.java ----



    /**
     * Generates and saves (to file) create physical library code
     * 
     * @param	libraryID          ID of the logical library in the metadata
     * @param 	codePath           physical path to the create physical library code.
     * @param 	os                 host OS (WIN for windows, MVS for mainframes, or any other string for UNIX)
     * @param 	device             device name for MVS pds
     * @param 	numVols            number of volumes for MVS pds
     * @param	spacePrimary       primary space for MVS pds
     * @param	spaceSecondary     secondary space for MVS pds
     */
    public void getCreatePhysicalLibraryCode(String libraryID, String codePath, String os, String device, String numVols, String spacePrimary, String spaceSecondary) {

	Dispatcher.reportUsedMemory();

	String allPLCode = null;
	// Status starts as "BAD" and becomes "OK" only after the code has been generated and saved, so
	// any early branch or caught exception leaves it "BAD".
	_lastStatus = "BAD";

	// A single blank means the MVS option was not supplied. It is turned into null before being
	// passed on, and only an exact one-space string matches. A null argument here would throw
	// before the try block is reached.
	if (device.equalsIgnoreCase(" "))
	    device = null;
	if (numVols.equalsIgnoreCase(" "))
	    numVols = null;
	if (spacePrimary.equalsIgnoreCase(" "))
	    spacePrimary = null;
	if (spaceSecondary.equalsIgnoreCase(" "))
	    spaceSecondary = null;

	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    /* 
	     * Look up the library, get its physical properties
	     * and create the physical library code
	     */
	    BaseLibrary blib = _findLibrary(libraryID);
	    if (blib == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.NoBaseLibrary.fmt", libraryID);
	    } else {
		// The model-level library has to be turned into its metadata SASLibrary object before
		// physical code can be generated from it.
		SASLibrary library = (SASLibrary) _omr.acquireOMRObject(blib);
		if (library == null ) {
		    _lastMessage = Message.format(RB.getResources(),
			    "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
		} else {
		    allPLCode = LibraryUtil.createPhysicalLibrary(library, os, device, numVols, spacePrimary, spaceSecondary);
		    // If saving fails with PathCreationException, the message names codePath rather than
		    // passing on the exception text.
		    _saveSASCodeToFile(allPLCode, codePath);
		    _lastStatus = "OK";
		}
	    }

	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = Message.format(RB.getResources(),
		    "Dispatcher.Error.SaveSASCode.fmt", codePath);
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	// Cleanup runs after every catch, so the adapter and model are released whether or not the
	// lookup succeeded. Both fields are then nulled so the next call starts fresh.
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

    public String getFormulaRoot() {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    // If the folder is not found, the result is "" with status "BAD" and _lastMessage is left
	    // unchanged, so it may still hold the text from an earlier call.
	    Tree t = _findSharedFormulaDefaultFolder();
	    if (t != null) {
		result = t.getId();
		_lastStatus = "OK";
	    }
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getITDataMartDefaultRoot() {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    Tree t = _findITDataMartDefaultFolder();
	    if (t != null) {
		result = t.getId();
		_lastStatus = "OK";
	    }
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getITDMAdminLib(String itdmID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    ITDataMart itdm = _findITDataMart(itdmID);
	    if (itdm == null)
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidITDMID.fmt", itdmID);
	    else {
		ILibrary admin = itdm.getAdminLibrary();
		// A data mart with no admin library gives "" and "BAD" without setting a new message.
		if (admin != null) {
		    result = admin.getID();
		    _lastStatus = "OK";
		}
	    }
	} catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();

	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getLibnameStmt(String libID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    BaseLibrary lib = _findLibrary(libID);
	    if (lib == null)
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.NoSASLibrary.fmt", libID);
	    else {
		// The cast result is not checked for null here, unlike in getCreatePhysicalLibraryCode. A
		// null is handled only by the general Exception catch.
		SASLibrary sLib = (SASLibrary) _omr.acquireOMRObject(lib);
		result = com.ralnoro.workspace.LibraryUtil.getAccessPath(sLib);
		_lastStatus = "OK";
	    }
	} catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();

	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getPredecessorTables(String adapterKey, String tableName) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    // Every Extension named Adapter.ADAPTERKEY is loaded, and the adapter key must match one
	    // of their values, ignoring case, before the template table is looked up.
	    List adapterKeys = ITMSDataUtil.loadInstancesByName(_omr
		    .getOMRStore(), Adapter.ADAPTERKEY, "Extension", "");
	    if (adapterKeys != null) {
		Iterator it = adapterKeys.iterator();
		boolean found = false;
		// Scanning stops at the first matching extension whose template table exists.
		while (it.hasNext() && !found) {
		    Extension e = (Extension) it.next();
		    if (e != null && e.getValue().equalsIgnoreCase(adapterKey)) {
			ITTemplateTable table = _findTemplateTable(adapterKey,
				tableName);
			if (table != null) {
			    table.loadFromXML();
			    result = table.getPredecessorTables();
			    found = true;
			}
		    }
		}
		// Status is "OK" whenever the extension list was loaded, even if no adapter matched. In
		// that case the result stays "".
		_lastStatus = "OK";
	    }
	}

	catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getJobIsComplete(String jobID) {

	Dispatcher.reportUsedMemory();

	String result = "N";
	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	    BaseJob _job = _findJob(jobID);
	    if (_job == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidJobID.fmt", jobID);
	    } else {
		// The result is "Y" only when the job and all its subcomponents are complete. A missing
		// job or an exception gives "N".
		result = _job.isCompleteAndSubcomponents() ? "Y" : "N";
	    }
	} catch (java.rmi.RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.services.ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;
	// The status is set to "OK" after cleanup on every path, including an unknown job or a caught
	// exception, so callers need _lastMessage or the "N" result to detect a failure.
	_lastStatus = "OK";

	Dispatcher.reportUsedMemory();

	return (result);
    }

    public String getJobReasonsIsComplete(String jobID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	StringBuffer result = new StringBuffer();
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	    BaseJob _job = _findJob(jobID);
	    if (_job == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidJobID.fmt", jobID);
	    } else {
		// Each reason is followed by "\n", so two reasons give "r1\nr2\n". A missing job returns
		// "".
		List reasons = _job.getReasonsIncompleteAndSubcomponents();
		for (Iterator it = reasons.iterator(); it.hasNext();)
		    result.append((String) it.next()).append("\n");

	    }
	} catch (java.rmi.RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.services.ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;
	// As in getJobIsComplete, the status always ends as "OK".
	_lastStatus = "OK";

	Dispatcher.reportUsedMemory();

	return (result.toString());

    }

    public void oldDeployAllJobsForFolder(String serverName, String folderID,
	    String publicCodeDir, String privateCodePath, String os,
	    String isPDS) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    _lastStatus = "BAD";
	    Tree _folder = _findFolder(folderID);
	    ServerContext thisServer = ITMSDataUtil.getServerContext(_omr
		    .getOMRStore(), serverName);
	    StringBuffer privateCode = new StringBuffer();
	    if (_folder == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidContainingFolderID.fmt",
			folderID);
	    } else if (thisServer == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.CreateServerContext.fmt", serverName);
	    } else {
		ArrayList jobs = ITMSDataUtil.fetchAllJobsForFolder(_omr,
			folderID);
		if (jobs == null || jobs.size() == 0) {
		    _lastStatus = "OK";
		} else {
		    Iterator jit = jobs.iterator();
		    boolean failed = false;
		    // The first incomplete job stops the loop, and the combined private code is then not
		    // written.
		    while (jit.hasNext() && !failed) {
			Job nextJob = (Job) jit.next();

			BaseJob _job = _findJob(nextJob.getId());
			if (!_job.isCompleteAndSubcomponents()) {
			    _lastMessage = RB
				    .getStringResource("Dispatcher.Error.JobNotComplete.txt");
			    failed = true;
			} else {
			    JobDeployer _jd = new JobDeployer(_omr, _job,
				    thisServer, publicCodeDir, null);
			    if (_jd == null) {
				_lastMessage = RB
					.getStringResource("Dispatcher.Error.CreateJobDeployer.txt");
				failed = true;
			    } else {
				_jd.deployJob(false);
				privateCode.append(_jd.getPrivateCode());
				String publicCodePath = null;
				// The public path depends on the OS. On MVS with a PDS the member is in
				// parentheses, as DIR(NAME); on WIN a backslash is used; anything else uses "/".
				if (os.equalsIgnoreCase("MVS")
					&& isPDS.equalsIgnoreCase("Y"))
				    publicCodePath = publicCodeDir + "("
					    + _jd.getFileName() + ")";
				else if (os.equalsIgnoreCase("WIN"))
				    publicCodePath = publicCodeDir + "\\"
					    + _jd.getFileName();
				else
				    publicCodePath = publicCodeDir + "/"
					    + _jd.getFileName();
				_saveSASCodeToFile(_jd.getPublicCode(),
					publicCodePath);
				String jcl = _jd.getJCL();
				if (jcl != null) {
				    String jclFile = _jd.getJCLFileName(true);
				    if (jclFile != null)
					_saveSASCodeToFile(jcl, jclFile);
				}
			    }
			}
		    }
		    // The private file is written only when every job in the folder deployed.
		    if (!failed) {
			_saveSASCodeToFile(privateCode.toString(),
				privateCodePath);
			_lastStatus = "OK";
		    }
		}

	    }
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

    public void deployAllJobsForFolder(String serverName, String folderID,  String publicCodeDir, String privateCodePath, String os, String isPDS) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    Tree _folder = _findFolder(folderID);
	    ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);
	    StringBuffer privateCode = new StringBuffer();
	    if (_folder == null) {
		_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
	    } else if (thisServer == null) {
		_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.CreateServerContext.fmt", serverName);
	    } else {
		ArrayList jobs = ITMSDataUtil.fetchAllJobsForFolder(_omr, folderID);
		// An empty or null job list counts as success, and nothing is written.
		if (jobs == null || jobs.size() == 0) {
		    _lastStatus = "OK";
		    return;
		} 
		
		// Keep an array of the jobs to be deployed and
		// assign sensible names to them
		String invalidCharacters = RB.getStringResource("Dispatcher.invalidCharacters.txt.notrans");
		String jobName = null;
		ArrayList jobIDs   = new ArrayList();
		ArrayList jobNames = new ArrayList();
		Job nextJob;
		Iterator jobIDit = jobs.iterator();
		boolean failed = false;
		// First pass: check that every job is complete and collect each ID together with a
		// file-safe name. The jobIDs and jobNames lists stay index-aligned and are read in step
		// later.
		while (jobIDit.hasNext() && !failed) {
		    nextJob = (Job) jobIDit.next();

		    BaseJob _job = _findJob(nextJob.getId());
		    if (!_job.isCompleteAndSubcomponents()) {
			_lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
			failed = true;
		    } else {
			jobIDs.add(nextJob.getId());
			jobName = nextJob.getName();
			// Each character listed in the resource string is replaced by '_' in the job name. For
			// example, if ' ' is listed, "Load Data" becomes "Load_Data".
			for (int i=0; i< invalidCharacters.length(); i++) {
			    char c = invalidCharacters.charAt(i);
			    if (jobName.indexOf(c) >= 0)
				jobName = jobName.replace(c, '_');
			}
			jobNames.add(jobName);
		    }
		}
		  
		// The adapter and model are released before the deploy loop, and the fields are nulled.
		// Each deployJob call then runs without these objects still held open.
		if (_omr != null)
		    _omr.dispose();
		if (_baseModel != null)
		    _baseModel.dispose();
		_omr = null;
		_baseModel = null;

		if (failed) {
		    _lastStatus = "BAD";
		    privateCode.append("data _null_;  putlog 'ERROR in job deployment.;run;\n");
		    return;
		}
		
		// Trim the file name from the private code path to get its directory
		String privateCodeDir = new String();
		// The directory is taken from privateCodePath. On MVS this is the text before the last
		// "(", on WIN the text before the last "\", and otherwise the text before the last "/".
		// For example, "/x/run.sas" gives "/x". If no separator appears after position 0, the
		// whole path is used.
		if (os.equalsIgnoreCase("MVS") && privateCodePath.contains("(") && privateCodePath.lastIndexOf("(") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("("));
		else if (os.equalsIgnoreCase("WIN") && privateCodePath.lastIndexOf("\\") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("\\"));
                else if (privateCodePath.lastIndexOf("/") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("/"));
		else
		    privateCodeDir = privateCodePath;

		// OK, we have valid IDs and names, start deploying
		jobIDit = jobIDs.iterator();
		Iterator jobNameit = jobNames.iterator();
		String jobID;
		String _privateCodePath;
		String _publicCodePath;
		// From here on, _lastStatus is set by each deployJob call. The loop stops after the first
		// job that does not leave "OK".
		_lastStatus="OK";

		while (jobIDit.hasNext()  && _lastStatus.equalsIgnoreCase("OK")) {
		    jobID = (String) jobIDit.next();
		    jobName = (String) jobNameit.next();
		    
		    _privateCodePath = null;
		    _publicCodePath  = null;
		    // On MVS with a PDS, the private and public paths are members named from the part of
		    // the job ID after the dot.
		    if (os.equalsIgnoreCase("MVS") && isPDS.equalsIgnoreCase("Y")) {
			_privateCodePath = privateCodeDir + "(" + jobID.substring(jobID.indexOf(".") + 1) + ")";
			_publicCodePath  =  publicCodeDir + "(" + jobID.substring(jobID.indexOf(".") + 1) + ")";
		    } else if (os.equalsIgnoreCase("WIN")) {
			// Private file names come from the job ID with '.' replaced by '_', for example "A.B"
			// becomes "A_B.sas". Public file names come from the sanitized job name.
			_privateCodePath = privateCodeDir + "\\" + jobID.replace('.', '_')+".sas";
			_publicCodePath  =  publicCodeDir + "\\" + jobName+".sas";
		    } else {
			_privateCodePath = privateCodeDir + "/" + jobID.replace('.', '_')+".sas";
			_publicCodePath  =  publicCodeDir + "/" + jobName+".sas";
		    }
		    deployJob(serverName, jobID, _publicCodePath, _privateCodePath, os);
		    // The private driver gets one line per job: a %include of the job's private file, or
		    // an ERROR putlog line naming a job that failed.
		    if (_lastStatus.equalsIgnoreCase("BAD"))
			privateCode.append("data _null_;  putlog 'ERROR in job deployment.  jobID="+jobID+"';run;\n");
		    else
			privateCode.append("%include '").append(_privateCodePath).append("' ;\n");
		    
		}
		// The driver file is written even when a job failed, so it records the jobs that ran
		// before the failure.
		_saveSASCodeToFile(privateCode.toString(), privateCodePath);
	    }
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

    // ---- members that stood in Dispatcher.6.java ----


	
	
	/**
	 * Static map from adapter jar name to its URL, shared by every Dispatcher. Nothing in this
	 * class adds to it, so if a jar name is not already in the map, the template methods below
	 * find no templates.
	 */
	
	public void deployJob(String serverName, String jobID, String publicCodePath, String privateCodePath, String os) {
		
	    reportUsedMemory();
	    
	    // Every public operation starts at "BAD" and sets "OK" only on its success path, so any
	    // early return through an error branch or caught exception reports failure.
	    _lastStatus = "BAD";

	    try {

	      _baseModel = new BaseModel();
	      _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	      //get the job object
	      BaseJob _job = null;

	      _lastStatus = "BAD";
	      _job = _findJob(jobID);

	      if (_job == null) {

	        //bad job id
	        _lastMessage = Message.format(RB.getResources(),
	                "Dispatcher.Error.InvalidJobID.fmt", jobID);
	      } else if (!_job.isCompleteAndSubcomponents()) {

	          //job incomplete
	          _lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
	      } else {

	          ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

	          if (thisServer != null) {
	                  String publicCodeDir = null;
	                  String publicCodeMember = null;
	                  // The public path is split into a directory and a member name by OS
	                  // convention. MVS uses the text inside the last parentheses, e.g.
	                  // "A.B.C(JOB1)" gives dir "A.B.C" and member "JOB1"; WIN splits at the last
	                  // backslash; any other value splits at the last forward slash.
	                  if (os.equalsIgnoreCase("MVS") && publicCodePath.contains("(")){
	                        // A "(" at index 0 counts as no directory part, so the whole path
	                        // becomes the directory and the member stays null.
	                        if (publicCodePath.lastIndexOf("(") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("("));
	                                // The member ends at the last ")"; if that comes before the
	                                // last "(", substring throws and the general catch records the
	                                // message.
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("(") + 1, publicCodePath.lastIndexOf(")"));
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  else if (os.equalsIgnoreCase("WIN")){
	                        if (publicCodePath.lastIndexOf("\\") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("\\"));
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("\\") + 1);
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  else{
	                        if (publicCodePath.lastIndexOf("/") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("/"));
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("/") + 1);
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  // A path that ends in its separator, e.g. "/code/", yields an empty member,
	                  // which is turned into null so JobDeployer gets the same value as when no
	                  // member was given.
	                  if(publicCodeMember != null && publicCodeMember.length() == 0)publicCodeMember = null;
	                  
	                  JobDeployer _jd = new JobDeployer(_omr, _job, thisServer, publicCodeDir, publicCodeMember);
	              
	              if (_jd == null) {
	                _lastMessage = RB.getStringResource("Dispatcher.Error.CreateJobDeployer.txt");
	              } else {

	            	  // Both code strings are read only after deployJob has run, and _lastStatus
	            	  // becomes "OK" only after both files are written; a failure on either file
	            	  // leaves "BAD".
	            	  _jd.deployJob(false);
	            	  
	                  //save the code
	            	  _saveSASCodeToFile(_jd.getPrivateCode(), privateCodePath);
	            	  _saveSASCodeToFile(_jd.getPublicCode(), publicCodePath);

	            	  _lastStatus = "OK";
	              }
	          } else {
	                  //unable to create serverContext for given serverName
	                  _lastMessage = Message.format(RB.getResources(),
	                  "Dispatcher.Error.CreateServerContext.fmt", serverName);
	          }
	      }
	    } catch (ServiceException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } catch (MdException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } catch(PathCreationException ex){
	    		_lastMessage = ex.getMessage();
	    		ex.printStackTrace();
	    }
	    catch (Exception ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }

	    // Cleanup runs after the catch blocks, so it happens on both success and handled failure;
	    // the fields are nulled so a later call cannot reuse a disposed adapter or model.
	    if (_omr != null) {
	      _omr.dispose();
	    }

	    if (_baseModel != null) {
	      _baseModel.dispose();
	    }

	    _omr = null;
	    _baseModel = null;

	    // See whether we have any memory leaks
	    reportUsedMemory();
	    
	  }
	
	public void getJobCode(String serverName, String jobID, String publicCodePath, String privateCodePath) {

	    reportUsedMemory();
	    _lastStatus = "BAD";
	    
	    // Both properties are captured before the try so they can be put back after it, whatever
	    // the outcome; the restore code below clears a property that was unset rather than setting
	    // it to null, which System.setProperty would reject.
	    String _oldPublishPrivateProperty = System.getProperty("DataTransformCG.publishPrivate");
	    String _oldPrivateSnapshotLocationProperty = System.getProperty("itms.privateCode.snapshot.location");
	    
	    try
	    {
	      _baseModel = new BaseModel();
	      _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	      //get the job object
	      BaseJob _job = null;

	      _lastStatus = "BAD";
	      _job = _findJob(jobID);

	      if (_job == null) {

	        //bad job id
	        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
	      } 
	      else if (!_job.isCompleteAndSubcomponents()) {

	          //job incomplete
	          _lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
	      } 
	      else 
	      {
	          ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);
	          // thisServer is not null-checked here as it is in deployJob, so an unknown server
	          // name ends in the general catch with that exception's message.
	          final IServer server = _baseModel.getObjectFactory().createServer(thisServer.getId());
	          server.loadFromOMR(_omr);
	          CodeGenerationEnvironment cg = new CodeGenerationEnvironment(server);
	          
	          // These two properties are process-wide, so they stay changed for every other caller
	          // in this JVM until the restore after the catch blocks runs.
	          System.setProperty("DataTransformCG.publishPrivate", "false");  // no snapshot file
	          System.clearProperty("itms.privateCode.snapshot.location");   // no snapshot file
	          
	          ICodeSegment c = _job.getCompleteCode(cg);
	          _saveSASCodeToFile(c.toString(), publicCodePath);

	          // The writer truncates any existing file. Each transform's private code is appended
	          // after the header with no separator between them, and only entries that are
	          // AbstractDataTransformationModel contribute.
	          PrintWriter pvtCode = new PrintWriter(new FileWriter(privateCodePath, false), true);
	          pvtCode.write("/* ITMS Transformation private code */");
	          List xformList = _job.getControlOrderedTransformsList();
	          if (xformList != null)
	          {
	              Iterator xit = xformList.iterator();
	              while(xit.hasNext())
	              {
	                  Object o = xit.next();
	                  if (o instanceof AbstractDataTransformationModel)
	                  {
	                      AbstractDataTransformationModel xform = (AbstractDataTransformationModel) o;
	                      String stmt = xform.getLastPrivateCode();
	                      if (stmt != null) pvtCode.write(stmt);
	                  }
	              }
	          }
	          pvtCode.close();
	          
	          _lastStatus = "OK";
	      }
	    }
	    catch (ServiceException ex)
	    {
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } 
	    catch (MdException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } 
	    catch(PathCreationException ex){
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }
	    catch (Exception ex) 
	    {
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }
	    
	    // Restore runs after the catch blocks rather than in a finally, so an Error thrown out of
	    // the try skips it and leaves the overridden values in place.
	    if(_oldPublishPrivateProperty != null)
	        System.setProperty("DataTransformCG.publishPrivate", _oldPublishPrivateProperty);
	    else
	        System.clearProperty("DataTransformCG.publishPrivate");
	    
	    if(_oldPrivateSnapshotLocationProperty != null)
	        System.setProperty("itms.privateCode.snapshot.location", _oldPrivateSnapshotLocationProperty);
	    else
	        System.clearProperty("itms.privateCode.snapshot.location");

	    if (_omr != null) {
	      _omr.dispose();
	    }

	    if (_baseModel != null) {
	      _baseModel.dispose();
	    }

	    _omr = null;
	    _baseModel = null;

	    // See whether we have any memory leaks
	    reportUsedMemory();
	  }
	
	/**
	 * Returns a ";"-separated list of aggregation template table names found in the adapter's jar
	 * for stagedTable, or "" if nothing is found. "OK" is set only when the jar is listed in
	 * _jarsFromVJR and opens.
	 */
	public String getAggregationTemplateTables(String adapterKey, String stagedTable)
	{
		reportUsedMemory();
		
		_lastStatus = "BAD";
		StringBuffer result = new StringBuffer("");
		
		Adapter _adapter = null; 
		boolean validStagedTableForThisAdapter = false; 
		
		MdObjectStore store = null;
		
		try
		{
			_baseModel = new BaseModel();
			_omr =  new OMRAdapter(_baseModel, _factory, this.getClass().getName());
			
			_adapter = new Adapter(_omr, adapterKey, _baseModel);
			
			if (_adapter == null)
				//bad adapter id
		        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
			else
			{
				// Check the stagedTable is valid for this adapter.
				List tables = _adapter.getTemplateTables();
				if (tables != null)
				{
					Iterator it = tables.iterator();
					// The staged table name is matched against the adapter's template tables
					// ignoring case, and the loop stops at the first match.
					while (it.hasNext() && ! validStagedTableForThisAdapter)
					{						
						ITTemplateTable table = (ITTemplateTable)it.next();
						if (table.getName().equalsIgnoreCase(stagedTable))
							validStagedTableForThisAdapter = true;					
					}
				}
				
				if (validStagedTableForThisAdapter)
				{
					String reposFQId = Workspace.getWorkspace().getDefaultRepository().getFQID();
					
					// Get the adapter jar
					store = Workspace.getMdFactory().createObjectStore();
					String curJarName = ITMSDataUtil.getITRMAdapterJarName(store, reposFQId, adapterKey, true);
					if (store != null)
					{
						store.dispose();
					}
					
					// Entries are matched by a case-insensitive prefix of this path plus an ".XML"
					// suffix, so templates in nested folders under it are listed as well.
					String templateLocation = "content/Adapter/" + adapterKey + "/Aggregation/" + 
						stagedTable + "/";
					
					if (_jarsFromVJR.containsKey(curJarName))
					{
						URL jarURL = (URL) _jarsFromVJR.get(curJarName);
				
						JarFile jf = new JarFile(new File(jarURL.toURI()));
						if (jf != null)
						{
							// Search the jar for templates for this adapter/staged table
							Enumeration e = jf.entries();
							while (e.hasMoreElements())
							{
								JarEntry ze  = (JarEntry) e.nextElement();  		  
								String fileName = ze.getName();
				    		  
								// Stick template names in a string containing ; separated template names.
								if (fileName.toUpperCase().startsWith(templateLocation.toUpperCase()) && fileName.toUpperCase().endsWith(".XML"))
								{
									String name = AggregationUtil.getTableNameFromXMLFileLocation(fileName);
									// The separator goes before every name except the first, so
									// the result has no leading or trailing ";".
									if (result.length() > 0)
										result.append(";");
									result.append(name);
								}
							}
							
							_lastStatus = "OK";
						}
					}		
				}
			}
		}
		catch (RemoteException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (MdException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		
		if (_omr != null)
			_omr.dispose();
		
		if (_baseModel != null)
			_baseModel.dispose();
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
		return result.toString();
	}
	
	/**
	 * Builds aggregation tables from a named template for a transform whose single source is a
	 * StagedTable, saves them under the given folder and library, and returns "name=id" pairs
	 * separated by ";".
	 */
	public String addAggTableFromTemplate(String jobID, String transformID, String templateName,
			String folderID, String libraryID)
	{
		reportUsedMemory();
		
		_lastStatus = "BAD";
		StringBuffer result = new StringBuffer("");
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
			
			//get the folder
			Tree _folder = _findFolder(folderID);
			
			//get the job
			BaseJob _job = _findJob(jobID);
			
			//get the library
			BaseLibrary _library = _findLibrary(libraryID);
			
			//get the transformation
			AggregationTransformationModel xform = _findAggTransform(transformID);
			
			if (_folder == null)
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
			}
			else if (_job == null)
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
			} 
			else if (_library == null) 
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			}
			else if(xform != null) 
			{
				if (templateName == null)
				{
					_lastMessage = RB.getStringResource("Dispatcher.Error.AggTemplateNotSpecified.txt");
				}	
				else 
				{
					IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
					_BaseFolder.loadFromOMR(_omr);
					
					ITable[] inputs = xform.getSourceTables();

					// Exactly one source table is supported
					if (inputs.length != 1)
					{
						_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.AggSource.fmt", transformID);
					}
					else
					{
						List createdTables = new ArrayList();
						Map missedColumns = new HashMap();
						List deletedTableNames = new ArrayList();
						List streams = new ArrayList();
						List templates = new ArrayList();
						
						if (inputs[0] instanceof StagedTable)
						{
							String adapterKey = ((StagedTable)inputs[0]).getAdapterKey();
							
							if (adapterKey == null || adapterKey.length() <= 0)
								_lastMessage = RB.getStringResource("Dispatcher.Error.BadAdapterKey.txt");
							else
							{
								// Unlike the listing method, this builds an exact entry name: the
								// SAS table name is upper-cased and ".xml" is lower-case, and
								// getJarEntry is case-sensitive.
								String templateLocation = "content/Adapter/" + adapterKey + "/Aggregation/" + 
									((StagedTable)inputs[0]).getSASTableName().toUpperCase() + "/" + templateName + ".xml";
								
								// Track templates we must pull out
								templates.add(templateLocation);
								
								String reposFQId = Workspace.getWorkspace().getDefaultRepository().getFQID();
								
								// Get the adapter jar
								MdObjectStore store = Workspace.getMdFactory().createObjectStore();
								String curJarName = ITMSDataUtil.getITRMAdapterJarName(store, reposFQId, adapterKey, true);
								if (store != null)
								{
									store.dispose();
								}				
								
								if (_jarsFromVJR.containsKey(curJarName))
								{								
									URL jarURL = (URL) _jarsFromVJR.get(curJarName);
							
									JarFile jf = new JarFile(new File(jarURL.toURI()));
									if (jf != null)
									{								
										// Load the template XML as an input stream.
										JarEntry ze = jf.getJarEntry(templateLocation);
										InputStream jis = jf.getInputStream(ze);
										
										if (jis != null)
										{
											streams.add(jis);
											
											// Create the physical tables
											templates.add(templateLocation);
											createdTables = AggregationUtil.createAggTablesForInputStreams(xform, inputs[0], streams, templates, missedColumns, deletedTableNames);
								
											if (createdTables == null || createdTables.isEmpty())
											{
												_lastMessage = RB.getStringResource("Dispatcher.Error.CreatingAggTable.txt");
											}
											else
											{			
												// Tables are saved with their folder and library
												// first, then the job and transform, and _omr.save()
												// commits all of them together. The ids are read
												// only after that commit.
												Iterator it = createdTables.iterator();
												while (it.hasNext())
												{
													BasePhysicalTable table = (BasePhysicalTable)it.next();
												
													// Set the folder and library
													table.setFolder(_BaseFolder);
													table.setLibrary(_library);
													table.saveToOMR(_omr);
												}
												
												// Update job and transformation.
												_job.saveToOMR(_omr);
												xform.saveToOMR(_omr);
												_omr.save();
												
												// Report the table ids back
												it = createdTables.iterator();
												while (it.hasNext())
												{
													BasePhysicalTable table = (BasePhysicalTable)it.next();
													
													result.append(table.getName()).append("=").append(table.getID());
													if (it.hasNext())
														result.append(";");
												}
												
												_lastStatus = "OK";
											}
										}
										else
										{
											_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.InputStream.fmt", curJarName, jarURL);
										}
									}
									else
									{
										_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.JarFile.fmt", jarURL);
									}
								}
								else
								{
									_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.VJR.fmt", curJarName);
								}
							}
						}
						else
						{
							_lastMessage = RB.getStringResource("Dispatcher.Error.BadStagedTemplate.txt");
						}
					}
				}
			}
		}
		catch (MdException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (RemoteException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (ServiceException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		
		if (_omr != null)
			_omr.dispose();
		
		if (_baseModel != null)
			_baseModel.dispose();
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
		return result.toString();
	}
	
	/**
	 * This method has no body; it changes no state, including _lastStatus and _lastMessage.
	 */
	public void addFilter(String xformID, String name, String expression)
	{
	}

	public void purgeTable(String tableID, String codePath) {

		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try {

			// get base model
			_baseModel = new BaseModel();

			// get OMR adapter
			_omr = new OMRAdapter(_baseModel, _factory,
					getClass().getName());

			// get the physical table
			IPhysicalTable table = _findTable(tableID);
			if (table == null) {
				// bad table id
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTableID.fmt", tableID);
			} else {
				
				ITDelete tblDelete = new ITDelete(_omr, table);
				tblDelete.purge(true);
				SASCode = tblDelete.getSASCode();
				_saveSASCodeToFile(SASCode, codePath);
				
				_lastStatus = "OK";
			}
		}
		catch (PathCreationException ex)
		{
			// A failure writing the code file is reported as a save error for codePath instead of
			// the exception's own text.
			_lastMessage = Message.format(RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath);
			ex.printStackTrace();
		}
		catch (Exception ex) {
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();
	}

	public void purgeITDM(String itdmID, String codePath) {

		reportUsedMemory();

		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";

			try {

	        _baseModel = new BaseModel();
	        _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	        ITDataMart itDM = _findITDataMart(itdmID);

	        if (itDM == null) {

	                      _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", itdmID);

	                } else {
	                      ITDelete dmDelete = new ITDelete(_omr, itDM);
					dmDelete.purge(true);
					SASCode = dmDelete.getSASCode();
					_saveSASCodeToFile(SASCode, codePath);
					 
					_lastStatus = "OK";
	                }
	       }
	       catch (PathCreationException ex)
	       {
        		_lastMessage = Message.format(RB.getResources(),
        				"Dispatcher.Error.SaveSASCode.fmt", codePath);
        		ex.printStackTrace();
	       }
	       catch (Exception ex) {

	                _lastMessage = ex.getMessage();
	                ex.printStackTrace();
	       }

	          if (_omr != null) {
	                _omr.dispose();
	       }

	          if (_baseModel != null) {
	                _baseModel.dispose();
	       }

	          _omr = null;
	          _baseModel = null;

		reportUsedMemory();
	}
	
	public void eraseTable(String tableID, String codePath) {

		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try {

			// get base model
			_baseModel = new BaseModel();

			// get OMR adapter
			_omr = new OMRAdapter(_baseModel, _factory,
					getClass().getName());

			// get the physical table
			IPhysicalTable table = _findTable(tableID);
			if (table == null) {
				// bad table id
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTableID.fmt", tableID);
			} else {
				ITDelete tblDelete = new ITDelete(_omr, table);
				// The physical-erase SAS code is written to the file before the metadata is
				// erased, so the file exists even when eraseTableMetadata fails.
				tblDelete.eraseTablePhysical(true);
				SASCode = tblDelete.getSASCode();
				_saveSASCodeToFile(SASCode, codePath);
				
				boolean success = tblDelete.eraseTableMetadata();
				if (success)
				    _lastStatus = "OK";
				
				// This replaces _lastMessage with the delete's messages even on success. Status
				// stays "BAD" unless the metadata erase returns true.
				_lastMessage = tblDelete.getMessages();
			}
		}
		catch (PathCreationException ex)
		{
			_lastMessage = Message.format(RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath);
			ex.printStackTrace();
		}
		catch (Exception ex) {
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();
	}

    // ---- members that stood in Dispatcher.7.java ----


	
	
	/** A reference to the OMR Adapter. */
	
	
	
	/**
	 * Erases an IT Data Mart, including all of its Physical tables
	 * 
	 * @param itdmID The Metadata object ID of the ITDataMart to erase
	 * @param codePath The path to save the SAS code to
	 */
	public void eraseITDM( final String itdmID, final String codePath )  
	{
		reportUsedMemory();
		// Start as failed; only a path that completes sets "OK", so any exception caught below
		// leaves the status at "BAD".
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITDataMart itDM = _findITDataMart(itdmID);
			if( itDM == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", itdmID);
			}
			else
			{
				String msg = "";
			
				boolean		success;
				
				// First, generate the SAS code that we are going to use to delete everything
				final ITDelete dmDelete = new ITDelete( _omr, itDM );
				// The SAS code is written to codePath before any metadata is removed. If the
				// directory step fails, nothing is saved and the metadata stays untouched.
				success = dmDelete.eraseDataMartPhysicalDirectories(true);
				if( success )
				{
					SASCode = dmDelete.getSASCode();
				
					// Save the code to a file
					_saveSASCodeToFile( SASCode, codePath );
					
					// Let's erase the Metadata now
					success = _deleteITDataMartMetadata( _omr, itDM );
					if( success )
					{
						msg = Message.format(RB.getResources(), "Dispatcher.Note.ITDMEraseSuccess.fmt",
								itDM.getName() );
					}
					else
					{
						msg = Message.format(RB.getResources(), "Dispatcher.Error.ITDMEraseFailed.fmt",
								itDM.getName() );
					}						
				}
				
				// success holds the result of whichever step ran last: the directory erase, or the
				// metadata delete when the erase succeeded.
				if( success )
				{
					_lastStatus = "OK";
				}
				
				// The messages gathered by ITDelete always replace _lastMessage here, and any
				// summary line is put in front of them.
				_lastMessage = dmDelete.getMessages();
					
				if( msg.length() > 0 )
				{
					_lastMessage = msg + "\n" + _lastMessage;
				}
			}
		}
		catch( final PathCreationException e )
		{
			_lastMessage = Message.format( RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath );
			e.printStackTrace();
		} 
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		// Cleanup runs after both catch blocks, so the adapter and model are disposed whether the
		// operation succeeded, failed or threw. The adapter is disposed before the model it was
		// built on.
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		// The fields are nulled so a later call cannot reach disposed objects.
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
	}
	
	/**
	 * Deletes the metadata of a table.
	 * 
	 * @param tableID Metadata object ID of the table to delete
	 */
	public void deleteTable( final String tableID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			// _findTable returns null for a null ID or one not 17 characters long, which is
			// reported as an invalid ID.
			final IPhysicalTable table = _findTable( tableID );
			if( table == null )
			{
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID );			
			}
			else
			{
				final ITDelete tblDelete = new ITDelete( _omr, table );
				final boolean success = tblDelete.eraseTableMetadata();
				if( success )
				{
					_lastStatus = "OK";
				}
				_lastMessage = tblDelete.getMessages();
			}
		} 
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
			
		_omr = null;
		_baseModel = null;
			
		reportUsedMemory();
	}
	
	
	/**
	 * Deletes an IT Data Mart Object and all of the data below the object.
	 * <p>
	 * 
	 * @param objectID Metadata object ID of the object to delete
	 */
	public void deleteITDM( final String objectID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITDataMart itDM = _findITDataMart(objectID);
			if( itDM == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", objectID);
			}
			else
			{
				if( _deleteITDataMartMetadata( _omr, itDM ) )
				{
					_lastMessage = Message.format(RB.getResources(), "Dispatcher.Note.ITDMDeleteSuccess.fmt",
							itDM.getName() );
				}
				else
				{
					_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.ITDMDeleteFailed.fmt",
							itDM.getName() );
				}
				
				// "OK" is set even when the metadata delete fails. The status only says the data
				// mart was found, and the success or failure is carried in _lastMessage.
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
	}
	
	/**
	 * Deletes an Folder Object and all of the objects below the folder.
	 * <p>
	 * 
	 * @param folderID Metadata object ID of the folder to be deleted
	 */
	public void deleteFolder( final String folderID )
	{
		// Assume we will fail, later if we don't, we'll
		// overwrite the status with OK
				
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final Tree tree = _findFolder( folderID );
			BaseFolder folder = null;
			if( tree != null )
			{
				// The folder ID, or the default IT Data Mart folder when the ID is not 17
				// characters long, is turned into a model object. A null tree is reported as an
				// invalid folder ID.
				folder = (BaseFolder)_omr.acquireObject( tree );
			}
			
			if( folder == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFolderID.fmt", folderID );
			}
			else
			{
				folder.deleteFromOMR( _omr );
				// Deleting only updates the model; nothing is written to the metadata server until
				// save() is called.
				_omr.save();
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
			
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
	}
	
	/**
	 * Deletes a Formula
	 * <p>
	 * 
	 * @param formulaID Metadata object ID of the formula to be deleted
	 */
	public void deleteFormula( final String formulaID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITFormula formula = _findFormula( formulaID );
			
			if( formula == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFormulaID.fmt", formulaID );
			}
			else
			{
				// As with folders, the delete takes effect only once _omr.save() succeeds.
				formula.deleteFromOMR( _omr );
				_omr.save();
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
	}
	

	// *******************************
	//     Methods used internally
	// *******************************
	
	/**
	 * Determines the directories in which to search for plugins, and
	 * initialize them.
	 *
	 * <p>
	 *
	 * The workspace plugins directory, the launch configuration directory
	 * and an optional directory given by the <b>AddPluginDir</b> property
	 * are searched.
	 *
	 * @return false if a plugin directory is invalid
	 */
	@SuppressWarnings("deprecation")
	private boolean _initializePlugins()
	{
		try
		{
			final ArrayList<String> lPluginDirs = new ArrayList<String>();
			final String pluginsDir = Workspace.getWorkspace().getPluginsDir();
			
			if (pluginsDir != null)
			{
				lPluginDirs.add( pluginsDir );
			}
			
			// This property is added even when it is unset, so the list may hold a null entry.
			lPluginDirs.add(System.getProperty("tkj.app.launch.config"));
			
			
			//Add additional plugin directory specified in property
			String sAdditionalPluginDir = System.getProperty("AddPluginDir");
			if (sAdditionalPluginDir != null) {
				lPluginDirs.add(sAdditionalPluginDir);
			}
			
			final DeployPluginLoader plLoader = new DeployPluginLoader( lPluginDirs );
			// The loader is registered with the workspace and with ObjectFactory only after its
			// plugins have loaded. If a directory is invalid, neither registration happens.
			plLoader.initializePlugins( _jarsFromVJR);
			Workspace.getWorkspace().setPluginLoader( plLoader );
			ObjectFactory.initializePlugins( plLoader );
		}
		catch( InvalidPluginDirectoryException e )
		{
			_lastMessage = e.getMessage();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns a loaded server only when the table's library has exactly one server. Zero or
	 * several servers, or a metadata error, give null; errors also set _lastMessage.
	 */
	private IServer _getServerForTable( final BasePhysicalTable _table )
	{
		final IServer[] 	serverArray = _table.getLibrary().getServers();
		String			serverName = null;
		IServer			server = null;

		if( serverArray.length == 1 )
		{
			try
			{
				serverName = serverArray[0].getName();
			
				final ServerContext thisServer = ITMSDataUtil.getServerContext( _omr.getOMRStore(), serverName );
				server = _baseModel.getObjectFactory().createServer( thisServer.getId() );
				server.loadFromOMR( _omr );
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			} 
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
		}
		return server;
	}
	
	private ICodeSegment _getNewCodeSegment( final IServer server )
	{
		ICodeSegment codeSeg = null;
		final CodeGenerationEnvironment cg = new CodeGenerationEnvironment( server );
		codeSeg = ( cg.createNewCodeSegment( server ) );
		return codeSeg;
	}
	
	/**
	 * Finds the folder with the given ID, or the default IT Data Mart
	 * folder when no valid ID is given.
	 */
	private Tree _findFolder( final String folderID ) throws RemoteException, ServiceException, MdException
	{
		Tree _folder = null;
		
		// Every _find method takes an ID of exactly 17 characters as a valid metadata object ID.
		// Here any other value, including null, falls back to the default folder instead of
		// failing.
		if( folderID != null && folderID.length() == 17 )
		{
			_folder = (Tree)_omr.acquireOMRObject( folderID, "Tree" );
		}
		else
		{
			_folder = _findITDataMartDefaultFolder();
		}
		return _folder;
	}
	
	private Tree _findITDataMartDefaultFolder() throws RemoteException, ServiceException, MdException
	{
		return ITMSDataUtil.getDefaultLocationFor( _omr, "ITMS:ITDataMarts" );
	}
	
	private Tree _findSharedFormulaDefaultFolder() throws RemoteException, ServiceException, MdException
	{
		return ITMSDataUtil.getDefaultLocationFor( _omr, "ITMS:SharedITFormulas" );
	}
	
	/**
	 * Looks in the model cache first. On a cache miss it loads the step and builds the model, and
	 * reports "OK" only in that case. A cached hit returns with the status still "BAD", and errors
	 * return null with _lastMessage set.
	 */
	private AggregationTransformationModel _findAggTransform( final String transformID )
	{
		_lastStatus = "BAD";
		
		if( transformID != null && transformID.length() == 17 )
		{
			try
			{
				AggregationTransformationModel aggXform = (AggregationTransformationModel)_baseModel.getObject( transformID );
				if( aggXform != null )
				{
					return aggXform;
				}
				
				final TransformationStep xformStep = (TransformationStep)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr,
						transformID, "TransformationStep" );
				aggXform = new AggregationTransformationModel( transformID, _baseModel );
				
				// A step with no activities cannot be loaded as a model, so it is reported as
				// having no activity.
				final List activities = xformStep.getActivities( true );
				if( activities != null && activities.size() != 0 )
				{
					// Load the targets of the first activity before loading the model
					final TransformationActivity ta = (TransformationActivity)activities.get( 0 );
					// The first activity's targets are loaded before loadFromOMR runs.
					ta.getTransformationTargets( true );
					aggXform.loadFromOMR( _omr );
					_lastStatus = "OK";
					return aggXform;
				}
				
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoActivity.fmt", transformID );
				return null;
			}
			catch( final NullPointerException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final SecurityException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalArgumentException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Same lookup pattern as _findAggTransform, except the concrete model class is resolved at run
	 * time through the step's type and its adapter.
	 */
	private AbstractStagingTransformationModel _findStagingTransform( final String transformID )
	{
		_lastStatus = "BAD";
		
		if( transformID != null && transformID.length() == 17 )
		{
			try
			{
				AbstractStagingTransformationModel stgXform = (AbstractStagingTransformationModel)_baseModel.getObject( transformID );
				if( stgXform != null )
				{
					return stgXform;
				}
				
				final TransformationStep xformStep = (TransformationStep)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr,
						transformID, "TransformationStep" );
				
				// The "Class" property holds the transformation type class name
				final List _properties = xformStep.getProperties();
				final Iterator it = _properties.iterator();
				boolean _foundClass = false;
				String className = null;
				// Stops at the first property named "Class"; any later property with the same name
				// is ignored.
				while( it.hasNext() && !_foundClass )
				{
					final Property thisProperty = (Property)it.next();
					if( thisProperty.getName().compareTo( "Class" ) == 0 )
					{
						className = thisProperty.getDefaultValue();
						_foundClass = true;
					}
				}
				
				if( !_foundClass )
				{
					_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoStagingTransformation.fmt",
							transformID );
					return null;
				}
				
				// The type names the adapter, which names the staging transformation model class
				final Class thisClass = Class.forName( className );
				// The class must have a public no-arg constructor and extend
				// AbstractStagingTransformationType, or this throws or fails the cast.
				final AbstractStagingTransformationType thisType = (AbstractStagingTransformationType)thisClass.newInstance();
				final String thisAdapter = thisType.getAdapterKey();
				final Adapter _adapter = new Adapter( _omr, thisAdapter, _baseModel );
				final Class myClass = Class.forName( _adapter.getITMSStagingTransformationClass() );
				// The staging model class must declare a public (String, IModel) constructor; the
				// arguments are the step ID and the current model.
				final Constructor stagingXformConstructor = myClass.getConstructor( String.class, IModel.class );
				stgXform = (AbstractStagingTransformationModel)stagingXformConstructor.newInstance( transformID,
						_baseModel );
				
				final List activities = xformStep.getActivities( true );
				if( activities != null && activities.size() != 0 )
				{
					final TransformationActivity ta = (TransformationActivity)activities.get( 0 );
					ta.getTransformationTargets( true );
					stgXform.loadFromOMR( _omr );
					_lastStatus = "OK";
					return stgXform;
				}
				
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoActivity.fmt", transformID );
				return null;
			}
			catch( final NullPointerException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final com.ralnoro.solutions.itms.models.data.AdapterNotFoundException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final ClassNotFoundException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final InstantiationException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalAccessException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final SecurityException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final NoSuchMethodException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalArgumentException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final InvocationTargetException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			return null;
		}
		return null;
	}
	
	private BaseJob _findJob( final String jobID ) throws RemoteException, ServiceException, MdException
	{
		if( jobID != null && jobID.length() == 17 )
		{
			// The model cache is checked first, so an object already acquired in this session is
			// reused rather than loaded again.
			BaseJob job = (BaseJob)_baseModel.getObject( jobID );
			if( job == null )
			{
				final Job oJob = (Job)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, jobID, "Job" );
				job = (BaseJob)_omr.acquireObject( oJob );
			}
			return job;
		}
		return null;
	}
	
	private ITDataMart _findITDataMart( final String dmID ) throws RemoteException, ServiceException, MdException
	{
		ITDataMart dm = null;
		
		if( dmID != null && dmID.length() == 17 )
		{
			dm = (ITDataMart)_baseModel.getObject( dmID );
			if( dm == null )
			{
				final Group g = (Group)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, dmID, "Group"  );
				dm = (ITDataMart)_omr.acquireObject( g );
			}
		}
		return dm;
	}
	
	private DetailTable  _findDetailTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		DetailTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			// A cached table of a different subclass does not count as a hit. The table is then
			// loaded again, and the cast below throws ClassCastException if the acquired object is
			// not a DetailTable.
			if( bt != null && bt instanceof DetailTable )
			{
				_table =  (DetailTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (DetailTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	
	private StagedTable  _findStagedTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		StagedTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( bt != null && bt instanceof StagedTable )
			{
				_table =  (StagedTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (StagedTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	
	private SummaryTable _findSummaryTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		SummaryTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( bt != null && bt instanceof SummaryTable )
			{
				_table =  (SummaryTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (SummaryTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	

	private BasePhysicalTable _findTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		BasePhysicalTable _table = null;
		
		if( tableID != null && tableID.length() == 17 )
		{
			_table = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( _table == null )
			{
				_table = new BasePhysicalTable( tableID, _baseModel );
				ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable" );
				_table.loadFromOMR( _omr );
			}			
		}
		return _table;
	}
	
	private ITTemplateTable _findTemplateTable( final String adapterKey, final String tableName ) throws RemoteException, ServiceException, MdException, com.ralnoro.solutions.itms.models.data.AdapterNotFoundException
	{
		ITTemplateTable _table = null;
		
		final Adapter thisAdapter = new Adapter( _omr, adapterKey, _baseModel );
		// A constructor never returns null, so this test always passes.
		if( thisAdapter != null )
		{
			_table = thisAdapter.findTemplateTable( tableName );
		}
		return _table;
	}
	
	private BaseLibrary _findLibrary( final String libID ) throws RemoteException, ServiceException, MdException
	{
		BaseLibrary _lib = null;
		
		if( libID != null && libID.length() == 17 )
		{
			_lib = (BaseLibrary)_baseModel.getObject( libID );
			if( _lib == null )
			{
				_lib = new BaseLibrary( libID, _baseModel );
				ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, libID, "SASLibrary" );
				_lib.loadFromOMR( _omr );
			}
			else
			{
				// A cached library with no directories has its metadata loaded again, presumably
				// so they can be read; the cached object is still the one returned.
				if( _lib.getDirectories().length == 0 )
				{
					ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, libID, "SASLibrary" );
				}
			}
		}
		return _lib;
	}

	
	private ITFormula _findFormula( final String formulaID ) throws RemoteException, ServiceException, MdException
	{
		
		if( formulaID != null && formulaID.length() == 17 )
		{
			ITFormula formula = (ITFormula)_baseModel.getObject( formulaID );
			if( formula == null )
			{
				final Document doc = (Document)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, formulaID, "Document" );
				formula = (ITFormula)_omr.acquireObject(doc);
			}
			return formula;
		}
		return null;
	}
	

	// **************************************************
	//     Save the SAS Code to a file
	// **************************************************	
	private void _saveSASCodeToFile( final String SASCode, final String codePath ) throws PathCreationException
	{
		PrintWriter codeOut;
		
		try
		{
			// Any existing file at codePath is overwritten. An I/O failure is turned into
			// PathCreationException so that eraseITDM reports the code path.
			codeOut = new PrintWriter( new FileWriter( codePath ), true );
   			codeOut.write( SASCode );
	   		codeOut.close();
		}
		catch( final IOException e )
		{
			e.printStackTrace();
			throw new PathCreationException( e.getMessage() );
		}
	}

    // ---- members that stood in Dispatcher.8.java ----

    //  Holds the message of the last error that occurred


    /**
     * Each setter returns true when the value was accepted and passed to the model, and false when
     * it was rejected. Enumerated values are matched ignoring case but always stored in the
     * canonical spelling, so "force" is stored as "Force". A null value throws instead of
     * returning false.
     */
    private boolean _setDUPMODE(final AbstractStagingTransformationModel model,
                                final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "Inactive" ) ) {
            _persistedStringValue = "Inactive";
        } else if ( value.equalsIgnoreCase ( "Discard" ) ) {
            _persistedStringValue = "Discard";
        } else if ( value.equalsIgnoreCase ( "Force" ) ) {
            _persistedStringValue = "Force";
        } else if ( value.equalsIgnoreCase ( "Terminate" ) ) {
            _persistedStringValue = "Terminate";
        }

        if ( _persistedStringValue != null ) {
            model.setDupmode ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * Accepted values are Accept, Discard and Terminate, matched ignoring case; anything else
     * leaves the model unchanged.
     */
    private boolean _setFUTURE(final AbstractStagingTransformationModel model,
                               final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "Accept" ) ) {
            _persistedStringValue = "Accept";
        } else if ( value.equalsIgnoreCase ( "Discard" ) ) {
            _persistedStringValue = "Discard";
        } else if ( value.equalsIgnoreCase ( "Terminate" ) ) {
            _persistedStringValue = "Terminate";
        }

        if ( _persistedStringValue != null ) {
            model.setFutureData ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * The value must parse as a decimal int; "80" is stored as 80, while "80 " or "abc" returns
     * false without touching the model.
     */
    private boolean _setLRECL(final AbstractStagingTransformationModel model,
                              final String value) {
        try {
            final Integer lrecl = new Integer ( value );
            model.setLogicalRecordLength ( lrecl );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setPRESUMDURATION(final AbstractStagingTransformationModel model,
                               final String value) {
        try {
            final Integer lrecl = new Integer ( value );
            model.setPreSummarizationDuration ( lrecl );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    /**
     * Only JES2 or JES3 are accepted; the model is unchanged otherwise.
     */
    private boolean _setJES(final AbstractStagingTransformationModel model,
                            final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "JES2" ) ) {
            _persistedStringValue = "JES2";
        } else if ( value.equalsIgnoreCase ( "JES3" ) ) {
            _persistedStringValue = "JES3";
        }

        if ( _persistedStringValue != null ) {
            model.setJES ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * A library ID that is not found returns false and leaves _lastMessage untouched.
     */
    private boolean _setINPUTLIBRARY(final AbstractStagingTransformationModel model,
                                     final String libid) {
        try {
            final BaseLibrary lib = _findLibrary ( libid );
            if ( lib == null ) {
                return false;
            }
            model.setRawDataInputLibrary ( lib );
            return true;
        } catch ( final RemoteException e ) {
            // The exception text is kept for the caller, which only learns of failure through the
            // false return value.
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final ServiceException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final MdException e ) {
            e.printStackTrace ();
        }
        return false;
    }

    private boolean _setFILEDIRECTORY(final AbstractStagingTransformationModel model,
                                      final String value) {
        model.setRawDataInputFileDirectory ( value );
        return true;
    }

    private boolean _setINPUTTYPE(final AbstractStagingTransformationModel model,
                                  final String value) {
        model.setRawDataInputType ( value );
        return true;
    }

    private boolean _setSPINLIBID(final AbstractStagingTransformationModel model,
                                  final String libid) {
        //  Find a library with "SPIN" as the libref
        try {
            final BaseLibrary spinLib = _findLibrary ( libid );
            if ( spinLib != null ) {
                /*  Add a SpinLibrary keyword to the library if it does not
                 *  carry one yet
                 */
                if ( spinLib.getLibref ().equalsIgnoreCase ( "SPIN" ) ) {
                    // The OMR object behind the library is needed because keywords are stored on
                    // the repository object, not on the library model.
                    final SASLibrary spinOMR =
                        (SASLibrary) _omr.acquireOMRObject ( spinLib );
                    final AssociationList skl = spinOMR.getKeywords ();
                    // The library gets a new SpinLibrary keyword only when none of its existing
                    // keywords carries that exact, case-sensitive name, so repeated calls do not
                    // add duplicates.
                    boolean hasProperKey = false;
                    if ( skl.size () > 0 ) {
                        for ( int i = 0 ; i < skl.size () && !hasProperKey ; i++ ) {
                            final Keyword thisKey = (Keyword) skl.get ( i );
                            if ( "SpinLibrary".equals ( thisKey.getName () ) ) {
                                hasProperKey = true;
                            }
                        }
                    }
                    if ( !hasProperKey ) {
                        // The new keyword's ID is derived from the library ID through the model,
                        // so the keyword is created in the same repository context as the library
                        // it belongs to.
                        final String keyId =
                            model.getModel ().createIDForNewObject ( libid );
                        final CMetadata obj =
                            _omr.getOMRFactory ().createComplexMetadataObject ( _omr.getOMRStore (),
                                                                                "SpinLibrary",
                                                                                "Keyword",
                                                                                keyId );
                        final Keyword spinKey = (Keyword) obj;
                        // The keyword is attached to the association list and the list is written
                        // back before either object is updated, so both updates see the
                        // association.
                        skl.add ( spinKey );
                        spinOMR.setKeywords ( skl );
                        spinKey.updateMetadataAll ();
                        spinOMR.updateMetadataAll ();
                    }
                    // Reached whether the keyword was just created or already present; the model
                    // only ever holds a library whose libref is SPIN.
                    model.setSpinLibrary ( spinLib );
                    return true;
                } else {
                    // A library that exists but has another libref gets its own message and skips
                    // the generic message below.
                    _lastMessage = Message.format ( RB.getResources (),
                                                    "Dispatcher.Error.SpinLibref.fmt",
                                                    libid );
                    return false;
                }
            }
        } catch ( final RemoteException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final ServiceException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final MdException e ) {
            e.printStackTrace ();
        }
        // Reached when the library is not found or a lookup or update throws; this overwrites any
        // exception message stored above.
        _lastMessage = Message.format ( RB.getResources (),
                                        "Dispatcher.Error.SpinLibrary.fmt",
                                        libid );
        return false;
    }

    private boolean _setMACHINE(final AbstractStagingTransformationModel model,
                                final String value) {
        model.setMachine ( value );
        return true;
    }

    private boolean _setSITENAME(final AbstractStagingTransformationModel model,
                                 final String value) {
        model.setSiteName ( value );
        return true;
    }

    private boolean _setDELIMITER(final AbstractStagingTransformationModel model,
                                  final String value) {
        model.setDelimiter ( value );
        return true;
    }

    /**
     * Only "Y" or "N" are accepted, ignoring case; any other text returns false and the model
     * keeps its previous flag.
     */
    private boolean _setLET(final AbstractStagingTransformationModel model,
                            final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setLet ( _result );
        return true;
    }

    private boolean _setUSEVIEW(final AbstractStagingTransformationModel model,
                                final String value) {
        model.setDelimiter ( value );
        return true;
    }

    private boolean _setHOST(final AbstractStagingTransformationModel model,
                             final String value) {
        model.setHostName ( value );
        return true;
    }

    private boolean _setPASSWORD(final AbstractStagingTransformationModel model,
                                 final String value) {
        model.setPassword ( value );
        return true;
    }

    private boolean _setUSERID(final AbstractStagingTransformationModel model,
                               final String value) {
        model.setUserID ( value );
        return true;
    }

    private boolean _setRCMD(final AbstractStagingTransformationModel model,
                             final String value) {
        model.setRCMD ( value );
        return true;
    }

    private boolean _setAGELIMIT(final AbstractStagingTransformationModel model,
                                 final String value) {
        try {
            final Integer age = new Integer ( value );
            model.setAgeLimit ( age );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setPORT(final AbstractStagingTransformationModel model,
                             final String value) {
        try {
            final Integer port = new Integer ( value );
            model.setPort ( port );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setONTAPE(final AbstractStagingTransformationModel model,
                               final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setOnTape ( _result );
        return true;
    }

    private boolean _setDEBUG(final AbstractStagingTransformationModel model,
                              final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setDebug ( _result );
        return true;
    }

    /**
     * Unlike the boolean flags, this setting is stored as the text "Yes" or "No" rather than as a
     * boolean.
     */
    private boolean _setUSESNMPWALK(final SNMPTransformationModel model,
                                    final String value) {
        String _result = null;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = "Yes";
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = "No";
        } else {
            return false;
        }
        model.setUseSNMPWALK ( _result );
        return true;
    }

    private boolean _setRSHHOSTCMD(final SNMPTransformationModel model,
                                   final String value) {
        model.setRSHHostCommand ( value );
        return true;
    }

    private boolean _setSNMPWALKCMD(final SNMPTransformationModel model,
                                    final String value) {
        model.setSNMPWALKCommand ( value );
        return true;
    }

    private boolean _setSNMPHOSTFILE(final SNMPTransformationModel model,
                                     final String value) {
        model.setSNMPWALKHostFile ( value );
        return true;
    }

    private boolean _setACCESSCMDTYPE(final SNMPTransformationModel model,
                                      final String value) {
        model.setAccessCommandType ( value );
        return true;
    }

    private boolean _setSNMPCOLDUMPCMD(final SNMPTransformationModel model,
                                       final String value) {
        model.setSNMPColDumpCommand ( value );
        return true;
    }

    private boolean _setSNMPRRDCMD(final SNMPTransformationModel model,
                                   final String value) {
        model.setRRDToolCommand ( value );
        return true;
    }

    /**
     * The number is parsed only to validate it; the model receives the original text, so "007" is
     * stored as "007", not "7".
     */
    private boolean _setSNMPRRDNUMDAYS(final SNMPTransformationModel model,
                                       final String value) {
        try {
            new Integer ( value );
            model.setRRDToolNumDays ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setSNMPCOMMUNITY(final SNMPTransformationModel model,
                                      final String value) {
        model.setSNMPWALKCommunity ( value );
        return true;
    }

    private boolean _setUWCODE(final UserWrittenStagingTransformationModel model,
                                      final String value) {
        model.setUWCode ( value );
        return true;
    }

    /**
     * The Y/N value is translated through _getYESNO, so "y" is stored as "Yes"; a null translation
     * means the input was neither Y nor N.
     */
    private boolean _setUWTARGETS(final UserWrittenStagingTransformationModel model,
                               final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTARGETS ( _result );
        return true;
    }

    private boolean _setUWSOURCE(final UserWrittenStagingTransformationModel model,
                                 final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setSOURCE ( _result );
        return true;
    }

    private boolean _setUWTARGETOPTIONS(final UserWrittenStagingTransformationModel model,
                                        final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTARGET_OPTIONS ( _result );
        return true;
    }

    private boolean _setUWTABINFO(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTABINFO ( _result );
        return true;
    }

    private boolean _setUWATTRIB(final UserWrittenStagingTransformationModel model,
                                 final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setATTRIB ( _result );
        return true;
    }

    private boolean _setUWCOMPUTED(final UserWrittenStagingTransformationModel model,
                                   final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setCOMPUTED ( _result );
        return true;
    }

    private boolean _setUWCOLLIST(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setCOLLIST ( _result );
        return true;
    }

    private boolean _setUWMISSING(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setMISSING ( _result );
        return true;
    }

    private boolean _setUWIDVARIABLE(final UserWrittenStagingTransformationModel model,
                                     final String value) {
        model.setIDVARIABLE ( value );
        return true;
    }

    private boolean _setUWTIMESTAMPVARIABLE(final UserWrittenStagingTransformationModel model,
                                            final String value) {
        model.setTIMESTAMPVARIABLE ( value );
        return true;
    }

    private boolean _setUWENDFILEVARIABLE(final UserWrittenStagingTransformationModel model,
                                          final String value) {
        model.setENDFILEVARIABLE ( value );
        return true;
    }

    private boolean _setUWINTVALUE(final UserWrittenStagingTransformationModel model,
                                   final String value) {
        model.setINTVALUE ( value );
        return true;
    }

    /**
     * Parsed only for validation; the string itself is stored unchanged.
     */
    private boolean _setUWRANGESVALUE(final UserWrittenStagingTransformationModel model,
                                      final String value) {
        try {
            new Integer ( value );
            model.setRANGESVALUE ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setUWSYSTEMSVALUE(final UserWrittenStagingTransformationModel model,
                                       final String value) {
        try {
            new Integer ( value );
            model.setSYSTEMSVALUE ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setUWKEEPVALUE(final UserWrittenStagingTransformationModel model,
                                    final String value) {
        try {
            new Integer ( value );
            model.setKEEPVALUE ( Integer.parseInt(value) );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    /**
     *  Translate a "Y" or "N" as a "Yes" or a "No"
     */
    private static String _getYESNO(String value) {
        String _result = null;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = "Yes";
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = "No";
        }
        return _result;
    }

    /**
     *   Get a random suffix to attach to a metadata object's name.
     *
     * @return a string holding a random number (at most 5 digits)
     *          as a string
     */
    private static String _getRandomSuffix() {
        // A new generator per call is seeded independently, so no state is shared between calls.
        final Random rand = new Random ();
        // nextInt(99999) yields 0 to 99998, so the suffix has one to five digits and carries no
        // leading zeros; for example 42 gives "42". It is not unique, so two names may receive the
        // same suffix.
        final String randInt = Integer.toString ( Math.abs ( rand.nextInt ( 99999 ) ) );
        return randInt;
    }

    /**
     *  Delete the metadata of the given IT data mart
     */
    private boolean _deleteITDataMartMetadata(final OMRAdapter omr,
                                              final ITDataMart itDataMart) {
        try {
            // Deletion runs without a user present, so a batch interaction object stands in for
            // the dialogs a delete may raise.
            final OperationUserInteractionInterface opUI =
                new BatchUserInteraction ();
            final Group mdoGroup = (Group) omr.acquireOMRObject ( itDataMart );
            final LogicalObjectInterface dm =
                Factory.getInstance ().getObject ( mdoGroup );
            return dm.delete ( opUI );
        } catch ( final Exception e ) {
            e.printStackTrace ();
            return false;
        }
    }

    /**
     *  A FilenameFilter that accepts files with the given extension.
     */
    public class FileExtension implements FilenameFilter {

        private String m_extension;

        public FileExtension(final String ext) {
            // The extension is lowered once with a fixed locale so matching does not depend on the
            // default locale.
            m_extension = ext.toLowerCase ( Locale.US );
        }

        public boolean accept(final File dir,
                              final String name) {
            // Matching is a plain suffix test ignoring case: with ext ".sas", "JOB.SAS" is
            // accepted, and with ext "sas" without a dot, "mysas" is accepted too.
            return name.toLowerCase ( Locale.US ).endsWith ( m_extension );
        }
    }
}
