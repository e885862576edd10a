/*
 * Runs the on-delete callbacks of a job flow instance. It scans every task's data properties for
 * names that start with "on_delete=" and turns each suffix into a new callback task of the same
 * kind as the task that registered it. It then runs these callbacks one after another through
 * TaskExecutor, blocking until each one finishes. One shared instance is exposed and holds no
 * mutable state. A callback that cannot be built, or that throws a RuntimeException while running,
 * is logged and skipped, so the others still run.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OnDeleteCallBackTaskExecutor {
	/**
	 * Created eagerly when the class loads and returned by getInstance.
	 */
	private static final OnDeleteCallBackTaskExecutor instance = new OnDeleteCallBackTaskExecutor();
	private static final Logger logger = LogManager.getLogger(OnDeleteCallBackTaskExecutor.class);

	private OnDeleteCallBackTaskExecutor() {
		// Hidden constructor
	}

	public static OnDeleteCallBackTaskExecutor getInstance() {
		return instance;
	}

	/*
	 * Blocking call
	 */
	public void executeOnDeleteCallBackTaskBlocking(JobFlowInstance flowInst) {
		logger.debug("Entering executeOnDeleteCallBackTaskBlocking for job flow instance key: " + flowInst.getKey());
		String msg;
		try {
			// The whole list is built before any callback runs, so a bad registration is dropped
			// before execution starts.
			final List<JobFlowTask> callBackTaskList = generateOnDeleteCallBackTaskList(flowInst);

			for (JobFlowTask callBackTask : callBackTaskList) {
				msg = null;
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.callBackTaskExecuting.fmt.txt",
						callBackTask.getName(), flowInst.getKey());

				logger.info(msg);
				try {
					// A RuntimeException is caught for each task and only logged, so the loop goes
					// on to the next callback.
					TaskExecutor.getInstance().executeBlocking(callBackTask);

					msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.callBackTaskSucceeded.fmt.txt",
							callBackTask.getName(), flowInst.getKey());

					logger.info(msg);
				} catch (RuntimeException e) {
					msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.callBackTaskFailed.fmt.txt",
							callBackTask.getName(), flowInst.getKey());

					logger.error(msg);
				}
			}
		} finally {
			logger.debug("Leaving executeOnDeleteCallBackTaskBlocking for job flow instance key: " + flowInst.getKey());
		}
	}

	private List<JobFlowTask> generateOnDeleteCallBackTaskList(JobFlowInstance flowInst) {
		final List<JobFlowTask> taskList = new LinkedList<JobFlowTask>();
		final String onDeletePropertyValuePrefix = "on_delete=";

		for (JobFlowTask task : flowInst.getAllTasks()) {
			for (DataProperty dp : task.getProperties().values()) {
				// The callback path is held in the property name itself, not in its value. For
				// example, "on_delete=cb/Cleanup.java" gives the path "cb/Cleanup.java".
				if (dp.getName().startsWith(onDeletePropertyValuePrefix)) {
					logger.debug(
							"Found a on_delete callback task from registration task: " + task + " in instace " + flowInst);
					final String callBackTaskCodePath = dp.getName().substring(onDeletePropertyValuePrefix.length());
					try {
						taskList.add(createCallBackTask(task, callBackTaskCodePath));
					} catch (RuntimeException e) {
						logger.error(e);
					}
				}
			}
		}

		return taskList;
	}

	private JobFlowTask createCallBackTask(JobFlowTask task, String callBackTaskCodePath) {
		// getExtension returns the text after the last dot, or an empty string if there is none,
		// so a path with no extension fails both checks below.
		final String extension = FilenameUtils.getExtension(callBackTaskCodePath);
		String msg;

		// MVA registrations must point to .sas code and Java registrations to .java code; any
		// other task type is rejected.
		if (task instanceof MvaTask) {
			if (!extension.equals("sas")) {
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidOnDeleteCallBackTask.fmt.txt",
						callBackTaskCodePath, task.getName());

				throw new RuntimeException(msg);
			}

			return createCallBackMvaTask(task, callBackTaskCodePath);
		} else if (task instanceof JavaTask) {
			if (!extension.equals("java")) {
				msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidOnDeleteCallBackTask.fmt.txt",
						callBackTaskCodePath, task.getName());

				throw new RuntimeException(msg);
			}

			return createCallBackJavaTask(task, callBackTaskCodePath);
		} else {
			throw new IllegalArgumentException("Invalid on delete registration job flow task type of the task: " + task);
		}
	}

	private JavaTask createCallBackJavaTask(JobFlowTask task, String callBackTaskCodePath) {
		final JavaTask callBackTask = new JavaTask();

		callBackTask.setFederatedAreaId(task.getFederatedAreaId());
		callBackTask.setName(callBackTaskCodePath);
		callBackTask.setId(callBackTaskCodePath);

		// The callback reads the registering task's inputs. Its output list is cleared, it is not
		// poolable and it writes no log file.
		for (TaskData inputTable : task.getInputData()) {
			callBackTask.addInputData(inputTable);
		}

		callBackTask.getOutputData().clear();
		callBackTask.setPoolable(false);
		callBackTask.setWriteLogFile(false);

		// This removes the ".java" suffix (the length of "java" plus one for the dot) and turns
		// slashes into dots, so "com/x/Cleanup.java" becomes "com.x.Cleanup". It relies on the
		// extension check above having confirmed that suffix.
		final String className = callBackTaskCodePath
				.substring(0, callBackTaskCodePath.length() - "java".length() - 1)
				.replace("/", ".");
		callBackTask.setJavaClassName(className);

		logger.debug("Created on delete call back Java task: " + className);

		return callBackTask;
	}

	private MvaTask createCallBackMvaTask(JobFlowTask task, String callBackTaskCodePath) {
		final MvaTask callBackTask = new MvaTask();

		callBackTask.setFederatedAreaId(task.getFederatedAreaId());
		callBackTask.setName(callBackTaskCodePath);
		callBackTask.setId(callBackTaskCodePath);

		for (TaskData inputTable : task.getInputData()) {
			callBackTask.addInputData(inputTable);
		}

		callBackTask.getOutputData().clear();
		callBackTask.setPoolable(false);
		callBackTask.setWriteLogFile(false);

		// The SAS path is used exactly as registered, with no conversion.
		callBackTask.setSasCodePath(callBackTaskCodePath);

		logger.debug("Created on delete call back MVA task: " + callBackTaskCodePath);

		return callBackTask;
	}
}
