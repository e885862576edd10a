package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The TimeServiceInterface provides time related services.  
 * An implementation of TimePeriods uses the TimeServiceInterface
 * to provide the desired service to the caller.
 * 
 * @see TimePeriods
 *
 */
public interface TimeServiceInterface {

	/**
	 * Get the list of PeriodType supported by this object. 
	 * 
	 * @return List of PeriodType
	 */
	public List getPeriodTypes(); 
	
	/**
	 * Get the list of PeriodType supported by this object. 
	 * 
	 * @return List of PeriodType
	 */
	public List getPeriodTypes(Locale locale);

	/**
	 * Get the list of TimePeriods representing the entire timespan for which
	 * time services are available. The value returned will be in sequential order
	 * from the beginning of the available timespan until the end. 
	 * 
	 * @param periodType the unit of time requested (e.g. months, weeks, days)
	 * 
	 * @return list of TimePeriod
	 */
	public List getTimePeriods(PeriodType periodType); 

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
	public List getTimePeriods(Date startDate, Date endDate, PeriodType periodType); 

	/**
	 * Get the start date for the specified time period. 
	 * 
	 * @param timePeriod the time period for which a start date is requested
	 * 
	 * @return the start date of the requested timePeriod
	 */
	public Date getStartDate(TimePeriod timePeriod); 

	/**
	 * Get the end date for the specified time period. 
	 * 
	 * @param timePeriod the time period for which an end date is requested
	 * 
	 * @return the end date of the requested timePeriod
	 */
	public Date getEndDate(TimePeriod timePeriod); 

	/**
	 * Get the time period. 
	 * 
	 * @param timePeriodKey a String key for a Time period
	 * 
	 * @return the time period associated with this key if there is one
	 * 
	 **/
	public TimePeriod getTimePeriod(String timePeriodKey);
	
	/**
	 * Get the time period. 
	 * 
	 * @param date the date for which the time period is requested
	 * @param periodType type of period desired one of PeriodTypeWeek, PeriodTypeMonth, etc
	 * 
	 * @return the time  of periodType associated with this date
	 * 
	 **/
	public TimePeriod getTimePeriod(Date date, PeriodType periodType);

	/**
	 * Get the start date associated with the next period.
	 * 
	 * @param timePeriod the time period for which the next period is requested
	 * @param span periods to skip and one is next, minus one is previous, zero is current
	 * 
	 * @return the next time period
	 * 
	 **/
	public TimePeriod getNextTimePeriod(TimePeriod timePeriod, int span);

	/**
	 * Get the time period that best matches the start date, end date and period type 
	 * input. 
	 * 
	 * @param startDate the start date for which an end date is requested
	 * @param endDate the end date for which an start date is requested
	 * @param periodType the type of time PeriodType (e.g., week, month) 
	 * 
	 * @return the time period that best matches the input
	 * 
	 **/
	public TimePeriod getBestMatchingTimePeriod(Date startDate, Date endDate, PeriodType periodType);

	/**
	 * Get the PeriodType for the specified TimePeriod.
	 * 
	 * @param timePeriod the unit of time either within or past the effective range
	 * 
	 * @return the PeriodType or null if not found
	 */
	public PeriodType getPeriodType(TimePeriod timePeriod);
	
	/**
	 * Check start and end time period ordering.
	 * 
	 * @param startTimePeriod the time period that starts the range
	 * @param endTimePeriod the time period that ends the range
	 * 
	 * @return the boolean
	 */
	boolean checkTimePeriodOrder(TimePeriod startTimePeriod, TimePeriod endTimePeriod);
	
	/**
	 * Get the Time Dimension
	 * 
	 * @return the Dimension representing Time
	 */
	public Dimension getTimeDimension();

	/**
	 * Get the Hierarchy used within the Time dimension
	 * 
	 * @return the Hierarchy (leaf level time element)
	 */
	public Hierarchy getTimeHierarchy();

}
