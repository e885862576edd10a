/*
 * Gathers the settings of a batch filter: period, period type, scorecard and project-element
 * switches, a periodicity with from and to dates as strings, and calendar forms of the two dates.
 * Each string value has an int companion named with a Line suffix. The class only stores what
 * callers set; it parses nothing and does not keep the string dates and the calendars in step.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class BatchFilterBean {

	
	/**
	 * All four switches start false, so a fresh filter covers no special case until a caller turns
	 * one on.
	 */
	private boolean includeProjectElements = false;
	private boolean isAllPeriods=false;
	private boolean allPeriodTypes=false;
	private boolean isScorecardFilter=false;

	/**
	 * Null means the value was never set.
	 */
	private String periodicity=null;
	private String fromDate=null;
	private String toDate=null;	
	/**
	 * These ints default to 0 and are set only through their setters.
	 */
	private int periodicityLine;
	private int fromDateLine;
	private int toDateLine;
	/**
	 * Untyped list, null until set, and its element type is not checked here.
	 */
	private ArrayList scorecardGUIDs;
	
	/**
	 * Set independently of fromDate and toDate; nothing here fills them from the strings.
	 */
	private GregorianCalendar fdDate;
	private GregorianCalendar tdDate;

	public BatchFilterBean(){
		super();
	}

	public ArrayList getScorecardGUIDs() {
		return scorecardGUIDs;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through this filter.
	 */
	public void setScorecardGUIDs(ArrayList namesList) {
		this.scorecardGUIDs = namesList;
	}



	public String getFromDate() {
		return fromDate;
	}



	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}



	public String getPeriodicity() {
		return periodicity;
	}



	public void setPeriodicity(String periodicity) {
		this.periodicity = periodicity;
	}



	public String getToDate() {
		return toDate;
	}



	public void setToDate(String toDate) {
		this.toDate = toDate;
	}



	public int getFromDateLine() {
		return fromDateLine;
	}



	public void setFromDateLine(int fromDateLine) {
		this.fromDateLine = fromDateLine;
	}



	public int getPeriodicityLine() {
		return periodicityLine;
	}



	public void setPeriodicityLine(int periodicityLine) {
		this.periodicityLine = periodicityLine;
	}



	public int getToDateLine() {
		return toDateLine;
	}



	public void setToDateLine(int toDateLine) {
		this.toDateLine = toDateLine;
	}



	public boolean isScorecardFilter() {
		return isScorecardFilter;
	}

	public void setScorecardFilter(boolean isScorecardFilter) {
		this.isScorecardFilter = isScorecardFilter;
	}

	public boolean isAllPeriodTypes() {
		return allPeriodTypes;
	}

	public void setAllPeriodTypes(boolean allPeriodTypes) {
		this.allPeriodTypes = allPeriodTypes;
	}



	public GregorianCalendar getFdDate() {
		return fdDate;
	}



	public void setFdDate(GregorianCalendar fdDate) {
		this.fdDate = fdDate;
	}



	public GregorianCalendar getTdDate() {
		return tdDate;
	}



	public void setTdDate(GregorianCalendar tdDate) {
		this.tdDate = tdDate;
	}



	public boolean isAllPeriods() {
		return isAllPeriods;
	}



	public void setAllPeriods(boolean isAllPeriods) {
		this.isAllPeriods = isAllPeriods;
	}

	/**
	 * 
	 * Whether project elements are included.
	 * The default is false
	 * 
	 * @return true if project elements are included
	 */
	public boolean isIncludeProjectElements() {
		return includeProjectElements;
	}
	
	public void setIncludeProjectElements( boolean isProjectElements ) {
		this.includeProjectElements = isProjectElements;
	}
}
