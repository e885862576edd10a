/*
 * Builds an in-memory calendar for one time dimension and answers lookups on it: which period
 * contains a date, which periods overlap a range, the next period, year-to-date lists. A
 * constructor resolves the dimension and hierarchy, either directly or from a project, into
 * _timeInfo, then _init loads period types (cached per locale string), each type's template, and
 * each type's time members filtered by the template's start date. Results land in timePeriods,
 * keyed by period type id, and in the flat allPeriods list. Every later query reads only these
 * structures, so _timeInfo must be set before _init runs.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDef;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDefTemplate;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TimeDefOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TimeDefTemplateOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StmTimeImpl implements TimeServiceInterface {
	/**
	 * Dimension and hierarchy every load and lookup is based on; _init and getPeriodTypes read its
	 * dimension code.
	 */
	private TimeDimensionHierarchyInfo _timeInfo;
	/**
	 * Period types for the locale that was active during _init, keyed by type id in the order the
	 * store returned them; getTimePeriod(String) and getPeriodType read it.
	 */
	private Map periodTypes = new HashMap();
	/**
	 * Cache of period-type maps keyed by Locale.toString(), with "" when no locale is known, so
	 * each locale's names are built once per instance.
	 */
	private HashMap periodTypesMap = new HashMap();
	/**
	 * Period type id to the list of TimePeriods of that type, in the order the store returned the
	 * members.
	 */
	private Map timePeriods = new HashMap();
	/**
	 * Templates cached under dimension code concatenated with period type, filled while period
	 * types are built.
	 */
	private Map timeDefTemplates = new HashMap();


	/**
	 * All periods of all types, appended type by type during _init; returned for queries with no
	 * period type.
	 */
	private List allPeriods = new ArrayList();

	private TimeDefOperation _tdo = null;
	private TimeDefTemplateOperation _tdto = null;
	private String entityKey;

	/**
	 * Checks through a DimensionBroker that both ids resolve before building _timeInfo. Either
	 * failed lookup raises NotFoundException with a message naming both ids.
	 */
	public StmTimeImpl(String sessionEntityKey, Dimension timeDimension, Hierarchy timeHierarchy)
		throws NotFoundException {
		this.entityKey = sessionEntityKey;

		int hierId = timeHierarchy.getId();
		int dimId = timeDimension.getId();
		String invalidIdMsg = RB.formatString("Time.Invalid.DimOrHier.ex.fmt.txt", new Integer(dimId), new Integer(hierId));

		DimensionBroker db = new DimensionBroker(sessionEntityKey, hierId);
		Dimension timeDim = db.getDimensionForId(dimId);
		if (timeDim == null) {
			throw new NotFoundException(invalidIdMsg);
		}
		Hierarchy timeHier = db.getHierarchyForId(timeDimension, hierId);
		if (timeHier == null) {
			throw new NotFoundException(invalidIdMsg);
		}
		_timeInfo = new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
		_init(sessionEntityKey);
	}

	/**
	 * Resolves the project's time dimension and hierarchy first, so a missing project or bad ids
	 * fail before any time data is loaded.
	 */
	public StmTimeImpl(String sessionEntityKey, String projectId) throws NotFoundException {
		this.entityKey = sessionEntityKey;

		_timeInfo = _getTimeInfo(sessionEntityKey, projectId);
		_init(sessionEntityKey);
	}

	public StmTimeImpl() {
		_init(null);
	}

	/**
	 * Relies on the stored order of the type's list, so the first element is the earliest member
	 * the store returned; null when the type was never loaded.
	 */
	public TimePeriod getFirstTimePeriod(PeriodType pt) throws Exception {
		List tps = (List) timePeriods.get(pt.getId());
		if (tps != null)
			return (TimePeriod)tps.get(0);
		else
			return null;
	}

	public TimePeriod getLastTimePeriod(PeriodType pt) throws Exception {
		List tps = (List) timePeriods.get(pt.getId());
		if (tps != null)
			return (TimePeriod)tps.get(tps.size() -1);
		else
			return null;
	}

	/**
	 * Loads everything for the current dimension; any exception, including a missing template or
	 * time definition, is printed and rethrown as NotFoundException by _invalidId.
	 */
	private void _init(String sessionEntityKey) throws NotFoundException {

		Set td_periodTypes = null;
		List td_timeMembers = null;
		_tdo = new TimeDefOperation(sessionEntityKey);
		_tdto = new TimeDefTemplateOperation(sessionEntityKey);


		Dimension dim = _timeInfo.getDimension();
		String dimCode = dim.getCode();

		// The thread's locale takes precedence and the user's resolved locale is the fallback; the
		// locale string is the cache key and also picks the localized names.
		Locale locale = LocaleHolder.getLocale();
		if ( locale == null )
			locale = CoreHelper.getLocaleResolver().getUserLocale();

		String localeString = "";
		if ( locale != null )
			localeString = locale.toString();


		Calendar adjustedStart = Calendar.getInstance(locale);


		try {
			TimeDef timeDef = _tdo.getTimeDefDimensionForDimIdWithLabels(dim.getId());

			Date startDate = timeDef.getPeriodStart();
			Date endDate = timeDef.getPeriodEnd();

			List timeDefTemplateInfo = _tdto.getTimeDefDimensionTemplateForDimCode(_timeInfo.getDimension().getCode());
			HashMap tdTemplateMap = new HashMap();
			if ( timeDefTemplateInfo != null ) {
				Iterator iter = timeDefTemplateInfo.iterator();
				while (iter.hasNext()) {
					TimeDefTemplate tdt = (TimeDefTemplate) iter.next();
					// Indexes templates by period type so each type's loop below can find its own
					// start month and day.
					tdTemplateMap.put(tdt.getPeriodType(),tdt);
				}
			}

			// Check if this PeriodType/Locale combo is already created
			periodTypes = (Map)periodTypesMap.get(localeString);
			if ( periodTypes == null ) {
				periodTypes = getPeriodTypes(localeString,sessionEntityKey);
				periodTypesMap.put(localeString,periodTypes);
			}


			td_periodTypes = periodTypes.keySet();

			Iterator ptIter = td_periodTypes.iterator();
			while (ptIter.hasNext()) {
				String pt_Type = (String) ptIter.next();
				TimeDefTemplate tdt = (TimeDefTemplate) tdTemplateMap.get(pt_Type);
				Date checkStartDate;
				// Check actual start
				if ( tdt.isEnabled() && ( tdt.getStartMonth() > 0 || tdt.getStartDay() > 1 ) ) {
					// Some other custom start
					adjustedStart.setTime(startDate);
					adjustedStart.set(Calendar.MONTH,tdt.getStartMonth());
					adjustedStart.set(Calendar.DAY_OF_MONTH,tdt.getStartDay());
					checkStartDate = adjustedStart.getTime();
				} else {
					checkStartDate = startDate;
				}


				td_timeMembers = _tdo.getTimeDefTimeMembersForPeriodType(dimCode, pt_Type);

				List tp_List = new ArrayList(td_timeMembers.size());
				Iterator tm_Iter = td_timeMembers.iterator();
				while (tm_Iter.hasNext()) {
					TimeDef tm_timeDef = (TimeDef) tm_Iter.next();
                    // Only include timemembers that start after a custom start date
                    if ( ( tm_timeDef.getPeriodStart().after(checkStartDate) ||
                            tm_timeDef.getPeriodStart().equals(checkStartDate) ) &&
                            tm_timeDef.getPeriodEnd().before(endDate) ||
                            tm_timeDef.getPeriodEnd().equals(endDate) )
                    {
                        TimePeriod timePeriod = new TimePeriod(Integer.toString(tm_timeDef.getMemberId()),
                                                               tm_timeDef.getMemberCode(), tm_timeDef.getName(localeString),
                                                               tm_timeDef.getDescriptionForCultureId(localeString),
                                                               tm_timeDef.getPeriodStart(), tm_timeDef.getPeriodEnd(),
                                                               tm_timeDef.getPeriodType());
                        tp_List.add(timePeriod);
                    }
				}
				// Each type's list replaces any earlier one, while allPeriods keeps appending, so
				// the flat list follows the order of periodTypes.
				timePeriods.put(pt_Type, tp_List);
				allPeriods.addAll(tp_List);
			}


		} catch (Exception e) {
			_invalidId(e);
		}
	}

	/**
	 * Builds id-to-PeriodType entries in the store's order with names for the given locale, and
	 * loads each template into the cache as a side effect; getPeriodsYearToDate depends on that.
	 * It also replaces the _tdo field.
	 */
	private Map getPeriodTypes(String localeString, String sessionEntityKey) throws Exception {
		Map periodTypeMap = new LinkedHashMap();
		List td_periodTypes = null;
		TimeDefTemplateOperation tdto = new TimeDefTemplateOperation(sessionEntityKey);
		_tdo = new TimeDefOperation(sessionEntityKey);

		Dimension dim = _timeInfo.getDimension();
		String dimCode = dim.getCode();

		td_periodTypes =  _tdo.getTimeDefPeriodTypesForDimCode(dimCode);
		Iterator ptIter = td_periodTypes.iterator();
		while (ptIter.hasNext()) {
			TimeDef pt_timeDef = (TimeDef) ptIter.next();
			String pt_Type = pt_timeDef.getPeriodType();
			String pt_Name = pt_timeDef.getName(localeString);

			// Loads the template into the cache
			getTimeDefTemplate(tdto, dimCode, pt_Type);

			PeriodType pt = new PeriodType(pt_Type, pt_Name);
			periodTypeMap.put(pt_Type, pt);
		}

		return periodTypeMap;
	}

	/**
	 * With a null tdto only the cache is read, so callers passing null see null for any template
	 * not loaded earlier. A null result from the store is also cached, but because lookups test
	 * for null it is fetched again next time.
	 */
	private TimeDefTemplate getTimeDefTemplate(TimeDefTemplateOperation tdto, String dimCode, String periodType) throws Exception {
			String key = dimCode + periodType;
			TimeDefTemplate tdt = (TimeDefTemplate)timeDefTemplates.get(key);

			if ( tdt == null && tdto != null ) {
				tdt = tdto.getTimeDefTemplateForDimCodeAndPeriodType(dimCode, periodType);
				timeDefTemplates.put(key, tdt);
			}

			return tdt;
	}

	private void _invalidId(Throwable e) throws NotFoundException {
		e.printStackTrace();
		throw new NotFoundException(RB.getString("Time.Invalid.DimOrHier.ex.txt"), e);
	}

	public StmTimeImpl(String sessionEntityKey, Project project) throws NotFoundException {
		this.entityKey = sessionEntityKey;

		_timeInfo = _getTimeInfo(sessionEntityKey, project);
		_init(sessionEntityKey);
	}

/*
 * Normalize a Date by defined it to be midnight, i.e., stripping the time portion.
 */
	private Date _normDate(Date date) {
		if (date == null)
			return null;
		Calendar cal = new GregorianCalendar();
		cal.clear();
		cal.set(1900 + date.getYear(),
			date.getMonth(),
			date.getDate());
		return cal.getTime();
	}

	public Dimension getTimeDimension() {
		return _timeInfo.getDimension();
	}

	public Hierarchy getTimeHierarchy() {
		return _timeInfo.getHierarchy();
	}

	public List getPeriodTypes() {
		return new ArrayList(periodTypes.values());
	}

	/**
	 * Builds and caches the map for a locale not seen before; any failure while loading yields an
	 * empty list instead of an exception.
	 */
	public List getPeriodTypes(Locale locale) {
		try {
			String localeString = "";
			if ( locale != null )
				localeString = locale.toString();
			Map tmpPeriodTypeMap = (Map)periodTypesMap.get(localeString);
			if ( tmpPeriodTypeMap == null ) {
				tmpPeriodTypeMap = getPeriodTypes(localeString,entityKey);
				periodTypesMap.put(localeString,tmpPeriodTypeMap);
			}

			return new ArrayList(tmpPeriodTypeMap.values());

		} catch (Exception e) {
			return new ArrayList();
		}
	}
/*
* ==============
* Return the timePeriods from the start of the (template-defined) year through the specified period.
* ==============
*/
  public List getPeriodsYearToDate(String timePeriodId, Locale locale)
    throws Exception
  {
    // The year start comes from the template cached for the period's type. With startMonth 3
    // (April) and startDay 1, a period ending 2024-02-29 first gives 2024-04-01; that is after the
    // end, so the start falls back to 2023-04-01, and every period of that type overlapping the
    // range from there to the end is returned.
    TimePeriod tp = getTimePeriod(timePeriodId);
    Date endDate = tp.getEnd();
    TimeDefTemplate tdt = getTimeDefTemplate(null, getTimeDimension().getCode(), tp.getPeriodTypeId());
    int startDay = tdt.getStartDay();
    int startMonth = tdt.getStartMonth();
    if ( locale == null )
      locale = LocaleHolder.getLocale();
    Calendar startCalendar = Calendar.getInstance(locale);
    startCalendar.setTime(endDate);
    int startYear = startCalendar.get(Calendar.YEAR);
    Calendar adjustedCalendar = Calendar.getInstance(locale);
    adjustedCalendar.set(startYear,startMonth,startDay,0,0,0);
    
    if ( endDate.before(adjustedCalendar.getTime()) ) 
    {
      adjustedCalendar.set(startYear - 1,startMonth,startDay,0,0,0);
    }
    
    return getTimePeriods(adjustedCalendar.getTime(), tp.getEnd(), tp.getPeriodTypeId());
  }
  
	/**
	 * A null type returns the shared allPeriods list itself, not a copy.
	 */
	public List getTimePeriods(PeriodType periodType) {
		if (periodType == null)
			return allPeriods;
		return (List)timePeriods.get(periodType.getId());
	}

	public TimePeriod getTimePeriod(Date date, PeriodType periodType) {
		// The date is reduced to midnight so that a time of day cannot push it past a period's
		// end. Both bounds are inclusive and the first matching period in stored order wins.
		date = _normDate(date);

		if (periodType == null)
			return null;
		List tps = (List)timePeriods.get(periodType.getId());
		if (tps == null)
			return null;

		for (Iterator iter = tps.iterator(); iter.hasNext();) {
			TimePeriod element = (TimePeriod) iter.next();
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 && cmp2 <= 0)
				return element;
		}

		return null;
	}

	/**
	 * Same inclusive test as getTimePeriod, but it returns the position in the type's list and
	 * does not normalize the date.
	 */
	private int getTimePeriodIndex(Date date, PeriodType periodType) {
		List tps = (List)timePeriods.get(periodType.getId());
		if (tps == null)
			return -1;

		for (Iterator iter = tps.iterator(); iter.hasNext();) {
			TimePeriod element = (TimePeriod) iter.next();
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 && cmp2 <= 0)
				return tps.indexOf(element);
		}

		return -1;
	}

	public List getTimePeriods(Date start, Date end, PeriodType periodType) {
		if (periodType != null)
			return getTimePeriods(start, end, periodType.getId());
		else
			return getTimePeriods(start, end, (String) null);
	}

	/**
	 * With both bounds null the stored list is returned as is. Otherwise a period is kept unless
	 * it ends before start or starts after end, so partial overlaps count. For example, a range
	 * from 10 March to 5 April selects both the March and the April monthly periods.
	 */
	public List getTimePeriods(Date start, Date end, String periodTypeId) {
		List tps;
		if (periodTypeId != null)
			tps = (List)timePeriods.get(periodTypeId);
		else
			tps = allPeriods;

		List ret = new ArrayList();

		// Shortcut if no start and end date passed in...
		if ((start == null) && (end == null))
			return tps;

		for (Iterator iter = tps.iterator(); iter.hasNext();) {
			TimePeriod tp = (TimePeriod) iter.next();
			Date startDate = tp.getStart();
			Date endDate = tp.getEnd();

			if ((start != null && endDate.before(start)) ||
				(end != null && startDate.after(end)))
				continue;

			ret.add(tp);
		}

		return ret;
	}

	public Date getStartDate(TimePeriod timePeriod) {
		return timePeriod.getStart();
	}

	public Date getEndDate(TimePeriod timePeriod) {
		return timePeriod.getEnd();
	}

	/**
	 * Scans types in periodTypes order and returns the first id match; a type with no stored list
	 * stops the search with null.
	 */
	public TimePeriod getTimePeriod(String periodId) {
		if (periodId == null || periodId.trim().length() == 0)
			return null;
		for (Iterator ptIter = periodTypes.values().iterator(); ptIter.hasNext();) {
			PeriodType periodType = (PeriodType) ptIter.next();
		List tps = (List)timePeriods.get(periodType.getId());
		if (tps == null)
			return null;

		for (Iterator iter = tps.iterator(); iter.hasNext();	) {
			TimePeriod element = (TimePeriod) iter.next();
			if (element.getId().equals(periodId))
				return element;
			}
		}
		return null;
	}

	/**
	 * Moves span positions along the same type's list, so negative spans go backwards; the
	 * position is found with indexOf, which uses TimePeriod equality. Null when the target lies
	 * outside the list.
	 */
	public TimePeriod getNextTimePeriod(TimePeriod timePeriod, int span) {
		if (timePeriod == null)
			return null;
		List perList = (List)timePeriods.get(timePeriod.getPeriodTypeId());
		int index = perList.indexOf(timePeriod);
		int tstIndex = index + span;
		if (tstIndex >= 0 && tstIndex < perList.size())
			return (TimePeriod)perList.get(tstIndex);
		return null;
	}
	  /**
	   * Both dates are normalized, then the first overlapping period in stored order is chosen,
	   * which is the earliest one that overlaps when the list is ordered by start.
	   */
	  public TimePeriod getBestMatchingTimePeriod(Date startDate, Date endDate,
	                                               PeriodType periodType) {

		  startDate = _normDate(startDate);
		  endDate = _normDate(endDate);

		  if (periodType == null)
			  return null;

		  List tps = getTimePeriods(startDate, endDate, periodType);
		  if (tps.size() != 0)
			  return (TimePeriod)tps.get(0);
		  else
			  return null;
	  }

	public PeriodType getPeriodType(String periodTypeId) {
		if (periodTypeId == null || periodTypeId.trim().length() == 0)
			return null;
		return (PeriodType)periodTypes.get(periodTypeId);
	}

	public PeriodType getPeriodType(TimePeriod timePeriod) {
		return (PeriodType)periodTypes.get(timePeriod.getPeriodTypeId());
	}

	/**
	 * Strict comparison of start dates, so two periods with the same start give false.
	 */
	public boolean checkTimePeriodOrder(TimePeriod start, TimePeriod end) {
		return start.getStart().before(end.getStart());
	}

	/**
	 * Runs the same resolution and checks as the project constructor without loading any periods,
	 * discarding the result.
	 */
	public static void validateTimePeriods(String sessionEntityKey, String projectId)
		throws ProjectNotFoundException, NotFoundException {

		_getTimeInfo(sessionEntityKey, projectId);
	}

	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, String projectId)
		throws ProjectNotFoundException, NotFoundException {
		ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
		Project project;
		// Store failures become unchecked exceptions, while a missing project becomes
		// ProjectNotFoundException.
		try {
			project = pol.getProjectForId(projectId);
		} catch (Exception e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
		if (project == null)
			throw new ProjectNotFoundException(projectId);
		return _getTimeInfo(sessionEntityKey, project);
	}

	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, Project project)
		throws ProjectNotFoundException, NotFoundException {
		int timeDimensionId = project.getTimeDimensionId();
		int timeHierarchyId = project.getTimeHierarchyId();
		String invalidIdMsg = RB.formatString("Time.Invalid.DimorHier.project.ex.fmt", project.getId(),
											  Integer.valueOf(timeDimensionId),
											  Integer.valueOf(timeHierarchyId));
		// Rejects a zero dimension id or any hierarchy id other than -1 before querying the
		// broker; both lookups after it must also succeed.
		if (timeDimensionId == 0 || timeHierarchyId != -1) {
			throw new NotFoundException(invalidIdMsg);
		}
		DimensionBroker db = new DimensionBroker(sessionEntityKey, timeHierarchyId);
		Dimension timeDimension = db.getDimensionForId(timeDimensionId);
		if (timeDimension == null)
			throw new NotFoundException(invalidIdMsg);

		Hierarchy timeHierarchy = db.getHierarchyForId(timeDimension, timeHierarchyId);
		if (timeHierarchy == null)
			throw new NotFoundException(invalidIdMsg);
		return new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
	}

}
