/*
 * Holds the string keys, all under one dotted namespace, that the Doxygen executors use to store
 * task parameters in paramMap.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

/**
 * Constant definitions
 * 
 *
 */
public interface IDoxygenTask {

	/**
	 * Neither executor's execute method puts this key.
	 */
	public static final String PROPERTY_KEY_DOXYGEN_BIN_PATH = "com.ralnoro.solutions.risk.irm.doxygen.bin.path";
	public static final String PROPERTY_KEY_DOXYGEN_CFG_PATH = "com.ralnoro.solutions.risk.irm.doxygen.cfg.path";
	public static final String PROPERTY_KEY_DOXYGEN_LOG_PATH = "com.ralnoro.solutions.risk.irm.doxygen.log.path";
	public static final String PROPERTY_KEY_DOXYGEN_XML_PATH = "com.ralnoro.solutions.risk.irm.doxygen.xml.path";
	
	/**
	 * Both executors set this key, as they also set the CFG, LOG and TASK_JSON keys. FA_PATH and
	 * TOOL_TIP are set only by the HTML executor, and XML_PATH only by the XML one.
	 */
	public static final String PROPERTY_KEY_DOXYGEN_FA_ID = "com.ralnoro.solutions.risk.irm.doxygen.fa.id";
	public static final String PROPERTY_KEY_DOXYGEN_FA_PATH = "com.ralnoro.solutions.risk.irm.doxygen.fa.path";
	
	public static final String PROPERTY_KEY_TASK_JSON_PATH = "com.ralnoro.solutions.risk.irm.doxygen.task.json.path";
	public static final String PROPERTY_KEY_TOOL_TIP_PATH = "com.ralnoro.solutions.risk.irm.doxygen.tool.tip.path";
	
	/**
	 * Neither executor's execute method puts this key or the two node-source keys after it.
	 */
	public static final String PROPERTY_KEY_NUM_OF_NODE_SOURCE = "com.ralnoro.solutions.risk.irm.doxygen.num.node.source";
	public static final String PROPERTY_KEY_NODE_SOURCE_PATH_PREFIX = "com.ralnoro.solutions.risk.irm.doxygen.node.source.path";
	public static final String PROPERTY_KEY_NODE_SOURCE_SIZE_LIMIT_IN_MB = "com.ralnoro.solutions.risk.irm.doxygen.node.source.size.limit.in.mb";
	
}
