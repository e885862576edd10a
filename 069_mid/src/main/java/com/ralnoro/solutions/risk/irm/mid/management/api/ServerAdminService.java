/*
 * Declares read-only queries for a server's name, port, version, start time and current number of
 * sessions.
 */
package com.ralnoro.solutions.risk.irm.mid.management.api;

import java.util.Date;

/**
 * Interface for application server administration.
 */
public interface ServerAdminService {
	
	
	public String getServerName();
	public int getServerPort();
	public String getServerVersion();
	public Date getServerStartTime();
	public int getNumberOfSessions();

}
