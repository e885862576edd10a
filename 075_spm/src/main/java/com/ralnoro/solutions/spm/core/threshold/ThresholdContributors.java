/*
 * Collects ThresholdContributor objects for one element column wherever that element appears,
 * sorts them with any requested comparators and hands them out through
 * ThresholdContributorIterator. getCells reads the scope of the element's type. Scope "P" yields
 * at most one contributor for the project cell. Other scopes walk the element's scorecard and
 * every descendant scorecard, matching elements by link id. The subclass's factory decides which
 * cells are kept, and sort requests queue until the next iterator() call consumes them.
 */
package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class ThresholdContributors 
{

	protected String _sessionKey;
	protected String _languageId;
	protected String _userId;
	protected ElementColumn _elementColumn;
	protected ThresholdContributorFactory _tcFactory;
	
	/**
	 * Comparators are applied in the order they were requested.
	 */
	private List _sortComparators;
	/**
	 * Set only by iterator(), so it is 0 before the first call and reflects the most recent call
	 * afterwards.
	 */
	private int _size;
	
	public ThresholdContributors(String sessionKey, String languageId, String userId, ElementColumn elementColumn, ThresholdContributorFactory tcFactory) {
		_sessionKey = sessionKey;
		_languageId = languageId;
		_userId = userId;
		_elementColumn = elementColumn;
		_tcFactory = tcFactory;
		_sortComparators = new ArrayList();
		_size = 0;
	}
	
	public String getSessionKey(){ return _sessionKey; }
	public ElementColumn getElementColumn(){ return _elementColumn; }
	public String getLanguageId(){ return _languageId; }
	
	// Uses a Comparator to sort the collection of ThresholdContributor objects
	// by the scorecard name.
	// @param ascending return scorecards sorted in ascending name order
	public void sortByScorecardName(boolean ascending)
	{
		_sortComparators.add(new ScorecardNameComparator(_languageId, ascending));
	}

	// Uses a Comparator to sort the collection of ThresholdContributor objects
	// by the absolute threshold differences.
	// @param ascending return absolute differences sorted in ascending order
	public void sortByAbsThresholdDiff(boolean ascending)
	{
		_sortComparators.add(new AbsDiffComparator(ascending));
	}

	// Returns an Iterator of ThresholdContributor objects
	public ThresholdContributorIterator iterator()
	{
		List cells = getCells();
		
		// A null result from an overriding getCells is treated as an empty list.
		if( cells == null )
		{
			cells = new ArrayList();
		}

		// Get the number of cells
		_size = cells.size();

		// Sort cells using current comparators
		for(Iterator it = _sortComparators.iterator(); it.hasNext();)
		{
			Comparator comparator = (Comparator) it.next();
			// Each comparator re-sorts the whole list. Collections.sort is stable, so the last
			// request is the primary key and earlier ones break ties. For example,
			// sortByScorecardName then sortByAbsThresholdDiff orders by difference, with equal
			// differences in name order.
			Collections.sort(cells, comparator);
		}

		// Clear comparators. We must not carry comparators from one iterator to another
		_sortComparators = new ArrayList();
		
		return new ThresholdContributorIterator(cells.iterator());
	}

	// Returns number of threshold contributor
	public int size()
	{
		return _size;
	}
		
	protected List getCells()
	{
		ElementOperation eo = new ElementOperation(_sessionKey);
		ElementTypeOperation eto = new ElementTypeOperation(_sessionKey);

		String elementId = _elementColumn.getElementId();
		try
		{
			// One evaluator serves every cell, because the factory calls setElementColumn for each
			// column, which resets its per-column state.
			SimpleThresholdEvaluator ste = new SimpleThresholdEvaluator(_sessionKey, _languageId, _userId);

			eo.setReturnLabels(false);
			Element element = eo.getElementWithId(elementId);

			ElementType elementType = eto.getElementTypeForId(element.getElementTypeId());
			
			
			String elementScope = elementType.getScope();

			if( elementScope.equals( "P" ) )
			{
				return getProjectCells( ste, element.getContainerId() );
			} 
			else
			{
				return getScorecardCells(ste, null, element);
			}
		}
		catch (Exception e)
		{
			// Any exception becomes java.lang.Error, which callers catching Exception will not
			// catch.
			throw new Error(e);
		}
	}

	private List getProjectCells(SimpleThresholdEvaluator ste, String projectId) throws Exception 
	{

		ProjectOperationLite pol = new ProjectOperationLite(_sessionKey);

		Project project = pol.getProjectForId(projectId);

		List projectLabels = project.getLabels();
		
		// The contributor gets a new Scorecard holding only the project's labels, so project cells
		// carry the project's labels.
		Scorecard scorecard = new Scorecard();
		scorecard.setLabels(projectLabels);
		

		ThresholdContributor tc = _tcFactory.getThresholdContributor(scorecard, _elementColumn, ste);
		
		List result = new ArrayList();
		if( tc != null )
		{
			result.add(tc);
		}
		return result;
	}
	
	private List getScorecardCells(SimpleThresholdEvaluator ste, Scorecard scorecard, Element element) throws Exception {
		ScorecardOperationLite sol = new ScorecardOperationLite(_sessionKey);

		Element currentElement = null;
		
		// On the first call the scorecard is the container of the source element itself. Recursive
		// calls look up the element sharing its link id inside the child scorecard, expecting at
		// most one.
		if (scorecard == null) {
			scorecard = sol.getScorecardForId(element.getContainerId());
			currentElement = element;
		} else {
			ElementOperation eo = new ElementOperation(_sessionKey);
			eo.setReturnLabels(false);
			
			List elements = eo.getElementsForLinkIdInContainerId(element.getLinkId(), scorecard.getId());
			assert elements.size() <= 1;
			
			if (elements.size() > 0) {
				currentElement = (Element) elements.get(0);
			}
		}

		List result = new ArrayList();
		
		// A scorecard without a linked element contributes nothing, and its child scorecards are
		// not visited either.
		if( currentElement == null )
		{
			return result;
		}
		
		// Get the elementColumn values of the element for this scorecard
		ElementColumnOperation eco = new ElementColumnOperation(_sessionKey);
		
		// The cell uses the source cell's column and period, so every contributor reports the same
		// cell position. A null result here is turned into no contributor by the factory.
		ElementColumn currentElementColumn = eco.getElementColumnFor(currentElement.getId(), _elementColumn.getColumnId(), _elementColumn.getPeriodId());

		ThresholdContributor tc = _tcFactory.getThresholdContributor(scorecard, currentElementColumn, ste);
		
		if( tc != null )
		{
			result.add(tc);
		}
		
		// Recursion is depth-first, so before sorting each parent's contributor precedes its
		// descendants'.
		List scorecards = sol.getAllImmediateChildScorecardsForScorecardId(scorecard.getId());
		for (Iterator it = scorecards.iterator(); it.hasNext();) {
			Scorecard childScorecard = (Scorecard) it.next();
			List subResult  = getScorecardCells(ste, childScorecard, element);
			
			result.addAll( subResult );		
		}

		return result;
	}

}
