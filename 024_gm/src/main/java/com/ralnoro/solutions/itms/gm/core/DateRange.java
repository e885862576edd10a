package com.ralnoro.solutions.itms.gm.core;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * <p>
 * Value Object to represent the dates for object filtering. It can represent
 * relative to a date or absolute dates.
 * </p>
 */
public class DateRange {
	/**
	 * Constant value to indicate the smallest unit for relative date range
	 */
	public static final String DAY = "DAY";

	/**
	 * Constant value to indicate the 2nd smallest unit for relative date range
	 */
	public static final String WEEK = "WEEK";

	/**
	 * Constant value to indicate the month unit for relative date range
	 */
	public static final String MONTH = "MONTH";

	/**
	 * Constant value to indicate the largest unit for relative date range
	 */
	public static final String QUARTER = "QUARTER";

	/*
	 * whether the date range is relative
	 */
	private boolean m_IsRelative = false;

	/*
	 * unit of relative date range
	 */
	private String m_DateUnit = DAY;

	/*
	 * value of relative date range
	 */
	private int m_DateValue = 0;

	/*
	 * Start Date of the absolute Range
	 */
	private Date m_StartDate = null;

	/*
	 * End Date of the absolute Range
	 */
	private Date m_EndDate = null;

	/*
	 * User Generation Date VS Object Generation Date flag Gallery with Dynamic
	 * Filter will use this flag value
	 */
	private boolean m_UseGenerationDate = false;

	/**
	 * Constructor object for Absolute Date Range
	 * 
	 * @param startDate
	 *            The start date of AbsoluteDaterange
	 * @param endDate
	 *            The end date of AbsoluteDaterange
	 * @param useGenDate
	 *            For RunDate vs Object Date reference.
	 */
	public DateRange(Date startDate, Date endDate, boolean useGenDate) {
		m_StartDate = startDate;
		m_EndDate = endDate;
		m_UseGenerationDate = useGenDate;
		m_IsRelative = false;
	}

	/**
	 * Constructor object for Relative Date Range
	 * 
	 * @param dateValue
	 *            The number of units to go back from now
	 * @param unit
	 *            unit for dateValue
	 * @param useGenDate
	 *            For RunDate vs Object Date reference.
	 */
	public DateRange(int dateValue, String unit, boolean useGenDate) {
		m_DateValue = dateValue;
		m_DateUnit = unit;
		m_IsRelative = true;
		m_UseGenerationDate = useGenDate;
		// The end date is taken before the calendar is moved back, so the range ends at the
		// current instant while the start is moved back from midnight of today.
		GregorianCalendar gc = new GregorianCalendar();
		m_EndDate = gc.getTime();
		// Milliseconds are not cleared, so the start keeps the millisecond part of the current
		// time.
		gc.set(Calendar.HOUR_OF_DAY, 0);
		gc.set(Calendar.MINUTE, 0);
		gc.set(Calendar.SECOND, 0);
		// Any other unit leaves the start date null, and isInRange then throws on a
		// relative range built with that unit.
		if (m_DateUnit.equals(DAY)) {
			// For example, a value of 3 at 15:20 gives a start of 00:00:00 three days ago and an
			// end of 15:20 today.
			gc.add(Calendar.DATE, -m_DateValue);
			m_StartDate = gc.getTime();
		} else if (m_DateUnit.equals(WEEK)) {
			// Adding WEEK_OF_MONTH moves back by whole weeks, rolling over month boundaries as
			// needed, so a value of 2 means fourteen days before midnight today.
			gc.add(Calendar.WEEK_OF_MONTH, -m_DateValue);
			m_StartDate = gc.getTime();
		} else if (m_DateUnit.equals(MONTH)) {
			gc.add(Calendar.MONTH, -m_DateValue);
			m_StartDate = gc.getTime();
		} else if (m_DateUnit.equals(QUARTER)) {
			gc.add(Calendar.MONTH, -3 * m_DateValue);
			m_StartDate = gc.getTime();
		}
	}

	/**
	 * default constructor
	 */
	public DateRange() {
		// The start and end dates stay null here, so isInRange cannot be called until both are
		// set.
		m_DateValue = 0;
		m_DateUnit = DAY;
		m_IsRelative = false;
		m_UseGenerationDate = false;
	}

	/**
	 * Flag to use runDate as reference instead of object creation date
	 * 
	 * @param flag
	 *            true to use runDate
	 */
	public void setGenerationDate( boolean flag )
	{
		m_UseGenerationDate = flag;
	}

	/**
	 * Determines if to use runDate as reference instead of object creation date
	 * 
	 * @return true if to use runDate
	 */
	public boolean isUseGenerationDate() {
		return m_UseGenerationDate;
	}

	/**
	 * determines if DateRange is relative
	 * 
	 * @return true if relative
	 */
	public boolean isRelative() {
		return m_IsRelative;
	}

	/**
	 * Sets flag for date range is relative
	 * 
	 * @param flag
	 */
	public void setRelative(boolean flag) {
		m_IsRelative = flag;
	}

	/**
	 * 
	 * @return m_StartDate
	 */
	public Date getStartDate() {
		return m_StartDate;
	}

	/**
	 * sets m_StartDate
	 * 
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		m_StartDate = startDate;
	}

	/**
	 * 
	 * @return m_EndDate
	 */
	public Date getEndDate() {
		return m_EndDate;
	}

	/**
	 * sets m_EndDate
	 * 
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		m_EndDate = endDate;
	}

	public int getDateValue() {
		return m_DateValue;
	}

	public void setDateValue(int dateValue) {
		m_DateValue = dateValue;
	}

	/**
	 * 
	 * @return m_DateUnit
	 */
	public String getUnit() {
		return m_DateUnit;
	}

	public void setUnit(String unit) {
		m_DateUnit = unit;
	}

	/*
	 * Determines if the date provided is within start and end date range
	 * 
	 * @param date
	 * @return true if date is in range
	 */
	public boolean isInRange(Date date) {
		// Both bounds are exclusive: a date equal to the start or end is out of range. The
		// non-short-circuit & evaluates both comparisons, so either null bound throws.
		return ((m_EndDate.compareTo(date) > 0) & (m_StartDate.compareTo(date) < 0));
	}
}
