/*
 * Gathers settings for a Doxygen run into a shared parameter map and launches the run as a Java
 * task through the task executor. Subclasses supply execute and the configurator.
 * prepareNodeFileSizeCheck and verifyDoxygenBinaryPath each validate settings and add entries to
 * paramMap. launchTaskInBlocking then copies every entry onto the task, so those helpers must run
 * first for their values to reach it. Entries stay in the map for later calls on the same
 * instance.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaTaskThread;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractDoxygenTaskExecutor implements IDoxygenTask {

	// Params passed to the Doxygen task as injected properties
	protected Map<String, String> paramMap = new HashMap<String, String>();

	public abstract void execute(FederatedArea personalFa);

	protected abstract AbstractDoxygenConfigurator getDoxygenConfigurator();

	protected void prepareNodeFileSizeCheck(FederatedArea personalFa) {

		String nodeFileSizeLimit = System.getProperty("com.ralnoro.solutions.risk.irm.sc.doxygen.node.size.limit.in.mb");
		// An unset or empty system property falls back to a limit of "1".
		if (StringUtils.isEmpty(nodeFileSizeLimit)) {
			nodeFileSizeLimit = "1";
		}
		try {
			// The parse only validates the value and its result is discarded, so the original text
			// (for example "5") is what gets stored.
			Integer.parseInt(nodeFileSizeLimit);
		} catch (NumberFormatException e) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToConvertSysPropIntoInt.fmt.txt",
					new Object[] { "com.ralnoro.solutions.risk.irm.sc.doxygen.node.size.limit.in.mb", nodeFileSizeLimit });
			throw new RuntimeException(msg);
		}
		paramMap.put("com.ralnoro.solutions.risk.irm.doxygen.node.source.size.limit.in.mb", nodeFileSizeLimit);

		// Get node source file path in current FA
		AbstractDoxygenConfigurator doxygenConfigurator = getDoxygenConfigurator();
		// The configurator decides which paths in the given area count as node sources.
		List<String> nodeSourcePaths = doxygenConfigurator.getInputPathsArray(personalFa);

		// The count lets the task know how many numbered path keys follow.
		paramMap.put("com.ralnoro.solutions.risk.irm.doxygen.num.node.source", String.valueOf(nodeSourcePaths.size()));
		// Numbering starts at 1: two paths give keys ending ".path.1" and ".path.2" with the count
		// "2".
		int index = 1;
		for (String path : nodeSourcePaths) {
			paramMap.put("com.ralnoro.solutions.risk.irm.doxygen.node.source.path" + "." + index, path);
			index++;
		}
	}

	protected void verifyDoxygenBinaryPath() {
		String doxygenBinPath = System.getProperty("com.ralnoro.solutions.risk.irm.sc.doxygen.path");
		// A missing path is a hard failure rather than a default, unlike the size limit.
		if (StringUtils.isEmpty(doxygenBinPath)) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.failedToRetrieveDoxgenBinFromProp.fmt.txt",
					new Object[] { "com.ralnoro.solutions.risk.irm.sc.doxygen.path" });
			throw new RuntimeException(msg);
		}
		File doxygenBinaryFile = new File(doxygenBinPath);
		// Only existence is checked, and the path stored is the original property text.
		if (!doxygenBinaryFile.exists()) {
			// Doxygen bin file can't be found throw exception
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToFindDoxgenBin.fmt.txt",
					new Object[] { doxygenBinPath });
			throw new RuntimeException(msg);
		}
		paramMap.put("com.ralnoro.solutions.risk.irm.doxygen.bin.path", doxygenBinPath);
	}

	protected void launchTaskInBlocking(String javaTaskClassName, String taskLogPath) {

		JavaTask javaTask = new JavaTask();

		// The id is built from the config-path entry, whatever value is in the map at launch time.
		javaTask.setId("Launch Doxygen for config file: " + paramMap.get("com.ralnoro.solutions.risk.irm.doxygen.cfg.path"));
		javaTask.setName("Launch Doxygen");
		javaTask.setPoolable(false);
		javaTask.setJavaClassName(javaTaskClassName);

		javaTask.addTaskProperty("rank", new Integer(1));
		javaTask.setLogFile(taskLogPath);

		FederatedContent fedHelper = MvaTaskThread.getFederatedContentHelper();

		// Must execute task in highest reference FA
		String highestPlatformFaId = fedHelper.getHighestReferenceFederatedId();
		javaTask.setFederatedAreaId(highestPlatformFaId);

		// Every map entry becomes an injected property, including any left by earlier calls.
		for (String key : paramMap.keySet()) {
			javaTask.putInjectedProperty(key, paramMap.get(key));
		}

		TaskExecutor taskExecutor = TaskExecutor.getInstance();
		taskExecutor.executeBlocking(javaTask);
	}
}
