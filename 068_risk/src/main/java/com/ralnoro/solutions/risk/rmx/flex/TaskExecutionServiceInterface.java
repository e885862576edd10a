/*
 * Declares the remote operations of the task execution service: prompt loading, job execution,
 * cancellation, job listing, and playpen re-enrichment. Report execution, job history and utility
 * task listing are not part of it, since they exist only on the implementing class.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;

import java.util.List;
import java.util.Map;

public interface TaskExecutionServiceInterface {
	void startStatusListener () throws Exception;
	Map<String,String> getPromptIdsForTasks (List<String> taskUrls) throws Exception;
	String getRdConfigurationPromptIdForAnalysisTask (String stpId) throws Exception;
	PromptValuesInterface getRdConfigurationPromptControllerForAnalysisTask(String stpId) throws Exception;
	PromptValuesHolder getRdConfigurationPromptsForAnalysisTask(String stpId, PromptValuesInterface pvi)throws Exception;
	List<Map<String,Object>> getJobsForUser () throws Exception;
	Map<String,Object> execute(String[] stps, Map<String,String> jobParms)  throws Exception;
	void cancelJob(String jobId) throws Exception;
	Map<String,Object> getPlaypenReEnrichmentStatus() throws Exception;
	void reEnrichPlaypen() throws Exception;
}
