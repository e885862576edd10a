/*
 * Declares how prompts for stored processes and execution tasks are loaded and cached per
 * RiskSession. Loaded prompts come back as PromptValuesHolder objects, which pair prompt values
 * with a string id.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.List;
import java.util.Map;

/**
 * Loads and caches prompts for stored processes and execution tasks.
 */
public interface PromptManager {
	public Map<String, PromptValuesHolder> getCache(RiskSession serverSession);

	public void clearCache(RiskSession serverSession);

	public PromptValuesHolder loadPromptsForStoredProcess(RiskSession serverSession, String codePath) throws Exception;

	/**
	 * Overload that also takes previously loaded prompt values alongside the code path.
	 */
	public PromptValuesHolder loadPromptsForStoredProcess(RiskSession serverSession, String codePath, PromptValuesInterface prevPrompts)
			throws Exception;

	public PromptValuesHolder loadJobLevelPrompts(RiskSession serverSession, RmxTaskDescriptor desc, Playpen pp) throws Exception;

	public Map<String, String> loadPromptsForTasks(RiskSession serverSession, List<String> descrRelPaths) throws Exception;

}
