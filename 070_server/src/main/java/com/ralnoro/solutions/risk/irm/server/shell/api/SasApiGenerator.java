/*
 * Turns a list of task nodes into a package of SAS macro code and CSV catalogue files. For each
 * module, writeTaskNodeListToFile first appends the tasks' rows to three shared CSV files (task
 * nodes, substitution tokens, input/output data), then writes one %macro per task whose name
 * passes ShellNormalizer.isValidMacroName. Names that fail, and names shared by several nodes
 * (removed by filterOutTaskNode), are reported through invalidTaskNodeMsg. generateApiPackage then
 * adds an init script that %includes the module paths and a sample script template, and only at
 * the end closes the CSV writers. Task IDs are MD5 hex strings of the node name, cached in a map
 * so the CSV rows and macro bodies carry the same ID.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.Logger;

public class SasApiGenerator extends AbstractScriptingClientApiGenerator implements IScriptingClientApiGenerator {

	public final static int TASK_NODE_NAME_LENGTH_UPPER_LIMIT = 32;
	private final String SAS_MODULE_NAME_POSTFIX = ".sas";
	private final static String CSV_DELM = ",";
	private final static String TASK_NODE_CSV_FILENAME = "task_node.csv";
	private final static String TASK_SUB_CSV_FILENAME = "task_sub.csv";
	private final static String TASK_DATA_CSV_FILENAME = "task_data.csv";
	private final static String SCRIPT_TEMPLATE_FILENAME = "script_template.sas";
	private final static String TASK_INIT_FILE_NAME = "irm_task_init.sas";
	private final static String SAS_MACRO_COMMENT_COPYRIGHT_HEADER = "/*\n" + "Copyright (c) 2019 by Example Vendor Co., Sampletown, Exampleland.\n" + "*/\n\n";
	private final static String SAS_MACRO_COMMENT_LINE = "/********************************************************************************************************************/\n";
	/**
	 * Each CSV writer stays null until its getter first opens the file; the generate methods test
	 * for null before calling the getter to decide whether to write the header row, so one file is
	 * shared by every module written during a generateApiPackage run and gets a single header.
	 */
	private Writer taskNodeCsvWriter = null;
	private Writer taskSubCsvWriter = null;
	private Writer taskDataCsvWriter = null;
	/**
	 * Cache from task node name to its MD5 hex ID, filled by getTaskID; both constructors create
	 * it because getTaskID would otherwise dereference null.
	 */
	private Map<String, String> mapOfTaskNametoTaskID = null;
	// local debug switch for template builder
	private final boolean DEBUG_ON = false;

	private void generateTemplateIfDebugOff(StringBuffer template, String str) {
		if (!DEBUG_ON) {
			template.append(str);
		}
	}

	/**
	 * Appends only in debug mode, where the samples are left live.
	 */
	private void generateTemplateIfDebugOn(StringBuffer template, String str) {
		if (DEBUG_ON) {
			template.append(str);
		}
	}

	/**
	 * Constructor
	 * 
	 * @param taskNodeJsonString
	 *            API Spec used for retrieving tasks library
	 * @param logger
	 *            logger used by the generator
	 */
	public SasApiGenerator(String taskNodeJsonString, Logger logger) {
		super(taskNodeJsonString, logger);
		// The ID cache must exist before any CSV or macro generation calls getTaskID.
		mapOfTaskNametoTaskID = new HashMap<String, String>();
	}

	/**
	 * Constructor
	 * 
	 * @param taskNodeJsonString
	 *            API Spec used for retrieving tasks library
	 */
	public SasApiGenerator(String taskNodeJsonString) {
		super(taskNodeJsonString);
		mapOfTaskNametoTaskID = new HashMap<String, String>();
	}

	/**
	 * Returns a new list holding each substitution token without its first character, e.g. a token
	 * "Xrate" becomes "rate"; the macro signature prefixes the result with t_ and the body puts a
	 * % in front of it when storing the token. Each token needs at least one character or
	 * substring throws.
	 */
	private ArrayList<String> getStrippedTokenArray(TaskNode task) {
		ArrayList<String> tokenArray = task.getSubstitutionTokenArray();

		ArrayList<String> strippedTokenArray = new ArrayList<String>();

		for (String token : tokenArray) {
			strippedTokenArray.add(token.substring(1));
		}

		return strippedTokenArray;
	}

	@Override
	protected String getApiFileExtension() {
		return SAS_MODULE_NAME_POSTFIX;
	}

	/**
	 * Writes the CSV rows for the task nodes first, then the task macros to the module file.
	 */
	@Override
	protected void writeTaskNodeListToFile(String moduleFilePath, List<TaskNode> taskNodeList) {
		// CSV rows are written for every task in the list, including those whose macro is skipped
		// below for an invalid name, and before the module file is opened.
		generateCsvTaskNode(taskNodeList);
		try {
			// Passing false opens the module file for overwrite, so a rerun replaces it rather
			// than appending.
			FileOutputStream fos = new FileOutputStream(moduleFilePath, false);
			Writer taskNodeMacroWriter = new OutputStreamWriter(fos, "UTF8"); // NOSONAR
			// The whole module is built in memory and written with one write call at the end, so a
			// failure while building leaves the truncated file empty.
			StringBuffer macro = new StringBuffer();
			macro.append(SAS_MACRO_COMMENT_COPYRIGHT_HEADER);
			generateMacroTimeStampHeader(macro, moduleFilePath, null);

			boolean isFirstInvalidMacroNames = true;

			for (TaskNode task : taskNodeList) {
				// Only tasks whose node name is a valid macro name get a macro; the signature and
				// body together form one %macro ... %mend block.
				if (ShellNormalizer.isValidMacroName(task.getNodeName())) {
					// Left align macro signature and body
					generateTaskMacroSignature(macro, task);
					generateTaskMacroBody(macro, task);
					// Adding line break for easy scanning
					macro.append("\n\n");
				} else {
					// The local flag makes the localized hint appear once per call, before the
					// first rejected path; later rejects add only their "--> path" line.
					// invalidTaskNodeMsg is inherited and may already hold text from
					// filterOutTaskNode or earlier modules, so it is only created when null.
					if (isFirstInvalidMacroNames) {

						if (null == invalidTaskNodeMsg) {
							invalidTaskNodeMsg = new StringBuffer();
						}

						invalidTaskNodeMsg.append(ServerLocaleHelper.getMessage("irm.server.info.useIrmScAddTaskMacro.txt"));
						invalidTaskNodeMsg.append("\n");
						invalidTaskNodeMsg.append("--> ");
						invalidTaskNodeMsg.append(task.getNodePath());
						invalidTaskNodeMsg.append("\n");

						isFirstInvalidMacroNames = false;
					} else {
						invalidTaskNodeMsg.append("--> ");
						invalidTaskNodeMsg.append(task.getNodePath());
						invalidTaskNodeMsg.append("\n");
					}
				}
			}

			// Write out generated macros
			taskNodeMacroWriter.write(macro.toString());
			taskNodeMacroWriter.close();
		} catch (Exception e) {
			// Any failure is logged and rethrown as IllegalTaskNodeException carrying only the
			// original message; the other methods here handle failures the same way.
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}

	}

	// Override base class method
	@Override
	public void generateApiPackage(String apiPackageFilePath) {
		// Call super class generateApiPackage
		super.generateApiPackage(apiPackageFilePath);

		// Generate task init
		generateTaskInit(apiPackageFilePath);

		// Generate sas template
		generateScriptTemplate(apiPackageFilePath);
		// Close all writers
		closeAllWriters();

	}

	/**
	 * Writes irm_task_init.sas into the package directory: it sets the global macro variable
	 * task_macro_abs_path to the package path and %includes each module relative to it, so running
	 * it once loads the generated task macros. It lists only the paths held in the inherited
	 * setOfModuleRelativeFilePath when it runs, which is why generateApiPackage calls it after
	 * super.generateApiPackage.
	 */
	private void generateTaskInit(String apiPackageFilePath) {
		try {
			String taskInitFilePath = apiPackageFilePath + "/" + TASK_INIT_FILE_NAME;
			FileOutputStream fos = new FileOutputStream(taskInitFilePath, false);
			Writer writer = new OutputStreamWriter(fos, "UTF-8");

			StringBuffer buff = new StringBuffer();
			buff.append(SAS_MACRO_COMMENT_COPYRIGHT_HEADER);
			generateMacroTimeStampHeader(buff, taskInitFilePath, null);
			generateTaskInitTaskMacroInclude(buff, apiPackageFilePath);

			writer.write(buff.toString());
			writer.close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}

	}

	/**
	 * Writes script_template.sas, a starter script: initialization, then a marked user section
	 * with sample calls that chain through macro variable names; the two build samples create
	 * parent_flow_ref and child_flow_ref, and the later samples resolve them with &.
	 */
	private void generateScriptTemplate(String apiPackageFilePath) {
		try {
			String templateFilePath = apiPackageFilePath + "/" + SCRIPT_TEMPLATE_FILENAME;
			FileOutputStream fos = new FileOutputStream(templateFilePath, false);
			Writer templateWriter = new OutputStreamWriter(fos, "UTF-8");

			StringBuffer template = new StringBuffer();
			template.append(SAS_MACRO_COMMENT_COPYRIGHT_HEADER);
			// The extra instruction line is placed inside the timestamp banner, between its two
			// rule lines.
			generateMacroTimeStampHeader(template, templateFilePath, "/* Instruction: Please fill in TODO items */\n");

			// Debug mode also turns on mprint, mlogic and symbolgen tracing in the generated
			// script.
			generateTemplateIfDebugOn(template, "options mprint mlogic symbolgen;\n");
			generateTemplateScInit(template);
			generateTemplateUserDefMark(template, "/* Begin: User defined jobflow */\n");
			// Sample 1:  build flow
			generateTemplateUserDefDemoBuildJobFlow(template, "parent_flow", "parent_flow_ref");
			// Sample 1.1:  build sub flow
			generateTemplateUserDefDemoBuildJobFlow(template, "child_flow", "child_flow_ref");
			// Sample 1.2:  add sub flow into flow
			generateTemplateUserDefDemoAddSubJobFlow(template, "parent_flow_ref", "child_flow_ref");
			// Sample 2:  add task into flow
			generateTemplateUserDefDemoAddTask(template, "filter_conf_table", "parent_flow_ref", "filter_ana_opt_task_ref", new HashMap<>(), "filter_analytics_option");
			// Sample 2.1: add task into flow with substitute values
			Map<String, String> tableMap = new HashMap<>();
			// HashMap iteration order decides the order of these t_ parameters in the sample call,
			// so it is not fixed.
			tableMap.put("t_input", "STATIC.market_valuation_config.sas7bdat");
			tableMap.put("t_output", "MK_CONF.market_valuation_config.sas7bdat");
			generateTemplateUserDefDemoAddTask(template, "filter_conf_table", "child_flow_ref", "filter_conf_mkt_ref", tableMap, "filter_conf_table_market_val");
			// Sample 3. Add visual input/output data
			generateTemplateUserDefDemoVisualData(template, "parent_flow_ref", "STATIC.market_valuation_config.sas7bdat", "MK_CONF.market_valuation_config.sas7bdat");
			// Sample 4. Save job flow
			generateTemplateUserDefDemoSaveJobFlow(template, "parent_flow_ref");
			// Sample 5. Execute job flow
			generateTemplateUserDefDemoExecuteJobFlow(template, "parent_flow_ref");
			// Sample 6. Export parameter
			generateTemplateUserDefDemoExportConfig(template);

			generateTemplateUserDefMark(template, "/* End: User defined jobflow */\n");

			templateWriter.write(template.toString());
			templateWriter.close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}

	}

	/**
	 * The init call is emitted before the user section so the samples run after scripting client
	 * initialization.
	 */
	private void generateTemplateScInit(StringBuffer template) {
		template.append("/* Scripting Client Initialization */\n");
		template.append("%irm_sc_init();\n");
	}

	private void generateTemplateUserDefDemoExportConfig(StringBuffer template) {
	}

	/**
	 * jobFlowRef is a macro variable name; writing =& before it makes the generated call pass that
	 * variable's value, e.g. parent_flow_ref gives i_jf_ref =&parent_flow_ref.
	 */
	private void generateTemplateUserDefDemoExecuteJobFlow(StringBuffer template, String jobFlowRef) {
		template.append("/* Sample: Execute job flow instance in IRM Server */\n");
		template.append("/* TODO: uncomment code block and add your own job flow reference. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%irm_sc_execute_jobflow(\n");
		template.append("\t\ti_jf_ref                   =&");
		template.append(jobFlowRef);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	private void generateTemplateUserDefDemoSaveJobFlow(StringBuffer template, String jobFlowRef) {
		template.append("/* Sample: Save job flow definition to IRM Server */\n");
		template.append("/* TODO: uncomment code block and add your own job flow reference. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%irm_sc_save_jobflow(\n");
		template.append("\t\ti_jf_ref                   =&");
		template.append(jobFlowRef);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	/**
	 * inputList and outputList are written as literal values without &, unlike the job flow
	 * reference.
	 */
	private void generateTemplateUserDefDemoVisualData(StringBuffer template, String jobFlowRef, String inputList, String outputList) {
		template.append("/* Sample: Add visual input/output to job flow */\n");
		template.append("/* TODO: uncomment code block and add your visual data to job flow. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%irm_sc_add_visual_data(\n");
		template.append("\t\ti_jf_ref                   =&");
		template.append(jobFlowRef);
		template.append(",\n");
		template.append("\t\ti_visual_input_data_list   =");
		template.append(inputList);
		template.append(",\n");
		template.append("\t\ti_visual_output_data_list  =");
		template.append(outputList);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	/**
	 * Builds a sample call of a task macro shaped like generateTaskMacroSignature's output:
	 * i_jf_ref gets & so it resolves to the flow reference, while o_task_ref_name gets a bare name
	 * because the task macro creates a global variable of that name. Each tableMap entry becomes a
	 * name=value line, so keys must already carry the t_ prefix, and i_task_name goes last since
	 * it closes the parenthesis.
	 */
	private void generateTemplateUserDefDemoAddTask(StringBuffer template, String taskMacro, String jobFlowRef, String taskRef, Map<String, String> tableMap, String taskName) {
		template.append("/* Sample: Add task macro -- ");
		template.append(taskMacro);
		template.append(" */\n");
		template.append("/* -- Static keyword parameter                                           -- */\n");
		template.append("/* Keyword parameter i_jf_ref     :  job flow reference value          */\n");
		template.append("/* Keyword parameter i_task_name       :  task name (required to be unique) */\n");
		template.append("/* Keyword parameter o_task_ref_name   :  task reference variable name      */\n");
		template.append("/* -- Dynamic keyword parameter                                          -- */\n");
		template.append("/* Keyword parameter staring with 't_' :  substitution table value          */\n");
		template.append("/* TODO: uncomment code block and add your own task to job flow. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%");
		template.append(taskMacro);
		template.append("(\n");
		template.append("\t\ti_jf_ref    =&");
		template.append(jobFlowRef);
		template.append(",\n");
		template.append("\t\to_task_ref_name  =");
		template.append(taskRef);
		template.append(",\n");
		// table begin
		for (String parm : tableMap.keySet()) {
			String parmValue = tableMap.get(parm);
			template.append("\t\t");
			template.append(parm);
			template.append("=");
			template.append(parmValue);
			template.append(",\n");
		}
		// table end

		template.append("\t\ti_task_name  =");
		template.append(taskName);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	private void generateTemplateUserDefDemoAddSubJobFlow(StringBuffer template, String parentFlowRef, String subFlowRef) {
		template.append("/* Sample: Add sub job flow ");
		template.append(subFlowRef);
		template.append(" to parent flow ");
		template.append(parentFlowRef);
		template.append(" */\n");
		template.append("/* TODO: uncomment code block and add your own sub flow to parent flow. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%irm_sc_add_subflow(\n");
		template.append("\t\ti_jf_ref      =&");
		template.append(parentFlowRef);
		template.append(",\n");
		template.append("\t\ti_sub_jf_ref  =&");
		template.append(subFlowRef);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	/**
	 * The built flow's reference is returned into the variable named by o_jf_ref_name, which is
	 * why jobFlowRef is passed bare here and with & in the later samples.
	 */
	private void generateTemplateUserDefDemoBuildJobFlow(StringBuffer template, String jobFlowName, String jobFlowRef) {
		template.append("/* Sample: Add job flow -- ");
		template.append(jobFlowRef);
		template.append(" */\n");
		template.append("/* TODO: uncomment code block and build your own flow. */\n");
		generateTemplateIfDebugOff(template, "/*\n");
		template.append("%irm_sc_build_jobflow(\n");
		template.append("\t\ti_jf_name      =");
		template.append(jobFlowName);
		template.append(",\n");
		template.append("\t\to_jf_ref_name  =");
		template.append(jobFlowRef);
		template.append(");\n");
		generateTemplateIfDebugOff(template, "*/\n\n");
	}

	/**
	 * Frames a one-line message between two rule lines, followed by two blank lines.
	 */
	private void generateTemplateUserDefMark(StringBuffer template, String message) {
		template.append(SAS_MACRO_COMMENT_LINE);
		template.append(message);
		template.append(SAS_MACRO_COMMENT_LINE);
		template.append("\n\n");
	}

	/**
	 * Only the absolute package path is fixed here; each include goes through
	 * &task_macro_abs_path, e.g. a module path tasks/a.sas becomes %include
	 * "&task_macro_abs_path/tasks/a.sas";.
	 */
	private void generateTaskInitTaskMacroInclude(StringBuffer buff, String apiPackageFilePath) {
		buff.append(SAS_MACRO_COMMENT_LINE);
		buff.append("/* Include task macro */\n");
		buff.append(SAS_MACRO_COMMENT_LINE);
		buff.append("%global task_macro_abs_path;\n");
		buff.append("%let task_macro_abs_path =");
		buff.append(apiPackageFilePath);
		buff.append(";\n");

		// Include each module relative to the task_macro_abs_path macro variable
		for (String taskMacroRelativeFilePath : setOfModuleRelativeFilePath) {
			buff.append("%include \"");
			buff.append("&task_macro_abs_path");
			buff.append("/");
			buff.append(taskMacroRelativeFilePath);
			buff.append("\";\n");
		}

		buff.append("\n");
	}

	/**
	 * Banner written at the top of each generated file with the file path and the current time
	 * from Date.toString in the JVM default time zone, so output differs between runs; a null
	 * message adds nothing.
	 */
	private void generateMacroTimeStampHeader(StringBuffer macro, String moduleFilePath,
			String message) {
		macro.append("/********************************************************************************************************************/\n");
		macro.append("/* System generated ");
		macro.append(moduleFilePath);
		macro.append(" at ");
		macro.append(new Date().toString());
		macro.append("*/\n");
		if (null != message) {
			// add additional message if necessary
			macro.append(message);
		}
		macro.append("/********************************************************************************************************************/\n");
		macro.append("\n");
	}

	/**
	 * Emits the body of a task macro, whose steps depend on their order: the output variable name
	 * is defaulted and declared global, the flow reference is checked, a new task reference is
	 * generated into _task_ref, recorded with its task ID and flow, its substitution values
	 * stored, and finally copied into the caller's variable.
	 */
	private void generateTaskMacroBody(StringBuffer macro, TaskNode task)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {

		ArrayList<String> tokenArray = getStrippedTokenArray(task);

		String macro_name = task.getNodeName();
		String bodyIndent = "\t";
		String doublBodyIndent = "\t\t";
		String threeBodyIndent = "\t\t\t";

		// generate macro body
		macro.append(bodyIndent);
		// A blank o_task_ref_name is replaced by _TEMP_TASK_REF with a note, so the %global and
		// call symput below always get a variable name.
		macro.append("%if %irm_is_blank_string(&o_task_ref_name) %then %do;\n");
		macro.append(doublBodyIndent);
		macro.append("%rsk_print_msg(irm_sc.note.empty_o_task_ref_name, " + macro_name + ");\n");
		macro.append(doublBodyIndent);
		macro.append("%let o_task_ref_name=_TEMP_TASK_REF;\n");
		macro.append(bodyIndent);
		macro.append("%end;\n");
		macro.append(bodyIndent);
		macro.append("%global &o_task_ref_name;\n");
		macro.append(bodyIndent);
		macro.append("%global ref_exist_flag;\n");

		// check that i_jf_ref exists in IRM environment
		macro.append(bodyIndent);
		// Checks that exactly one row of _irm_jobflow_ref_ds has jobflow_ref equal to i_jf_ref;
		// with i_should_terminate=0 it only sets ref_exist_flag, and the %if below prints an error
		// and terminates when the flag is not 1.
		macro.append("%irm_verify_obs_count(i_ds=_irm_jobflow_ref_ds, i_col_name=jobflow_ref,\n");
		macro.append(doublBodyIndent);
		macro.append("i_col_value=&i_jf_ref, i_col_type=numeric, i_obs_count=1,i_should_terminate=0,\n");
		macro.append(doublBodyIndent);
		macro.append("i_msg_key=, o_match_flag=ref_exist_flag);\n");
		macro.append(bodyIndent);
		macro.append("%if &ref_exist_flag ne 1 %then %do;\n");
		macro.append(doublBodyIndent);
		macro.append("%rsk_print_msg(irm_sc.error.jf_ref_not_exist);\n");
		macro.append(doublBodyIndent);
		macro.append("%rsk_terminate();\n");
		macro.append(bodyIndent);
		macro.append("%end;\n");
		macro.append(bodyIndent);
		// The flag is deleted once checked so it does not linger among the global macro variables.
		macro.append("%symdel ref_exist_flag;\n");
		// global _task_ref holds the generated task reference for the PROC SQL insert statement
		macro.append(bodyIndent);
		macro.append("%global _task_ref;\n");
		macro.append(bodyIndent);
		macro.append("%irm_generate_task_ref(o_task_ref = _task_ref);\n\n");
		macro.append(bodyIndent);
		// The task ID is the same value getTaskID wrote to task_node.csv, so the task reference
		// row can be joined to its catalogue entry; it is fixed into the macro text at generation
		// time.
		macro.append("%irm_update_task_ref_ds(i_task_ref = &_task_ref, i_task_id = " + getTaskID(task.getNodeName()) + ",\n");
		macro.append(doublBodyIndent);
		macro.append(" i_task_exe_type = &i_execution_type, i_task_card_table = &i_card_table, i_task_name = &i_task_name);\n\n");
		macro.append(bodyIndent);
		macro.append("%irm_update_jobflow_x_task_ds(i_task_ref = &_task_ref, i_jobflow_ref = &i_jf_ref);\n\n");
		// With no substitution tokens the proc sql block is left out entirely.
		if (0 != tokenArray.size()) {
			macro.append(bodyIndent);
			macro.append("proc sql;\n");
			for (String token : tokenArray) {
				macro.append(doublBodyIndent);
				macro.append("insert into _irm_task_ref_sub_ds\n");
				macro.append(threeBodyIndent);
				// Each row stores the token with a % put back in front, masked by %nrstr so it is
				// not resolved, plus the caller's t_<token> value passed through compress; e.g.
				// token rate stores %rate and the compressed value of &t_rate.
				macro.append("set task_ref = &_task_ref, task_sub_token = %nrstr(\"%" + token + "\"), task_sub_usr_def_value = %sysfunc(compress(\"&t_" + token + "\"));\n");
			}
			macro.append(bodyIndent);
			macro.append("quit;\n\n");
		}
		macro.append(bodyIndent);
		macro.append("data _null_;\n");
		macro.append(doublBodyIndent);
		// call symput assigns the generated reference to the global variable whose name the caller
		// passed; _task_ref is then deleted so only the caller's variable keeps it.
		macro.append("call symput(\"&o_task_ref_name\", \"%sysfunc(compress(&_task_ref))\");\n");
		macro.append(bodyIndent);
		macro.append("run;\n");
		macro.append(bodyIndent);
		macro.append("%symdel _task_ref;\n");
		macro.append("%mend;\n");
	}

	/**
	 * Emits the %macro header: fixed keyword parameters, one t_<token> parameter per token
	 * defaulting to the value at the same index, then i_task_name defaulting to the node name and
	 * i_execution_type defaulting to computational, which the body reads back. E.g. tokens [Xrate]
	 * with values [0.05] add the line t_rate =0.05,.
	 */
	private void generateTaskMacroSignature(StringBuffer macro, TaskNode task) {

		ArrayList<String> tokenArray = getStrippedTokenArray(task);
		ArrayList<String> valueArray = task.getSubstitutionValueArray();
		String parameterIndent = "\t\t\t";

		// generate macro signature
		macro.append("%macro ");
		String taskNodeName = task.getNodeName();
		macro.append(taskNodeName);
		macro.append("(\n");
		macro.append(parameterIndent); // NOSONAR
		macro.append("i_jf_ref =,\n");
		macro.append(parameterIndent);
		macro.append("o_task_ref_name =,\n");
		macro.append(parameterIndent);
		macro.append("i_card_table =,\n");

		int i = 0;
		for (String token : tokenArray) {
			macro.append(parameterIndent);
			macro.append("t_");
			macro.append(token);
			macro.append(" =");
			// Tokens and values are paired by index, so the value list must be at least as long as
			// the token list or get throws.
			String value = valueArray.get(i++);
			macro.append(value);
			macro.append(",\n");
		}

		// task name defaults to the node name
		macro.append(parameterIndent);
		macro.append("i_task_name =" + task.getNodeName() + ",\n");
		macro.append(parameterIndent);
		macro.append("i_execution_type =computational);\n\n");
	}

	/**
	 * Closes the three CSV writers; because it goes through the lazy getters, a CSV file that was
	 * never opened is created empty here.
	 */
	private void closeAllWriters() {
		try {
			getTaskNodeCsvWriter().close();
			getTaskSubCsvWriter().close();
			getTaskDataCsvWriter().close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

	/**
	 * Opens task_node.csv in the package directory on first use, truncating it, and returns the
	 * same writer afterwards; apiPackageAbsoluteFilePath must be set before the first call.
	 */
	private Writer getTaskNodeCsvWriter() {
		if (null == taskNodeCsvWriter) {
			try {
				FileOutputStream fos = new FileOutputStream(apiPackageAbsoluteFilePath + "/" + TASK_NODE_CSV_FILENAME, false);
				taskNodeCsvWriter = new OutputStreamWriter(fos, "UTF8"); // NOSONAR
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
				throw new IllegalTaskNodeException(e.getMessage());
			}
		}
		return taskNodeCsvWriter;
	}

	/**
	 * Same lazy open-once pattern for task_sub.csv.
	 */
	private Writer getTaskSubCsvWriter() {
		if (null == taskSubCsvWriter) {
			try {
				FileOutputStream fos = new FileOutputStream(apiPackageAbsoluteFilePath + "/" + TASK_SUB_CSV_FILENAME, false);
				taskSubCsvWriter = new OutputStreamWriter(fos, "UTF8"); // NOSONAR
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
				throw new IllegalTaskNodeException(e.getMessage());
			}
		}
		return taskSubCsvWriter;
	}

	/**
	 * Same lazy open-once pattern for task_data.csv.
	 */
	private Writer getTaskDataCsvWriter() {
		if (null == taskDataCsvWriter) {
			try {
				FileOutputStream fos = new FileOutputStream(apiPackageAbsoluteFilePath + "/" + TASK_DATA_CSV_FILENAME, false);
				taskDataCsvWriter = new OutputStreamWriter(fos, "UTF8"); // NOSONAR
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
				throw new IllegalTaskNodeException(e.getMessage());
			}
		}
		return taskDataCsvWriter;
	}

	/**
	 * Generate MD5 hash id of a task name, cached per name
	 * 
	 * @param taskName
	 * @return task_id
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	private String getTaskID(String taskName) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// Hashes the UTF-8 bytes of the name with MD5 and renders the digest as a positive
		// BigInteger in base 16; toString(16) drops leading zeros, so an ID has at most 32 hex
		// digits and fewer when the digest starts with zero bits, e.g. a leading 0x0f byte gives
		// 31 digits.
		if (!mapOfTaskNametoTaskID.containsKey(taskName)) {
			// do the hash only when necessary
			MessageDigest m = MessageDigest.getInstance("MD5");
			byte[] encoded_byte_array = taskName.getBytes("UTF8");
			m.update(encoded_byte_array, 0, encoded_byte_array.length);
			mapOfTaskNametoTaskID.put(taskName, new BigInteger(1, m.digest()).toString(16));
		}
		return mapOfTaskNametoTaskID.get(taskName);
	}

	/**
	 * Appends one row per task to task_node.csv and, for the same task, its rows to task_sub.csv
	 * and task_data.csv, all keyed by the same task ID.
	 */
	private void generateCsvTaskNode(List<TaskNode> taskNodeList) {

		// Must be read before getTaskNodeCsvWriter, which sets the field; only the call that opens
		// the file writes the header, so later calls for other modules append rows only.
		boolean isFirst = (taskNodeCsvWriter == null);
		Writer writer = getTaskNodeCsvWriter();
		try {
			if (isFirst) {
				// write out csv task node header
				writer.write("task_id,task_name,task_type,task_path,task_package\n");
			}

			for (TaskNode task : taskNodeList) {
				String taskName = task.getNodeName();
				StringBuffer buff = new StringBuffer();
				// do the hash
				String taskID = getTaskID(taskName);
				buff.append(taskID);
				buff.append(CSV_DELM);
				buff.append(taskName);
				buff.append(CSV_DELM);
				buff.append(task.getNodeType());
				buff.append(CSV_DELM);
				buff.append(task.getNodePath());
				buff.append(CSV_DELM);
				buff.append(task.getNodePackage()); // NOSONAR
				buff.append("\n");

				writer.write(buff.toString());

				// for substitution variable
				generateCsvTaskSubstitution(task, taskID);
				// for i/o
				generateCsvTaskData(task.getInputTableArray(), task.getInputFolderArray(), true, taskID);
				// For each task, input rows are written before output rows.
				generateCsvTaskData(task.getOutputTableArray(), task.getOutputFolderArray(), false, taskID);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

	/**
	 * Overwrite abstract class method
	 */
	@Override
	protected List<TaskNode> filterOutTaskNode(List<TaskNode> taskNodeList) {
		// Filter out the task node who has the same name but are actually in
		// different packages
		Map<String, TaskNode> mapOfTaskNodeName = new HashMap<String, TaskNode>();
		// Any name seen more than once puts every node with that name, the first one included,
		// into the duplicate set, so none of them survives; e.g. nodes A in two packages plus B
		// return only B, and both A paths are reported. Set membership relies on TaskNode equality
		// and hashing.
		Set<TaskNode> duplicatedNameTaskNodeSet = new HashSet<TaskNode>();

		for (TaskNode taskNode : taskNodeList) {
			if (mapOfTaskNodeName.keySet().contains(taskNode.getNodeName())) {
				duplicatedNameTaskNodeSet.add(taskNode);
				duplicatedNameTaskNodeSet.add(mapOfTaskNodeName.get(taskNode.getNodeName()));
			} else {
				mapOfTaskNodeName.put(taskNode.getNodeName(), taskNode);
			}
		}

		// Calculate unique name task node set to remove duplicate name task node to generate
		// csv and macro task node
		List<TaskNode> retTaskNodeList = new ArrayList<TaskNode>();
		// The result is built from a HashSet, so it does not keep the input order, and equal nodes
		// in the input collapse to one.
		Set<TaskNode> uniqueNameTaskNodeSet = new HashSet<TaskNode>(taskNodeList);
		uniqueNameTaskNodeSet.removeAll(duplicatedNameTaskNodeSet);

		for (TaskNode taskNode : uniqueNameTaskNodeSet) {
			retTaskNodeList.add(taskNode);
		}

		if (!duplicatedNameTaskNodeSet.isEmpty()) {
			if (null == invalidTaskNodeMsg) {
				invalidTaskNodeMsg = new StringBuffer();
			}

			invalidTaskNodeMsg.append(ServerLocaleHelper.getMessage("irm.server.info.foundDuplicateTaskNodeInDifferentPackage.txt"));
			invalidTaskNodeMsg.append("\n");

			// Duplicates are sorted by name so paths sharing a name are listed next to each other
			// in the message.
			List<TaskNode> sortedTaskNodeList = new ArrayList<TaskNode>(duplicatedNameTaskNodeSet);
			Collections.sort(sortedTaskNodeList, new Comparator<TaskNode>() {
				@Override
				public int compare(TaskNode left, TaskNode right) {
					return left.getNodeName().compareTo(right.getNodeName());
				}
			});

			for (TaskNode taskNode : sortedTaskNodeList) {
				invalidTaskNodeMsg.append("--> ");
				invalidTaskNodeMsg.append(taskNode.getNodePath());
				invalidTaskNodeMsg.append("\n");
			}
		}

		logger.info("Size of unique name task node set: " + uniqueNameTaskNodeSet.size() + " size of taskNodeList: " + taskNodeList.size());

		return retTaskNodeList;
	}

	private void generateCsvTaskSubstitution(TaskNode task, String taskID) {

		// The header goes out on first open even when this task has no tokens, because the check
		// comes before the early return.
		boolean isFirst = (taskSubCsvWriter == null);
		Writer writer = getTaskSubCsvWriter();
		try {
			if (isFirst) {
				// write out csv task substitution header
				writer.write("task_id,task_sub_token,task_sub_default_value\n");
			}
			ArrayList<String> tokenArray = task.getSubstitutionTokenArray();
			ArrayList<String> valueArray = task.getSubstitutionValueArray();
			if (tokenArray == null || tokenArray.size() == 0) {
				return;
			}
			int i = 0; // NOSONAR
			// Tokens are written as stored, with their first character, unlike the stripped names
			// used in the macros.
			for (String token : task.getSubstitutionTokenArray()) {
				StringBuffer buff = new StringBuffer();
				buff.append(taskID);
				buff.append(CSV_DELM);

				buff.append(token);
				buff.append(CSV_DELM);
				String subValue = valueArray.get(i++);
				// StringUtils.isEmpty treats null and "" alike, so both are written as the text
				// NULL.
				buff.append(StringUtils.isEmpty(subValue) ? "NULL" : subValue);
				buff.append("\n");
				writer.write(buff.toString());
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

	/**
	 * Writes one row per table and then per folder, with the type column set to input or output by
	 * isInput; e.g. taskID 1a2b and input table LIB.T gives 1a2b,input,LIB.T. Tables and folders
	 * share the same columns, so a row does not say which kind it is.
	 */
	private void generateCsvTaskData(List<String> tableArray, List<String> folderArray, boolean isInput, String taskID) {
		boolean isFirst = (taskDataCsvWriter == null);
		Writer writer = getTaskDataCsvWriter();
		try {
			if (isFirst) {
				// write out csv task data io header
				writer.write("task_id,task_data_type,task_data_element\n");
			}

			// Returns only after the header check, so the header is still written when the first
			// call has nothing to list; a null list counts as empty.
			if ((tableArray == null || tableArray.size() == 0) && (folderArray == null || folderArray.size() == 0)) {
				return;
			}

			if (tableArray != null) {
				for (String table : tableArray) {
					StringBuffer buff = new StringBuffer();
					buff.append(taskID);
					buff.append(CSV_DELM);
					if (isInput) {
						buff.append("input");
					} else {
						buff.append("output");
					}
					buff.append(CSV_DELM);
					buff.append(table);
					buff.append("\n");
					writer.write(buff.toString());
				}
			}

			if (folderArray != null) {
				for (String folder : folderArray) {
					StringBuffer buff = new StringBuffer();
					buff.append(taskID);
					buff.append(CSV_DELM);
					if (isInput) {
						buff.append("input");
					} else {
						buff.append("output");
					}
					buff.append(CSV_DELM);
					buff.append(folder);
					buff.append("\n");
					writer.write(buff.toString());
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}
	}

}
