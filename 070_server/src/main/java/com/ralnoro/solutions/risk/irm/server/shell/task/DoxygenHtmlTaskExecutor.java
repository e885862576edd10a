/*
 * Prepares and runs the HTML Doxygen step for one federated area. It calls the inherited checks
 * first, then gets a generated configuration path and log and tooltip paths from the HTML
 * configurator, and adds the area's id, root path and task JSON path. These six values go into the
 * inherited paramMap before DoxygenHtmlTask is launched with a blocking call.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;

public class DoxygenHtmlTaskExecutor extends AbstractDoxygenTaskExecutor {
	@Override
	public void execute(FederatedArea personalFa) {
		verifyDoxygenBinaryPath();	
		prepareNodeFileSizeCheck(personalFa);

		String doxygenCfgPath = DoxygenHtmlConfigurator.getInstance().generateDoxygenConfiguration(personalFa);
		String doxygenLogPath = DoxygenHtmlConfigurator.getInstance().getDoxygenErrorLogPath(personalFa);
		String faId = personalFa.getId();
		String doxygenToolTipPath = DoxygenHtmlConfigurator.getInstance().getDoxygenToolTipPath(personalFa);
		// This path comes from the XML configurator, not the HTML one, so both executors take it
		// from the same call.
		String taskJsonFilePath = DoxygenXmlConfigurator.getInstance().getTaskJsonFilePath(personalFa);	
		String faRootPath = personalFa.getRootPath(); 
		
		//Add more parameters for use by DoxygenTask
		paramMap.put(PROPERTY_KEY_DOXYGEN_CFG_PATH, doxygenCfgPath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_LOG_PATH, doxygenLogPath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_FA_ID, faId);
		paramMap.put(PROPERTY_KEY_TOOL_TIP_PATH, doxygenToolTipPath);
		paramMap.put(PROPERTY_KEY_TASK_JSON_PATH, taskJsonFilePath);
		paramMap.put(PROPERTY_KEY_DOXYGEN_FA_PATH, faRootPath);

		String taskLogPath = DoxygenHtmlConfigurator.getInstance().getDoxygenTaskLogPath(personalFa);		
		// This runs last, after all six entries are in paramMap; the task class is passed by name
		// along with its own log path.
		launchTaskInBlocking(DoxygenHtmlTask.class.getName(),taskLogPath);	
	}

	@Override
	protected AbstractDoxygenConfigurator getDoxygenConfigurator() {
		// Shared base code reaches the HTML configurator singleton through this method.
		return DoxygenHtmlConfigurator.getInstance();
	}


}
