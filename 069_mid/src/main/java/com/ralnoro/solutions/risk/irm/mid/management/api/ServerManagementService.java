package com.ralnoro.solutions.risk.irm.mid.management.api;

/**
 * Interface for application server start up and shutdown.
 */
public interface ServerManagementService {
	
	
	/**
	 * start and stop pair with isStarted, which reports whether start has taken effect.
	 */
	public void start();
	public void stop();
	public boolean isStarted();

}
