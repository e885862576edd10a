// Stand-in for the platform's time period: its kind and the date it starts.
package com.ralnoro.framework.commons.time;

import java.util.Date;

public class Period {

	private final Object type;

	private final Date startDate;

	public Period(Object type, Date startDate) {
		this.type = type;
		this.startDate = startDate;
	}

	public Object getType() {
		return type;
	}

	public Date getStartDate() {
		return startDate;
	}
}
