/*
 * Records the outcome of resolving filter dates: start and end calendars for both the from and the
 * to period, whether a time period was found or is missing, the missing value, and an all-periods
 * switch. Fields are package-private, so code in the same package can read or write them without
 * the accessors.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.GregorianCalendar;

public class BatchFilterDateBean {

	boolean timePeriodFound;
	boolean isAllPeriods;
	boolean missingTimePeriod;
	String missingValue;

	GregorianCalendar gFromStart;
	GregorianCalendar gFromEnd;
	GregorianCalendar gToStart;
	GregorianCalendar gToEnd=null;

	/**
	 * A time period counts as found until a caller clears the flag; missing and all-periods start
	 * false, and every calendar and missingValue start null.
	 */
	public BatchFilterDateBean(){
		super();
		this.gToStart=null;		
		this.gFromEnd=null;		
		this.gFromStart=null;		
		this.timePeriodFound=true;		
		this.missingTimePeriod=false;	
		this.isAllPeriods=false;	
	}

	public GregorianCalendar getGFromEnd() {
		return gFromEnd;
	}

	public void setGFromEnd(GregorianCalendar fromEnd) {
		gFromEnd = fromEnd;
	}

	public GregorianCalendar getGFromStart() {
		return gFromStart;
	}

	public void setGFromStart(GregorianCalendar fromStart) {
		gFromStart = fromStart;
	}

	public GregorianCalendar getGToEnd() {
		return gToEnd;
	}

	public void setGToEnd(GregorianCalendar toEnd) {
		gToEnd = toEnd;
	}

	public GregorianCalendar getGToStart() {
		return gToStart;
	}

	public void setGToStart(GregorianCalendar toStart) {
		gToStart = toStart;
	}

	public boolean isTimePeriodFound() {
		return timePeriodFound;
	}

	public void setTimePeriodFound(boolean timePeriodFound) {
		this.timePeriodFound = timePeriodFound;
	}

	public boolean isAllPeriods() {
		return isAllPeriods;
	}

	public void setAllPeriods(boolean isAllPeriods) {
		this.isAllPeriods = isAllPeriods;
	}

	public boolean isMissingTimePeriod() {
		return missingTimePeriod;
	}

	public void setMissingTimePeriod(boolean missingTimePeriod) {
		this.missingTimePeriod = missingTimePeriod;
	}

	public String getMissingValue() {
		return missingValue;
	}

	public void setMissingValue(String missingValue) {
		this.missingValue = missingValue;
	}


}
