package com.ralnoro.solutions.risk.iom;

/**
 * (method signature for objects with boolean busy state)
 */
public interface BusyAware {
	/**
	 * set busy state
	 * @param busy boolean indicator of busy state of class that extends BusyAware
	 */
	public void setBusy(boolean busy);
}
