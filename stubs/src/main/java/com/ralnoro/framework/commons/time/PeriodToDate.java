// Stand-in for the platform's period-to-date kinds of a time member.
package com.ralnoro.framework.commons.time;

public enum PeriodToDate {
	PTD, YTD, LTD;

	public String getKey() {
		return name();
	}
}
