/*
 * Loads, caches, stores and deletes Range records and their intervals. getRangeForId first checks
 * the _ranges cache and otherwise loads the record through decode, which fills in the label, the
 * project's default culture and the intervals; a range becomes formula based when any of its
 * intervals has a formula id. For a formula-based range, each interval bound is computed from its
 * formula for the given ElementColumn, and such ranges are never put in the cache. Storing
 * replaces all stored intervals of a range. Deleting a range removes its intervals and gradings
 * and detaches the element columns that point at it.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RangeOperation extends LabeledEntityOperation {

	protected IntervalOperation _iop;
	/**
	 * Maps range id to Range and holds only ranges that are not formula based, since those do not
	 * depend on an element column.
	 */
	protected HashMap _ranges = new HashMap();
    private static final Logger logger = Logger.getLogger(RangeOperation.class.getName());

	public RangeOperation(String sciKey) {
		super(sciKey, "Range");
    _iop = new IntervalOperation(get_sciEntityKey());
    }

	protected Map getKeyValues(PersistentObject po) {
		Range r = (Range)po;
		HashMap values = new HashMap();
		values.put("id", r.getId());
		return values;
	}



  public List getRangesForProjectId(String projectId) throws Exception {
	return queryForList("getRangesForProjectId", projectId);
  }


  /** Looks up the range represented in the given ElementColumn  */
  public Range getRangeForElementColumn(ElementColumn cell) throws Exception {
	Range ans;
	String rangeId = cell.getRangeId();
	if (null == rangeId)
	  ans = null;
	else {
		// A column without a range id yields null without any lookup.
		ans = getRangeForId(rangeId,cell);
	}
		return ans;
  }

  /** Looks up the range represented by the given id */
  public Range getRangeForId(String rangeId) throws Exception {
	return getRangeForId(rangeId,null);
  }

  /**
   * Looks up the range represented by the given id, evaluating formula based
   * interval bounds for the given ElementColumn
   */
  public Range getRangeForId(String rangeId, ElementColumn ec) throws Exception {
    // A cache hit is returned as is, whatever ElementColumn is passed.
    Range range = (Range)_ranges.get(rangeId);
    if (range != null)
      return range;
	Formula formula;
	ElementOperation eop = null;
	String projectId = null;
	range = (Range)getPersistentObjectForId(rangeId);
	// Without an ElementColumn, a formula-based range is returned with its stored bounds
	// unevaluated.
	if ((range != null) && (range.isFormulaBased()) && (ec != null)) {
    formula = new Formula(get_sciEntityKey());

    Iterator iter = range.getIntervals().iterator();
    while (iter.hasNext()) {
      Interval i = (Interval)iter.next();
      String formulaId = i.getFormulaId();
      if (formulaId != null) {
        try { i.setBound(formula.execute(ec.getElementId(), ec.getColumnId(), formulaId, ec.getPeriodId()));
        if (logger.isDebugEnabled()) logger.debug("Formula based Range id = " + rangeId + " Formula Id = " + formulaId + " Calculated Value = " + i.getBound());
        } catch (NoClassDefFoundError ncdfe){
		  // The project id is looked up only once per call, on the first interval that fails this
		  // way, and is reused for later intervals.
		  if (eop == null) {
			  eop = new ElementOperation(get_sciEntityKey());
			  projectId = eop.getProjectIdForElementId(ec.getElementId());
		  }
		  List inputFormulaIds = _iop.getIntervalFormulaUseList(projectId);
		  // Recompiles the formulas used by intervals of the project and then retries the same
		  // execution once; a second NoClassDefFoundError is not caught here.
		  formula.reCompileFormulas(inputFormulaIds);
		  i.setBound(formula.execute(ec.getElementId(), ec.getColumnId(), formulaId, ec.getPeriodId()));
		  } catch (Exception e){
		  // On any other failure the error is only logged, and the interval keeps the bound it was
		  // loaded with.
		  logger.error(e.getLocalizedMessage());
		}
      }
    }
  }
    // Formula-based ranges stay uncached so that each call computes bounds for its own column.
    if ((range != null) && (!range.isFormulaBased()))
		_ranges.put(rangeId, range);

	return range;
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    Range r = (Range)po;
	  decodeLabel(r);

    String defCultureId = getDefaultCultureForProjectId(r.getProjectId());
	  r.setDefaultCulture(defCultureId);

	  List intervals = _iop.getIntervalsForRange(r);
	  Iterator iter = intervals.iterator();
	  while (iter.hasNext ()) {
		  Interval i = (Interval)iter.next();
		  i.setRangeId(r.getId());
      // A single interval with a formula id is enough to mark the whole range as formula based.
      if (i.getFormulaId() != null)
        r.setFormulaBased(true);
      r.addInterval(i);
	  }
	return r;
  }
  
  public void delete(PersistentObject po) {
    Range range = (Range)po;
	// Evicts the cached copy so that later lookups do not return a deleted range.
	if ((range != null) && (!range.isFormulaBased()) && (_ranges.containsKey(range.getId())))
      _ranges.remove(range.getId());
	super.delete(po);
  }

  public void deleteComponents(PersistentObject po) throws Exception {
	Range r = (Range)po;
	// Delete the associated intervals and gradings
	_iop.deleteIntervalsAndGradesForRange(r);
	// Each column using this range loses its range id, has its explicit-range flag cleared and is
	// stored again.
	ElementColumnOperation eco = new ElementColumnOperation(get_sciEntityKey());
    List ecols = eco.getElementColumnsForRangeId(r.getId());
    Iterator i = ecols.iterator();
    while (i.hasNext()) {
      ElementColumn ec = (ElementColumn)i.next();
      ec.setRangeId(null);
      ec.setRangeExplicitlySet(false);
      eco.store(ec);
    }
  }
  
  public void storeComponents(PersistentObject po) throws Exception {
	  Range range = (Range)po;
	  // Delete all existing intervals before storing the current ones
	  _iop.deleteIntervalsForRange(range);
	  Collection intervals = range.getIntervals();
	  Iterator i = intervals.iterator();
	  List storeList = new ArrayList();
	  while (i.hasNext()) {
		Interval interval = (Interval)i.next();
		// Each interval is stamped with the owning range id before the batch store, so that new
		// intervals link to the range.
		interval.setRangeId(range.getId());
		storeList.add(interval);
  }
	_iop.store(storeList);

  }

  protected Map getProperties(PersistentObject po) {
    Range range = (Range)po;
	Map props = new HashMap();
    props.put("id", range.getId());
    props.put("projectid", range.getProjectId());
	return props;
  }

  public void deleteAllForTemplateId(String id) throws Exception {
	// Ranges are not deleted by template; the call always fails with OpException.
	throw new OpException();
  }

  public void deleteAllForProjectId(String projectId) throws Exception {
    // Deletes one range at a time through delete, so each cache entry is evicted, unlike
    // deleteRangesForProjectId.
    Iterator ranges = getRangesForProjectId(projectId).iterator();
    while (ranges.hasNext()) {
      Range range = (Range)ranges.next();
      delete(range);
    }
  }


  /** Generates and executes dml to delete appropriate rows */
  public void deleteRangesForProjectId(String projectId) throws Exception {
	Map props = new HashMap();
	// Runs one named delete statement with an empty property map and leaves the _ranges cache
	// untouched.
	delete("deleteRangesForProjectId", projectId, props);
  }

  public void collectDumpStringsForTemplate(Template template, List ans, DumpOptions dumpOpts) throws Exception {
  	// Dumping ranges per template is not supported and always throws.
  	throw new OpException();
  }

  public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts) throws Exception {
    Iterator ranges = getRangesForProjectId(project.getId()).iterator();
    collectDumpStrings(ranges, ans, dumpOpts);
	}

  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    super.collectDumpStrings(po, ans, dumpOpts);
    Range r = (Range)po;
    Iterator intervals = r.getIntervals().iterator();
    while (intervals.hasNext()) {
      Interval interval = (Interval)intervals.next();
      // Sets the range id before the interval is dumped, so its output refers to the owning range.
      interval.setRangeId(r.getId());
      _iop.collectDumpStrings(interval, ans, dumpOpts);
	  }
	}


  protected Map getNameScopeRule(LabeledEntity labeled) {
	Map props = new HashMap();
	Range s = (Range)labeled;
    // Range names are scoped by project, so uniqueness is checked within one project id.
    props.put("projectid", s.getProjectId());
    return props;
	}

  protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
    Range o = (Range)labeledEntity;
    return getDefaultCultureForProjectId(o.getProjectId());
  }
  

}
