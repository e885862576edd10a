/*
 * Groups a date string with a PeriodType and a TimePeriod. BatchCacheBean stores lists of these in
 * its dates table and in its three current-date fields.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;

public class BatchCachePeriodBean {
	/**
	 * These fields have package access, so classes in this package can read or write them without
	 * the accessors.
	 */
	String dateString;
	PeriodType periodType;
	TimePeriod period;
	
	public BatchCachePeriodBean() {
		
	}
	public BatchCachePeriodBean(String dateString, PeriodType periodType, TimePeriod period) {
		this.dateString = dateString;
		this.periodType = periodType;
		this.period = period;
	}
	public PeriodType getPeriodType() {
		return periodType;
	}
	public void setPeriodType(PeriodType periodType) {
		this.periodType = periodType;
	}
	public TimePeriod getPeriod() {
		return period;
	}
	public void setPeriod(TimePeriod period) {
		this.period = period;
	}
	public String getDateString() {
		return dateString;
	}
	public void setDateString(String dateString) {
		this.dateString = dateString;
	}
}
