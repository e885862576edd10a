// Stand-in for the platform's activity-period kinds of a time member.
package com.ralnoro.framework.commons.time;

public enum ActivityPeriod {
	PA;

	public String getKey() {
		return name();
	}
}
