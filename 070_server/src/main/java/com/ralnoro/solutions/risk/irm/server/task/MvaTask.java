package com.ralnoro.solutions.risk.irm.server.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single node in a DAG of SAS MVA jobs that operate on a block of datasets/other resources for input and output of those resources
 * 
 *
 */
@JsonIgnoreProperties(value="taskPropertiesMap")
public class MvaTask extends JobFlowTask {
	
	/**
	 * Tasks are skippable unless a caller turns it off.
	 */
	protected boolean skippable = true;
	
	protected boolean storeSetupLines = false;
	protected boolean storeTaskLines = false;
	protected boolean storeTeardownLines = false;

	/**
	 * A value of -1 means no execution time has been recorded yet.
	 */
	protected long _execTimeInMS = -1;
	
	protected String effectiveFAId = null;
	
	/**
	 * Path to the SAS code file
	 */
	protected String sasCodePath;
	
	/**
	 * Starts empty rather than null, so callers can read the stored lines before any have been
	 * stored.
	 */
	protected String[] storedLogLines = new String[0];
	
	public MvaTask() {
		super();
	}
	
	/**
	 * @return the sasCodePath
	 */
	public String getSasCodePath() {
		return sasCodePath;
	}

	/**
	 * @param sasCodePath the sasCodePath to set
	 */
	public void setSasCodePath(String sasCodePath) {
		this.sasCodePath = sasCodePath;
	}

	@Deprecated
	public MvaTask(String taskName, Set<String> inputTables,
			Set<String> outputTables, String sasCodePath) {
		super(taskName, inputTables, outputTables);
		this.sasCodePath = sasCodePath;
	}
	
	public MvaTask(String taskId, String taskName, Set<TaskData> inputData,
			Set<TaskData> outputData, String sasCodePath) {
		super(taskId, taskName, inputData, outputData);
		this.sasCodePath = sasCodePath;
	}
	
	public MvaTask(String taskId, String taskName, Set<TaskData> inputData,
			Set<TaskData> outputData, String sasCodePath, HashMap<String, Object> taskProperties) {
		super(taskId, taskName, inputData, outputData);
		
		for(Map.Entry<String, Object> entry : taskProperties.entrySet())
		{
		     this.addTaskProperty(entry.getKey(), entry.getValue());
		}
		
		this.sasCodePath = sasCodePath;
	}
	
	@Override
	public JobFlowTask clone() {
		// The code path is set before copyFrom, and the macro variables are copied after it. Added
		// inputs, log flags and timing are not copied here.
		MvaTask clone = new MvaTask();
		clone.setSasCodePath(sasCodePath);
		clone.copyFrom(this);
		for (String macroVarName : macroVarsMap.keySet()) {
			String value = macroVarsMap.get(macroVarName);
			clone.addMacroVariable(macroVarName, value);
		}
		// The clone gets a fresh key so it is not treated as the same graph node as the source.
		clone.resetKey();
		return clone;
	}
	
	//-------------------------------------------------------------------------
	// Macro variable collection
	//-------------------------------------------------------------------------
	private Map<String, String> macroVarsMap = new HashMap<String, String>();

	/**
	 * Add a macro variable that can be replaced in the code during execution
	 * 
	 * @param name Must be non-null and not changed
	 * @param value Set in the code, can be empty string but must be a non null string
	 * @throws IllegalArgumentException Throw for null values of any kind
	 */
	public void addMacroVariable(String name, String value) throws IllegalArgumentException {
		if (name == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.macrovarnameaddnull.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			throw e;
		}
		if (value == null) {
			String msg =
					ServerLocaleHelper.getFormattedMessage("irm.server.error.macrovarvalueaddnull.fmt.txt", name);
			IllegalArgumentException e = new IllegalArgumentException(msg);
			throw e;
		}
		//
		// Normalize
		//
		name = name.toUpperCase();
		
		macroVarsMap.put(name, value);
	}
	
	/**
	 * 
	 * @param macroName read-only
	 * @return Null if missing
	 * @throws IllegalArgumentException Throw for null names
	 */
	@JsonIgnore
	public String getMacroVariableValue(String macroName) throws IllegalArgumentException {
		if (macroName == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.macrovarnameaddnull.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			throw e;
		}
		//
		// No one wants macro vars lower case
		//
		macroName = macroName.toUpperCase();
		
		String out = macroVarsMap.get(macroName);
		return out;
	}
	
	/**
	 * @return Old value or null
	 * @throws IllegalArgumentException null name string
	 */
	@JsonIgnore
	public String setMacroVariableValue(String name, String newValue) throws IllegalArgumentException {
		if (name == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.macrovarnameaddnull.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			throw e;
		}
		//
		// Normalize
		//
		name = name.toUpperCase();
		
		// Unlike addMacroVariable, this accepts a null value and stores it as given.
		String out = macroVarsMap.put(name, newValue);
		return out;
	}
	
	@JsonIgnore
	public String[] getMacroVariableNames() {
		if (macroVarsMap != null && macroVarsMap.size() > 0) {
			List<String> names = new ArrayList<String>(); 
			for (String curKey : macroVarsMap.keySet()) {
				// Keys are already upper case when stored, so this only repeats the same
				// normalization.
				curKey = curKey.toUpperCase();
				names.add(curKey);
			}
			return names.toArray(new String[names.size()]);
		}
		return new String[0];
	}
	
	@JsonIgnore
	public boolean getStoreSetupLines() {
		return storeSetupLines;
	}
	@JsonIgnore
	public boolean getStoreTaskLines() {
		return storeTaskLines;
	}
	@JsonIgnore
	public boolean getStoreTeardownLines() {
		return storeTeardownLines;
	}
	
	public void setStoreLogLines(boolean storeSetupLines, boolean storeTaskLines, boolean storeTeardownLines) {
		this.storeSetupLines = storeSetupLines;
		this.storeTaskLines = storeTaskLines;
		this.storeTeardownLines = storeTeardownLines;
	}
	
	public void storeLogLines(String[] linesIn) {
		// The array is kept by reference, with no copy made.
		storedLogLines = linesIn;
	}
	
	@JsonIgnore
	public String[] getStoredLogLines() {
		return storedLogLines;
	}
	
	@JsonIgnore
	public boolean isSkippable() {
		return skippable;
	}
	
	public void setSkippable(boolean canSkip) {
		skippable = canSkip;
	}
	
	@JsonIgnore
	public long getExecutionTimeInMS() {
		return _execTimeInMS;
	}
	
	public void setExecutionTimeInMS(long timeInMS) {
		_execTimeInMS = timeInMS;
	}
	public void setEffectiveFederatedId(String idIn) {
		effectiveFAId = idIn;
	}
	
	@JsonIgnore
	public String getEffectiveFederatedId() {
		return effectiveFAId;
	}
	
	//
	// If we added an input data to the graph vertex because it was
	// a downstream parent of a child node AND it was not explicitly
	// declared as part of this node's inputs
	//
	private Set<Integer> _addedInputs = new HashSet<Integer>();
	
	/**
	 * Some inputs to a task are just hints (not absolutely required)
	 * 
	 * @param hashIn downstream node/table hash to add
	 */
	@JsonIgnore
	public void addAdditionalInput(int hashIn) {
		// Duplicate hashes collapse in the set, so adding one twice has no extra effect.
		_addedInputs.add(new Integer(hashIn));
	}
	
	/**
	 * @param hashIn hash of the table hint
	 * @return true if added to the task but not absolutely required input
	 */
	@JsonIgnore
	public boolean isAddedInput(int hashIn) {
		Integer key = new Integer(hashIn);
		return _addedInputs.contains(key);
	}
	
}
