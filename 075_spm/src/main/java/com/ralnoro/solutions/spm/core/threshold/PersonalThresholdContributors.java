/*
 * Binds ThresholdContributors to PersonalThresholdContributorFactory, reordering the constructor
 * arguments into the superclass order (session, language, user, column).
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

public class PersonalThresholdContributors extends ThresholdContributors
{
	
	public PersonalThresholdContributors(String sessionKey, ElementColumn elementColumn, String languageId, String userId)
	{
		super(sessionKey,languageId,userId, elementColumn, new PersonalThresholdContributorFactory());
	}	
	
}
