/*
 * Generates a Python API package for the task nodes held by the base generator, then adds the
 * Python-specific files to it. generateApiPackage first runs the superclass generation, which
 * calls back into getApiFileExtension, filterOutTaskNode and writeTaskNodeListToFile to write one
 * module per node package. It then places __init__.py files along every package path and writes a
 * sample job-flow script and a sample task script into the package root. Any I/O failure is logged
 * and rethrown as IllegalTaskNodeException, so a partly written package can remain on disk.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.script.PythonJobFlowScriptGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

/**
 * The PythonApiGenerator creates a Python API package describing the Task Nodes.
 *
 */

public class PythonApiGenerator extends AbstractScriptingClientApiGenerator implements IScriptingClientApiGenerator  {
	
	private static final String PYTHON_MODULE_NAME_POSTFIX = ".py";
	private static final String PYTHON_INIT_MODULE_FILE_NAME = "__init__.py";
	private static final String SCRIPT_TEMPLATE_FILENAME = "script_template.py";
	private static final String TASK_TEMPLATE_FILENAME = "task_template.py";
	/**
	 * Sample Python task module written verbatim to task_template.py; it shows the expected
	 * irm_run entry point, which reads and writes data frames through a dictionary keyed by
	 * lower-cased table tokens.
	 */
	private static final String TASK_TEMPLATE = "##/*\n" + 
			"## Copyright (C) 2019 Example Corp. Sample Town, Example Land\n" + 
			"##*/\n" + 
			"##\n" + 
			"##/**\n" + 
			"##   \\file\n" + 
			"##   \\brief The py script sum the NPV value for the input data set\n" + 
			"##   \n" + 
			"##       \n" + 
			"##   <b> Identified Inputs </b>\n" + 
			"##\n" + 
			"##   \\param[in]  %IN_INST=MK_CF.cashflows.pkl        input instrument data\n" + 
			"##\n" + 
			"##   \\param[out] %OUT_INST=MK_CF.summed_cashflows.pkl         summed instrument data\n" + 
			"##\n" + 
			"##   \\ingroup nodes\n" + 
			"##   \n" + 
			"##   \\author Example Corp.\n" + 
			"##   \\date 2019\n" + 
			"##    \n" + 
			"## */\n" + 
			" \n" + 
			"import logging\n" + 
			"import pandas as pd\n" + 
			"\n" + 
			"# input_output_df_dict {'IN_INST': df_in, 'OUT_INST': df_out }\n" + 
			"def irm_run(input_output_df_dict):\n" + 
			"    logging.debug('Entering execution of task sum_data.py with input IN_INST, output OUT_INST')\n" + 
			"    \n" + 
			"    df_in = input_output_df_dict['in_inst']\n" + 
			"    df_out= pd.DataFrame({'FREQUENCY' : pd.Series([df_in.shape[0]]), 'SUM_NPV_AMT' : pd.Series([df_in['NPV_AMT'].sum()])})\n" + 
			"    \n" + 
			"    input_output_df_dict['out_inst'] = df_out\n" + 
			"    logging.debug('Exiting  execution of task sum_data.py. \\ndf_in:\\n{} \\ndf_out:\\n{}'.format(df_in.head(), df_out.head()))";
	
	/**
	 * 
	 * @param taskNodeJsonString JSON string describing the task nodes
	 * @param logger to use
	 */
	public PythonApiGenerator(String taskNodeJsonString, Logger logger) {
		super(taskNodeJsonString, logger);
	}

	/**
	 * 
	 * @param taskNodeJsonString JSON string describing the task nodes
	 */
	public PythonApiGenerator(String taskNodeJsonString) {
		super(taskNodeJsonString);
	}
	
	@Override
	public void generateApiPackage(String apiPackageFilePath) {
		// The init-module step runs after the superclass call because writePythonInitModule skips
		// any path that is not an existing directory; run earlier, it would add no __init__.py
		// files.
		super.generateApiPackage(apiPackageFilePath);
		writePythonInitModuleToTaskNodePackage(apiPackageFilePath, taskNodeMap);
		generateScriptTemplate(apiPackageFilePath, taskNodeMap);
		generateTaskTemplate(apiPackageFilePath);
	}

	private void generateTaskTemplate(String apiPackageFilePath) {
		try {
			String templateFilePath = apiPackageFilePath + "/" + TASK_TEMPLATE_FILENAME;
			// The false flag truncates any existing template, so each generation replaces the file
			// rather than appending to it.
			FileOutputStream fos = new FileOutputStream(
					templateFilePath, false);
			Writer templateWriter = new OutputStreamWriter(
					fos, "UTF-8");
			templateWriter.write(TASK_TEMPLATE);
			templateWriter.close();
		} catch (Exception e) {
			// Only the message is carried into IllegalTaskNodeException; the stack trace goes to
			// standard error alone.
			this.logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

	private void generateScriptTemplate(String apiPackageFilePath,
			Map<String, List<TaskNode>> nodePackage2ListOfTaskNodeMap) {
		try {
			String templateFilePath = apiPackageFilePath + "/" + SCRIPT_TEMPLATE_FILENAME;
			FileOutputStream fos = new FileOutputStream(
					templateFilePath, false);
			Writer templateWriter = new OutputStreamWriter(
					fos, "UTF-8");
			// The script template is produced by running the ordinary job-flow script generator on
			// a fixed one-task job flow, so the template shows the same shape as real generated
			// scripts.
			JobFlowMutable jobFlow = buildTemplateJobFlowMutable();
			// The script generator looks nodes up by node path, so the package-keyed map is
			// flattened first.
			Map<String, TaskNode> nodePath2NodeMap = convertNodePath2NodeMap(nodePackage2ListOfTaskNodeMap);
			PythonJobFlowScriptGenerator scriptGenerator = new PythonJobFlowScriptGenerator();
			StringBuffer template = scriptGenerator.generatePythonScript(nodePath2NodeMap, jobFlow);
			templateWriter.write(template.toString());
			templateWriter.close();
		} catch (Exception e) {
			this.logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
		
	}

	private Map<String, TaskNode> convertNodePath2NodeMap(
			Map<String, List<TaskNode>> nodePackage2ListOfTaskNodeMap) {
		Map<String, TaskNode> nodePath2NodeMap = new HashMap<String, TaskNode>();
		// If two packages hold nodes with the same node path, the last one visited wins, and
		// HashMap gives no defined visiting order.
		for(List<TaskNode> taskNodeList : nodePackage2ListOfTaskNodeMap.values()) {
			for(TaskNode node : taskNodeList) {
				nodePath2NodeMap.put(node.getNodePath(), node);
			}
		}
			
		return nodePath2NodeMap;
	}

	/**
	 * Builds a fixed job flow with one sas task whose input list holds the token %input plus a
	 * literal table, and whose output is the token %output; the token and value lists pair by
	 * index, so %input maps to the static table and %output to the mk_conf table.
	 */
	private JobFlowMutable buildTemplateJobFlowMutable() {
		ArrayList<String> input_table_array = new ArrayList<String>();
		input_table_array.add("%input");
		input_table_array.add("global.system_option.sas7bdat");
		ArrayList<String> output_table_array = new ArrayList<String>();
		output_table_array.add("%output");
		ArrayList<String> table_substitution_token_array = new ArrayList<String>();
		table_substitution_token_array.add("%input");
		table_substitution_token_array.add("%output");
		ArrayList<String> table_substitution_value_array = new ArrayList<String>();
		table_substitution_value_array.add("static.analytics_option.sas7bdat");
		table_substitution_value_array.add("mk_conf.analytics_option.sas7bdat");
		JobFlowTaskImmutable task = new JobFlowTaskImmutable("filter_conf_table", "data_prep/filter_conf_table.sas", "sas", null,
				input_table_array, output_table_array, table_substitution_token_array, table_substitution_value_array, null, null, null);
		ArrayList<JobFlowTaskImmutable> jobflow_task_array = new ArrayList<JobFlowTaskImmutable>();
		jobflow_task_array.add(task);
		JobFlowMutable jobFlow = new JobFlowMutable("template_jobflow", "template", null, null, null,
				jobflow_task_array, null, null);
		return jobFlow;
	}

	@Override
	protected String getApiFileExtension() {
		return PYTHON_MODULE_NAME_POSTFIX;
	}

	@Override
	protected List<TaskNode> filterOutTaskNode(List<TaskNode> taskNodeList) {
		// no filtering: every task is included in the API
		return taskNodeList;
	}

	@Override
	protected void writeTaskNodeListToFile(String moduleFilePath, List<TaskNode> taskNodeList) {
		 try {
			 FileOutputStream fos = new FileOutputStream(moduleFilePath, false);
			 Writer out = new OutputStreamWriter(fos, "UTF8");
			 out.write("# This file is automatically generated from Doxygen XML in " + sourcePath + "\n\n");
			 out.write("from __future__ import absolute_import, division, print_function, unicode_literals\n");
			 out.write("from irm.model import Task\n\n\n");
			 // Local per call, so the header line of the invalid-name message is added once for
			 // each module file that holds at least one invalid name.
			 boolean isFirstInvalidPythonFunctionName = true;

			 for (TaskNode taskNode : taskNodeList) {
				 // Nodes whose names cannot be Python function names are left out of the module
				 // and only recorded in the message.
				 if (!ShellNormalizer.isValidPythonFunctionName(taskNode.getNodeName())) {
					addInvalidNodeNameToInvalidTaskNodeMsg(taskNode.getNodeName(), isFirstInvalidPythonFunctionName, taskNode);
					isFirstInvalidPythonFunctionName = false;
					continue;
				}

				StringBuffer strBuff = new StringBuffer();
				// For a node named sum_data of type sas, this yields "def
				// sum_data(substitution_dict=dict()):" followed by "return Task('sum_data', 'sas',
				// '<node path>'," and then the input list, output list, the caller's
				// substitution_dict and the node's own token dict, each on its own line.
				strBuff.append("def " + taskNode.getNodeName() + "(substitution_dict=dict()):\n");
				strBuff.append("\treturn Task('" + taskNode.getNodeName() + "', '" + taskNode.getNodeType() + "', '"
						+ taskNode.getNodePath() + "',\n");
				writeTableArrayToList(taskNode.getInputTableArray(), taskNode.getInputFolderArray(), strBuff);
				writeTableArrayToList(taskNode.getOutputTableArray(), taskNode.getOutputFolderArray(), strBuff);
				strBuff.append("\t\tsubstitution_dict,\n");
				writeSubArraysToDict(taskNode.getSubstitutionTokenArray(), taskNode.getSubstitutionValueArray(), strBuff);
				strBuff.append("\t\t)\n\n");
				out.write(strBuff.toString());
			}
	
			out.close();	
		} catch (Exception e) {
			this.logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

	private void addInvalidNodeNameToInvalidTaskNodeMsg(String nodeName,
			boolean isFirstInvalidPythonFunctionName, TaskNode task) {
		// On the first invalid name the shared message buffer is created when needed and a
		// localized header is added before the path; the else branch depends on that earlier call
		// having created the buffer.
		if(isFirstInvalidPythonFunctionName) {
			if (null == invalidTaskNodeMsg) {
				invalidTaskNodeMsg = new StringBuffer();
			}
			invalidTaskNodeMsg.append(ServerLocaleHelper.getMessage("irm.server.info.invalidTaskNameForPythonFunction.txt"));
			invalidTaskNodeMsg.append("\n");
			invalidTaskNodeMsg.append("--> ");
			invalidTaskNodeMsg.append(task.getNodePath());
			invalidTaskNodeMsg.append("\n");
		} else {
			invalidTaskNodeMsg.append("--> ");
			invalidTaskNodeMsg.append(task.getNodePath());
			invalidTaskNodeMsg.append("\n");
		}
		
	}

	/**
	 * For each package key split on "/", writes an __init__.py into the package root and into
	 * every prefix directory; for "a/b" that is the root, root/a and root/a/b, so Python can
	 * import each level.
	 */
	private void writePythonInitModuleToTaskNodePackage(String apiPackageFilePath, Map<String, List<TaskNode>> sasTaskNodeMap) {
		writePythonInitModule(apiPackageFilePath);
		// Parents shared by several packages are visited more than once, but the existence check
		// in writePythonInitModule keeps the first file and writes nothing more.
		for(String nodePackage : sasTaskNodeMap.keySet()) {
			String[] nodePackageArray = nodePackage.split("/");
			StringBuffer buff = new StringBuffer();
			buff.append(apiPackageFilePath);
			for(String subPath : nodePackageArray) {
				buff.append("/");
				buff.append(subPath);
				writePythonInitModule(buff.toString());
			}
		}
		
	}

	private void writePythonInitModule(String filePath) {
		File fileDir = new File(filePath);
		if (fileDir.isDirectory()) {
			String initModuleFilePath = filePath + "/" + PYTHON_INIT_MODULE_FILE_NAME;
			File initModuleFile = new File(initModuleFilePath);
			// An existing __init__.py is never overwritten.
			if(!initModuleFile.exists()) {
				try {
					FileOutputStream fos = new FileOutputStream(
							initModuleFilePath, false);
					Writer out = new OutputStreamWriter(fos, "UTF8");
					out.write("#init file");
					out.close();
				} catch (Exception e) {
					this.logger.error(e.getMessage());
					e.printStackTrace();
					throw new IllegalTaskNodeException(e.getMessage());
				}
			}
		}
	}

	private void writeSubArraysToDict(ArrayList<String> tokenArray, ArrayList<String> valueArray,
			StringBuffer strBuff) {
		// A null or empty token list becomes the literal dict(), so the generated call always
		// receives a dictionary argument.
		if (tokenArray == null || tokenArray.size() == 0) {
			strBuff.append("\t\tdict(),\n");
		} else {
			strBuff.append("\t\t{");
			int i = 0;
			// Values are taken from valueArray by the same index as their token, so valueArray
			// must be at least as long as tokenArray; tokens %a and %b with values x and y give
			// {'%a': 'x', '%b': 'y', }.
			for (String inputTable : tokenArray) {
				strBuff.append("'");
				strBuff.append(inputTable);
				strBuff.append("': '");
				strBuff.append(valueArray.get(i++));
				// The trailing comma after the last entry is legal in a Python dict literal, so no
				// special case is needed for the final pair.
				strBuff.append("', ");
			}
			strBuff.append("},\n");
		}
		
	}

	private void writeTableArrayToList(List<String> tableArray, List<String> folderArray,
			StringBuffer strBuff) {
		// Only when both tables and folders are null or empty is list() written; one null list
		// next to a non-empty one is simply skipped.
		if ((tableArray == null || tableArray.size() == 0)
			&& (folderArray == null || folderArray.size() == 0)) {
			strBuff.append("\t\tlist(),\n");
		} else {
			strBuff.append("\t\t[");
			if (tableArray != null) {
				// Tables come first and folders after them in one flat Python list, so tables t1
				// and folder f1 give ['t1', 'f1', ], with no marker of which entry is which.
				for (String inputTable : tableArray) {
					strBuff.append("'");
					strBuff.append(inputTable);
					strBuff.append("', ");
				}
			}
			if (folderArray != null) {
				for (String inputFolder : folderArray) {
					strBuff.append("'");
					strBuff.append(inputFolder);
					strBuff.append("', ");
				}
			}
			strBuff.append("],\n");
		}
		
	}
}
