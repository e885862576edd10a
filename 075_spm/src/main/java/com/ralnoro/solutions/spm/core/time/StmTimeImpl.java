package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDef;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TimeDefOperation;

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

/**
 * StmTimeImpl - Implements TimeServiceInterface. May be used to query time
 * periods for the specified project's time hierarchy
 */
public class StmTimeImpl implements TimeServiceInterface {

	private TimeDimensionHierarchyInfo _timeInfo;

    private Map periodTypes = new HashMap();
    private HashMap periodTypesMap = new HashMap();

	private Map timePeriods = new HashMap(); // Map where the key is the period
												// type, value is list of
												// applicible time periods
	private List allPeriods = new ArrayList(); // List of all time periods for
												// this hierarchy

	private TimeDefOperation _tdo = null;
	private String entityKey;

	public StmTimeImpl(String sessionEntityKey, Dimension timeDimension,
			Hierarchy timeHierarchy) throws NotFoundException {
		entityKey = sessionEntityKey;
		int hierId = timeHierarchy.getId();
		int dimId = timeDimension.getId();
		String invalidIdMsg = RB.formatString(
				"Time.Invalid.DimOrHier.ex.fmt.txt", dimId, hierId);
		// Both ids are checked against the DimensionBroker before the info object is built. A
		// missing dimension and a missing hierarchy throw the same message.
		DimensionBroker db = new DimensionBroker(sessionEntityKey, hierId);
		Dimension timeDim = db.getDimensionForId(dimId);
		if (timeDim == null)
			throw new NotFoundException(invalidIdMsg);
		Hierarchy timeHier = db.getHierarchyForId(timeDimension, hierId);
		if (timeHier == null)
			throw new NotFoundException(invalidIdMsg);
		// Built from the objects passed in, not from the ones the broker looked up. The lookups
		// only confirm that the ids exist.
		_timeInfo = new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
		_init(sessionEntityKey);
	}

	public StmTimeImpl(String sessionEntityKey, String projectId)
			throws NotFoundException {
		entityKey = sessionEntityKey;
		_timeInfo = _getTimeInfo(sessionEntityKey, projectId);
		_init(sessionEntityKey);
	}

	public StmTimeImpl() {
        _init(null);
	}
	
	private void _init(String sessionEntityKey) throws NotFoundException {
		Set td_periodTypes = null;
		List td_timeMembers = null;
		
		// initialize the time defining operation
		_tdo = new TimeDefOperation(sessionEntityKey);

		// Get dimension information from the time dimension & hierarchy
		Dimension dim = _timeInfo.getDimension();
		String dimCode = dim.getCode();

		Locale locale = LocaleHolder.getLocale();
        String localeString = "";
		if (locale != null)
			localeString = locale.toString();
		try {
			 // First use the Dimension Itself to obtain the start & end times. 
			TimeDef timeDef = _tdo.getTimeDefDimensionForDimIdWithLabels(dim.getId());
			Date startDate = timeDef.getPeriodStart();
			Date endDate = timeDef.getPeriodEnd();

			// Period types are cached per locale
			periodTypes = (Map) periodTypesMap.get(localeString);
			// The cache is keyed by the locale string, and the empty string stands for no locale.
			// periodTypesMap is an instance field, so entries are reused only by later
			// getPeriodTypes(Locale) calls on this same object.
			if (periodTypes == null) {
				periodTypes = getPeriodTypes(localeString, sessionEntityKey);
				periodTypesMap.put(localeString, periodTypes);
			}
			td_periodTypes = periodTypes.keySet();
			// For each period type, get the Time Defs for these 
			
			Iterator ptIter = td_periodTypes.iterator(); 
        	while(ptIter.hasNext()) 
        	{	
				String pt_Type = (String) ptIter.next();
			
				// Members are loaded once for each period type. timePeriods is then keyed by the
				// period type id, which getTimePeriods and getTimePeriod look up later.
				td_timeMembers = _tdo.getTimeDefTimeMembersForPeriodType(dimCode, pt_Type);
				
				// We have to filter these time periods obtained
				List tp_List = new ArrayList(td_timeMembers.size());
				// The tp_List should hold these time Periods
				Iterator tm_Iter = td_timeMembers.iterator();
				while(tm_Iter.hasNext()) 
				{
					TimeDef tm_timeDef = (TimeDef) tm_Iter.next();
					// Check that the member falls within the date range of the.. 
					// If not then skip this Member & go on. 					
					if (!((tm_timeDef.getPeriodStart().after(startDate) || tm_timeDef.getPeriodStart().equals(startDate))
						&& tm_timeDef.getPeriodEnd().before(endDate) || tm_timeDef.getPeriodEnd().equals(endDate)))
						 	continue;
					
					// Prepare the time Period
					TimePeriod timePeriod = new TimePeriod(Integer.toString(tm_timeDef.getMemberId()), 
														tm_timeDef.getMemberCode(), tm_timeDef.getName(localeString),
														tm_timeDef.getDescriptionForCultureId(localeString),
														tm_timeDef.getPeriodStart(), tm_timeDef.getPeriodEnd(),
														tm_timeDef.getPeriodType());
						
					// Add our timeDefs to the list
					tp_List.add(timePeriod);
					
				}
				// Add a list
				timePeriods.put(pt_Type , tp_List);
				
				// Add to allPeriods.
				allPeriods.addAll(tp_List);


			}				

		}
		catch (Exception e) {
			// Any failure while loading, whether a database error or a missing TimeDef, is turned
			// into a NotFoundException carrying the generic invalid-dimension message.
			_invalidId(e);
		}
		
	}
	
	private Map getPeriodTypes(String localeString, String sessionEntityKey) throws Exception 
	{
      // A LinkedHashMap keeps period types in the order the query returns them. _init iterates
      // over them in that order, and getPeriodTypes lists them in that order too.
      Map periodTypeMap = new LinkedHashMap();
      List td_periodTypes = null;
      // initialize the time defining operation
      _tdo = new TimeDefOperation(sessionEntityKey);

      // Get dimension information from the time dimension & hierarchy
      Dimension dim = _timeInfo.getDimension();
      String dimCode = dim.getCode();
      td_periodTypes = _tdo.getTimeDefPeriodTypesForDimCode(dimCode);
      Iterator ptIter = td_periodTypes.iterator(); 
      while(ptIter.hasNext()) 
      {	
        TimeDef pt_timeDef = (TimeDef) ptIter.next();
          
        String pt_Type = pt_timeDef.getPeriodType();
        String pt_Name = pt_timeDef.getName(localeString);
            
        PeriodType pt = new PeriodType(pt_Type, pt_Name);
        
        periodTypeMap.put(pt_Type, pt);
      }
      return periodTypeMap;
	}

    private void _invalidId( Throwable e ) throws NotFoundException {
		// The stack trace is printed before wrapping, so the original cause also shows up on
		// standard error.
		e.printStackTrace();
		throw new NotFoundException(RB.getString(
				"Time.Invalid.DimOrHier.ex.txt"), e);

	}

	public StmTimeImpl(String sessionEntityKey, Project project)
			throws NotFoundException {
		entityKey = sessionEntityKey;
		_timeInfo = _getTimeInfo(sessionEntityKey, project);
		_init(sessionEntityKey);
	}

	// Make a Date correct for comparisson. Required to nullify the
	// Time. Since the comparisson method of Date compares day, month,
	// year , hour, minute, seconds. And any difference is all can cause false
	// comparissons. Get rid of the time part for these purposes..
    private Date _normDate(Date date) {
		if (date == null)
			return null;
		Calendar cal = new GregorianCalendar();
		// A new GregorianCalendar starts at the current moment. Clearing it zeroes the hour,
		// minute, second and millisecond fields so they don't leak into the result.
		cal.clear();
		// Date.getYear() counts years from 1900, so a date in 2020 gives 120 and is set back to
		// 2020. Only year, month and day are carried over, so the result is midnight in the
		// default time zone.
		cal.set(1900 + date.getYear(), date.getMonth(), date.getDate());
		return cal.getTime();
	}

	public Dimension getTimeDimension() {
		return _timeInfo.getDimension();
	}

	public Hierarchy getTimeHierarchy() {
		return _timeInfo.getHierarchy();
	}

	public List getPeriodTypes() {
		// Returns a new list each time, so callers may change it without affecting the cached map.
		return new ArrayList(periodTypes.values());
	}

    public List getPeriodTypes(Locale locale) {
		try {
            String localeString = "";
            
			if(locale != null)
				localeString = locale.toString();
			
            Map tmpPeriodTypeMap = (Map) periodTypesMap.get(localeString);
			
			if (tmpPeriodTypeMap == null) {
                tmpPeriodTypeMap = getPeriodTypes(localeString, entityKey);
				
				periodTypesMap.put(localeString, tmpPeriodTypeMap);
			}
		
			// The period types for this locale are cached the first time they are asked for. Later
			// calls with the same locale don't query again.
			return new ArrayList(tmpPeriodTypeMap.values());
		}
		catch(Exception e) {
			// Any load failure produces an empty list instead of an exception.
			return new ArrayList();
		}
	}

	public List getTimePeriods(PeriodType periodType) {
		// A null type returns allPeriods itself, which holds every type's periods in the order the
		// types were loaded.
		if (periodType == null)
			return allPeriods;
		return (List) timePeriods.get(periodType.getId());
	}

	public TimePeriod getTimePeriod(java.util.Date date, PeriodType periodType) {
		date = _normDate(date);

		if (periodType == null)
			return null;
		List tps = (List) timePeriods.get(periodType.getId());

		if (tps == null)
			return null;

		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod element = (TimePeriod) iter.next();
					
			// Both bounds are inclusive. The date was cut to midnight first, so any time of day on
			// a period's first day still counts as inside that period.
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 &&  cmp2 <= 0)
				return element;
		}
		return null;

	}

	private int getTimePeriodIndex(java.util.Date date, PeriodType periodType) {
		List tps = (List) timePeriods.get(periodType.getId());

		if (tps == null)
			return -1;

		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod element = (TimePeriod) iter.next();
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 &&  cmp2 <= 0)
				return tps.indexOf(element);
		}
		return -1;

	}

	public List getTimePeriods(java.util.Date start, java.util.Date end,
			PeriodType periodType) {
		List tps;
		// If PeriodType is null, use the list of all Periods
		if (periodType != null)
			tps = (List) timePeriods.get(periodType.getId());
		else
			tps = allPeriods;

		List ret = new ArrayList();
		// With no bounds, the stored list itself is returned, not a filtered copy.
		if (start == null && end == null)
			return tps;

		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod tp = (TimePeriod) iter.next();
			java.util.Date startDate = tp.getStart();
			java.util.Date endDate = tp.getEnd();

			// Keeps every period that overlaps [start, end], including periods that touch it only
			// at one end. With start Mar 10 and end Apr 5, the March and April months are kept,
			// and February and May are dropped. A null bound leaves that side open.
			if (start != null && endDate.before(start))
				continue;
			if (end != null && startDate.after(end))
				continue;

			ret.add(tp);
		}
		return ret;
	}

	public java.util.Date getStartDate(TimePeriod timePeriod) {
		return timePeriod.getStart();
	}

	public java.util.Date getEndDate(TimePeriod timePeriod) {
		return timePeriod.getEnd();
	}

	public TimePeriod getTimePeriod(String periodId) {
		if (periodId == null || periodId.trim().length() == 0)
			return null;

		Iterator ptIter = periodTypes.values().iterator();
		while (ptIter.hasNext()) {
			PeriodType periodType = (PeriodType) ptIter.next();
			List tps = (List) timePeriods.get(periodType.getId());

			if (tps == null)
				return null;

			Iterator iter = tps.iterator();
			while (iter.hasNext()) {
				TimePeriod element = (TimePeriod) iter.next();
				if (element.getId().equals(periodId))
					return element;
			}
		}
		return null;

	}

    //
	// Finds the TimePeriod a certain span of periods away from the
	// given one, within the same PeriodType. Null is returned if
	// no such period exists.
	//
	public TimePeriod getNextTimePeriod(
		TimePeriod timePeriod,
		int span) {

	    if (timePeriod == null)
	    	return null;
		List perList = (List)timePeriods.get(timePeriod.getPeriodTypeId());
	   	int index = perList.indexOf(timePeriod);
		// The result is a position within the same period type's list. For example, index 3 with
		// span -2 gives index 1, the period two steps back.
		int tstIndex = index + span;  // span is an integer, and thus can be positive or negative. 
		
	    if (tstIndex < 0 || tstIndex >= perList.size())
			return null;

        return (TimePeriod)perList.get(tstIndex);
    }
	
	// Returns the first period of the given type overlapping the date range;
	// null if the period type is null or nothing matches.
	public TimePeriod getBestMatchingTimePeriod(java.util.Date startDate,
			java.util.Date endDate, PeriodType periodType) {
		startDate = _normDate(startDate);
		endDate = _normDate(endDate);

		if (periodType == null)
			return null;

		List tps = getTimePeriods(startDate, endDate, periodType);
		if (tps.size() != 0) {
			// Returns the first overlapping period in stored list order. That order is the order
			// in which getTimeDefTimeMembersForPeriodType returned the members.
			return (TimePeriod) tps.get(0);
		}
		return null;

	}

	public PeriodType getPeriodType(String periodTypeId) {
		if (periodTypeId == null || periodTypeId.trim().length() == 0)
			return null;
		// Blank or null ids return null without a map lookup.
		return (PeriodType) periodTypes.get(periodTypeId);
	}

	public PeriodType getPeriodType(TimePeriod timePeriod) {
		return (PeriodType) periodTypes.get(timePeriod.getPeriodTypeId());

	}

	public boolean checkTimePeriodOrder(TimePeriod start, TimePeriod end) {
		// Uses a strict comparison, so two periods with the same start date are not treated as
		// being in order.
		return start.getStart().before(
				end.getStart());
	}

	public static void validateTimePeriods(
		String sessionEntityKey,
		String projectId)
		throws 
	  		ProjectNotFoundException,
			NotFoundException {
		// This only validates. The lookup either throws or succeeds, and its result is discarded.
		_getTimeInfo(sessionEntityKey, projectId);
	}
	
	private static TimeDimensionHierarchyInfo _getTimeInfo(
		String sessionEntityKey,
		String projectId)
		throws 
	  		ProjectNotFoundException,
			NotFoundException {
		ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
		Project project;
		// A persistence failure is rethrown unchecked. That keeps it apart from the
		// ProjectNotFoundException thrown when the project simply doesn't exist.
		try {
			 project = pol.getProjectForId(projectId);
		} catch (Exception e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
		if (project == null)
			throw new ProjectNotFoundException(projectId);
		return _getTimeInfo(sessionEntityKey, project);
	}

	private static TimeDimensionHierarchyInfo _getTimeInfo(
		String sessionEntityKey,
		Project project)
		throws 
	  		ProjectNotFoundException,
			NotFoundException {
			int timeDimensionId = project.getTimeDimensionId();
			int timeHierarchyId = project.getTimeHierarchyId();
			// The message is built up front so that every later failure reports the project id
			// together with both configured ids.
			String invalidIdMsg = RB.formatString(
						"Time.Invalid.DimorHier.project.ex.fmt",
						project.getId(),
						timeDimensionId,
						timeHierarchyId );
		
			if (timeDimensionId == 0 || timeHierarchyId != -1)
				throw new NotFoundException(
					invalidIdMsg);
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
