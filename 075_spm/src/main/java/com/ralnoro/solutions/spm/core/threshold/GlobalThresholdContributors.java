/*
 * Sets up the base contributor set for global thresholds only. It supplies a factory whose
 * calcThresholdSettings returns the evaluator's global threshold flag.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

/**
 * Contributors dealing with global thresholds.
 */
public class GlobalThresholdContributors extends ThresholdContributors
{
    /**
     * Creates a new GlobalThresholdContributors.
     * @param sessionKey
     * @param elementColumn
     * @param languageId
     */
    public GlobalThresholdContributors(
                                    String sessionKey, 
                                    ElementColumn elementColumn, 
                                    String languageId                                
                                    )
    {
        // The base order differs from this constructor's: language comes before the element
        // column, and the third argument is passed as null.
        super(
            sessionKey, 
            languageId, 
            null, 
            elementColumn, 
            new GlobalThresholdContributorFactory()
            );
    }
}
