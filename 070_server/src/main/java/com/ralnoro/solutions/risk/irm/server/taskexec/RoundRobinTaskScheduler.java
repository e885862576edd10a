package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Round robin over registered servers: counter keys 1..N map to logical server indexes, and each
 * call starts one position further than the last, skipping servers with no free slot.
 */
public class RoundRobinTaskScheduler implements TaskSchedulerInterface, ScheduledTaskExecutionStatusInterface 
{
	private Logger logger = LogManager.getLogger(RoundRobinTaskScheduler.class);
	
	public static final String USE_ONLY_HOST_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.roundrobin.useonlyhost";
	
	private int _totalCores = 0;
	private Map<Integer, Integer> _serverIndexToCoresMap = new HashMap<Integer, Integer>();
	/**
	 * Keys are assigned as size()+1 when added; removing a server shifts the later keys down
	 * by one, so the keys stay 1..N and the next added key is always unused.
	 */
	private Map<Integer, Integer> _counterToIndexMap = new HashMap<Integer, Integer>();
	private Object _schedulerLock = new Object();
	/**
	 * Starts at 1 because counter keys start at 1; getNextCounter wraps it back to 1 after it
	 * reaches the map size.
	 */
	private AtomicInteger _counter = new AtomicInteger(1);
	
	/**
	 * Return the next counter value.
	 * @return
	 */
	private int getNextCounter()
	{
		/*	The getAndIncrement get the current value, increments it, and 
		 * 		returns the original value, so I will always be referencing the next logical/valid value.
		 */
		int out = _counter.getAndIncrement();
 		
		/* Check to see if out + 1 is greater than the total number of servers... 
		 * 		If yes, then reset the counter to 1, so any subsequent calls will start the counter over again.
		 */
		if ((out + 1) > _counterToIndexMap.size()) {
			// With 3 servers: out=3 resets to 1, so the sequence is 1,2,3,1,2,... The reset is not
			// atomic with the increment, so callers hold _schedulerLock.
			_counter.set(1);
		}
		logger.debug("Returning round robin next counter=" + out);
		return out;
	}
	
	/**
	 * Walk the servers in round robin order, starting at the next counter value, and return the
	 * 	first server index that has an available slot.
	 * @param theTask
	 * @return
	 */
	private int getNextExecutionIndex(final JobFlowTask theTask, Map<Integer, Integer> availableSlots)
	{
		Integer serverIdx = new Integer(1);
		logger.debug("Getting execution index for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
		synchronized (_schedulerLock) {
			
			// The loop stops when the counter comes back to this start value, so each server is
			// tried at most once per call.
			int startCount = getNextCounter();
			
			int curCount = startCount;			
			do{
				serverIdx = _counterToIndexMap.get(new Integer(curCount));
				Integer numAvailable = availableSlots.get(serverIdx);
				// availableSlots must hold an entry for every server index in the map; a missing
				// entry throws a NullPointerException here.
				if (numAvailable.intValue() > 0) {
					break;
				}
				curCount = getNextCounter();
			} while(curCount != startCount);
			
			// If no server has a free slot, the loop ends back at startCount and that server is
			// returned anyway.
			serverIdx = _counterToIndexMap.get(new Integer(curCount));
			Integer numAvailable = availableSlots.get(serverIdx);
			logger.debug("Execution index=" + serverIdx + " has " + numAvailable.intValue() + " available slots.");
		}
		logger.debug ("Execution index for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is: " + serverIdx.intValue());
		return serverIdx;
	}
	
	/**
	 * Check for the presence of the system property and return whether or not the server index should be included in 
	 * the scheduling algorithm for this task.
	 * 
	 * @return
	 */
	private boolean includeServer(String hostname)
	{
		boolean out = true;
		/*	Check the useonlyhost property specified with the server index.
		 * 		If an inappropriate match is found, then don't include this server.
		 */
		String s = System.getProperty(USE_ONLY_HOST_PROP);
		if ((s != null) && (s.trim().length() > 0)) {
			String lowerHostname = hostname.toLowerCase();
			String lowerPropname = s.toLowerCase();
			
			// The match is case-insensitive and passes when the property equals the hostname or
			// starts with it, so a short hostname matches a fully qualified property value.
			if ((!s.equalsIgnoreCase(hostname)) && (!lowerPropname.startsWith(lowerHostname))) {
				logger.debug("Excluding host '" + hostname + "' from scheduling algorithm.");
				out = false;
			}
			
			return out;
		}
		return out;
	}

	public RoundRobinTaskScheduler()
	{
		super();
	}
	
	@Override
	public int getMaximumNumberOfServers() 
	{
		int out = 0;
		synchronized (_schedulerLock) {
			out = _counterToIndexMap.size();
		}
		return out;
	}

	@Override
	public int getTotalNumberOfCores() 
	{
		return _totalCores;
	}

	@Override
	public int getExecutionIndex(JobFlowTask jobFlowTask, Map<Integer, Integer> availableSlots) 
	{
		return getNextExecutionIndex(jobFlowTask, availableSlots);
	}

	@Override
	public boolean addServer(int serverIdxIn, int nCoresIn, String hostname) throws IllegalArgumentException
	{
		if (serverIdxIn <= 0) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt", new Object[] {new Integer(serverIdxIn)});
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			logger.error(msg, ie);
			throw ie;
		}
		
		// An excluded host is not an error: false tells the caller the server was skipped.
		if (!includeServer(hostname)) {
			return false;
		}
		
		Integer serverIdx = null;
		synchronized (_schedulerLock) {
			serverIdx = _counterToIndexMap.containsValue(new Integer(serverIdxIn)) ? new Integer(serverIdxIn) : null;
			if (serverIdx != null) {
				logger.debug("Server index=" + serverIdx + " is already accounted for, no action taken.");
				// A duplicate add is treated as success and leaves the core count unchanged.
				return true;
			}
			
			// Counter as a key starts with 1 and progresses sequentially.
			Integer key = new Integer(_counterToIndexMap.size() + 1);
			serverIdx = new Integer(serverIdxIn);
			
			String host = (hostname == null) ? ServerLocaleHelper.getMessage("irm.server.info.unknown.txt") : hostname;
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.addingServerToScheduler.fmt.txt", new Object[] {host, serverIdx});
			logger.info(msg);
			logger.debug("Adding new server index=" + serverIdx + " as key=" + key.intValue() + ".");
			_counterToIndexMap.put(key, serverIdx);
			
			Integer prev = _serverIndexToCoresMap.put(serverIdx, new Integer(nCoresIn));
			if (prev == null)
			{
				// Cores are added only when the index was new to the cores map, so the total is
				// not counted twice.
				_totalCores += nCoresIn;
			}
			
			return true;
		}
	}

	@Override
	public boolean removeServer(int serverIdxIn) throws IllegalArgumentException 
	{
		if (serverIdxIn <= 0) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt", new Object[] {new Integer(serverIdxIn)});
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			logger.error(msg, ie);
			throw ie;
		}
		
		synchronized (_schedulerLock) {
			Integer serverIndexKey = new Integer(serverIdxIn);
			Integer tmp = _serverIndexToCoresMap.get(serverIndexKey);
		
			/* Need to find the matching counter value, not server index value
			 * 		If not found counterKey stays null. 
			 */
			Integer counterKey = null;
			Iterator<Integer> iter = _counterToIndexMap.keySet().iterator();
			while(iter.hasNext()) {
				Integer curCounterKey = iter.next();
				Integer tmpServerIndexKey = _counterToIndexMap.get(curCounterKey);
				if (tmpServerIndexKey.intValue() == serverIndexKey.intValue()) {
					counterKey = curCounterKey;
					break;
				}
			}
			
			// Both maps must agree; an index in only one of them is rejected like an unknown
			// index.
			if ((tmp == null) || (counterKey == null)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt", new Object[] {new Integer(serverIdxIn)});
				IllegalArgumentException ie = new IllegalArgumentException(msg);
				logger.error(msg, ie);
				throw ie;
			} else {
				Integer numCoresThisServer = _serverIndexToCoresMap.get(serverIndexKey);
				
				_serverIndexToCoresMap.remove(serverIndexKey);
				_counterToIndexMap.remove(counterKey);
				int lastKey = _counterToIndexMap.size() + 1;
				for (int k = counterKey.intValue(); k < lastKey; k++) {
					_counterToIndexMap.put(new Integer(k), _counterToIndexMap.remove(new Integer(k + 1)));
				}
				if (_counter.get() > _counterToIndexMap.size()) {
					_counter.set(1);
				}
			
				if (numCoresThisServer != null) {
					_totalCores -= numCoresThisServer.intValue();
				}
				return true;
			}
		}
	}

	@Override
	public void taskExecutionStatus(TaskExecutionStatus status) 
	{
	}

}
