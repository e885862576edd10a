/*
 * Holds one cached validation outcome and its message, and reports whether fewer than 24 hours
 * have passed since its given creation time.
 */
package com.ralnoro.solutions.spm.core.util;

public class Check {
	private long expireMillis;
	private boolean checked;
	
	private static final long MILLIS_IN_DAY = 86400000l;  // 1000 * 60 * 60 * 24
	private String msg;

	public Check(long milliseconds, boolean checked, String message) {
		// Only the expiry is kept, so creation at 0 ms gives 86400000 as the limit.
		this.expireMillis = milliseconds + MILLIS_IN_DAY;	
		this.checked = checked;
		this.msg = message;
	}
	
	public boolean upToDate() {
		long nowMillis = System.currentTimeMillis();
		return (nowMillis < this.expireMillis);
	}
	
	public boolean isValid() {
		return this.checked;
	}
	
	public String getMessage() {
		return this.msg;
	}
}
