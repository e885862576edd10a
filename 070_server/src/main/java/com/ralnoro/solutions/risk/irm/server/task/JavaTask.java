/*
 * A job flow task that names a Java class to run, with a string map of injected properties and a
 * remote flag. Every constructor reads the runjavainmva system property into isRemote, and
 * isRemote() combines that flag with the class name. clone builds a fresh instance, copies the
 * class name, base fields and each injected property, then calls resetKey.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.taskexec.ParallelExecTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <this class="code">JavaTask</this> 클래스는  Java 코드를 수행함. 
 * 
 *
 */
public class JavaTask extends JobFlowTask {
	String javaClassName;
	private boolean isRemote = false;
	private Map<String, String> injectedPropertyMap;
	
	public Map<String, String> getInjectedPropertyMap() {
		return injectedPropertyMap;
	}

	public void setInjectedPropertyMap(Map<String, String> injectedPropertyMap) {
		this.injectedPropertyMap = injectedPropertyMap;
	}

	public JavaTask() {
		// Boolean.valueOf yields true only for "true" in any letter case, so an unset or other
		// value keeps the task local.
		isRemote = Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.runjavainmva", "false"));
	}
	
	/**
	 * Remote only when the property is on and the class is not ParallelExecTask; a null class name
	 * counts as not ParallelExecTask.
	 */
	@JsonIgnore
	public boolean isRemote() {
		return isRemote && ! ParallelExecTask.class.getCanonicalName().equals(javaClassName);
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassFullName) {
		this.javaClassName = javaClassFullName;
	}

	@Deprecated
	public JavaTask(String taskName, String classPath, Set<String> inputTables, Set<String> outputTables) {
		super(taskName, inputTables, outputTables);
		isRemote = Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.runjavainmva", "false"));
		setJavaClassName(classPath);
	}

	public JavaTask(	String id, String taskName, String classPath, Set<TaskData> inputData,
						Set<TaskData> outputData) {
		super(id, taskName, inputData, outputData);
		isRemote = Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.runjavainmva", "false"));
		setJavaClassName(classPath);
		
	}
	
	/**
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.task.JobFlowTask#clone()
	 */
	@Override
	public JobFlowTask clone() {
		// The no-argument constructor creates the empty sets that copyFrom clears and refills, and
		// properties go into the clone's own new map, so later puts on either task leave the other
		// unchanged.
		JavaTask clone = new JavaTask();
		clone.setJavaClassName(javaClassName);
		clone.copyFrom(this);
		if (injectedPropertyMap != null) {
			for (String key : injectedPropertyMap.keySet()) {
				clone.putInjectedProperty(key, getInjectedProperty(key));
			}
		}
		clone.resetKey();
		return clone;
	}
	
	@Override
	public String toString()	{
		return super.toString();
	}

	/**
	 * Returns null both when no map exists yet and when the key is absent.
	 */
	public String getInjectedProperty(String key) {
		if (injectedPropertyMap == null) {
			return null;
		} else {
			return this.injectedPropertyMap.get(key);
		}
	}

	/**
	 * Creates the map on first use and returns the previous value, or null.
	 */
	public String putInjectedProperty(String key, String value) {
		if (injectedPropertyMap == null) {
			injectedPropertyMap = new HashMap<String, String>();
		}
		return injectedPropertyMap.put(key, value);
	}
}
