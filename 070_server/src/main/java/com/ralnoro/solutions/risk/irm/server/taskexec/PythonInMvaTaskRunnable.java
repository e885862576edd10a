package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.liveetl.LiveEtlService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTaskLogErrorException;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs a Python task by wrapping it in an MVA task that executes irm_node_run_py.sas, then appends
 * a generated call to the irm_node_exec_pytask macro with all paths and settings for this task.
 */
final public class PythonInMvaTaskRunnable extends MvaTaskRunnable {
	/**
	 * Log4j logger.
	 */
	private final static Logger logger = LogManager.getLogger(PythonInMvaTaskRunnable.class);
	
	/*
	 * System property holding the maximum number of numeric columns written to the SAS 7bdat output data.
	 */
	final static String PYTHONTASK_SAS7B_OUTPUT_MAX_NUM_COLS = "com.ralnoro.solutions.risk.irm.server.pythontask.sas7boutput.maxnumcols";

	/*
	 * System property holding the maximum string length written to the SAS 7bdat output data.
	 */
	final static String PYTHONTASK_SAS7B_OUTPUT_MAX_STR_LEN = "com.ralnoro.solutions.risk.irm.server.pythontask.sas7boutput.maxstrlen";
	
    
	
	/**
	 * This lock is to synchronize setting of static list _sas_code_to_run_static_list.
	 */
	private static Object _codeLinesLock = new Object();
	
	/**
	 * This is a static cache of the SAS code that runs a Python file, this is all 
	 * except the section with macro call irm_node_exec_pytask.
	 */
	private static ArrayList<String> _sas_code_to_run_static_list = null;
	
	/*
	 * The python task being run
	 */
	private PythonTask thePyTask;
	
	/**
	 * Constructor.
	 * 
	 * @param theTaskIn
	 * @param taskFinishListeners
	 * 
	 * @throws IllegalArgumentException when the python task does not have a federated area
	 */
	public PythonInMvaTaskRunnable(PythonTask theTaskIn, Observer[] taskFinishListeners) {
		// The wrapping MVA task starts with empty input and output data sets; the Python task's
		// own data is read from thePyTask when the code is built.
		super (new MvaTask(theTaskIn.getId(), theTaskIn.getName(), new HashSet<>(),
				   new HashSet<TaskData>(), "irm_node_run_py.sas",theTaskIn.getTaskPropertiesMap() ),
				   taskFinishListeners);
		//set other information
		MvaTask mvaTask = (MvaTask)getTask();
		mvaTask.setProcessKey(theTaskIn.getProcessKey());
		mvaTask.setLogFile(theTaskIn.getLogFile());
		// The log file is set from the Python task, but writing it is switched off here; run()
		// only appends the exception message and error lines to it on failure.
		mvaTask.setWriteLogFile(false);
		
		thePyTask = theTaskIn;
		
		//need not percent-include
		setUsePercentInclude(false);
		
		// Validation happens after super() and after the fields are set, so listeners can be told
		// of the failure before the exception leaves the constructor.
		if (thePyTask.getFederatedAreaId() == null) {
			final String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.nullFAIdOnTask.fmt.txt", 
					thePyTask.getId(),thePyTask.getName() );

			final IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			setException(iae);
	        // are there any observers yet?
	        if (taskFinishListeners != null) {
	            // Listeners are notified before throwing because no run() will ever happen to
	            // report the end of this task.
	            endOfRunNotification();
	        }
	        
			throw iae;
		}
	}
	
	/**
	 * This is the SAS code *without* : 1) the code that executes
	 * PY task (i.e., macro call to irm_node_exec_pytask(...) has not been added yet),
	 * 2) that part of SAS code that includes the py task code may change every 
	 * time, in fact, is different for each task.
	 * @param helper the federated content helper
	 * @param theTask the task. 
	 * @return the cached lines of the file 'irm_node_run_py.sas'
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private ArrayList<String> getStaticCodeToRun(FederatedContent helper, MvaTask theTask) throws FileNotFoundException, IOException {
		// Checked once without the lock and never re-checked inside it, so two threads arriving
		// together can both load the file; both store equal lists, the later one replacing the
		// earlier.
		if (_sas_code_to_run_static_list == null) {
			synchronized (_codeLinesLock) {
				logger.debug("Looking for file 'irm_node_run_py.sas' in reference federated areas.");
				final FederatedAreaFile fedFile = helper.findTaskNodeFile("irm_node_run_py.sas");
				if ( fedFile == null ) {
					
					final String msg = ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.couldnotFindFile.fmt.txt", 
							"irm_node_run_py.sas");
					final FileNotFoundException fne = new FileNotFoundException(msg);
					logger.error(msg, fne);
					
					throw fne;
				}
				
				logger.debug("Reading code to run file '"+fedFile.getFilename()+"'.");
				// This result is discarded, so the file is loaded twice on each first fill of the
				// cache.
				Arrays.asList( 
						MvaTaskThread.getFederatedContentHelper().loadFederatedFile(theTask, fedFile) );
				_sas_code_to_run_static_list = new ArrayList<String> (
						Arrays.asList( 
								MvaTaskThread.getFederatedContentHelper().loadFederatedFile(theTask, fedFile) )
						);
			}
		}
		// Callers get the shared cached list itself; getCodeToRun copies it before appending, and
		// any caller that changes it in place changes it for every later task.
		return _sas_code_to_run_static_list;
	}
	
	private String getPyTaskFederatedAreaId(JobFlowTask pyTaskIn) throws FileNotFoundException {
		String fedIdOut = pyTaskIn.getFederatedAreaId();
		final FederatedContent helper = MvaTaskThread.getFederatedContentHelper();
		if ( fedIdOut != null ) {
			logger.debug("Returning federated id of task '"+fedIdOut+"'.");
			return fedIdOut;
		}
		
		// Reached only when the task has no federated area id; the cast assumes the task is a
		// PythonTask.
		final String source = ((PythonTask )pyTaskIn).getPyCodePath();
		logger.debug("Searching for federated id of task ID='"+pyTaskIn.getId()+"' ('"+pyTaskIn.getName()+"') using '"+source+"'");
		final FederatedAreaFile fedFile = helper.findTaskNodeFile(source);
		if (fedFile != null)
			fedIdOut = fedFile.getFederatedID();
		
		return fedIdOut;
	}
	
	/**
	 * Builds a comma-separated search path: the task area's nodes and packages folders come first,
	 * then those of every area from the task area onward in the order getAllFederatedAreaRootPaths
	 * returns. The task area therefore shows up twice when it is in that list.
	 */
	private String getIrmModulePathsFromAllFas(String taskFaRootPath) {
		final StringBuffer sb = new StringBuffer(2048);
		
		sb.append( taskFaRootPath).append("/").append( "source" ).append("/")
			.append( "python").append("/")
			.append( "nodes").append(",");
		sb.append( taskFaRootPath).append("/").append( "source" ).append("/")
			.append( "python").append("/")
			.append( "packages").append(",");
		
		int index = -1;
		boolean inList = false;
		
		final FederatedContentHelper faHelper = LiveEtlService.getInstance().getFederatedAreaHelper();
		final List<String> list = faHelper.getAllFederatedAreaRootPaths();
		for (String faRootPath : list) {
			index ++;
			if ( faRootPath.equals(taskFaRootPath) ) {
				inList = true;
				break;
			}
		}
		
		// When the task root is not in the list, index ends at size-1 but start stays 0, so every
		// area is added.
		int start = 0;
		if (inList) {
			start = index;
		}
		for (int i=start; i<list.size(); i++) {
			final String path = list.get(i);
			sb.append( path).append("/").append( "source" ).append("/")
				.append( "python").append("/")
				.append( "nodes").append(",");
			sb.append( path).append("/").append( "source" ).append("/")
				.append( "python").append("/")
				.append( "packages").append(",");
		}
		
		// Drops the trailing comma. The buffer is never empty here, since the task area entries
		// are always appended first.
		if ( sb.length() > 0 ) {
			sb.setLength(sb.length()-1);
		}
		
		return sb.toString();
	}
	
	/**
	 * Gets the String array for the code to run in the task.
	 * @param fedId The federated area ID.
	 * @param theExecutor The MVA Task executor instance that handles calls to the SAS server to start tasks 
	 * @param helper the FederatedContent implementation.
	 * @param theTask fully built task object to run.
	 * @return the String array for the code to run in the task
	 * @throws FileNotFoundException when the "irm_node_run_py.sas" file cannot be found
	 * @throws IOException when the "irm_node_run_py.sas" file cannot be read
	 */
	@Override
	protected String[] getCodeToRun(String fedId,
			MvaExecutionInterface theExecutor, FederatedContent helper, MvaTask theTask) 
			throws FileNotFoundException, IOException {
		// A copy, so the lines appended below do not get into the static cache.
		final ArrayList<String> codeList = new ArrayList<String>( getStaticCodeToRun(helper, theTask) );
		final String highestPlatformFaId = helper.getHighestReferenceFederatedId();
		final String platformFaRootPath = helper.getFederateAreaRoot(highestPlatformFaId).getRootPath();
		final String pyExecutorPath = platformFaRootPath + "/" + "source" + "/"
				+"python" + "/"
				+ "nodes" + "/" 
				+ "irm_exec_pytask.py";
		
		final FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
		final String pyFedId = getPyTaskFederatedAreaId(thePyTask);
		final FederatedAreaRoot taskFedRoot = helper.getFederateAreaRoot(pyFedId, service);
		//code lines begin with source path
		String pyTaskCodePath = taskFedRoot.getRootPath()+"/"+"source"+"/"+"python"+"/"+"nodes"+"/"+""+thePyTask.getPyCodePath();
		pyTaskCodePath = IOUtils.normalizePath(pyTaskCodePath);
		
		//get input data paths
		final StringBuffer sb = new StringBuffer ();
		ArrayList<TaskData> input_taskdata = new ArrayList<TaskData>(thePyTask.getInputData());
		for (TaskData input : input_taskdata) {
			String path = input.getPath();
			if (path == null)
				throw new IllegalArgumentException("Unexpected null input data path for python task. " + 
						"task:  " + thePyTask.getName() + ", data: "+input.getName());
			
			String fileName = FilenameUtils.getName(path);
			String macroVar = input.getMacroVar();
			String name = fileName;
			// A macro variable name, without a leading "%", takes the place of the file name as
			// the key in name=path.
			if (macroVar  != null && macroVar.length() > 0) {
				name = macroVar;
				if (name.startsWith("%") ) {
					name = name.substring(1);
				}
			}
			
			//if input is partitioned, and not rank matching, then it needs a partition prefix
			if (input.isPartition() && input.getProperty("rank") == null) {
				path = "[partition:"+input.getMaxRank()+":"+fileName+"]"
						+ DataImportExportService.getPartitionDataPath(input, 0);
			}
			sb.append(name).append('=').append(path).append(',');
		}
		// Removes the trailing comma; with no inputs the string stays empty.
		if (sb.length() > 0) sb.setLength(sb.length()-1);
		String input_list_str = sb.toString();
		sb.setLength(0);
		
		String sas7_output_data_name = null;
		String sas7_output_data_dir = null;
		//get output data paths and macro variables
		ArrayList<TaskData> output_taskdata = new ArrayList<TaskData>(thePyTask.getOutputData());
		for (TaskData output : output_taskdata) {
			String path = output.getPath();
			if (path == null)
				throw new IllegalArgumentException("Unexpected null output data path for python task. " +
						"task:  " + thePyTask.getName() + ", data: "+output.getName());
			

			String name = FilenameUtils.getName(path);
			String ext = FilenameUtils.getExtension(name);
			// At most one sas7bdat output is allowed; a second one throws. Its base name and
			// directory are passed to the macro separately.
			if ( ext.equalsIgnoreCase("sas7bdat") ) {
				if (sas7_output_data_name!=null) {
					throw new IllegalArgumentException("Unexpected more than one output data " +
							"in SAS7B of a python task. task:  " + thePyTask.getName() + ", data:  "
							+ sas7_output_data_name+", "+output.getName());
				}
				sas7_output_data_name = FilenameUtils.getBaseName(path);
				sas7_output_data_dir = FilenameUtils.getFullPathNoEndSeparator(path);
			}
			
			String macroVar = output.getMacroVar();
			if (macroVar  != null && macroVar.length() > 0) {
				name = macroVar;
				if (name.startsWith("%") ) {
					name = name.substring(1);
				}
			}
			
			sb.append(name).append('=').append(path).append(',');
		}
		if (sb.length() > 0) sb.setLength(sb.length()-1);
		String output_list_str = sb.toString();
		
		String task_property_list_str = "";
		// Only an Integer rank is used. Any other type fails the cast, is logged, and leaves the
		// property list empty.
		Object rank = thePyTask.getTaskProperty("rank");
		if (rank != null) {
			try {
				int iRank = ((Integer) rank).intValue();
				task_property_list_str = "rank="+iRank;
			}
			catch (Exception e) {
				logger.error("Caught exception when convert task rank property.", e);
			}
		}
		
		//prepare module path list
		String irm_module_path_list_str = getIrmModulePathsFromAllFas(taskFedRoot.getRootPath());
		irm_module_path_list_str = irm_module_path_list_str+","+platformFaRootPath+"/"+"source"+"/"
				+"python" + "/"
				+ "packages";
		
		
		final String irm_utils_path = platformFaRootPath + "/" + "source" + "/"
				+"python" + "/"
				+ "packages/irm_utils.py";
		
		final int max_num_cols;
		final int max_str_len;
		
		final String strValue  = System.getProperty(PYTHONTASK_SAS7B_OUTPUT_MAX_NUM_COLS, "100");
		final String strValue2 = System.getProperty(PYTHONTASK_SAS7B_OUTPUT_MAX_STR_LEN,  "32");
		
		int value1 = 100;
		int value2 = 32;
		
		// Both values are parsed in a single try, so a bad column count also resets the string
		// length to 32, even though the warning names only the column property.
		try {
			value1 = Integer.valueOf(strValue);
			value2 = Integer.valueOf(strValue2);
		}
		catch (Exception e) {
			logger.warn(
				"Caught exception parsing property "+PYTHONTASK_SAS7B_OUTPUT_MAX_NUM_COLS+", value: "+strValue
				+". Default value of 100 was used.", e);
		}
		finally {
			max_num_cols = value1;
			max_str_len = value2;
		}
		
		final ArrayList<String> codeList2 = new ArrayList<String> ();
		
		//use macro call rather than %include
		codeList2.add("%irm_node_exec_pytask(");
		// %nrstr keeps SAS from resolving any % or & found in the paths or lists.
		codeList2.add( "\tirm_py_executor_path=%nrstr("+normalizeFilePath( pyExecutorPath )+")," );
		codeList2.add( "\tirm_py_utils_path=%nrstr("+normalizeFilePath( irm_utils_path )+")," );
		codeList2.add( "\tirm_module_path_list_str=%nrstr("+normalizeFilePath( irm_module_path_list_str )+")," );
		codeList2.add( "\tpy_task_code_path=%nrstr("+normalizeFilePath( pyTaskCodePath )+")," );
		codeList2.add( "\tpy_task_log_path=%nrstr("+normalizeFilePath( thePyTask.getLogFile() )+")," );
		codeList2.add( "\tinput_list_str=%nrstr("+normalizeFilePath( input_list_str )+")," );
		codeList2.add( "\toutput_list_str=%nrstr("+normalizeFilePath( output_list_str )+")," );
		// The property list and the data set name skip normalizeFilePath, so no slash conversion
		// is applied to them.
		codeList2.add( "\ttask_property_list_str=%nrstr("+ task_property_list_str +")," );
		codeList2.add( "\tsas7_output_data_name=%nrstr("+ (sas7_output_data_name==null ? "" : sas7_output_data_name) +")," );
		codeList2.add( "\tsas7_output_data_dir=%nrstr("+ (sas7_output_data_dir==null ? "" : normalizeFilePath(sas7_output_data_dir)) +") ," );
		codeList2.add( "\tmax_num_cols="+ max_num_cols + " ," );
		codeList2.add( "\tmax_str_len=" + max_str_len + " ," );
		codeList2.add( "\tdebug=%nrstr(" + thePyTask.isDebug() + ") );" );
		
		// The generated lines hold no newlines, so this debug text is joined into one line.
		if (logger.isDebugEnabled()) {
			sb.setLength(0);
			for (String line: codeList2) {
				sb.append(line);
			}
			logger.debug("SAS code to run python task "+thePyTask.getName()+"\n"+sb.toString());
		}
		
		if (logger.isTraceEnabled()) {
			logger.trace("PythonInMvaTaskRunnable.getCodeToRun: the MVA task's data, "
					+ "inputs:  "+getTask().getInputData() +",   outputs: "+getTask().getOutputData());
		}
		
		codeList.addAll( codeList2 );
		
		final String[] retArray = new String[codeList.size()];
		return codeList.toArray(retArray);
	}

	/**
	 * On Windows converts / to \ , in other operating systems it does nothing.
	 * 
	 * @param path As is
	 * @return Same as it was received, except \ instead of / if running Windows
	 */
	public static String normalizeFilePath(String path) {
		// Replaces every "/" in the string, so on Windows it also touches the comma-separated path
		// lists and name=path entries. A null path throws.
		if ( RemoteUtils.isWindows() ) {
			final String path2 = path.replace("/", "\\");
			return path2;
		}
		else {
			return path;
		}
	}
	
	@Override
	public void run() {
		// Error handling comes after the base run, which stores any failure in getException().
		super.run();
		
		//collect error lines if there are any
		final Throwable t = getException();
		if (t!=null) {
			
			String[] errorLines = null;
			if ( t instanceof MvaTaskLogErrorException ) {
				errorLines = ((MvaTaskLogErrorException)t).getTheErrorLines();
			}
			
			//write exception detail into task log file
			try {
				String logFilePath = getTask().getLogFile();
				File logFile = new File(logFilePath);
				List <String> logLines = new ArrayList <String> ( Arrays.asList( new String[] { t.getMessage() }  ) );		
				if (errorLines!=null && errorLines.length>0) {
					logLines.addAll( Arrays.asList( errorLines ) );
				}
				// Opened in append mode, so the error text goes after whatever the SAS session
				// already wrote.
				FileUtils.writeLines(logFile, StandardCharsets.UTF_8.name(), logLines, "\n", true);
			}
			catch (Exception e2) {
				logger.error("Caught exception when writting error generating one-time creadentials to task log file.", e2);
			}
		}
	}

}
