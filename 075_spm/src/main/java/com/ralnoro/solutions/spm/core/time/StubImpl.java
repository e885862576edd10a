/*
 * Serves a fixed in-memory calendar of month, quarter and year periods for 2000 through 2010
 * through TimeServiceInterface, along with a project's time dimension and hierarchy. Each
 * constructor except the no-argument one first resolves or checks the dimension and hierarchy.
 * Then _init registers the three period types and generateTimePeriods builds one chronological
 * list per type plus a combined list. Lookups scan those lists: by id, by a date that _normDate
 * truncates to local midnight, by overlap with a date range, or by offset from a given period. The
 * static _getTimeInfo pair loads the project and checks its time ids with a DimensionBroker, and
 * validateTimePeriods calls them only for their exceptions.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubImpl implements TimeServiceInterface {

	/**
	 * Dimension and hierarchy returned by getTimeDimension and getTimeHierarchy; stays null when
	 * the no-argument constructor is used.
	 */
	private TimeDimensionHierarchyInfo _timeInfo;
	/**
	 * PeriodType objects keyed by their PeriodTypeName key; filled by _init with month, quarter
	 * and year.
	 */
	private Map periodTypes = new HashMap();
	/**
	 * Per period-type key, the list of TimePeriods in chronological order, so list position
	 * doubles as sequence for getNextTimePeriod.
	 */
	private Map timePeriods = new HashMap();
	/**
	 * All months, then all quarters, then all years; used when no period type is given, so it is
	 * grouped by type rather than sorted by date.
	 */
	private List allPeriods = new ArrayList();

	public StubImpl(String sessionEntityKey, Dimension timeDimension, Hierarchy timeHierarchy)
			throws NotFoundException {
			String invalidIdMsg =
				"Invalid TimeDimensionId or TimeHierarchyId. "
					+ "Please make sure that the Project has valid (non-zero) values for these fields. ";
			//  Validate the timeHierarchyid

			DimensionBroker db = new DimensionBroker(sessionEntityKey, -1);
			// Both ids are looked up so that an unknown dimension, or a hierarchy not found under
			// that dimension, fails here with NotFoundException rather than on first use.
			Dimension timeDim = db.getDimensionForId(timeDimension.getId());
			if (timeDim == null)
				throw new NotFoundException(invalidIdMsg);
			Hierarchy timeHier = db.getHierarchyForId(timeDimension, timeHierarchy.getId());
			if (timeHier == null)
				throw new NotFoundException(invalidIdMsg);
		
		// The caller's objects are stored, not the ones the broker returned; the lookups above
		// only act as a check.
		_timeInfo = new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
		_init(sessionEntityKey);
	}

	public StubImpl(String sessionEntityKey, String projectId)
		throws NotFoundException {
		
		// Loads the project and checks its time dimension and hierarchy ids; see _getTimeInfo for
		// the failure cases.
		_timeInfo = _getTimeInfo(sessionEntityKey, projectId);
		_init(sessionEntityKey);
	}
	/**
	 * Leaves _timeInfo null, so getTimeDimension and getTimeHierarchy need one of the other
	 * constructors; the period lookups work as usual.
	 */
	public StubImpl() {
		_init(null);
	}
	private void _init(String sessionEntityKey) throws NotFoundException {
		// prepare static values
		PeriodType pt = new PeriodType(PeriodTypeName.MONTH.getKey(), PeriodTypeName.MONTH.getLabel());
		periodTypes.put(PeriodTypeName.MONTH.getKey(), pt);
		pt = new PeriodType(PeriodTypeName.QUARTER_YEAR.getKey(), PeriodTypeName.QUARTER_YEAR.getLabel());
		periodTypes.put(PeriodTypeName.QUARTER_YEAR.getKey(), pt);
		pt = new PeriodType(PeriodTypeName.YEAR.getKey(), PeriodTypeName.YEAR.getLabel());
		periodTypes.put(PeriodTypeName.YEAR.getKey(), pt);
		
		// Runs after the period types are registered, since lookup by id walks periodTypes to find
		// which lists in timePeriods to scan.
		generateTimePeriods();
	}
	
	/**
	 * Builds the twelve months of year with consecutive ids from start_rk; each runs from the
	 * first day at 00:00:00.000 to the last day at 23:59:59.999 in the default time zone.
	 */
	private List generateMonthlyTimePeriods (int year, int start_rk) {
		List mthList = new ArrayList();

		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] mths = dfs.getShortMonths();
		Calendar cal = Calendar.getInstance();
		cal.set(year, 1, 1);
		for(int i= 0; i< 12; i++) {
			// Short month names come from the default locale, so in an English locale the code and
			// name read like Jan2000.
			String month = mths[i] + Integer.toString(year);
			// Every field is set again on each pass because cal was left on the previous month's
			// last day.
			cal.set(year, i, 1, 0, 0 ,0);
			cal.set(Calendar.MILLISECOND, 0);
			Date start = cal.getTime();
			int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			// Moves from day 1 to the last day of the month; for February 2008 the maximum is 29,
			// so 28 days are added and the period ends on Feb 29.
			cal.add(Calendar.DAY_OF_MONTH, days-1);
			// Raising each time field to its maximum makes the end inclusive up to the last
			// millisecond of that day.
			cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
			cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
			cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
			Date end = cal.getTime();
			
			TimePeriod timePeriod = new TimePeriod(Integer.toString(start_rk++), month, month, month+"desc", start, end, PeriodTypeName.MONTH.getKey());
			mthList.add(timePeriod);
		}

		return mthList;

	}
	/**
	 * Builds the four quarters of year, with ids from start_rk and codes such as 2004Q1 to 2004Q4.
	 */
	private List generateQtrTimePeriods (int year, int start_rk) {
		List qtrList = new ArrayList();
		
		Calendar cal = Calendar.getInstance();
		cal.set(year,1,1,0,0);
		int qtr=1;
		for(int j = 0; j< 12; j=j+3) {
				String month = Integer.toString(year) + "Q" + Integer.toString(qtr++);
				cal.set(year, j, 1, 0, 0 ,0);
				cal.set(Calendar.MILLISECOND, 0);
				Date start = cal.getTime();
				// Two months on from the quarter's first day is the first day of its last month,
				// and adding that month's length minus one reaches its last day: Jan 1 2004
				// becomes Mar 1, then Mar 31. The end keeps the 00:00 time of day set above.
				cal.add(Calendar.MONTH, 2);
				int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				cal.add(Calendar.DAY_OF_MONTH, days-1);
				Date end = cal.getTime();
				TimePeriod timePeriod = new TimePeriod(Integer.toString(start_rk++), month,month,month + "desc",start,end,PeriodTypeName.QUARTER_YEAR.getKey());
				qtrList.add(timePeriod);
			}

		return qtrList;

	}
	/**
	 * Returns a one-element list so generateTimePeriods can add it like the month and quarter
	 * lists; the id is start_rk itself.
	 */
	private List generateYearTimePeriod (int year, int start_rk) {

		List yrList = new ArrayList();
		
		Calendar cal = Calendar.getInstance();
		cal.set(year,0,1,0,0,0);
		cal.set(Calendar.MILLISECOND, 0);
		Date start = cal.getTime();
		// The DAY_OF_YEAR maximum is 366 in a leap year, so for 2004 adding 365 days moves Jan 1
		// to Dec 31, keeping the 00:00 time.
		int days = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
		cal.add(Calendar.DAY_OF_MONTH, days-1);
		Date end = cal.getTime();
		TimePeriod timePeriod = new TimePeriod(Integer.toString(start_rk), Integer.toString(year),Integer.toString(year),Integer.toString(year) + "desc",start,end,PeriodTypeName.YEAR.getKey());
		yrList.add(timePeriod);
		return yrList;
	}
	/**
	 * for test
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		StubImpl impl = new StubImpl();
		impl.generateTimePeriods();
		// Id 144 is the second id in the 2008 month block, which starts at 143, so this looks up
		// Feb2008.
		TimePeriod per = impl.getTimePeriod("144");
		System.out.println(per.getStart() + "  " + per.getEnd());
		System.out.println(impl.getStartDate(per) + "  " + impl.getEndDate(per));
		
		// The deprecated Date constructor counts years from 1900 and months from 0, so these are
		// Feb 1 2008 and Feb 1 2009 at local midnight.
		Date start = new Date(108,1,1);
		Date end = new Date(109,1,1);
		System.out.println("Start : " + start);
		System.out.println("End : " + end);
		PeriodType pt = new PeriodType(PeriodTypeName.MONTH.getKey(), PeriodTypeName.MONTH.getLabel());
		// By the overlap rule in getTimePeriods this yields the 13 months Feb2008 through Feb2009:
		// Jan2008 ends before the start, and Feb2009 starts exactly at the end, which is not after
		// it.
		List ret = impl.getTimePeriods(start, end, pt);
		System.out.println(ret);
	}
	
	/**
	 * Ids advance in blocks of 17 per year: the year takes the first id (2 for 2000), its quarters
	 * the next four (3 to 6) and its months the next twelve (7 to 18), and 2001 starts at 19. Ids
	 * are therefore distinct across all three types, so getTimePeriod(String) finds at most one
	 * match whatever order it visits the types in.
	 */
	public void generateTimePeriods() {

		// generate the time periods for 11 years, 2000, 2001,...,2010
		List mthList = new ArrayList();

		mthList.addAll(generateMonthlyTimePeriods(2000, 7));

		mthList.addAll(generateMonthlyTimePeriods(2001, 24));
		
		mthList.addAll(generateMonthlyTimePeriods(2002, 41));

		mthList.addAll(generateMonthlyTimePeriods(2003, 58));

		mthList.addAll(generateMonthlyTimePeriods(2004, 75));

		mthList.addAll(generateMonthlyTimePeriods(2005, 92));
		
		mthList.addAll(generateMonthlyTimePeriods(2006, 109));

		mthList.addAll(generateMonthlyTimePeriods(2007, 126));

		mthList.addAll(generateMonthlyTimePeriods(2008, 143));

		mthList.addAll(generateMonthlyTimePeriods(2009, 160));
		
		mthList.addAll(generateMonthlyTimePeriods(2010, 177));
		
		timePeriods.put(PeriodTypeName.MONTH.getKey(), mthList);

		List qtrList = new ArrayList();

		qtrList.addAll(generateQtrTimePeriods(2000, 3));

		qtrList.addAll(generateQtrTimePeriods(2001, 20));
		
		qtrList.addAll(generateQtrTimePeriods(2002, 37));

		qtrList.addAll(generateQtrTimePeriods(2003, 54));
				
		qtrList.addAll(generateQtrTimePeriods(2004, 71));

		qtrList.addAll(generateQtrTimePeriods(2005, 88));

		qtrList.addAll(generateQtrTimePeriods(2006, 105));
		
		qtrList.addAll(generateQtrTimePeriods(2007, 122));

		qtrList.addAll(generateQtrTimePeriods(2008, 139));

		qtrList.addAll(generateQtrTimePeriods(2009, 156));

		qtrList.addAll(generateQtrTimePeriods(2010, 173));

		timePeriods.put(PeriodTypeName.QUARTER_YEAR.getKey(), qtrList);
		
		List yrList = new ArrayList();
		yrList.addAll(generateYearTimePeriod(2000,2));

		yrList.addAll(generateYearTimePeriod(2001,19));

		yrList.addAll(generateYearTimePeriod(2002,36));

		yrList.addAll(generateYearTimePeriod(2003,53));

		yrList.addAll(generateYearTimePeriod(2004,70));

		yrList.addAll(generateYearTimePeriod(2005,87));

		yrList.addAll(generateYearTimePeriod(2006,104));

		yrList.addAll(generateYearTimePeriod(2007,121));

		yrList.addAll(generateYearTimePeriod(2008,138));
		
		yrList.addAll(generateYearTimePeriod(2009,155));

		yrList.addAll(generateYearTimePeriod(2010,172));
		
		timePeriods.put(PeriodTypeName.YEAR.getKey(), yrList);
		
		allPeriods.addAll(mthList);
		allPeriods.addAll(qtrList);
		allPeriods.addAll(yrList);

	}

	/**
	 * Same as the projectId constructor, but with the Project already loaded, so only the time id
	 * checks run.
	 */
	public StubImpl(String sessionEntityKey, Project project) throws NotFoundException {
		_timeInfo = _getTimeInfo(sessionEntityKey, project);
		_init(sessionEntityKey);
	}
	/**
	 * Truncates to midnight in the default zone: getYear counts from 1900, and clear() zeroes the
	 * time fields before the date is set. Period starts use the same midnight, so a normalized
	 * date on a period's first day compares equal to its start.
	 */
	private Date _normDate(Date date) {
		if (date==null) return null;
		Calendar cal = new GregorianCalendar();
		cal.clear();
		cal.set(1900+date.getYear(), date.getMonth(), date.getDate());
		return cal.getTime();
	}
	public Dimension getTimeDimension() {
		return _timeInfo.getDimension();
	}
	public Hierarchy getTimeHierarchy() {
		return _timeInfo.getHierarchy();
	}
	public List getPeriodTypes() {
		// A fresh list on each call, in HashMap order, which is not fixed.
		return new ArrayList(periodTypes.values());
	}
	public List getPeriodTypes(Locale locale) {
		// The locale is not used; labels are the PeriodTypeName labels set in _init.
		return getPeriodTypes();
	}
	public List getTimePeriods(PeriodType periodType) {
		// A null type returns the combined list itself rather than a copy, and the same holds for
		// the per-type list below, so callers that modify the result change this object's data.
		if (periodType==null)
			return allPeriods;
		return (List)timePeriods.get(periodType.getId());
	}
	/**
	 * Returns the first period of the type whose inclusive start and end bound the normalized
	 * date. Returns null when none does, for example for dates outside 2000 to 2010.
	 */
	public TimePeriod getTimePeriod(Date date, PeriodType periodType) {
		date = _normDate(date);
		
		if (periodType==null)
			return null;
		
		List tps = (List)timePeriods.get(periodType.getId());
		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod element = (TimePeriod) iter.next();
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 && cmp2 <= 0)
				return element;
		}
		return null;
	}

	/**
	 * Uses the same inclusive containment test as getTimePeriod, but on the raw date, and returns
	 * the period's list position, or -1 when no period contains it.
	 */
	private int getTimePeriodIndex(Date date, PeriodType periodType) {

		List tps = (List)timePeriods.get(periodType.getId());
		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod element = (TimePeriod) iter.next();
			int cmp1 = date.compareTo(element.getStart());
			int cmp2 = date.compareTo(element.getEnd());
			if (cmp1 >= 0 && cmp2 <= 0)
				return tps.indexOf(element);
		}
		return -1;
	}
	public List getTimePeriods(Date start, Date end, PeriodType periodType) {
		// if no period type specified, return from all
		List tps;
		// A null type searches the combined list, so results come out grouped by type.
		if (periodType!=null)
			tps = (List)timePeriods.get(periodType.getId());
		else
			tps = allPeriods;

		List ret = new ArrayList();

		// With no bounds, the stored list itself is returned instead of a filtered copy.
		if (start==null && end==null)
			return tps;
		
		Iterator iter = tps.iterator();
		while (iter.hasNext()) {
			TimePeriod tp = (TimePeriod) iter.next();
			Date startDate = tp.getStart();
			Date endDate = tp.getEnd();
			// Keeps every period that overlaps the range. A period is dropped only if it ends
			// before start or begins after end, a null bound leaves that side open, and touching a
			// bound counts as overlap.
			if (!(start != null && endDate.before(start)
					|| end != null && startDate.after(end))) {
				ret.add(tp);
			}
		}
		return ret;
	}
	public Date getStartDate(TimePeriod timePeriod) {
		return timePeriod.getStart();
	}
	public Date getEndDate(TimePeriod timePeriod) {
		return timePeriod.getEnd();
	}
	public TimePeriod getTimePeriod(String periodId) {
		// A null or blank id gives null without scanning.
		if (periodId==null || periodId.trim().length()==0)
			return null;
		Iterator ptIter = periodTypes.values().iterator();
		while (ptIter.hasNext()) {
			PeriodType periodType = (PeriodType) ptIter.next();
			List tps = (List)timePeriods.get(periodType.getId());
			Iterator iter = tps.iterator();
			while (iter.hasNext()) {
				TimePeriod element = (TimePeriod) iter.next();
				if (element.getId().equals(periodId))
					return element;

			}
		}
		return null;
	}
	/**
	 * Moves span places along the period's own type list, which is chronological across years, so
	 * span 1 from Dec2000 gives Jan2001. Returns null once the target passes the last 2010 period.
	 */
	public TimePeriod getNextTimePeriod(TimePeriod timePeriod, int span) {
		if (timePeriod==null)
			return null;
		List perList = (List) timePeriods.get(timePeriod.getPeriodTypeId());
		// TimePeriod does not override equals, so indexOf finds only the same instance, such as
		// one returned by another lookup on this object.
		int index = perList.indexOf(timePeriod) ;
		if (index + span < perList.size())
			return (TimePeriod) perList.get(index + span);
		
		return null;
	}
	/**
	 * Normalizes both bounds and returns the earliest overlapping period of the type. For Mar 15
	 * to May 10 2004 with quarters, 2004Q1 overlaps first and is returned, though most of the
	 * range lies in Q2.
	 */
	public TimePeriod getBestMatchingTimePeriod(
			Date startDate,
			Date endDate,
			PeriodType periodType) {
				startDate = _normDate(startDate);
				endDate = _normDate(endDate);
				if (periodType==null)
					return null;
				
				List tps = getTimePeriods(startDate, endDate, periodType);
				if (tps.size()!=0)
					return (TimePeriod)tps.get(0);
				return null;
	}
	public PeriodType getPeriodType(String periodTypeId) {
		if (periodTypeId==null || periodTypeId.trim().length()==0)
			return null;
		return (PeriodType) periodTypes.get(periodTypeId);
	}
	public PeriodType getPeriodType(TimePeriod timePeriod) {
		return (PeriodType) periodTypes.get(timePeriod.getPeriodTypeId());
	}
	/**
	 * Compares the starts strictly, so a period compared with itself gives false.
	 */
	public boolean checkTimePeriodOrder(TimePeriod start, TimePeriod end) {
		return start.getStart().before(end.getStart());
	}

	/** Given a project ID for the specified session key, validate that the TimeDimensionId and TimeHierarchyId 
	 * specified for the Project are defined. If not, throw an Exception immediately rather than wait until 
	 * the first time it is used.
	 *   
	 * @param sessionEntityKey The SM session key
	 * @param projectId The project ID
	 * @throws ProjectNotFoundException Project is not defined (could be Project.projectId is not valid)
	 * @throws NotFoundException Project does not have valid (non-zero) TimeDimensionId and/or TimeHierarchyId or do 
	 * 		the values not match valid members in the program account.
	 */
	public static void validateTimePeriods(String sessionEntityKey, String projectId)
		throws ProjectNotFoundException, NotFoundException {
			// The result is dropped; the call runs only for the ProjectNotFoundException or
			// NotFoundException it may throw.
			_getTimeInfo(sessionEntityKey, projectId);
		}

	/**
	 * Given a project ID for the specified session key, return the TimeDimension and TimeHierarchy info
	 * for the project.
	 * 
	 * @param sessionEntityKey The SM session key
	 * @param projectId The project ID
	 * @throws ProjectNotFoundException Project is not defined (could be Project.projectId is not valid)
	 * @throws NotFoundException Project does not have valid (non-zero) TimeDimensionId and/or TimeHierarchyId or do 
	 * 		the values not match valid members in the program account.
	 * @return A TimeDimensionHierarchyInfo object for projectId
	 */
	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, String projectId)
		throws ProjectNotFoundException, NotFoundException {
			//  Get the project for this session entity
			Project project;
			ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
			try {
				// Any failure while loading is rethrown unchecked, whereas a null result means the
				// project does not exist.
				project = pol.getProjectForId(projectId);
			} catch (Exception e) {
				throw new ExceptionCoreBaseUnchecked(e);
			}
			if (project == null)
				throw new ProjectNotFoundException(projectId);
			return _getTimeInfo(sessionEntityKey, project);
		}
	
	/**
	 * Given a project for the specified session key, return the TimeDimension and TimeHierarchy info
	 * for the project.
	 * 
	 * @param sessionEntityKey The SM session key
	 * @param project The project
	 * @throws NotFoundException Project does not have valid (non-zero) TimeDimensionId and/or TimeHierarchyId or do 
	 * 		the values not match valid members in the program account.
	 * @return A TimeDimensionHierarchyInfo object for the project
	 */
	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, Project project)
		throws ProjectNotFoundException, NotFoundException {
			String invalidIdMsg =
				"Invalid TimeDimensionId or TimeHierarchyId. "
					+ "Please make sure that the Project has valid (non-zero) values for these fields. "
					+ "projectId="
					+ project.getId();
			int timeDimensionId = project.getTimeDimensionId();
			int timeHierarchyId = project.getTimeHierarchyId();
			// Zero ids are rejected before any broker call, with the same message as the lookups
			// below.
			if (timeDimensionId == 0 || timeHierarchyId == 0)
				throw new NotFoundException(invalidIdMsg);
	
			//  Validate the timeHierarchyid
			DimensionBroker db = new DimensionBroker(sessionEntityKey, -1);
			Dimension timeDimension = db.getDimensionForId(timeDimensionId);
			if (timeDimension == null)
				throw new NotFoundException(invalidIdMsg);
			// The hierarchy is looked up within the dimension just found, so a hierarchy id that
			// is not found under that dimension fails here.
			Hierarchy timeHierarchy = db.getHierarchyForId(timeDimension, timeHierarchyId);
			if (timeHierarchy == null)
				throw new NotFoundException(invalidIdMsg);
			return new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
		}
	
}
