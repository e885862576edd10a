package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowDefinitionManager;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class defines utility to handle job flow definition which is created from scripting client
 * 
 * API createJobFlowDefinitionFromJson creates job flow definitions from a json stream which conforms
 * to the job flow model. The json stream is converted to BPMN xml streams by a generator, one per
 * job flow, and each stream is passed to the job flow definition manager.
 *
 */
public class JobFlowScriptingClientManager {
	private static final Logger LOGGER = Logger.getLogger(JobFlowScriptingClientManager.class);
	
	/**
	 * 
	 * @param definitionInfo - definition whose BPMN stream holds the job flow json string
	 * @return JobFlowDefinitionInfo object of the root job flow
	 * @throws GenericServerException 
	 */
	public static JobFlowDefinitionInfo createJobFlowDefinitionFromJson(JobFlowDefinitionInfo definitionInfo)
			throws GenericServerException 
	{
		JobFlowDefinitionManager jobFlowDefinitionManager = ComputationServerEngine.getInstance().
				getJobFlowService().getJobFlowDefinitionManager();
		
		// The json job flow arrives in the BPMN stream field and is replaced below by each
		// generated BPMN stream.
		String jsonStream = definitionInfo.getBmpnStream();
		
		// call generator to parse job flow json stream and generate bpmn xml stream
		Map<String, String> jobFlowNameToBpmnStreamMap = null;
		BpmnGenerator bpmnGenerator = null;
		try{
			// check NULL value of json stream
			if(jsonStream == null ){
				throw new IllegalJobFlowDefinitionException("Invalid json stream is found in scripting client.");
			}
			// check empty category ID
			if(StringUtils.isEmpty(definitionInfo.getCategoryId())){
				throw new IllegalJobFlowDefinitionException("Invalid category ID is found.");
			}
			bpmnGenerator = new BpmnGenerator(jsonStream, definitionInfo.getCategoryId()); 
			jobFlowNameToBpmnStreamMap = bpmnGenerator.getBpmnStreamMap();
		}catch(IllegalJobFlowDefinitionException e){
			// Validation failures are reported with server error code 111.
			throw new GenericServerException(111, e.getMessage());
		}
		
		JobFlowDefinitionInfo retVal = null;
		// create a job flow definition for each generated BPMN stream
		boolean isJobFlowDefinitionExists = false;
		StringBuffer existingJobFlowNameBuff = new StringBuffer("BPMN file for job flow: ");
		// The same definitionInfo object is changed and reused for every generated flow, so its
		// fields end up holding the last flow's values.
		for(String jobFlowName: jobFlowNameToBpmnStreamMap.keySet()){
			definitionInfo.setBmpnStream(jobFlowNameToBpmnStreamMap.get(jobFlowName));
			definitionInfo.setName(jobFlowName);
			definitionInfo.setFileName("");
			JobFlowDefinitionInfo newDefInfo = null;
			try{
				newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().createJobFlowDefinition(definitionInfo);
			}catch(GenericServerException e){
				// 107: definition already exists
				if(e.getErrorCode() == 107){
					isJobFlowDefinitionExists = true;
					existingJobFlowNameBuff.append(jobFlowName);
					existingJobFlowNameBuff.append(" ");
				}else{
					throw e;
				}
			}
			// Returns the root flow's new definition; if the root already existed, retVal stays
			// null, but the 107 exception below is thrown anyway.
			if(jobFlowName.equals(bpmnGenerator.getRootJobFlowName())){
				retVal = newDefInfo;
			}
		}
		// Thrown after the loop, so flows that did not exist before are already created when this
		// error is raised.
		if(isJobFlowDefinitionExists){
			existingJobFlowNameBuff.append("already exist.");
			throw new GenericServerException(107, 
					existingJobFlowNameBuff.toString());
		}
		
		return retVal;
	}

	public static JobFlowDefinitionInfo saveJobFlowDefinitionFromJson(JobFlowDefinitionInfo definitionInfo, Locale locale)
			throws GenericServerException {
		try{
			JobFlowDefinitionManager jobFlowDefinitionManager = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();
			
			String jsonStream = definitionInfo.getBmpnStream();
			
			// check NULL value of json stream
			if(jsonStream == null ){
				throw new IllegalJobFlowDefinitionException("Invalid json stream is found. Get NULL value from scripting client.");
			}
			//get category id.
			if(StringUtils.isEmpty(definitionInfo.getCategoryId())){
				throw new IllegalJobFlowDefinitionException("Invalid category ID is found.");
			}
			// parse prefix from job flow definition ID
			String infoID = definitionInfo.getId();
			if(infoID == null){
				throw new IllegalJobFlowDefinitionException("Invalid job flow definition ID is found. Get NULL value from scripting client.");
			}
			String[] infoIDSplitArray = infoID.split("::");
			if(infoIDSplitArray.length != 3){
				throw new IllegalJobFlowDefinitionException("Invalid job flow definition ID is found. Expect ID format -- (federated area ID)::(category ID)::(job flow name) from scripting client.");
			}
			String idPrefix = infoIDSplitArray[0] + "::" + infoIDSplitArray[1] + "::";
			// call generator to parse job flow json stream and generate bpmn xml stream
			BpmnGenerator bpmnGenerator = new BpmnGenerator(jsonStream, definitionInfo.getCategoryId());
			Map<String, String> jobFlowNameToBpmnStreamMap = bpmnGenerator.getBpmnStreamMap();
			
			JobFlowDefinitionInfo retVal = null;
			// save a job flow definition for each generated BPMN stream
			for(String jobFlowName: jobFlowNameToBpmnStreamMap.keySet()){
				definitionInfo.setBmpnStream(jobFlowNameToBpmnStreamMap.get(jobFlowName));
				definitionInfo.setName(jobFlowName);
				definitionInfo.setFileName("");
				// set ID attribute with prefix of (federated area ID)::(category ID)::
				definitionInfo.setId(idPrefix + jobFlowName.toLowerCase());
				// Any save failure other than a validation error passes straight out; flows saved
				// earlier in the loop stay saved.
				JobFlowDefinitionInfo newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().saveJobFlowDefinition(definitionInfo, locale);
				if(jobFlowName.equals(bpmnGenerator.getRootJobFlowName())){
					retVal = newDefInfo;
				}
			}
			return retVal;
			
		}catch(IllegalJobFlowDefinitionException e){
			throw new GenericServerException(111, e.getMessage());
		}
	}
}
