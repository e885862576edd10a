/*
 * Declares one call that builds the prompt values for a job from the session, a task descriptor
 * and the playpen the job runs in.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

public interface PromptFactory
{
   public PromptValuesInterface getJobPrompts(RiskSession session, RmxTaskDescriptor descriptor, Playpen playpen)
         throws Exception;
}
