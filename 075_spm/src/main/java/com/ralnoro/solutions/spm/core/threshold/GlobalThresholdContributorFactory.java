package com.ralnoro.solutions.spm.core.threshold;

/**
 * Factory for returning <code>GlobalThresholdContributor</code> objects.
 * @see com.ralnoro.solutions.spm.core.threshold.GlobalThresholdContributor
 * @see com.ralnoro.solutions.spm.core.threshold.ThresholdContributorFactory
 */
public class GlobalThresholdContributorFactory extends ThresholdContributorFactory
{
    /**
     * Tells whether we care only about global thresholds.
     * @param evaluator The <code>SimpleThresholdEvaluator</code> to use.
     * @return Returns the evaluator's global threshold flag.
     */
    @Override
    protected boolean calcThresholdSettings(SimpleThresholdEvaluator evaluator)
    {
        // Only care if this is a global threshold.
        return evaluator.getGlobalThresholdFlag();
    }    
}
