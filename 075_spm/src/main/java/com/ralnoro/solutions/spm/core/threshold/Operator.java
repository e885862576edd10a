/*
 * Wraps session-bound element, element-column and scorecard operations, turning any checked
 * failure into ExceptionCoreBaseUnchecked. The constructor builds one operation object of each
 * kind from the session key and turns off label return for the element and scorecard ones.
 * isDescendentScorecard keeps a set of every scorecard id under one root scorecard, filled
 * recursively by initScorecardIdCache. The set is reused while successive calls pass the same
 * root, and a different root starts a new set.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class Operator
{
	private ElementOperation _elementOperation;
	private ElementColumnOperation _elementColumnOperation;
	private ScorecardOperationLite _scorecardOperation;
	
	// Used for isDescendentScorecard
	private String _prevGranddaddyScorecardId ;
	private Set _scorecardIdCache;

	public Operator(String sessionKey)
	{
		_elementOperation = new ElementOperation(sessionKey);
		_elementOperation.setReturnLabels(false);

		_elementColumnOperation = new ElementColumnOperation(sessionKey);

		_scorecardOperation = new ScorecardOperationLite(sessionKey);
		_scorecardOperation.setReturnLabels(false);

		_prevGranddaddyScorecardId = null;
		_scorecardIdCache = null;
	}

	// Return true if the second scorecard is a descendant of the first scorecard.
	public boolean isDescendentScorecard(String granddaddyScorecardId, String scorecardId)
	{
		// The set is replaced only when the root differs from the previous call's root. On the
		// first call both fields are null, so a new set is created.
		if ((_prevGranddaddyScorecardId == null)
				|| !_prevGranddaddyScorecardId.equals(granddaddyScorecardId))
		{
			_scorecardIdCache = new HashSet();
		}

		// initScorecardIdCache adds the root before anything else, so finding the root in the set
		// shows it was already filled for this root. A root also counts as its own descendant:
		// isDescendentScorecard(a, a) returns true.
		if (!_scorecardIdCache.contains(granddaddyScorecardId))
		{
			// fill the cache
			this.initScorecardIdCache(granddaddyScorecardId);
		}

		_prevGranddaddyScorecardId = granddaddyScorecardId;

		return _scorecardIdCache.contains(scorecardId);
	}

	private void initScorecardIdCache(String parentScorecardId)
	{
		// The walk is depth-first over immediate children, with each parent added before its
		// children are visited. Every id reached ends up in the shared set.
		_scorecardIdCache.add(parentScorecardId);

		try
		{
			// Add all immediate child scorecards and, recursively, their descendants
			List children = _scorecardOperation.getImmediateChildScorecardsForScorecardId(parentScorecardId);

			for (Iterator it = children.iterator(); it.hasNext();)
			{
				Scorecard child = (Scorecard) it.next();
				this.initScorecardIdCache(child.getId());
			}
		}
		catch (Exception e)
		{
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Each accessor below only forwards to its operation object and rethrows any exception
	 * unchecked, so callers need no throws clause.
	 */
	Element getElement(String elementId)
	{
		try
		{
			return _elementOperation.getElementWithId(elementId);
		}
		catch (Exception e)
		{
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	List getLinkedElements(String linkId)
	{
		try
		{
			return _elementOperation.getElementsForLinkId(linkId);
		}
		catch (Exception e)
		{
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	List getElementColumnsFor(List elementIds, String columnId, String periodId)
	{
		try
		{
			return _elementColumnOperation.getElementColumnsFor(elementIds, columnId, periodId);
		}
		catch (Exception e)
		{
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
}
