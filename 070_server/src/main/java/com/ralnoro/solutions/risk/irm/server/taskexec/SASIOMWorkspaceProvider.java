/*
 * Keeps one pool of workspace-server execution objects per logical server index, from 1 to the
 * configured count, and hands them out to threads by index. Construction creates the static task
 * scheduler once, then for each index loads remote environment properties, works out a core count,
 * and builds a pool only if the scheduler accepts that server. Borrowing creates a missing pool on
 * first use, then takes an object from it; returning sends the object back to the pool it came
 * from. The slot queries report each pool's active limit and its free capacity. Every read or
 * write of the pool map happens while holding _mapLock.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.appconfig.WorkspaceInfo;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASIOMWorkspaceProvider implements MvaExecutionProviderInterface {

	private final static Logger logger = LogManager.getLogger(SASIOMWorkspaceProvider.class);

	// lock object guarding the pool map and the shared scheduler
	private Object _mapLock = new Object();

	/**
	 * Keyed by 1-based logical server index. An entry exists only for indexes the scheduler
	 * accepted in init or that a later borrow created on demand, and no shown method removes
	 * entries.
	 */
	private Map<Integer, IndexedMvaExecutionInterfacePool> _indexToWSPoolMap = new HashMap<Integer, IndexedMvaExecutionInterfacePool>();

	// shared task scheduler, created when the first provider is initialized;
	// controls the scheduling of tasks to workspace servers
	private static TaskSchedulerInterface _scheduler = null;

	/**
	 * Runs init, so pools for accepted servers are built and registered with the scheduler before
	 * any borrow is made.
	 */
	public SASIOMWorkspaceProvider() {
		init();
	}

	/**
	 * initialize the set of pools - add workspace servers and initialize from
	 * configuration
	 */
	private void init() {
		// Passed as the second argument when asking RemoteUtils for each workspace server's CPU
		// count.
		int coresOnThisBox = Runtime.getRuntime().availableProcessors();
		int nServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
		// Prefix for a placeholder server name when configuration has no WorkspaceInfo for an
		// index; for index 3 the name becomes this text followed by 3.
		String unknown = ServerLocaleHelper.getMessage("irm.server.info.unknown.txt");
		logger.debug("There are " + nServers + " to add to execution provider.");
		synchronized (_mapLock) {
			
			// The scheduler field is static, so only the first instance ever constructed creates
			// it and later instances reuse it. A creation failure becomes an unchecked
			// RuntimeException, because the constructor that calls init declares no checked
			// exceptions.
			if (_scheduler == null) {
				try {
					_scheduler = getTaskSchedulerInstance();
				}catch (MvaExecutionException e){
					logger.error(e.getMessage(), e);
					throw new RuntimeException(e);	
				}
				
			}
			// map keys start at 1 and go to nServers
			for (int iServer = 1; iServer <= nServers; iServer++) {
				Integer iServerKey = new Integer(iServer);
				// Remote environment properties for this index are loaded before its CPU count is
				// requested.
				RemoteUtils.loadRemoteEnvironmentProperties(iServer);
				int nCores = RemoteUtils.getNumberOfCPUsOnWorkspaceServer(
						iServer, coresOnThisBox);
				WorkspaceInfo wsInfo = ApplicationConfig.getWorkspaceServerInfo(iServer);
				String serverName = wsInfo == null ? unknown + iServer : wsInfo.getHostname();
				
				// An index that already has a pool is skipped, so no second pool is created and
				// the scheduler is not asked again for that index.
				IndexedMvaExecutionInterfacePool pool = _indexToWSPoolMap.get(iServerKey);
				if (pool == null) {
					logger.debug("Creating workspace server pool for index="
							+ iServer);
					
					// The pool class derives the idle and active limits from the core count. The
					// override checks below only choose which log message is written, not which
					// values are used.
					int maxIdleOverride = IndexedMvaExecutionInterfacePool
							.getMaxIdleValue(nCores);
					int maxActiveOverride = IndexedMvaExecutionInterfacePool
							.getMaxActiveValue(nCores);

					// create pool properties and log the information
					if (IndexedMvaExecutionInterfacePool.isMaxIdleOverridden()) {
						String maxIdleText = ServerLocaleHelper.getMessage("irm.server.info.maxIdle.txt");
						String s = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolOverride.fmt.txt",
								new Object[] { maxIdleText, serverName, new Integer(iServer), new Integer(maxIdleOverride), new Integer(nCores) });
						logger.info(s);
					} else {
						String maxIdleText = ServerLocaleHelper.getMessage("irm.server.info.maxIdle.txt");
						String s = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolDefault.fmt.txt",						
								new Object[] { new Integer(maxIdleOverride),	serverName, new Integer(iServer), maxIdleText });
						logger.info(s);
					}
					
					if (IndexedMvaExecutionInterfacePool.isMaxActiveOverridden()) {						
						String maxActiveText = ServerLocaleHelper.getMessage("irm.server.info.maxActive.txt");
						String s = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolOverride.fmt.txt",
								new Object[] { maxActiveText, serverName, new Integer(iServer), new Integer(maxActiveOverride), new Integer(nCores) });
						logger.info(s);
					} else {							
						String maxActiveText = ServerLocaleHelper.getMessage("irm.server.info.maxActive.txt");
						String s = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolDefault.fmt.txt",
								new Object[] { new Integer(maxActiveOverride), serverName, new Integer(iServer), maxActiveText });
						logger.info(s);
					}

					// The active limit is what the scheduler is told this server can run at once.
					// If the scheduler rejects the server, continue skips pool creation and the
					// per-index core debug line, leaving no map entry for that index.
					boolean wasAdded = _scheduler.addServer(iServer, maxActiveOverride, serverName);
					if (!wasAdded){
						logger.debug("Server '" + serverName + "' was skipped by the scheduler and will not be added.");
						continue;
					}else{
						if (logger.isDebugEnabled() && wsInfo != null){
							logger.debug("Adding server '" + wsInfo.getHostname() + "' as index=" + iServer + " to provider.");
						}
						// create the pools up front
						logger.debug("Building pool index=" + iServer + " on initlialize");
						// The factory is bound to this index and server name, so objects it
						// creates belong to this logical server.
						pool = new IndexedMvaExecutionInterfacePool(new IndexedMvaExecutionInterfacePoolFactory(iServer, serverName), 
								new Integer(maxIdleOverride), new Integer(maxActiveOverride), serverName , nCores);
						_indexToWSPoolMap.put(iServerKey, pool);
					}

				}
				logger.debug("Server index=" + iServer + " has " + nCores + " cores.");
			}
		}
	}
	/**
	 * Chooses the class from a system property, falling back to the named default when the
	 * property is unset. Class.newInstance needs an accessible no-argument constructor. A class
	 * that does not implement TaskSchedulerInterface is reported as an MvaExecutionException
	 * wrapping an IllegalArgumentException.
	 */
	private static TaskSchedulerInterface getTaskSchedulerInstance() throws MvaExecutionException{
		TaskSchedulerInterface out = null;
		String schedulerClassName = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskschedulerclass");
		if (schedulerClassName == null ){
			logger.debug("No task scheduler class specified, using default scheduler class 'com.ralnoro.solutions.risk.irm.server.scheduler.BestLocalityTaskScheduler'.");
			schedulerClassName = "com.ralnoro.solutions.risk.irm.server.scheduler.BestLocalityTaskScheduler";
		}
		logger.debug("Task scheduler class is '" + schedulerClassName + "'.");
		try{
			Class cls = Class.forName(schedulerClassName);
			Object tmp = cls.newInstance();
			if (!(tmp instanceof TaskSchedulerInterface)){
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.taskScheduleInterfaceError.fmt.txt",					
						schedulerClassName);
				IllegalArgumentException ie = new IllegalArgumentException(msg);
				MvaExecutionException mve = new MvaExecutionException(msg, ie);
				logger.error(msg,mve);
				throw mve;		
			}
			out = (TaskSchedulerInterface)tmp;
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.taskSchedulerClass.fmt.txt",
					schedulerClassName);
			logger.info(msg);
			return out;
			
		}catch (ClassNotFoundException e){
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.taskSchedulerCreationError.fmt.txt",					
					schedulerClassName);		
			MvaExecutionException mve = new MvaExecutionException(msg, e);
			logger.error(msg,mve);
			throw mve;
		}	
		catch (IllegalAccessException e){
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.taskSchedulerCreationError.fmt.txt",					
					schedulerClassName);		
			MvaExecutionException mve = new MvaExecutionException(msg, e);
			logger.error(msg,mve);
			throw mve;
		}catch (InstantiationException e){
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.taskSchedulerCreationError.fmt.txt",					
					schedulerClassName);		
			MvaExecutionException mve = new MvaExecutionException(msg, e);
			logger.error(msg,mve);
			throw mve;
		}
	}

	/**
	 * returns the maximum number of active execution slots for each server
	 * index that has a pool.
	 */
	@Override
	public Map<Integer, Integer> getCoresByServerIndex() {
		// Values are each pool's maximum active count, not a measured CPU count. Indexes without a
		// pool do not appear in the result.
		Map<Integer, Integer> out = new HashMap<Integer, Integer>();
		synchronized (_mapLock) {
			logger.debug("Getting number of cores by server index for thread '" + Thread.currentThread().getName() + "'");
			for (Integer serverKey : _indexToWSPoolMap.keySet()) {
				IndexedMvaExecutionInterfacePool curPool = _indexToWSPoolMap
						.get(serverKey);
				if (curPool == null) {
					continue;
				} else {
					int maxSlots = curPool.getMaxActive();
					logger.debug("Server index=" + serverKey.intValue() + " number of cores=" + maxSlots);
					out.put(serverKey, new Integer(maxSlots));
				}
			}
		}

		return out;

	}

	@Override
	public Map<Integer, Integer> getAvailableSlotsByServerIndex() {
		Map<Integer, Integer> out = new HashMap<Integer, Integer>();
		synchronized (_mapLock) {
			logger.debug("Getting available execution slots by server index and thread '" + Thread.currentThread().getName() + "'");
			for (Integer serverKey : _indexToWSPoolMap.keySet()) {
				IndexedMvaExecutionInterfacePool curPool = _indexToWSPoolMap
						.get(serverKey);
				if (curPool == null) {
					continue;
				} else {
					int maxSlots = curPool.getMaxActive();
					int slotsUsed = curPool.getNumActive();
					// Clamped at zero, so a pool reporting more active objects than its limit
					// shows no free slots rather than a negative number; for example max 4 and
					// used 5 gives 0.
					int numAvailable = Math.max(maxSlots - slotsUsed, 0);
					logger.debug("Server index=" + serverKey.intValue() + " max slots=" + maxSlots + ", used slots=" + slotsUsed + ", available slots=" + numAvailable);
					out.put(serverKey, new Integer(numAvailable));
				}
			}
		}
		return out;
	}

	@Override
	public MvaExecutionInterface borrowMvaExecutionProvider(int idxIn,
			String hostnameIn, Thread usingThread) throws MvaExecutionException {		
		Integer indexKey = new Integer(idxIn);
		int coresOnThisBox = Runtime.getRuntime().availableProcessors();
		int nServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
		// Valid indexes run from 1 to nServers inclusive; with nServers 3, both 0 and 4 are
		// rejected before the map is touched.
		if (idxIn <= 0 || idxIn > nServers) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndex.fmt.txt",
					new Object[]{indexKey, new Integer(1), new Integer(nServers)});
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			MvaExecutionException mve = new MvaExecutionException(msg, ie);
			logger.error(msg, mve);
			throw mve;
		}

		IndexedMvaExecutionInterfacePool pool = null;
		MvaExecutionInterface out = null;
		synchronized (_mapLock) {
			
			pool = _indexToWSPoolMap.get(indexKey);
			// Creates a pool lazily, for example for an index the scheduler rejected during init.
			// This path does not call addServer and names the pool with hostnameIn. When a limit
			// is not overridden it uses nCores directly, not the value from getMaxIdleValue or
			// getMaxActiveValue.
			if (pool == null) {
				String s = ServerLocaleHelper.getFormattedMessage("irm.server.info.wspoolcreate.fmt.txt",
						new Object[]{indexKey});
				logger.info(s);
				
				int nCores = RemoteUtils.getNumberOfCPUsOnWorkspaceServer(idxIn, coresOnThisBox);
				Integer maxIdle = null;
				int maxIdleOverride = IndexedMvaExecutionInterfacePool.getMaxIdleValue(nCores);
				Integer maxActive = null;
				int maxActiveOverride = IndexedMvaExecutionInterfacePool.getMaxActiveValue(nCores);

				// create pool properties and log the information
				if (IndexedMvaExecutionInterfacePool.isMaxIdleOverridden()) {
					maxIdle = new Integer(maxIdleOverride);
					String maxIdleText = ServerLocaleHelper.getMessage("irm.server.info.maxIdle.txt");
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolOverride.fmt.txt",
							new Object[] { maxIdleText, hostnameIn, new Integer(idxIn), maxIdle, new Integer(nCores) });
					logger.info(msg);
				} else {
					String maxIdleText = ServerLocaleHelper.getMessage("irm.server.info.maxIdle.txt");
					maxIdle = new Integer(nCores);					
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolDefault.fmt.txt",						
							new Object[] { maxIdle, hostnameIn, new Integer(idxIn), maxIdleText });
					logger.info(msg);
				}
				
				if (IndexedMvaExecutionInterfacePool.isMaxActiveOverridden()) {
					maxActive = new Integer(maxActiveOverride);
					String maxActiveText = ServerLocaleHelper.getMessage("irm.server.info.maxActive.txt");
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolOverride.fmt.txt",
							new Object[] { maxActiveText, hostnameIn, new Integer( idxIn), maxActive, new Integer(nCores) });
					logger.info(msg);
				} else {
					maxActive = new Integer(nCores);
					String maxActiveText = ServerLocaleHelper.getMessage("irm.server.info.maxActive.txt");
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsPoolDefault.fmt.txt",
							new Object[] { new Integer(nCores), hostnameIn, new Integer(idxIn), maxActiveText });
					logger.info(msg);
				}

				pool = new IndexedMvaExecutionInterfacePool(new IndexedMvaExecutionInterfacePoolFactory(idxIn,
						hostnameIn), maxIdle, maxActive, hostnameIn , nCores);
				_indexToWSPoolMap.put(indexKey, pool);
			}
		}
		// The borrow runs after _mapLock is released, so however long borrowObject takes, other
		// threads can still read and update the pool map.
		try {
			logger.debug("Borrowing workspace server from pool index=" + indexKey.intValue()
					+ " and thread name '" + usingThread.getName() + "'.");
			

			// The cast assumes the pool's factory produces MvaExecutionInterface objects; a failed
			// cast is caught below like any other borrow failure.
			out = (MvaExecutionInterface) pool.borrowObject();
			logger.debug("Borrowed workspace server '" + out.getName() +
					"' from pool index=" + indexKey.intValue() + " and thread name '"
					+ usingThread.getName() + "'.");

		} catch (Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.wsBorrowFailed.fmt.txt",
					new Object[] { new Integer(idxIn), usingThread.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg, e);
			logger.error(msg, mve);
			throw mve;
		}
		return out;

	}

	@Override
	public void returnMvaExecutionProvider(MvaExecutionInterface obj, Thread usingThread)
			throws MvaExecutionException {
		// Returning null does nothing but log at debug level, so callers may return an object
		// unconditionally in cleanup code.
		if (obj == null) {			
			logger.debug("Null workspace server cannot be returned to the pool for thread name '" + usingThread.getName() + "'.");
			return;
		}
		
		Integer key = new Integer(obj.getIndex());
		// use the pool that created this object; if it is not set, look up the
		// pool for the object's index.
		
		IndexedMvaExecutionInterfacePool pool = 	obj.getPool();		
		
		if (pool == null) {
			logger.debug("Workspace server pool was null, searching for pool.");
			synchronized (_mapLock) {
				// The map lookup is done under the same lock that guards the map's other readers
				// and writers.
				pool = _indexToWSPoolMap.get(key);
			}
		}

		logger.debug("Returning workspace server '"  + obj.getName() + "' to pool index=" + key.intValue()
				+ " and thread name '"
				+ usingThread.getName() + "'.");
		// Any exception from returnObject is wrapped in an MvaExecutionException carrying the
		// index and thread name.
		try {
			pool.returnObject(obj);
		} catch (Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.wsReturnFailed.fmt.txt",
					new Object[] { key, usingThread.getName() });
			MvaExecutionException mve = new MvaExecutionException(msg, e);
			logger.error(msg, mve);
			throw mve;
		}

	}

	@Override
	public TaskSchedulerInterface getTaskScheduler() {		
		// Because the field is static, every instance returns the same scheduler, or null if none
		// has been constructed yet.
		return _scheduler;
	}
}
