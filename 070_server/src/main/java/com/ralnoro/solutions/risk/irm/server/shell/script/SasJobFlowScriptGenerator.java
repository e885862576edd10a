/*
 * Builds a SAS macro script that recreates a job flow tree through scripting-client macros, passes
 * it to saveScriptFileToPersonalFederatedArea and returns the script path. generateJobFlowScript
 * appends every section, in a fixed order, to one StringBuffer. Those sections are the headers,
 * the init call, the macro signature, the recursive body, and finally the save, execute and invoke
 * block. The body recurses through sub job flows. Each task is resolved through a map of task
 * nodes keyed by source file. Flow and task reference names come from their display names and are
 * cut so they fit SAS macro variable names.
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
import java.util.Map;

public class SasJobFlowScriptGenerator extends AbstractJobFlowScriptGenerator
		implements IJobFlowScriptGenerator {

	/**
	 * Opening SAS block comment, appended first by generateMacroLegalHeader.
	 */
	private final static String SAS_MACRO_COMMENT_COPYRIGHT_HEADER = "/*\nCopyright (c) 2019"
			+ " by Example Vendor Inc., Anytown, USA.\n*/\n\n";
	/**
	 * Separator line placed above and below the timestamp header and each comment message.
	 */
	private final static String SAS_MACRO_COMMENT_LINE = "/********************************************************************************************************************/\n";
	private final static String ONE_TIME_INDENT="    ";
	private final static String TWO_TIME_INDENT=ONE_TIME_INDENT+ONE_TIME_INDENT;
	/**
	 * SAS limits macro variable names to 32 characters, and the reference-name helpers reserve 4
	 * of them for the "_ref" suffix.
	 */
	private final static int    MAX_LEN_OF_SAS_MACRO_VARIABLE_NAME=32;
	
	
	
	/**
	 * The order of the calls matters. The signature opens a %macro that is closed by the %mend
	 * written in generateMacroExecution, so the body and execution code end up inside
	 * user_def_jobflow. The init call stays outside it. The task node map comes from the federated
	 * area of the given personal id.
	 */
	@Override
	public String generateJobFlowScript(String personalFederatedId, JobFlowMutable jobFlow) {
		StringBuffer macro=new StringBuffer();
		String scriptFilePath = getJobflowScriptFilePath(personalFederatedId,jobFlow,jobFlow.getCategoryId(),".sas");
		FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
		ShellService  sSrv = ComputationServerEngine.getInstance().getShellService();
		Map<String, TaskNode> taskNodeMap=sSrv.getTaskNodeMap(fSrv.getFederatedArea(personalFederatedId));

		// Generate macro_body
		generateMacroLegalHeader(macro);
		// A null message writes only the path and time between the two separator lines.
		generateMacroTimeStampHeader(macro,scriptFilePath,null);
		generateMacroScInit(macro);
		generateMacroCommentMessage(macro, "/* Begin: User defined jobflow */\n");
		generateMacroSignature(macro);
		generateMacroBody(macro,jobFlow,taskNodeMap);
		generateMacroExecution(macro, jobFlow);
		
		
		// Save the script to the personal federated area
		saveScriptFileToPersonalFederatedArea(macro, scriptFilePath);
		return scriptFilePath;
	}

	/**
	 * Saves the root flow through irm_sc_save_jobflow, which puts its status into SAVE_DEF_CODE,
	 * and aborts unless that code is 200. It executes only when execute_jobflow_flag is TRUE. It
	 * then closes the macro and calls it with TRUE, so running the script both saves and executes
	 * even though the signature defaults to FALSE.
	 */
	private void generateMacroExecution(StringBuffer macro, JobFlowMutable jobFlow) {
		
		macro.append("/* Save job flow definition to IRM Server */\n");
		macro.append("%irm_sc_save_jobflow(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref                   =&");
		// Must match the o_jf_ref_name written for the root flow, which it does because both come
		// from getJobFlowRefName.
		macro.append(getJobFlowRefName(jobFlow.getJobFlowName()));

		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_status_code_var_name=SAVE_DEF_CODE);\n\n");
		macro.append("/* Execute job flow instance in IRM Server */\n");
		macro.append("%if &SAVE_DEF_CODE ne 200 %then %do;\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("%put ERROR: failed to save definition;\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("%abort cancel;\n");
		macro.append("%end;\n\n");
		macro.append("%if &execute_jobflow_flag eq TRUE %then %do;\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("%irm_sc_execute_jobflow(\n");
		macro.append(TWO_TIME_INDENT);
		macro.append("i_jf_ref                   =&");
		macro.append(getJobFlowRefName(jobFlow.getJobFlowName()));

		macro.append(",\n");
		macro.append(TWO_TIME_INDENT);
		macro.append("i_status_code_var_name=EXE_JF_CODE);\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("%if &EXE_JF_CODE ne 200 %then %do;\n");
		macro.append(TWO_TIME_INDENT);
		macro.append("%put ERROR: failed to execute job flow;\n");
		macro.append(TWO_TIME_INDENT);
		macro.append("%abort cancel;\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("%end;\n");
		macro.append("%end;\n\n");
		macro.append("%mend;\n");
		generateMacroCommentMessage(macro, "/* End: User defined jobflow */\n");
		macro.append("%user_def_jobflow(execute_jobflow_flag=TRUE);");
		
	}

	/*
	 * Replaces spaces with underscores so the name can be used in macro references.
	 */
	private String resolveMacroSafeName(String name) {		
		return name.replace(' ', '_');
	}
	
	/**
	 * Example: a 30-character name gives 30+4=34>32, so its first 28 characters plus "_ref" make
	 * 32. "Credit Risk" (11 characters) becomes "Credit_Risk_ref". The length check is made before
	 * space replacement, which is fine because replace keeps the length unchanged.
	 */
	private String getJobFlowRefName(String jobFlowName) {
		if(jobFlowName.length()+4 > MAX_LEN_OF_SAS_MACRO_VARIABLE_NAME) {			
			return resolveMacroSafeName(jobFlowName).substring(0, MAX_LEN_OF_SAS_MACRO_VARIABLE_NAME-4)+"_ref";
		} else {
			return resolveMacroSafeName(jobFlowName)+"_ref";
		}
	}
	/**
	 * Same truncation rule as getJobFlowRefName, applied to task names. The result is passed as
	 * o_task_ref_name.
	 */
	private String getTaskRefName(String taskName) {
		if(taskName.length()+4 > MAX_LEN_OF_SAS_MACRO_VARIABLE_NAME) {			
			return resolveMacroSafeName(taskName).substring(0, MAX_LEN_OF_SAS_MACRO_VARIABLE_NAME-4)+"_ref";
		} else {
			return resolveMacroSafeName(taskName)+"_ref";
		}
	}
	/**
	 * Emits the build call first because every later call for this flow refers to
	 * &parentJobFlowRefName. Sub-flow bodies are all emitted before any irm_sc_add_subflow, so
	 * each sub-flow reference exists when it is linked. Visual data is written only when at least
	 * one of the two lists is non-empty.
	 */
	private void generateMacroBody(StringBuffer macro,
			JobFlowMutable parentJobFlow, Map<String, TaskNode> taskNodeMap) {
		String parentJobFlowName = parentJobFlow.getJobFlowName();
		String parentJobFlowRefName = getJobFlowRefName(parentJobFlowName);
		// The flow name only has spaces replaced, while the reference name is also truncated.
		generateMacroJobFlow(macro,resolveMacroSafeName(parentJobFlowName),parentJobFlowRefName,parentJobFlow.getCategoryId());

		for(JobFlowTaskImmutable taskImmutable:parentJobFlow.getJobFlowTaskArray()) {
			generateMacroTask(macro,parentJobFlowRefName,taskImmutable,taskNodeMap);
		}
		for(JobFlowReference jobFlowRef:parentJobFlow.getJobFlowReferenceArray()) {
			generateMacoJobFlowReference(macro,parentJobFlowRefName,jobFlowRef);
		}
		for(JobFlowMutable subJobFlow:parentJobFlow.getSubJobflowArray()) {
			generateMacroBody(macro,subJobFlow,taskNodeMap);
		}
		// This is a separate loop so that the links come after every sub-flow body, including the
		// nested ones emitted by the recursion.
		for(JobFlowMutable subJobFlow:parentJobFlow.getSubJobflowArray()) {
			generateMacroAddSubFlowToParentFlow(macro,parentJobFlowRefName,getJobFlowRefName(subJobFlow.getJobFlowName()));
		}
		if(0   != parentJobFlow.getVisualInputTableArray().size() ||
		   0   != parentJobFlow.getVisualOutputTableArray().size()) {
			generateMacroVisualData(macro,parentJobFlowRefName,parentJobFlow.getVisualInputTableArray(),parentJobFlow.getVisualOutputTableArray());
		}
	}

	/**
	 * Adds an existing flow by name and category instead of building it inline. Its name is
	 * written as given, without space replacement, and the folder flag is written as TRUE or
	 * FALSE.
	 */
	private void generateMacoJobFlowReference(StringBuffer macro,
			String parentJobFlowRefName, JobFlowReference jobFlowRef) {
		macro.append("%irm_sc_add_flow_from_fa(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref                =&");
		macro.append(parentJobFlowRefName);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_sub_jf_name           =");
		macro.append(jobFlowRef.getJobFlowName());
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_sub_jf_category_id    =");
		macro.append(jobFlowRef.getCategoryId());
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_is_in_subflow_folder  =");
		if(jobFlowRef.isInSubflowFolder()) {
			macro.append("TRUE");
		}else {
			macro.append("FALSE");
		}
		macro.append(");\n\n");
	}

	/**
	 * If the source file is missing from the map, a RuntimeException ends generation before
	 * saveScriptFileToPersonalFederatedArea is reached, so no script is written.
	 */
	private void generateMacroTask(StringBuffer macro,
			String parentJobFlowRefName, JobFlowTaskImmutable taskImmutable, Map<String, TaskNode> taskNodeMap) {	
		TaskNode taskNode=taskNodeMap.get(taskImmutable.getTaskSourceFile());
		if(null == taskNode) {
			throw new RuntimeException("Task source files: "+taskImmutable.getTaskSourceFile() +

					" is not found in task API generation.");
		}
		String taskNodeName=taskNode.getNodeName();
		// A node whose name is a valid macro name is called as its own macro; any other node goes
		// through the generic irm_sc_add_task.
		if(ShellNormalizer.isValidMacroName(taskNodeName)) {
			generateMacroTaskByTaskNodeName(macro,parentJobFlowRefName,taskImmutable,taskNodeName);
		}else {
			generateMacroTaskByIrmScAddTask(macro,parentJobFlowRefName,taskImmutable,taskNodeMap);
		}
		
	}

	/**
	 * Tokens are stripped of their first character and paired by index with values. For example, a
	 * token "xloan" with value "work.loans" becomes "t_loan =work.loans". The value list needs at
	 * least as many entries as the token list, or valueArray.get throws.
	 */
	private void generateMacroTaskByTaskNodeName(StringBuffer macro,
			String parentJobFlowRefName, JobFlowTaskImmutable taskImmutable, String taskNodeName) {
		ArrayList<String> tokenArray=getStrippedTokenArray(taskImmutable);
		ArrayList<String> valueArray=taskImmutable.getTableSubstitutionValueArray();
		macro.append("%");
		macro.append(taskNodeName);
		macro.append("(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref    =&");
		macro.append(parentJobFlowRefName);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("o_task_ref_name  =");
		macro.append(getTaskRefName(taskImmutable.getTaskName()));
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_task_name      =");
		macro.append(taskImmutable.getTaskName());
		macro.append(",\n");
		int i=0;
		for(String token:tokenArray) {
			macro.append(ONE_TIME_INDENT);
			macro.append("t_");
			macro.append(token);
			macro.append(" =");
			macro.append(valueArray.get(i++));
			macro.append(",\n");
		}	
		// Only partition tasks get i_card_table; every other execution type leaves it out.
		if("partition".equals(taskImmutable.getTaskExecutionType())) {
			macro.append(ONE_TIME_INDENT);
			macro.append("i_card_table =");
			macro.append(taskImmutable.getCardinalityTable());
			macro.append(",\n");
		}
		macro.append(ONE_TIME_INDENT);
		macro.append("i_execution_type =");
		macro.append(taskImmutable.getTaskExecutionType());
		macro.append(");\n\n");
	}

	/**
	 * Tokens are joined with ":" inside %nrstr, which stops SAS from resolving & and % in them.
	 * For example, tokens [a,b] produce "%nrstr(a:b)". Values are joined the same way but
	 * unquoted. An empty list leaves its parameter out entirely.
	 */
	private void generateMacroTaskByIrmScAddTask(StringBuffer macro,
			String parentJobFlowRefName, JobFlowTaskImmutable taskImmutable, Map<String, TaskNode> taskNodeMap) {
		ArrayList<String> tokenArray=taskImmutable.getTableSubstitutionTokenArray();
		ArrayList<String> valueArray=taskImmutable.getTableSubstitutionValueArray();
		macro.append("%irm_sc_add_task(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref                =&");
		macro.append(parentJobFlowRefName);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_node_path             =");
		macro.append(taskImmutable.getTaskSourceFile());
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_task_name             =");
		macro.append(taskImmutable.getTaskName());
		macro.append(",\n");
		if(tokenArray.size()!=0) {
			macro.append(ONE_TIME_INDENT);
			macro.append("i_token_list            =%nrstr(");
			boolean isFirst=true;
			for(String token:tokenArray) {
				if(isFirst) {
					isFirst=false;
				}else {
					macro.append(":");
				}
				macro.append(token);
			}	
			macro.append("),\n");
		}
		if(valueArray.size()!=0) {
			macro.append(ONE_TIME_INDENT);
			macro.append("i_value_list            =");
			boolean isFirst=true;
			for(String value:valueArray) {
				if(isFirst) {
					isFirst=false;
				}else {
					macro.append(":");
				}
				macro.append(value);
			}	
			macro.append(",\n");
		}
		// Same partition rule as the direct-macro path.
		if("partition".equals(taskImmutable.getTaskExecutionType())) {
			macro.append(ONE_TIME_INDENT);
			macro.append("i_card_table            =");
			macro.append(taskImmutable.getCardinalityTable());
			macro.append(",\n");
		}
		macro.append(ONE_TIME_INDENT);
		macro.append("o_task_ref_name         =");
		macro.append(getTaskRefName(taskImmutable.getTaskName()));
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_node_type             =");
		macro.append(taskImmutable.getTaskSourceType());
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_execution_type        =");
		macro.append(taskImmutable.getTaskExecutionType());
		macro.append(");\n\n");
	}

	/**
	 * Returns a new list, so the task's own token list is not changed. An empty token makes
	 * substring(1) throw StringIndexOutOfBoundsException.
	 */
	private ArrayList<String> getStrippedTokenArray(JobFlowTaskImmutable task) {
		ArrayList<String> tokenArray=task.getTableSubstitutionTokenArray();
		ArrayList<String> strippedTokenArray=new ArrayList<String>();
		for(String token:tokenArray) {
			strippedTokenArray.add(
					token.substring(1));
		}
		return strippedTokenArray;
	}

	/**
	 * Both list parameters are always written, so when one list is empty its parameter is left
	 * with no value.
	 */
	private void generateMacroVisualData(StringBuffer macro,
			String jobFlowRefName,
			ArrayList<String> visualInputTableArray,
			ArrayList<String> visualOutputTableArray) {
		macro.append("%irm_sc_add_visual_data(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref                   =&");
		macro.append(jobFlowRefName);
		macro.append(",\n");
		
		macro.append(ONE_TIME_INDENT);
		macro.append("i_visual_input_data_list   =");
		generateMacroVisualDataList(macro,visualInputTableArray);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_visual_output_data_list  =");
		generateMacroVisualDataList(macro,visualOutputTableArray);
		macro.append(");\n\n");
		
	}

	/**
	 * Joins the names with ":" and no trailing separator; an empty list appends nothing.
	 */
	private void generateMacroVisualDataList(StringBuffer macro,
			ArrayList<String> visualTableArray) {
		boolean isFirst=true;
		for(String tableName:visualTableArray) {
			if(isFirst) {
				isFirst=false;
			}else {
				macro.append(":");
			}
			macro.append(tableName);
		}
		
	}

	/**
	 * The sub flow is referenced with &, so its build call must already have been emitted, which
	 * generateMacroBody ensures.
	 */
	private void generateMacroAddSubFlowToParentFlow(StringBuffer macro,
			String parentJobFlowRefName, String subJobFlowRefName) {
		macro.append("%irm_sc_add_subflow(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_ref      =&");
		macro.append(parentJobFlowRefName);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_sub_jf_ref  =&");
		macro.append(subJobFlowRefName);
		macro.append(");\n\n");
	}

	/**
	 * o_jf_ref_name is written without & because it names the variable the macro creates, and
	 * later calls read that variable back with &.
	 */
	private void generateMacroJobFlow(StringBuffer macro, String jobFlowName, String jobFlowRefName, String categoryId) {
		macro.append("%irm_sc_build_jobflow(\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_name        =");
		macro.append(jobFlowName);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("i_jf_category_id =");
		macro.append(categoryId);
		macro.append(",\n");
		macro.append(ONE_TIME_INDENT);
		macro.append("o_jf_ref_name    =");
		macro.append(jobFlowRefName);
		macro.append(");\n\n");
	}

	/**
	 * The default of FALSE means a plain call only saves the flow; the closing invocation in
	 * generateMacroExecution passes TRUE.
	 */
	private void	generateMacroSignature(StringBuffer macro) {
		macro.append("%macro user_def_jobflow(execute_jobflow_flag=FALSE);\n");			
	}
	/**
	 * Writes a comment listing the optional init parameters, then calls %irm_sc_init with none of
	 * them set.
	 */
	private void generateMacroScInit(StringBuffer macro) {
		macro.append("/*\nScripting Client Initialization. Change optional parameters if necessary:\n");
		macro.append(" i_flow_base_date                   job flow base date\n");		
		macro.append(" i_flow_category_id                 job flow category\n");
		macro.append(" i_flow_config_set_id               job flow config set ID\n");
		macro.append(" i_flow_entity_id                   job flow entity ID\n");
		macro.append(" i_flow_entity_role_key             job flow entity role key\n");
		macro.append(" i_system_debug_on                  value TRUE or FALSE to turn on verbose debug message.\n");
		macro.append("*/\n");
		macro.append("%irm_sc_init();\n\n");
	}

	private void generateMacroLegalHeader(StringBuffer macro) {
		macro.append(SAS_MACRO_COMMENT_COPYRIGHT_HEADER);
	}

	/**
	 * The timestamp comes from Date.toString, so each generated file differs even when the job
	 * flow is the same.
	 */
	private void generateMacroTimeStampHeader(
			StringBuffer macro, 
			String moduleFilePath,
			String message) {
		macro.append(SAS_MACRO_COMMENT_LINE);
		macro.append("/* System generated ");
		macro.append(moduleFilePath);
		macro.append(" at ");
		macro.append(new Date().toString());
		macro.append("*/\n");
		if(null!=message) {
			macro.append(message);
		}
		macro.append(SAS_MACRO_COMMENT_LINE);
		macro.append("\n");
	}

	/**
	 * Wraps the message between two separator lines, and the message must supply its own trailing
	 * newline.
	 */
	private void generateMacroCommentMessage(StringBuffer macro, String message) {
		macro.append(SAS_MACRO_COMMENT_LINE);
		macro.append(message);
		macro.append(SAS_MACRO_COMMENT_LINE);
	}

}
