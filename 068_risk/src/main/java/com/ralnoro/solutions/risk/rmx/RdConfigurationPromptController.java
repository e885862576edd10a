/*
 * Declares a save and load pair for prompt values. Each call is keyed by a playpen name and also
 * receives the Playpen object, and load returns the same type that save takes.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.RiskSession;

public interface RdConfigurationPromptController
{
   public void save(RiskSession session, PromptValuesInterface prompts, String playpenName, Playpen playpen)
         throws Exception;

   public PromptValuesInterface load(RiskSession session, String playpenName, Playpen playpen) throws Exception;
}
