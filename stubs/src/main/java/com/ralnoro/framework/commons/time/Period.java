// Stand-in for the platform's time period: its kind and the dates it starts and ends on.
package com.ralnoro.framework.commons.time;

import java.util.Date;

public class Period {

	private final PeriodType type;

	private final Date startDate;

	private final Date endDate;

	public Period(PeriodType type, Date startDate) {
		this(type, startDate, startDate);
	}

	public Period(PeriodType type, Date startDate, Date endDate) {
		this.type = type;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public PeriodType getType() {
		return type;
	}

	public Date getStartDate() {
		return startDate;
	}

	/** The last day of the period. */
	public Date getEndDate() {
		return endDate;
	}
}
