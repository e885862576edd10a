package com.ralnoro.solutions.risk.irm.server.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of executable job flow tasks. It keeps both the old string table sets and the TaskData
 * sets.
 */
public abstract class JobFlowTask extends Task
{
	@Deprecated
	private Set<String> _inputTables;
	@Deprecated
	private Set<String> _outputTables;

	private Set<TaskData> _inputData;
	private Set<TaskData>	_outputData;
	
	private String _logFile;
	private String _logFileUrl;
	private String _baseDocUrl;
	private boolean _poolable = true;
	private boolean _writeLogFile = true; // Write normal sas log file by default
	private boolean _debug = false;
	private String _federatedAreaId;
	private boolean  _alwaysExecute = false;
	/**
	 * Transient, so after deserialization it can be null; always reach it through
	 * getTaskProperties.
	 */
	private transient HashMap<String, Object> _taskProperties = new HashMap<String, Object>();
	 private long lastSubmittedTimestamp;
	private long lastDoneExecutionTimestamp;
		
		
	/**
	 * Recreates the map when it is null.
	 */
	private HashMap<String, Object> getTaskProperties() {
		if (_taskProperties == null) {
			_taskProperties = new HashMap<String, Object>();
		}
		return _taskProperties;
	}
	
	public JobFlowTask()
	{
		_inputTables = new HashSet<>();
		_outputTables = new HashSet<>();
		_inputData = new HashSet<TaskData>();
		_outputData = new HashSet<TaskData>();
	}

	@Deprecated
	public JobFlowTask(String taskName, Set<String> inputTables, Set<String> outputTables) {
		// Leaves the TaskData sets null, so addInputData, addOutputData, getOutputData by name and
		// isOutputDataPartitioned throw NullPointerException on tasks built this way.
		setName(taskName);
    	_inputTables = inputTables;
    	_outputTables = outputTables;
	}
	
	@Deprecated
	public JobFlowTask(String taskId, String taskName, Set<TaskData> inputData, Set<TaskData> outputData) {
		// Starts the string table sets empty.
		setId(taskId);
		setName(taskName);
		_inputTables = new HashSet<>();
		_outputTables = new HashSet<>();
    	_inputData = inputData;
    	_outputData = outputData;		
	}

	@Deprecated
	public void addInputTable(TaskData in)	{
		if (in!=null)
		_inputData.add(in);
	}

	public void addInputData(TaskData in)	{
		if (in!=null)
		_inputData.add(in);
	}
	
	@Deprecated
	public void addInputTable(String in)
	{
		_inputTables.add(in);
	}
	
	@Deprecated
	public void addOutputTable(TaskData out)	{
		if (out!=null)
		_outputData.add(out);
	}

	public void addOutputData(TaskData out)	{
		if (out!=null)
		_outputData.add(out);
	}
	
	@Deprecated
	public void addOutputTable(String out)
	{
		_outputTables.add(out);
	}


	/**
	 * 
	 * @return Set<String> input tables
	 * @deprecated
	 */
	@Deprecated
	public Set<String> getInputTables()	{
		return _inputTables;
	}

	public Set<TaskData> getInputData() { 	return _inputData; }
	
	/**
	 * 
	 * @return Set<String> output tables
	 * @deprecated
	 */
	@Deprecated
	public Set<String> getOutputTables()
	{
		return _outputTables;
	}

	public Set<TaskData>	getOutputData()
	{
		return _outputData;
	}
	
	/**
	 * 
	 * @param taskDataName
	 * @return TaskData that has the same name of <i>taskDataName</i>. If there is no such name, returns <code>null</code>
	 */
	public TaskData getOutputData(String taskDataName)	{
		TaskData data = null;
		
		if ( taskDataName != null )	{
			for (TaskData out : _outputData)	{
				if ( taskDataName.equals( out.getName() ) )	{
					data = out;
					break;
				}
			}
		}
		
		return data;
	}
	public String getBaseDocUrl() {
		return _baseDocUrl;
	}
	public void setBaseDocUrl(String value) {
		this._baseDocUrl = value;
	}
	
	public void setLogFileUrl(String logFileUrl)	{
		_logFileUrl = logFileUrl;
	}

	public String getLogFileUrl()	{
		return _logFileUrl;
	}

	/**
	 * Sets the path to the location where the task's log file will be stored.
	 * 
	 * @param logFilePath
	 */
	public void setLogFile(String logFilePath)	{
		this._logFile = logFilePath;
	}
	
	/**
	 * Gets the path to the location where the task's log file will be stored.
	 * 
	 * @return the log file path
	 */
	@JsonIgnore
	public String getLogFile() {
		return this._logFile;
	}
	
	public String getFederatedAreaId() {
		return _federatedAreaId;
	}
	public void setFederatedAreaId(String value) {
		this._federatedAreaId = value;
	}
	
	/**
	 * Sets to <code>true</code> if this task will be executed always or <code>false</code> otherwise.
	 * The default value is always <code>false</code>.
	 */
	public void setAlwaysExecute(boolean value) {
		this._alwaysExecute = value;
	}
	
	
	/**
	 * Returns <code>true</code> if this task will be executed always or <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if this task will be executed always or <code>false</code> otherwise.
	 */
	public boolean isAlwaysExecute() {
		return this._alwaysExecute;
	}
	
	/**
	 * Copies the sets' contents into this object's sets, which keep their identity; the TaskData
	 * elements themselves are shared. Task properties, debug, writeLogFile and the timestamps are
	 * not copied.
	 */
	public void copyFrom(JobFlowTask rhs)
	{
		super.copyFrom(rhs);
		_logFile = rhs._logFile;
		_logFileUrl = rhs._logFileUrl;
		_baseDocUrl = rhs._baseDocUrl;
		_federatedAreaId = rhs._federatedAreaId;
		_poolable = rhs._poolable;

		_inputTables.clear();
		_inputTables.addAll(rhs._inputTables);
		
		_outputTables.clear();
		_outputTables.addAll(rhs._outputTables);
		
		_inputData.clear();
		_outputData.clear();
		
		_inputData.addAll(rhs._inputData);
		_outputData.addAll(rhs._outputData);
		 _alwaysExecute = rhs._alwaysExecute;
	}
	
	@Override
	public String toString()
	{
		StringBuffer value = new StringBuffer( getName() + "[" + getId() + "] - Status = " + getExecutionStatus() + " - Key = " + getKey()+"\n");
		value.append(" - Incoming: "); value.append(getIncomingFlows()); value.append( "\n" );
		value.append(" - Outgoing: "); value.append(getOutgoingFlows()); value.append( "\n" );
		value.append(" - Input: "); value.append(getInputData()); value.append( "\n" );
		value.append(" - Output: "); value.append(getOutputData()); 

		return value.toString();
	}
	
	public void setWriteLogFile(boolean in) { 
		_writeLogFile = in;
	}
	
	@JsonIgnore
	public boolean getWriteLogFile() { 
		return _writeLogFile;
	}
	
	@JsonIgnore
	public boolean isPoolable()
	{
		return _poolable;
	}
	
	public void setPoolable(boolean in)
	{
		_poolable = in;
	}

	@JsonIgnore
	public boolean isSkipPreExecutionCleanup(){
		boolean noPreExecCleanup = false;
		// The key is spelled as shown ("ouputs") and must match exactly; the stored value must be
		// a String or the cast fails.
		Object noPreExecCleanupStr = getTaskProperties().get("skip_remove_ouputs_before_execution");
		if (noPreExecCleanupStr != null && ((String)noPreExecCleanupStr).equalsIgnoreCase("true")){
			noPreExecCleanup = true;
		}
		return noPreExecCleanup;
	}
	
	
	/**
	 * Clearing removes the key rather than storing "false"; the getter treats both the same.
	 */
	public void setSkipPreExecutionCleanup(boolean in) {
		if (in) {
			getTaskProperties().put("skip_remove_ouputs_before_execution", "true");
		} else {
			getTaskProperties().remove("skip_remove_ouputs_before_execution");
		}
	}
	
	@Override
	public abstract JobFlowTask clone();

	/**
	 * Adds a name-object pair to the job flow task's properties.
	 * @param name
	 * @param value
	 * @return the previous value or <code>null</code> if it has none.
	 */
	public Object addTaskProperty(String name, Object value) {
		if (name != null && value != null) {
			return getTaskProperties().put(name, value);
		}
		throw new RuntimeException("Unexcepted null property key or null value. key:" + name + ", value=" + value); //$NON-NLS-1$  //$NON-NLS-2$
	}
	
	public Object getTaskProperty(String name) {
		return getTaskProperties().get(name);
	}
	
	@JsonIgnore
	public final HashMap<String, Object> getTaskPropertiesMap() {
		return getTaskProperties();
	}

	public void setDebug( boolean isDebugMode ) {
		_debug = isDebugMode;
	}
	
	/**
	 * Returns true if debug mode has been enabled.
	 */
	public boolean isDebug() {
		return _debug;
	}

	public boolean isOutputDataPartitioned() {
		Set<TaskData> set = this.getOutputData();
		for (TaskData data : set)
		{
			if (data.isPartition())
				return true;
		}
		return false;
	}

	@JsonIgnore
	public long getLastSubmittedTimestamp() {
		return lastSubmittedTimestamp;
	}

	public void setLastSubmittedTimestamp(long lastSubmittedTimestamp) {
		this.lastSubmittedTimestamp = lastSubmittedTimestamp;
	}

}
