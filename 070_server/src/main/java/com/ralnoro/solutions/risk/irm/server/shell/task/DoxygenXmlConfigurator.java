/*
 * Builds the file-system paths and doxygen settings for a run that produces XML output, deriving
 * each path from the federated area passed in. Output, config and XML-type paths start from the
 * area's root path, and the task JSON and task log paths start from the inherited client package
 * path. No per-call state is kept, so the one shared instance can serve every area.
 * cutomizeConfigs edits the caller's settings map in place rather than returning a new one.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of {@link AbstractDoxygenConfigurator} that 
 * generate XML by doxygen and convert them into JSON
 *  
 *
 */
public class DoxygenXmlConfigurator extends AbstractDoxygenConfigurator {

	private static Logger logger = LogManager
			.getLogger(DoxygenXmlConfigurator.class);

	/**
	 * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
	 */
	private static DoxygenXmlConfigurator instance = new DoxygenXmlConfigurator();

	public static final String PATH_XML = "xml";

	public static final String PATH_JSON = "json";
	
	public static final String FILE_TASK_JSON = "task.json";

	public static final String FILE_TASK_LOG = "task.log";

	public static final String FILE_XML_DOXY_CFG = "xml.doxy";

	private DoxygenXmlConfigurator() {

	}

	public static DoxygenXmlConfigurator getInstance() {
		return instance;
	}

	@Override
	public String getDoxygenOutputRootPath(FederatedArea personalFa) {
		// For example, a root path of "/fa" gives "/fa/doc"; getDoxygenOutputTypePath appends to
		// this result.
		StringBuffer outputBuff = new StringBuffer();
		outputBuff.append(personalFa.getRootPath());
		outputBuff.append('/');
		outputBuff.append("doc");
		return outputBuff.toString();
	}

	public String getApiGenerationTaskLogFilePath(FederatedArea personalFa) {
		StringBuffer outputBuff = new StringBuffer();
		// Gives "<client package path>/json/task.log", in the same folder as the task JSON file.
		outputBuff.append(getClientPackagePath(personalFa));
		outputBuff.append('/');
		outputBuff.append(PATH_JSON);
		outputBuff.append('/');
		outputBuff.append(FILE_TASK_LOG);
		return outputBuff.toString();
	}

	public String getTaskJsonFilePath(FederatedArea fa){
		StringBuffer outputBuff = new StringBuffer();
		outputBuff.append(getClientPackagePath(fa));
		outputBuff.append('/');
		outputBuff.append(PATH_JSON);
		outputBuff.append('/');
		outputBuff.append(FILE_TASK_JSON);
		return outputBuff.toString();
	}

	@Override
	public String getDoxygenConfigPath(FederatedArea personalFa) {
		// For example, a root path of "/fa" gives "/fa/config/xml/xml.doxy".
		StringBuffer configBuff = new StringBuffer();
		configBuff.append(personalFa.getRootPath());
		configBuff.append('/');
		configBuff.append("config");
		configBuff.append('/');
		configBuff.append(PATH_XML);
		configBuff.append('/');
		configBuff.append(FILE_XML_DOXY_CFG);
		return configBuff.toString();
	}

	/**
	 * Overwrites any GENERATE_XML value already in the map, so the run emits XML whatever the
	 * earlier settings were.
	 */
	@Override
	public void cutomizeConfigs(FederatedArea personalFa,
			Map<String, String> configs) {
		//Add GENERATE_XML YES to the configuration
		configs.put("GENERATE_XML", "YES");
		logger.debug("ShellService: Add doxygen configuration (GENERATE_XML, "
				+ configs.get("GENERATE_XML") + ")");
	}

	@Override
	public String getDoxygenOutputTypePath(FederatedArea personalFa) {
		// For example, a root path of "/fa" gives "/fa/doc/xml".
		StringBuffer outputBuff = new StringBuffer(getDoxygenOutputRootPath(personalFa));
		outputBuff.append('/');
		outputBuff.append(PATH_XML);
		return outputBuff.toString();
	}

}
