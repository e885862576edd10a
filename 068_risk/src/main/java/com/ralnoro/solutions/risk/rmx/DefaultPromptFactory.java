/*
 * Loads the prompts of the stored process at a task's path for the session's user. When a playpen
 * is given, it presets matching prompts from the playpen's job options and ignores option keys
 * that have no prompt. The CONFIG_DESCRIPTION prompt is removed from its group unless the playpen
 * has a configuration snapshot save pending. setInformationService must be called before use.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.Iterator;
import java.util.Map;

public class DefaultPromptFactory implements PromptFactory {

	private static final String CONFIG_DESCRIPTION_KEY = "CONFIG_DESCRIPTION";

	private InformationServiceInterface _informationService;

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.rmx.PromptFactory#getJobPrompts(com.ralnoro.risk.common.RiskSession, com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor, com.ralnoro.solutions.risk.rmx.Playpen)
	 */
	@Override
	public PromptValuesInterface getJobPrompts(RiskSession session,
			RmxTaskDescriptor task, Playpen playpen) throws Exception {
		if (task == null) {
			throw new IllegalArgumentException("task cannot be null");
		}
		PromptValuesInterface pvi = FoundationHelper.getPromptsForStoredProcess(
				FoundationHelper.getUserContext(session),
				task.getPath(), _informationService);
		// With a null playpen, the prompts are returned as loaded and CONFIG_DESCRIPTION stays in
		// its group.
		if (playpen != null){
			Map<String,String> jobOptionValues = playpen.getJobOptions(session);
			Iterator<Map.Entry<String,String>> iter = jobOptionValues.entrySet().iterator();
			while (iter.hasNext()){
				Map.Entry<String,String> entry = iter.next();
				String key = entry.getKey();
				String value = entry.getValue();
				// A null definition means this job option has no prompt, so its value is skipped.
				PromptDefinitionInterface pdi = pvi.getPromptDefinition(key, true);				
				if (pdi != null){
					pvi.setPromptValue(pdi, value);
				}
			}
			// remove prompt CONFIG_DESCRIPTION if necessary
			PromptDefinitionInterface pdi = pvi.getPromptDefinition(CONFIG_DESCRIPTION_KEY, true);
			if (pdi != null){
				// The prompt stays only when a snapshot save is pending.
				if (playpen.isConfigurationSnapshotSavePending(session) == false){
					// remove the prompt definition from its group
					PromptGroupInterface pg = pvi.getPromptGroup();
					pg.removePromptDefinition(pdi);
				}
			}
		}
		return pvi;
	}

	public void setInformationService(InformationServiceInterface informationService) {
		_informationService = informationService;
	}

}
