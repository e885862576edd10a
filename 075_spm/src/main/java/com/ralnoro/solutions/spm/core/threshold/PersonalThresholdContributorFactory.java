/*
 * Keeps a cell only when the evaluator's per-user threshold check passes.
 */
package com.ralnoro.solutions.spm.core.threshold;

public class PersonalThresholdContributorFactory extends ThresholdContributorFactory
{

	protected boolean calcThresholdSettings(SimpleThresholdEvaluator evaluator)
	{
		return evaluator.getPersonalThresholdFlag();
	}
	
}
