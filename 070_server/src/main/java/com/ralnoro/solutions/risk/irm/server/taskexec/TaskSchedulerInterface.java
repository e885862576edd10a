package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.Map;

/**
 * TaskSchedulerInterface - This interface defines the operations needed to
 * configure a task scheduler. Server implementations should implement this
 * interface and register an instance of this interface with the application
 * context.
 */
public interface TaskSchedulerInterface {

	/**
	 * Function to return the maximum number of servers supported by this task scheduler
	 * @return the maximum number of servers supported by this task scheduler
	 */
	public int getMaximumNumberOfServers();
	
	/**
	 * Function to return total number of cores available on all servers.
	 * @return total number of cores available on all servers.
	 */
	public int getTotalNumberOfCores();
	
	/**
	 * Function to determine which server index and thread index to use for the specified task.
	 * A negative thread index implies there are no more available compute cores.
	 * @param task task to execution
	 * @param coresByServer map of server index to server's cores (in use and not in use)
	 * @return positive server index and positive thread index (if available) of an available computer core
	 */
	public int getExecutionIndex(JobFlowTask task, Map<Integer,Integer> coresByServer);

	/**
	 * Function to add a new server
	 * @param serverIndex index in the map of servers
	 * @param numberOfCores number of cores on this server
	 * @param clientName string supplied to the constructor of ServerInfo
	 * class which intializes the name of the client used to pass as a command line parameter 
	 * to tell the client who has started the 
	 * server (in a multiple computer environment) process.
	 * @return true if server was successfully added (false if it already exists)
	 * @throws IllegalArgumentException if server index is not within the range **1 to 
	 * (maximum number of servers)**
	  */
	public boolean addServer(int serverIndex, int numberOfCores, String clientName) throws IllegalArgumentException;

	/**
	 * Function to remove an existing server
	 * @param serverIndex index in the map of servers
	 * @return true if server was successfully removed
	 * @throws IllegalArgumentException if server index is not within the range
	 * (1 to total number of servers).
	 */
	public boolean removeServer(int serverIndex) throws IllegalArgumentException;
}
