/*
 * Builds a Python script that, when run, recreates a job flow tree through the irm library, then
 * saves and runs the top-level flow, and writes the script to a file. generatePythonScript appends
 * its parts in a fixed order: a header, the common imports, one import per task node package,
 * logging, config and context setup, and then the flow definitions. Task node packages come from
 * the TaskNode map, are sorted, and are given unique Python module names. That mapping is built
 * once per instance, kept in a field, and reused to resolve each task's call target. Flow
 * definitions recurse, so every sub flow variable exists before its parent adds it.
 */
package com.ralnoro.solutions.risk.irm.server.shell.script;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowReference;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class PythonJobFlowScriptGenerator extends AbstractJobFlowScriptGenerator implements IJobFlowScriptGenerator {

	private static final String PYTHON_COMMENT_COPYRIGHT_HEADER = "#\n"
			+ "#Copyright (c) 2019 by Acme Analytics Ltd., Anytown, Freedonia.\n"
			+ "#\n\n";
	/**
	 * The single %s receives the current time from Date.toString(), which uses the JVM's default
	 * time zone.
	 */
	private static final String PYTHON_IMPORTING_COMMON_PACKAGE = "#\n"
			+ "# Generate Python script at %s\n" + "#\n"
			+ "from __future__ import absolute_import, division, print_function, unicode_literals\n\n"
			+ "from irm.context import IrmContext\n"
			+ "from irm.model import Task\n" + "from irm.config import IrmConfig\n"
			+ "from irm.config import IrmEntityRole\n\n";
	/**
	 * Filled with the dotted package and its last segment, e.g. "from python.nodes.risk.calc
	 * import calc".
	 */
	private static final String PYTHON_IMPORTING_TASK_PACKAGE = "from %s import %s\n";
	/**
	 * Used when the last segment clashes with another package's, e.g. "from b.nodes.calc import
	 * calc as <adjective>_calc".
	 */
	private static final String PYTHON_IMPORTING_TASK_PACKAGE_AS_NEW_NAME = "from %s import %s as %s\n";
	private static final String PYTHON_LOGGING = "import logging\n\n"
			+ "# Enable Python logging at INFO level\n"
			+ "logging.basicConfig(level=logging.INFO, format='%(asctime)s %(levelname)s %(name)s - %(message)s')\n\n";
	private static final String PYTHON_IRM_CONFIG = "# build config\n"
			+ "conf = IrmConfig()\n\n";
	private static final String PYTHON_IRM_CONTEXT = "# build context\n"
			+ "ic = IrmContext(conf)\n\n";
	private static final String PYTHON_CREATE_JOBFLOW_COMMENT = "#\n"
			+ "# create a top level job flow -- %s\n" + "#\n";
	private static final String PYTHON_CREATE_SUB_JOBFLOW_COMMENT = "\n#\n"
			+ "# create a sub job flow -- %s\n" + "#\n";
	private static final String PYTHON_CREATE_SUB_JOBFLOW_REF_COMMENT = "\n#\n"
			+ "# create a sub job flow reference -- %s\n" + "#\n";
	/**
	 * Arguments are the flow variable, the flow name and the category id, so the generated line
	 * binds e.g. main_jobflow to ic.build_jobflow("main", "<categoryId>").
	 */
	private static final String PYTHON_IC_CREATE_JOBFLOW = "%s = ic.build_jobflow(\"%s\", \"%s\")\n\n";
	private static final String PYTHON_ADD_TASK_COMMENT = "\n#\n"
			+ "# add tasks to job flow -- %s\n" + "#\n";
	private static final String PYTHON_ADD_SUB_JOBFLOW_TO_JOBFLOW_COMMENT = "\n#\n"
			+ "# add sub job flow %s to parent flow %s\n" + "#\n";
	private static final String PYTHON_ADD_VISUAL_INPUT_COMMENT = "\n#\n"
			+ "# add visual input data to job flow -- %s\n" + "#\n";
	private static final String PYTHON_ADD_VISUAL_OUTPUT_COMMENT = "\n#\n"
			+ "# add visual output data to job flow -- %s\n" + "#\n";

	/**
	 * Maps a dotted task node package to the module name used in the script. It stays null until
	 * the first getUniqueModuleName call and is then reused for every later script this instance
	 * generates.
	 */
	private Map<String, String> nodePath2ModuleNameMap = null;

	/**
	 * Resolves the target .py path, loads the task node map for the user's federated area from the
	 * engine's services, writes the generated text to that path and returns the path.
	 */
	@Override
	public String generateJobFlowScript(String personalFederatedId,
			JobFlowMutable jobFlow) {
		String scriptFilePath = getJobflowScriptFilePath(personalFederatedId,
				jobFlow, jobFlow.getCategoryId(), ".py");
		FileService fSrv = ComputationServerEngine.getInstance()
				.getFileVersionService();
		ShellService sSrv = ComputationServerEngine.getInstance()
				.getShellService();
		Map<String, TaskNode> nodePath2NodeMap = sSrv.getTaskNodeMap(fSrv
				.getFederatedArea(personalFederatedId));
		StringBuffer script = generatePythonScript(nodePath2NodeMap, jobFlow);
		saveScriptFileToPersonalFederatedArea(script, scriptFilePath);
		return scriptFilePath;
	}

	/**
	 * The order of appends matters: imports must precede the first use of a module alias, and ic
	 * must exist before any flow is built.
	 */
	public StringBuffer generatePythonScript(
			Map<String, TaskNode> nodePath2NodeMap, JobFlowMutable jobFlow) {
		StringBuffer script = new StringBuffer();
		generateLegalHeader(script);
		generateImportingCommondPackage(script);
		Map<String, String> nodePackage2UniqueModuleNameMap = generateImportingTaskPackage(
				script, nodePath2NodeMap);
		generateLogging(script);
		generateIrmConfig(script);
		generateIrmContext(script);
		generateJobFlowDef(script, jobFlow, true,
				nodePackage2UniqueModuleNameMap);
		return script;
	}

	private void generateLogging(StringBuffer script) {
		script.append(PYTHON_LOGGING);
	}

	/**
	 * Emits one flow and, through addSubJobFlow, all of its descendants. Only the call with
	 * isTopLevel true appends save() and run(), so nested flows are saved and run only as part of
	 * the top-level flow.
	 */
	private void generateJobFlowDef(StringBuffer script,
			JobFlowMutable jobFlow, boolean isTopLevel,
			Map<String, String> nodePackage2UniqueModuleNameMap) {
		addJobFlow(script, jobFlow, isTopLevel);
		addVisualData(script, jobFlow);
		addTasks(script, jobFlow, nodePackage2UniqueModuleNameMap);
		addSubJobFlowReference(script, jobFlow);

		addSubJobFlow(script, jobFlow, nodePackage2UniqueModuleNameMap);
		if (isTopLevel) {

			script.append("# trigger to save job flow\n");
			script.append(String.format("%s.save()\n",
					getJobFlowVariable(jobFlow.getJobFlowName())));

			script.append("# trigger to run job flow\n");
			script.append(String.format("%s.run()\n\n",
					getJobFlowVariable(jobFlow.getJobFlowName())));
		}
	}

	/**
	 * Each list becomes a Python list literal with one quoted entry per line. The trailing comma
	 * after the last entry is legal in Python, and an empty list emits nothing at all.
	 */
	private void addVisualData(StringBuffer script, JobFlowMutable jobFlow) {
		String jobFlowName = jobFlow.getJobFlowName();
		if (jobFlow.getVisualInputTableArray().size() > 0) {
			script.append(String
					.format(PYTHON_ADD_VISUAL_INPUT_COMMENT, jobFlowName));
			StringBuffer dataList = new StringBuffer();
			for (String data : jobFlow.getVisualInputTableArray()) {
				dataList.append("\n\t\"");
				dataList.append(data);
				dataList.append("\",");
			}
			script.append(String.format("%s.add_visual_input_table_array([%s])\n\n",
					getJobFlowVariable(jobFlowName), dataList.toString()));
		}
		if (jobFlow.getVisualOutputTableArray().size() > 0) {
			script.append(String.format(PYTHON_ADD_VISUAL_OUTPUT_COMMENT,
					jobFlowName));
			StringBuffer dataList = new StringBuffer();
			for (String data : jobFlow.getVisualOutputTableArray()) {
				dataList.append("\n\t\"");
				dataList.append(data);
				dataList.append("\",");
			}
			script.append(String.format("%s.add_visual_output_table_array([%s])\n\n",
					getJobFlowVariable(jobFlowName), dataList.toString()));

		}
	}

	/**
	 * The comment text differs for top-level and sub flows, but the build_jobflow line is the same
	 * for both.
	 */
	private void addJobFlow(StringBuffer script, JobFlowMutable jobFlow,
			boolean isTopLevel) {
		String jobFlowName = jobFlow.getJobFlowName();
		if (isTopLevel) {
			script.append(String
					.format(PYTHON_CREATE_JOBFLOW_COMMENT, jobFlowName));
		} else {
			script.append(String.format(PYTHON_CREATE_SUB_JOBFLOW_COMMENT,
					jobFlowName));
		}
		script.append(String.format(PYTHON_IC_CREATE_JOBFLOW,
				getJobFlowVariable(jobFlowName), jobFlowName,
				jobFlow.getCategoryId()));

	}

	/**
	 * Forms the lookup key for nodePackage2UniqueModuleNameMap from the source type plus "nodes"
	 * and every directory of the source file. For type "python" and file "risk/calc/price.py" this
	 * gives "python.nodes.risk.calc". With no slash in the file, it gives just "python.nodes".
	 */
	private String getNodePackageFromTask(JobFlowTaskImmutable task) {
		StringBuffer nodePackage = new StringBuffer();
		nodePackage.append(task.getTaskSourceType());
		nodePackage.append(".");
		nodePackage.append("nodes");
		String[] slashSplitArray = task.getTaskSourceFile().split("/");
		if (slashSplitArray.length >= 2) {
			for (int i = 0; i < slashSplitArray.length - 1; i++) {
				nodePackage.append(".");
				nodePackage.append(slashSplitArray[i]);
			}
		}
		return nodePackage.toString();

	}

	private void addTasks(StringBuffer script, JobFlowMutable jobFlow,
			Map<String, String> nodePackage2UniqueModuleNameMap) {
		String jobFlowName = jobFlow.getJobFlowName();
		if (0 != jobFlow.getJobFlowTaskArray().size()) {
			script.append(String.format(PYTHON_ADD_TASK_COMMENT, jobFlowName));

		}

		StringBuffer subText = null;

		for (JobFlowTaskImmutable task : jobFlow.getJobFlowTaskArray()) {

			// Keys in the map come from TaskNode packages with '/' turned into '.', so this key
			// must be spelled the same way to be found.
			String nodePackage = nodePackage2UniqueModuleNameMap
					.get(getNodePackageFromTask(task));

			String nodeFunction = getNodeFunction(task.getTaskSourceFile());

			String taskFunction = String.format("%s.%s", nodePackage,
					nodeFunction);
			subText = new StringBuffer();
			// Tokens and values are paired by index, so the value list must be at least as long as
			// the token list or get throws. The result is a keyword argument, e.g.
			// substitution_dict={"T1": "v1",}.
			if (0 != task.getTableSubstitutionTokenArray().size()) {
				subText.append("substitution_dict={\n");
				ArrayList<String> tokenArray = task
						.getTableSubstitutionTokenArray();
				ArrayList<String> valueArray = task
						.getTableSubstitutionValueArray();
				for (int index = 0; index < task
						.getTableSubstitutionTokenArray().size(); index++) {
					subText.append(String.format("\t\"%s\": \"%s\",\n",
							tokenArray.get(index), valueArray.get(index)));
				}
				subText.append("\t}");
			}

			StringBuffer taskTypeText = new StringBuffer();
			// Matching is case-insensitive. Only "partition" adds a cardinality table, and any
			// other type adds no keywords.
			if (task.getTaskExecutionType().equalsIgnoreCase("partition")) {
				taskTypeText
						.append(String
								.format(", task_type=Task.TASK_EXECUTION_TYPE_PARTITION, cardinality_table=\"%s\"",
										task.getCardinalityTable()));
			} else if (task.getTaskExecutionType().equalsIgnoreCase("recombine")) {
				taskTypeText
						.append(", task_type=Task.TASK_EXECUTION_TYPE_RECOMBINE");
			} else {
				taskTypeText.append("");
			}

			String taskName = task.getTaskName();
			// name= is written only when the task name differs from the function name, e.g. task
			// "price" for file price.py omits it.
			if (taskName.equals(nodeFunction)) {
				script.append(String.format("%s.add(%s(%s)%s)\n\n",
						getJobFlowVariable(jobFlowName), taskFunction,
						subText.toString(), taskTypeText.toString()));

			} else {
				script.append(String.format(
						"%s.add(%s(%s),\n\tname=\"%s\"%s)\n\n",
						getJobFlowVariable(jobFlowName), taskFunction,
						subText.toString(), taskName, taskTypeText.toString()));
			}

		}

	}

	/**
	 * The third argument becomes Python True or False depending on whether the referenced flow
	 * sits in the sub flow folder.
	 */
	private void addSubJobFlowReference(StringBuffer script,
			JobFlowMutable jobFlow) {
		String jobFlowName = jobFlow.getJobFlowName();
		if (0 != jobFlow.getJobFlowReferenceArray().size()) {
			script.append(String.format(PYTHON_CREATE_SUB_JOBFLOW_REF_COMMENT,
					jobFlowName));
		}

		for (JobFlowReference ref : jobFlow.getJobFlowReferenceArray()) {
			String referencedJobFlowName = ref.getJobFlowName();
			String referencedCategoryId = ref.getCategoryId();
			boolean isInSubFlowFolder = ref.isInSubflowFolder();
			if (isInSubFlowFolder) {
				script.append(String.format(
						"%s.add_sub_jobflow_by_reference(\"%s\", \"%s\", True)\n\n",
						getJobFlowVariable(jobFlowName),
						referencedJobFlowName, referencedCategoryId));
			} else {
				script.append(String.format(
						"%s.add_sub_jobflow_by_reference(\"%s\", \"%s\", False)\n\n",
						getJobFlowVariable(jobFlowName),
						referencedJobFlowName, referencedCategoryId));
			}

		}

	}

	private void addSubJobFlow(StringBuffer script, JobFlowMutable jobFlow,
			Map<String, String> nodePath2UniqueModuleNameMap) {
		String parentJobFlowName = jobFlow.getJobFlowName();
		if (0 != jobFlow.getSubJobflowArray().size()) {
			script.append(String.format(PYTHON_CREATE_SUB_JOBFLOW_COMMENT,
					parentJobFlowName));
		}
		// All sub flow definitions are written first, each with its own tasks and nested flows, so
		// their variables exist before the add calls below use them.
		for (JobFlowMutable subJobFlow : jobFlow.getSubJobflowArray()) {
			generateJobFlowDef(script, subJobFlow, false,
					nodePath2UniqueModuleNameMap);
		}

		// Attaches each sub flow to the parent variable in list order, e.g.
		// main_jobflow.add(child_jobflow).
		for (JobFlowMutable subJobFlow : jobFlow.getSubJobflowArray()) {
			String subJobFlowName = subJobFlow.getJobFlowName();
			script.append(String.format(
					PYTHON_ADD_SUB_JOBFLOW_TO_JOBFLOW_COMMENT, subJobFlowName,
					parentJobFlowName));
			script.append(String.format("%s.add(%s)\n\n",
					getJobFlowVariable(parentJobFlowName),
					getJobFlowVariable(subJobFlowName)));
		}
	}

	/**
	 * Takes the last path segment and cuts it at its first dot, so "risk/calc/price.py" gives
	 * "price" and "a.b.py" gives "a".
	 */
	private String getNodeFunction(String taskSourceFile) {
		String[] slashSplitArray = taskSourceFile.split("/");
		String fileName = null;
		fileName = slashSplitArray[slashSplitArray.length - 1];

		String[] dotSplitArray = fileName.split("\\.");
		return dotSplitArray[0];

	}

	private void generateIrmContext(StringBuffer script) {
		script.append(PYTHON_IRM_CONTEXT);
	}

	private void generateIrmConfig(StringBuffer script) {
		script.append(PYTHON_IRM_CONFIG);
	}

	/**
	 * Packages are visited in sorted order, so the alphabetically first package with a given last
	 * segment keeps the plain name and later ones get a prefixed name. Packages ending in
	 * on_delete get no entry.
	 */
	private Map<String, String> getUniqueModuleName(
			Map<String, TaskNode> nodePath2NodeMap) {
		// the mapping is computed once and then reused
		if (null != nodePath2ModuleNameMap)
			return nodePath2ModuleNameMap;
		nodePath2ModuleNameMap = new HashMap<String, String>();
		Map<String, String> moduleName2NodePathMap = new HashMap<String, String>();

		SortedSet<String> taskNodePackages = getTaskNodePackageSet(nodePath2NodeMap);

		for (String taskNodePackage : taskNodePackages) {
			String module = taskNodePackage.substring(taskNodePackage
					.lastIndexOf('.') + 1);
			if (module.equals("on_delete"))
				continue;
			// The prefixed name is also registered in moduleName2NodePathMap, so a third clash on
			// the same segment cannot pick the same prefix again.
			if (moduleName2NodePathMap.containsKey(module)) {
				// name clash: register under a prefixed module name
				String newModule = generateUniqueModuleName(
						moduleName2NodePathMap.keySet(), module);
				moduleName2NodePathMap.put(newModule, taskNodePackage);
				nodePath2ModuleNameMap.put(taskNodePackage, newModule);
			} else { // no conflict
				moduleName2NodePathMap.put(module, taskNodePackage);
				nodePath2ModuleNameMap.put(taskNodePackage, module);
			}
		}
		return nodePath2ModuleNameMap;
	}

	/**
	 * Tries "<adjective>_<module>" for each adjective in list order and returns the first one not
	 * yet taken. It throws once every adjective is used up for that module.
	 */
	private String generateUniqueModuleName(Set<String> moduleNameSet,
			String module) {
		for (String leftAdjective : ShellNormalizer.NAME_GENERATOR_ADJECTIVE) {
			StringBuffer buff = new StringBuffer();
			buff.append(leftAdjective);
			buff.append("_");
			buff.append(module);
			String newModuleName = buff.toString();

			if (!moduleNameSet.contains(newModuleName))
				return newModuleName;
		}
		throw new RuntimeException(
				"Failed to generate unique module name for module: " + module);
	}

	/**
	 * Repeats the sort and the on_delete skip of getUniqueModuleName, so every package that
	 * received a name gets exactly one import line.
	 */
	private Map<String, String> generateImportingTaskPackage(
			StringBuffer script, Map<String, TaskNode> nodePath2NodeMap) {

		Map<String, String> nodePackage2UniqueModuleMap = getUniqueModuleName(nodePath2NodeMap);
		String module = null;
		String proposedModuleName = null;
		SortedSet<String> taskNodePackages = getTaskNodePackageSet(nodePath2NodeMap);
		for (String taskNodePackage : taskNodePackages) {
			module = taskNodePackage.substring(taskNodePackage.lastIndexOf('.') + 1);
			if (module.equals("on_delete"))
				continue;
			proposedModuleName = nodePackage2UniqueModuleMap.get(taskNodePackage);
			// An alias is needed only when the unique name differs from the package's own last
			// segment.
			if (proposedModuleName.equals(module)) {
				script.append(String.format(PYTHON_IMPORTING_TASK_PACKAGE,
						taskNodePackage, module));
			} else {
				script.append(String.format(
						PYTHON_IMPORTING_TASK_PACKAGE_AS_NEW_NAME,
						taskNodePackage, module, proposedModuleName));
			}
		}

		script.append("\n\n");
		return nodePackage2UniqueModuleMap;
	}

	/**
	 * The TreeSet removes duplicate packages shared by several nodes and fixes the order that both
	 * module naming and import generation rely on.
	 */
	private SortedSet<String> getTaskNodePackageSet(
			Map<String, TaskNode> taskNodeMap) {
		SortedSet<String> taskNodePackages = new TreeSet<String>();
		for (TaskNode node : taskNodeMap.values()) {
			taskNodePackages.add(node.getNodePackage().replace('/', '.'));
		}
		return taskNodePackages;
	}

	private void generateImportingCommondPackage(StringBuffer script) {

		script.append(String.format(PYTHON_IMPORTING_COMMON_PACKAGE,
				new Date().toString()));

	}

	private void generateLegalHeader(StringBuffer script) {
		script.append(PYTHON_COMMENT_COPYRIGHT_HEADER);
	}

	/**
	 * Each flow's Python variable is derived only from its name, e.g. "main" gives main_jobflow.
	 * Two flows with the same name therefore write to one variable, and the name must be valid in
	 * a Python identifier.
	 */
	private String getJobFlowVariable(String jobFlowName) {
		return jobFlowName + "_jobflow";
	}
}
