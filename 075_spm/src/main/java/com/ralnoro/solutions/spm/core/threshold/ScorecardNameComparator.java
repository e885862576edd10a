/*
 * Compares two ThresholdContributor objects by passing their scorecards to AscendingNameComparator
 * or DecendingNameComparator. Which one is used is chosen once in the constructor from the
 * ascending flag, and it is built with the language id.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.AscendingNameComparator;
import com.ralnoro.solutions.spm.core.persistence.operations.DecendingNameComparator;

import java.util.Comparator;

// Orders threshold contributors by the name of their scorecard
class ScorecardNameComparator implements Comparator
{
	private Comparator _comparator;

	public ScorecardNameComparator(String languageId, boolean ascending) {
		if( ascending ) {
			_comparator = new AscendingNameComparator(languageId);
		} else {
			_comparator = new DecendingNameComparator(languageId);
		}
	}
	
	/**
	 * Both arguments must be ThresholdContributor instances, or the casts throw
	 * ClassCastException.
	 */
	public int compare(Object o1, Object o2) {
		ThresholdContributor tc1 = (ThresholdContributor) o1;
		ThresholdContributor tc2 = (ThresholdContributor) o2;
		
		Scorecard s1 = tc1.getScorecard();
		Scorecard s2 = tc2.getScorecard();
		
		return _comparator.compare(s1,s2);
	}	
}
