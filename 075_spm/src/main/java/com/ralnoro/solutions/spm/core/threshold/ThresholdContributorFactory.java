/*
 * Builds a ThresholdContributor from one element column. Subclasses supply calcThresholdSettings,
 * which runs one of the evaluator's threshold checks and leaves its settings in the evaluator for
 * the getters read afterwards.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

public abstract class ThresholdContributorFactory
{

	protected abstract boolean calcThresholdSettings(SimpleThresholdEvaluator evaluator);
	
	
	public ThresholdContributor getThresholdContributor(Scorecard scorecard, ElementColumn elementColumn, SimpleThresholdEvaluator evaluator)
	{

		// A null column, such as when no matching cell was found, yields no contributor.
		if( elementColumn == null )
		{
			return null;
		}
		
		evaluator.setElementColumn(elementColumn);
		
		// This must run before the getters below, which read the fields it fills. A column whose
		// threshold check fails yields null.
		if(!calcThresholdSettings(evaluator))
		{
			return null;
		}
		
		double cellValue = elementColumn.getDoubleValue();
		String cellIntervalLabel = evaluator.getCellIntervalLabel();
		
		int thresholdOperator = evaluator.getThresholdOperator();
		Double thresholdValue = evaluator.getThresholdValue();
		String thresholdIntervalLabel = evaluator.getThresholdIntervalLabel();
		
		return new ThresholdContributor(scorecard, cellValue, cellIntervalLabel, thresholdOperator,
				thresholdValue, thresholdIntervalLabel);				
	}

}
