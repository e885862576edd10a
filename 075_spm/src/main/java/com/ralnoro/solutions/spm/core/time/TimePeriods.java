package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDef;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TimeDefOperation;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The TimePeriods object provides time related services to client objects. 
 */
public class TimePeriods {

	private TimeServiceInterface timeImpl; 

	/**
	 * Initialize the TimePeriods instance. 
	 *    
	 * @param timeDimension the time dimension to be used for this SKU
	 * @param timeHierarchy the time hierarchy to be used for this SKU
	 * 
	 * @throws NotFoundException
	 */
	public TimePeriods(String sessionEntityKey, Dimension timeDimension, Hierarchy timeHierarchy) throws NotFoundException { 
		// A negative hierarchy id selects StmTimeImpl and any other id, zero included, selects
		// ODCSTimeImpl. Every other method just delegates to the implementation chosen here.
		if (timeHierarchy.getId()<0) { 
			timeImpl = new StmTimeImpl(sessionEntityKey, timeDimension, timeHierarchy);
		}
		else { 
			timeImpl = new ODCSTimeImpl(sessionEntityKey, timeDimension, timeHierarchy);
		}
	}

	/**
	 * Initialize the TimePeriods instance for the given Project.
	 * 
	 * @param project the project for which TimePeriods services must be initialized. 
	 * 
	 * @throws NotFoundException
	 */
	public TimePeriods(String sessionEntityKey, Project project) throws NotFoundException { 
		// This uses the same rule as the other constructor, but it is keyed on the project's
		// hierarchy id, so both constructors must agree on what a negative id means.
		if (project.getTimeHierarchyId()<0) { 
			timeImpl = new StmTimeImpl(sessionEntityKey, project);
		}
		else { 
			timeImpl = new ODCSTimeImpl(sessionEntityKey, project);
		}
	}

	/**
	 * Get the Time Dimension
	 * 
	 * @return the Dimension representing Time
	 */
	public Dimension getTimeDimension() {
		return timeImpl.getTimeDimension();
	}

	/**
	 * Get the Hierarchy used within the Time dimension
	 * 
	 * @return the Hierarchy (leaf level time element)
	 */
	public Hierarchy getTimeHierarchy() {
		return timeImpl.getTimeHierarchy();
	}

	/**
	 * Get the list of PeriodType supported by this object. 
	 * 
	 * @return List of PeriodType
	 */
	public List getPeriodTypes() {
		return timeImpl.getPeriodTypes(); 
	}
	
	/**
	 * Get the list of PeriodType supported by this object for the specified locale. 
	 * 
	 * @return List of PeriodType
	 */
	public List getPeriodTypes(Locale locale) {
		return timeImpl.getPeriodTypes(locale); 
	}

	/**
	 * Get the list of TimePeriods representing the entire timespan for which
	 * time services are available. The value returned will be in sequential order
	 * from the beginning of the available timespan until the end. 
	 * 
	 * @param periodType the unit of time requested (e.g. months, weeks, days)
	 * 
	 * @return list of TimePeriod
	 */
	public List getTimePeriods(PeriodType periodType) {
		return timeImpl.getTimePeriods(periodType); 
	}

	/**
	 * Get the list of TimePeriods representing the available timespan between the
	 * specified start date and end date. The value returned will be in sequential order
	 * from the beginning of the start date through the end date. 
	 * 
	 * @param startDate earliest possible date within the list
	 * @param endDate latest possible date within the list
	 * @param periodType the unit of time requested (e.g. months, weeks, days)
	 * 
	 * @return list of TimePeriod
	 */
	public List getTimePeriods(Date startDate, Date endDate, PeriodType periodType) { 
		return timeImpl.getTimePeriods(startDate, endDate, periodType); 
	}

	/**
	 * Get the start date for the specified time period. 
	 * 
	 * @param timePeriod the time period for which a start date is requested
	 * 
	 * @return the start date of the timePeriod
	 */
	public Date getStartDate(TimePeriod timePeriod) {
		return timeImpl.getStartDate(timePeriod); 
	}

	/**
	 * Get the end date for the specified time period. 
	 * 
	 * @param timePeriod the time period for which an end date is requested
	 * 
	 * @return the end date of the timePeriod
	 */
	public Date getEndDate(TimePeriod timePeriod) {
		return timeImpl.getEndDate(timePeriod); 
	}
	
	/**
	 * Get the time period. 
	 * 
	 * @param periodId the id of the period
	 * 
	 * @return the time period associated with the id
	 */
	public TimePeriod getTimePeriod(String periodId) {
		return timeImpl.getTimePeriod(periodId); 
	}

	/**
	 * Get the time period. 
	 * 
	 * @param date the date for which the time period is requested
	 * @param periodType type of period desired one of PeriodTypeWeek, PeriodTypeMonth, etc
	 * 
	 * @return the time  of periodType associated with this date
	 */
	public TimePeriod getTimePeriod(Date date, PeriodType periodType) {
		return timeImpl.getTimePeriod(date, periodType);
	}

	/**
	 * Get the start date associated with the next period.
	 * 
	 * @param timePeriod the time period for which the next period is requested
	 * @param span periods to skip and one is next, minus one is previous, zero is current
	 * 
	 * @return the next time period
	 */
	public TimePeriod getNextTimePeriod(TimePeriod timePeriod, int span) {
		return timeImpl.getNextTimePeriod(timePeriod, span);
	}

	/**
	 * Get the time period that best matches the start date, end date and period type 
	 * input. 
	 * 
	 * @param startDate the start date for which an end date is requested
	 * @param endDate the end date for which an start date is requested
	 * @param periodType the type of time PeriodType (e.g., week, month) 
	 * 
	 * @return the time period that best matches the input
	 */
	public TimePeriod getBestMatchingTimePeriod(Date startDate, Date endDate, PeriodType periodType) {
		return timeImpl.getBestMatchingTimePeriod(startDate, endDate, periodType);
	}

	/**
	 * Get the current PeriodType for the specified String.
	 * 
	 * @param periodTypeId which should be one of week, month, quarter, etc.
	 * 
	 * @return the PeriodType or null if not found
	 */
	public static PeriodType getPeriodType(String periodTypeId) {
		PeriodType periodType = null;
		String id;
		String name;

		// A null, empty or whitespace-only id returns null without any lookup.
		if(periodTypeId == null || periodTypeId.trim().length() == 0) {
			return null;
		} else {
			// Known period type names resolve here first, and only unknown ids fall through to the
			// TimeDef lookup below.
			PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodTypeId);
			if (periodTypeName != null) {
				id = periodTypeName.getKey();
				name = periodTypeName.getLabel();
			} else {
				// This string is passed to TimeDefOperation unchanged and is not derived from any
				// session.
				TimeDefOperation tdo = new TimeDefOperation("seee=0101010101010101:0202020:0303030303:-04040+obiwbe");
				TimeDef td;
				// Any failure in the lookup, including a missing TimeDef that leaves td null,
				// makes this method return null instead of throwing.
				try {
					td = tdo.getTimeDefTimeMemberForPeriodTypeAndAnyDimCode(periodTypeId);
					id = td.getPeriodType();
					name = td.getName();
				} catch (Exception e) {
					return null;
				}
			}

			// The result is a fresh PeriodType on each call, so callers must compare results by
			// value, not by identity.
			periodType = new PeriodType(id, name);						
		}
		return periodType;		
	}

	/**
	 * Get the current PeriodType for the specified TimePeriod.
	 * 
	 * @param timePeriod the unit of time either within or past the effective range
	 * 
	 * @return the PeriodType or null if not found
	 */
	public PeriodType getPeriodType(TimePeriod timePeriod) {
		return timeImpl.getPeriodType(timePeriod);
	}
	
	/**
	 * Check start and end time period ordering.
	 * 
	 * @param startTimePeriod the time period that starts the range
	 * @param endTimePeriod the time period that ends the range
	 * 
	 * @return the boolean
	 */
	public boolean checkTimePeriodOrder(TimePeriod startTimePeriod, TimePeriod endTimePeriod) {
		return timeImpl.checkTimePeriodOrder(startTimePeriod, endTimePeriod);
	}
	
	/**
	 * Checks for valid TimeDimensionId and TimeHierarchyId in the Project.
	 * If either of these are invalid otherwise not available a NotFoundException
	 * will be thrown.
	 */
	public static void validateTimePeriods(String sessionEntityKey, String projectId) 
	throws ProjectNotFoundException, NotFoundException
	{
		// This is called only for its exceptions, and the returned info is discarded.
		_getTimeInfo(sessionEntityKey, projectId);
	}
	
	/**
	 * Helper method to fetch time dimension and hierarchy info from the
	 * Project with the given id.
	 */
	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, String projectId) 
	throws ProjectNotFoundException, NotFoundException
	{
		ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
		
		Project project;
		// Lookup failures are wrapped unchecked, so a caller sees ProjectNotFoundException only
		// when the lookup succeeds and returns null.
		try {
			project = pol.getProjectForId(projectId);
		} catch (Exception e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
		
		if (null == project)
		{
			throw new ProjectNotFoundException(projectId);
		}
		
		// Delegate to the '_getTimeInfo()' that takes the Project parameter
		return _getTimeInfo(sessionEntityKey, project);
	}
	
	/**
	 * Helper method to fetch time dimension and hierarchy info from the
	 * given Project.
	 */
	private static TimeDimensionHierarchyInfo _getTimeInfo(String sessionEntityKey, Project project)
	throws ProjectNotFoundException, NotFoundException
	{
		String invalidIdMsg = "Invalid TimeDimensionId or TimeHierarchyId. " +
			"Please make sure that the Project has valid (non-zero) values for these fields. " +
			"projectId=" + project.getId();

		int timeDimensionId = project.getTimeDimensionId();
		int timeHierarchyId = project.getTimeHierarchyId();
		
		// Zero is the only value rejected outright, so a negative id passes this check.
		if (timeDimensionId == 0 || timeHierarchyId == 0)
		{
			throw new NotFoundException(invalidIdMsg);
		}
		
		// Get the Time Dimension
		DimensionBroker db = new DimensionBroker(sessionEntityKey, project.getTimeHierarchyId());
		Dimension timeDimension = db.getDimensionForId(timeDimensionId);
		
		if (timeDimension == null)
		{
			throw new NotFoundException(invalidIdMsg);
		}
		
		// Get the Hierarchy using the provided hierarchy id
		Hierarchy timeHierarchy = db.getHierarchyForId(timeDimension, timeHierarchyId);
		
		if (timeHierarchy == null)
		{
			throw new NotFoundException(invalidIdMsg);
		}

		
		return new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
	}
}
