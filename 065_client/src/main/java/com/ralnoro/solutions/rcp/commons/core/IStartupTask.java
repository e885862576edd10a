package com.ralnoro.solutions.rcp.commons.core;

/**
 * A task that the application runs once at start, after the logon.
 */
public interface IStartupTask {

	/**
	 * @param failOnException whether an error should end the start
	 * @return false if the start should not go on
	 */
	boolean run(boolean failOnException);
}
