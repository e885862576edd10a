/*
 * Prepares and runs the XML Doxygen step for one federated area, after the same inherited checks
 * as the HTML executor. The XML configurator supplies the configuration, log, XML output and task
 * JSON paths. These go into paramMap with the area id, and then DoxygenXmlTask is launched with a
 * blocking call. Unlike the HTML executor, it puts no tooltip path or root path.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;

public class DoxygenXmlTaskExecutor extends AbstractDoxygenTaskExecutor {
	
	@Override
	public void execute(FederatedArea personalFa) {
		verifyDoxygenBinaryPath();			
		prepareNodeFileSizeCheck(personalFa);		
		
		String doxygenCfgPath = DoxygenXmlConfigurator.getInstance().generateDoxygenConfiguration(personalFa);
		String doxygenLogPath = DoxygenXmlConfigurator.getInstance().getDoxygenErrorLogPath(personalFa);
		// The output-type path fills the XML path key, which the HTML executor never sets.
		String doxygenXmlPath = DoxygenXmlConfigurator.getInstance().getDoxygenOutputTypePath(personalFa);
		String taskJsonFilePath = DoxygenXmlConfigurator.getInstance().getTaskJsonFilePath(personalFa);	
		String faId = personalFa.getId();
		
		paramMap.put(PROPERTY_KEY_DOXYGEN_CFG_PATH, doxygenCfgPath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_LOG_PATH, doxygenLogPath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_XML_PATH, doxygenXmlPath);
		paramMap.put(PROPERTY_KEY_TASK_JSON_PATH, taskJsonFilePath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_FA_ID, faId);
		
		String taskLogPath = DoxygenXmlConfigurator.getInstance().getDoxygenTaskLogPath(personalFa);		
		launchTaskInBlocking(DoxygenXmlTask.class.getName(),taskLogPath);
	}

	@Override
	protected AbstractDoxygenConfigurator getDoxygenConfigurator() {
		// The base class gets the XML configurator singleton through this override.
		return DoxygenXmlConfigurator.getInstance();
	}
	
}
