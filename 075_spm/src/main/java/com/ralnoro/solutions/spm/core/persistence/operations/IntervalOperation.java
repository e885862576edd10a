package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Grade;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.personalization.SpmProfileDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Persistence operations for range intervals; each interval owns a grade stored and deleted with
 * it.
 */
public class IntervalOperation
	extends LabeledEntityOperation
{
	private GradeOperation _gop;
	private static final Logger logger =
		Logger.getLogger(IntervalOperation.class.getName());

	public IntervalOperation(String sciEntityKey)
	{
		super(sciEntityKey, "Intrval");
		_gop = new GradeOperation(sciEntityKey);
	}

	protected Map getKeyValues(PersistentObject po)
	{
		Interval i = (Interval) po;
		HashMap values = new HashMap();
		values.put("id", i.getId());
		return values;
	}

	protected PersistentObject decode(PersistentObject po)
		throws Exception
	{
		Interval i = (Interval) po;
  	decodeLabel(i);
		String gradeId = i.getGradeId();
		// Intervals without a grade id keep whatever grade they already hold.
		if (null != gradeId) {
			Grade grade = _gop.getGradeForId(gradeId);
			i.setGrade(grade);
		}
		i.setDefaultCulture(getDefaultCultureForRangeId(i.getRangeId()));
		// Set bound property based on the type
		if (i.isMissingInterval()) {
			i.setBound(Interval.BOUND_MISSING);
		} else if (i.isNanInterval()) {
			i.setBound(Interval.BOUND_NAN);
		} else if (i.isLowerBoundInterval()) {
			i.setBound(Interval.BOUND_LOWER);
		}
		return i;
	}

	public List getIntervalsForRange(Range r)
		throws Exception
	{
		return getIntervalsForRangeId(r.getId());
	}

	public List getIntervalsForRangeId(String rangeId)
		throws Exception
	{
		return queryForList("getIntervalsForRangeId", rangeId);
	}

	public Interval getIntervalForId(String id)
		throws Exception
	{
		return (Interval) getPersistentObjectForId(id);
	}

	protected Map getProperties(PersistentObject po)
	{
		Interval interval = (Interval) po;
		Map props = new HashMap();
		String inc;
		props.put("id", interval.getId());
		props.put("rangeid", interval.getRangeId());
		props.put("imagepath", interval.getImagePath());
		props.put("INTERVALTYPE", interval.getType());
		// Bound and value are stored as strings, so a value of 0.5 is written as "0.5".
		props.put("bound", "" + interval.getBound());
		props.put("INTERVALVALUE", "" + interval.getValue());
		props.put("FgColor", interval.getFgColor());
		props.put("BgColor", interval.getBgColor());
		props.put("formulaid", interval.getFormulaId());
		inc = "0";
		if (interval.isInclusive()) {
			inc = "1";
		}
		props.put("inclusive", inc);
		Grade g = interval.getGrade();
		// Every interval must carry a grade; a null grade fails here.
		props.put("gradeid", g.getId());
		return props;
	}

	public void deleteIntervalsForRange(Range range)
		throws Exception
	{
		Formula formula = null;
		//Obtain formula object only if formulas are allowed
		if (range.isFormulaBased()) {
			formula = new Formula(get_sciEntityKey());
		}

		// Formula ids still held by the range's in-memory intervals must survive the delete.
		ArrayList formulas = new ArrayList();
		Iterator oldIntervals = range.getIntervals().iterator();
		while (oldIntervals.hasNext()) {
			Interval ainterval = (Interval) oldIntervals.next();
			formulas.add(ainterval.getFormulaId());
		}

		// The stored intervals are reloaded, since the in-memory list may differ from the
		// database.
		List intervals = getIntervalsForRange(range);
		Iterator iter = intervals.iterator();
		while (iter.hasNext()) {
			Interval interval = (Interval) iter.next();
			String currentFormulaId = interval.getFormulaId();
			//Delete formula only if it is no longer used by the range's intervals
			if (!formulas.contains(currentFormulaId)
				&& currentFormulaId != null
				&& currentFormulaId.length() != 0)
			{
				if (formula != null) {
					//Deleting the formula may fail; log and continue
					try {
						formula.delete(interval.getFormulaId());
					} catch (Exception e) {
						logger.error(e.getLocalizedMessage());
					}
				}
			}
			// The interval row is deleted even when formula deletion failed or was skipped.
			delete(interval);
		}
		intervals = new ArrayList(range.getIntervals());
		iter = intervals.iterator();
		while (iter.hasNext()) {
			Interval i = (Interval) iter.next();
			// In-memory intervals are marked unstored so a later store inserts them again with
			// fresh labels.
			i.setStoredInDb(false);
			i.invalidateLabels();
		}
		return;
	}


	/**
	 * Formulas are removed before the bulk delete, since the use count is read from the intervals
	 * still stored.
	 */
	public void deleteIntervalsAndGradesForRange(Range range)
		throws Exception
	{
		Formula formula = null;
		//only delete formula if it is formula based
		if (range.isFormulaBased()) {
		  formula = new Formula(get_sciEntityKey());
		  List intervals = new ArrayList(range.getIntervals());
		  Iterator iter = intervals.iterator();
		  while (iter.hasNext()) {
		    Interval interval = (Interval) iter.next();
		    String currentFormulaId = interval.getFormulaId();
		    if (currentFormulaId != null &&
		        currentFormulaId.length() != 0) {
		      if (formula != null) {
		        //Deleting the formula may fail; log and continue
		        try {
		          //Only delete formula if it is not used by any other interval
		          int cnt = formulaUseCount (currentFormulaId);
		          // A count of 1 means only this interval refers to the formula; higher counts
		          // mean it is shared.
		          if (cnt <= 1) {
		            formula.delete(interval.getFormulaId());
		          }
		        } catch (Exception e) {
		          logger.error(e.getLocalizedMessage());
		        }
		      }
		    }
		  }
		}
	  Map props = new HashMap();
	  props.put("rangeid", range.getId());
	  // One statement removes the range's intervals and grades; the range id is passed both as the
	  // key and in props.
	  delete("deleteIntervalsAndGradesForRangeId",
	    	     range.getId(), props);
	  return;
	}


	public void deleteIntervalsAndGradesForProjectId(String projectId)
    throws Exception
  {
    Map props = new HashMap();
    delete("deleteIntervalsAndGradesForProjectId",
        	     projectId, props);
    return;
  }

	/**
	 * Intervals may share labels, so the inherited duplicate check is turned off.
	 */
	protected void checkForDuplicateLabeledEntities(LabeledEntity labeledEntity)
		throws Exception
	{
		//Duplicates are ok
	}

	/**
	 * A component is a separate object that belongs to the
	 * LabeledEntity and must be stored separately at the same
	 * time. It is a helper method for the store method.
	 *
	 * @param po
	 * @throws Exception
	 */
	public void storeComponents(PersistentObject po)
		throws Exception
	{
		Interval interval = (Interval) po;
		// The grade is stored through the grade operation; store sets the interval's grade id
		// first.
		_gop.store(interval.getGrade());
		return;
	}

	/**
	 * A component is a separate object that belongs to the
	 * LabeledEntity and must be deleted first before the labeled entity
	 * is deleted. It is a helper method for the delete method.
	 *
	 * @param po
	 * @throws Exception
	 */
	public void deleteComponents(PersistentObject po)
		throws Exception
	{
		Interval interval = (Interval) po;
		_gop.delete(interval.getGrade());
		return;
	}

	/**
	 * Retrieve an array of intervals that are normalized (have a value)
	 * for a given usage.
	 *
	 * @param ec
	 * @return
	 */
	public List getBIntervalsFor(ElementColumn ec) throws Exception
	{
	  // Convenience overload taking element, column and period from the element column.
	  return getBIntervalsFor(ec.getElementId(), ec.getColumnId(), ec.getPeriodId());

	}
	/**
	 * Retrieve an array of intervals that are normalized (have a value)
	 * for a given usage.
	 *
	 * @param elementId
	 * @param columnId
	 * @param periodId
	 * @return
	 */
	public List getBIntervalsFor(String elementId, String columnId, String periodId)
		throws Exception
	{
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("columnid", columnId);
		props.put("periodid", periodId);
		return queryForList("getBIntervalsFor", props);
	}

	/**
	 * Get a list of grade strings for the given element/column
	 *
	 * @param elementId
	 * @param columnId
	 * @return
	 */
	public List getGrades(
			String elementId,
			String columnId,
			String periodId,
			UserContextInterface userContext,
			String projectId)
		throws Exception
	{
		// Results follow the query's order, one grade string per interval in the user's default
		// language.
		List ans = new Vector();
		List intervals = getBIntervalsFor(elementId, columnId, periodId);
		String cultureId =
				SpmProfileDelegate.getDefaultLanguage(
						userContext.getSessionContext().getEntityKey(), projectId);
		Iterator iter = intervals.iterator();
		while (iter.hasNext()) {
			Interval interval = (Interval) iter.next();
			ans.add(interval.getGradeStringForCulture(cultureId));
		}
		return ans;
	}

	/**
	 * Get a list of labels for the given element/column
	 *
	 * @param elementId
	 * @param columnId
	 * @return
	 */
	public List getLabels(
			String elementId,
			String columnId,
			String periodId,
			UserContextInterface userContext,
			String projectId)
		throws Exception
	{
		List ans = new Vector();
		List intervals = getBIntervalsFor(elementId, columnId, periodId);
		String cultureId =
				SpmProfileDelegate.getDefaultLanguage(
						userContext.getSessionContext().getEntityKey(), projectId);
		Iterator iter = intervals.iterator();
		while (iter.hasNext()) {
			Interval interval = (Interval) iter.next();
			ans.add(interval.getNameForCultureId(cultureId));
		}
		return ans;
	}

	/**
	 * Get a list of normalized values for the given element/column
	 *
	 * @param elementId
	 * @param columnId
	 * @return
	 */
	public List getNormalizedValues(
			String elementId,
			String columnId,
			String periodId)
		throws Exception
	{
		List ans = new Vector();
		List intervals = getBIntervalsFor(elementId, columnId, periodId);
		Iterator iter = intervals.iterator();
		while (iter.hasNext()) {
			Interval interval = (Interval) iter.next();
			ans.add(new Double(interval.getValue()));
		}
		return ans;
	}

	/**
	 * Store an interval in the database. (Descriptions and grades
	 * are stored independently. The interval is keyed to the range
	 * (by rangeId);
	 *
	 * @param labeledEntity
	 */
	public void store(LabeledEntity labeledEntity)
		throws Exception
	{
		// The grade id is copied from the grade object before saving, so the grade must be
		// non-null.
		Interval interval = (Interval) labeledEntity;
		Grade g = interval.getGrade();
		interval.setGradeId(g.getId());
		super.store(labeledEntity);
	}

	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception
	{
		Interval interval = (Interval) labeledEntity;
		return getDefaultCultureForRangeId(interval.getRangeId());
	}

	public void collectDumpStrings(
			PersistentObject po,
			List ans,
			DumpOptions dumpOpts)
			throws Exception
	{
		super.collectDumpStrings(po, ans, dumpOpts);
		Interval interval = (Interval) po;
		Grade grade = interval.getGrade();
		if (grade != null) {
			_gop.collectDumpStrings(grade, ans, dumpOpts);
		}
    String formulaId = interval.getFormulaId();
    if (formulaId != null) {
      // Formula dump strings are added only when a formula id is set; an empty id still counts as
      // set.
      collectFormulaDumpStrings(po, ans, dumpOpts);
    }

	}

	public List getIntervalFormulaUseList(String projectId)
		throws Exception
	{
		List idList;
		// Label loading is off only during this query and is restored afterward; an exception
		// skips the restore.
		boolean retLabels = getReturnLabels();
		setReturnLabels(false);
		idList = queryForList("getIntervalFormulaIdListForProject",
				projectId, false);
		setReturnLabels(retLabels);
		return idList;
	}
  /**
   * Return a count of how many times the given formula_id is
   * used in the existing intervals.
   *
   * @param formulaId
   * @return the number of times it is used
   */

  private int formulaUseCount(String formulaId) throws Exception
  {
    Integer count =
        queryForInt("getFormulaCountForIntervals", formulaId);
    return count.intValue();
  }


}
