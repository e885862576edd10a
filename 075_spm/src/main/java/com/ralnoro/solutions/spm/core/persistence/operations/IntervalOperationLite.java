package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.util.List;

/**
 * Lighter interval operations without duplicate checks and without labels.
 */
public class IntervalOperationLite
	extends IntervalOperation
{

	public IntervalOperationLite(String sciEntityKey)
	{
		super(sciEntityKey);
	}

	protected void checkForDuplicateLabeledEntities(LabeledEntity labeledEntity)
		throws Exception
	{
		//We do not check for dupes in lite version
	}

	public List getLabels(
			String elementId,
			String columnId,
			String periodId,
			UserContextInterface userContext,
			String projectId)
		throws Exception
	{
		//For lite version, labels are returned as null.
		return null;
	}


}
