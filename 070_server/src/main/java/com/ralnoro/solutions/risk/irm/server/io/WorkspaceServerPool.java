/*
 * Holds one process-wide, lazily built commons-pool pool of workspace server workers for logical
 * server index 1. The first getWorkspaceWorker call reads the max-idle, max-active and
 * time-to-live settings from system properties, caches each in a static field, and builds the pool
 * around WorkspaceServerFactory. Callers borrow a worker with getWorkspaceWorker and hand it back
 * through returnWorkspaceServer. clearIdleWorkspaceServers and closePool act only once the pool
 * exists.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorkspaceServerPool extends GenericObjectPool {
	private static final Logger _logger = LogManager.getLogger(WorkspaceServerPool.class);
	
	private static final String MAX_IDLE_PROP = "com.ralnoro.solutions.risk.irm.server.filews.maxidle";
	private static final long DEFAULT_MAX_IDLE_VALUE = 0L;
	private static Long _maxIdle = null;
	
	private static final String MAX_ACTIVE_PROP = "com.ralnoro.solutions.risk.irm.server.filews.maxactive";
	private static final long DEFAULT_MAX_ACTIVE_VALUE = 0L;
	private static Long _maxActive = null;
	
	private static final String TIME_TO_LIVE_PROP  = "com.ralnoro.solutions.risk.irm.server.filews.timetolive";
	private static final long DEFAULT_TIME_TO_LIVE_VALUE = 3600000L;
	private static Long _timeToLive = null;
	
	private static final int MINIMUM_CORES_FOR_IO = 4;
	
	private static final Object _poolLock = new Object();
	private static GenericObjectPool _thePool = null;

	/**
	 * Never returns null. A missing property is logged at info level and an unparsable one, such
	 * as "ten", at warn level; both fall back to the default. Only a parsed value is logged as in
	 * use.
	 */
	private static Long getLongProperty(String propName, long defaultValue) {
		Long out = (Long)defaultValue;
		String s = System.getProperty(propName);
		if( s == null ) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nullLongProp.fmt.txt", new Object[]{propName, (Long)defaultValue});
			_logger.info(msg);
			return defaultValue;
		} else {
			try {
				out = Long.parseLong(s);
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingLongProp.fmt.txt", new Object[]{out, propName});
				_logger.info(msg);
				return out;
			} catch( NumberFormatException e ) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidLongProp.fmt.txt", new Object[]{s, propName, (Long)defaultValue});
				_logger.warn(msg);
				return defaultValue;
			}
		}
	}
	
	private static int getMaxIdleValue() {
		if( _maxIdle != null ) {
			return (int)(long)_maxIdle;
		}
		Long tmp = getLongProperty(MAX_IDLE_PROP, DEFAULT_MAX_IDLE_VALUE); 
		// A positive setting below MINIMUM_CORES_FOR_IO is raised to it, so "2" gives 4 and "10"
		// stays 10. Zero, a negative value or an absent property triggers the core-based estimate,
		// which is also floored at 4.
		if( tmp!=null && tmp > 0 ) {
			_maxIdle = tmp.intValue() < MINIMUM_CORES_FOR_IO ? MINIMUM_CORES_FOR_IO : tmp;
		} else {
			//Calculate a reasonable number
			int coresOnThisBox = Runtime.getRuntime().availableProcessors();
			//User does not know how many
			int realCores = RemoteUtils.getNumberOfCPUsOnWorkspaceServer(1, coresOnThisBox);
			int nCoresToUse = RemoteUtils.getMaximumNumberOfCoresToUse(realCores);
			int cores = IOUtils.getNumberofCoresForIO(nCoresToUse);
			_maxIdle = new Long( Math.max(cores, MINIMUM_CORES_FOR_IO) );
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.calcMaxIdleIO.fmt.txt" , new Object[]{_maxIdle});
			_logger.info(msg);
		}
		return (int)(long)_maxIdle;
	}
	
	private static int getMaxActiveValue() {
		if( _maxActive != null ) {
			return (int)(long)_maxActive;
		}
		Long tmp = getLongProperty(MAX_ACTIVE_PROP, DEFAULT_MAX_ACTIVE_VALUE); 
		// Same rule as for max idle: a positive value under 4 becomes 4. Anything not positive is
		// derived from the cores used for I/O, with a floor of 4.
		if( tmp!=null && tmp > 0 ) {
			_maxActive = tmp.intValue() < MINIMUM_CORES_FOR_IO ? MINIMUM_CORES_FOR_IO : tmp;
		} else {
			//Calculate a reasonable number
			int coresOnThisBox = Runtime.getRuntime().availableProcessors();
			//User does not know how many
			int realCores = RemoteUtils.getNumberOfCPUsOnWorkspaceServer(1, coresOnThisBox);
			int nCoresToUse = RemoteUtils.getMaximumNumberOfCoresToUse(realCores);
			int cores = IOUtils.getNumberofCoresForIO(nCoresToUse);
			_maxActive = new Long( Math.max(cores, MINIMUM_CORES_FOR_IO) );
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.calcMaxActiveIO.fmt.txt", new Object[]{_maxActive});
			_logger.info(msg);
		}
		return (int)(long)_maxActive;
	}
	
	private static long getTimeToLiveValue() {
		if( _timeToLive != null ) {
			return _timeToLive.longValue();
		}
		// No bound is applied here. The default of 3600000 ms is one hour.
		_timeToLive = getLongProperty(TIME_TO_LIVE_PROP, DEFAULT_TIME_TO_LIVE_VALUE);
		return _timeToLive.longValue();
	}
	
	/**
	 * Does nothing unless trace logging is on. When showStackTraceOnExhausted is set and every
	 * allowed worker is active on a blocking pool, it logs a stack trace so the caller about to
	 * wait can be identified.
	 */
	private static void logStatistics(boolean showStackTraceOnExhausted) {
		if(!_logger.isTraceEnabled()) {
			return;
		}
		int numActive = _thePool.getNumActive();
		int maxActive = _thePool.getMaxActive();
		boolean blocks = _thePool.getWhenExhaustedAction() == GenericObjectPool.WHEN_EXHAUSTED_BLOCK;
		//You can use getMaxIdle to compare to NumIdle to see if this pooler
		//is thrashing servers by destroying and recreating a ton of them...
		int numIdle = _thePool.getNumIdle();
		_logger.trace("WorkspaceServerPool - NumActive: " + Integer.toString(numActive) + ", NumIdle: " + Integer.toString(numIdle));
		if( showStackTraceOnExhausted && ( numActive >= maxActive && blocks ) ) {
			RuntimeException re = new RuntimeException("Pool is exhausted!");
			_logger.trace(re.getMessage(), re);
		}
	}
	
	public static WorkspaceServerWorker getWorkspaceWorker() throws Exception {
		_logger.trace("Call to borrow workspace sever worker");
		WorkspaceServerWorker out = null;

		// The lock ensures only one pool is built when several threads make the first call
		// together.
		synchronized(_poolLock) {
			if( _thePool == null ) {
				int maxIdle = getMaxIdleValue();
				int maxActive = getMaxActiveValue();
				long timeToLive = getTimeToLiveValue();
				_logger.debug("Creating workspace server worker pool index=" + Integer.toString(1) + " (maxActive=" + maxActive + ", maxIdle=" + maxIdle + ")");
				// The arguments are, in order: maxActive workers; block when exhausted, with
				// maxWait -1 so a borrower waits without limit; maxIdle; no test on borrow;
				// validateObject on return, so failed workers are destroyed rather than reused; an
				// evictor every two time-to-live periods that examines all idle workers; and
				// eviction of any worker idle at least one time-to-live. With the default, an
				// evictor runs every two hours and removes workers idle for an hour.
				_thePool = new GenericObjectPool(
							new WorkspaceServerFactory(1), 
							maxActive, 
							GenericObjectPool.WHEN_EXHAUSTED_BLOCK, 
							-1L, 
							maxIdle, 
							false, 
							true, 
							timeToLive * 2L, 
							Integer.MAX_VALUE, 
							timeToLive, 
							false);
			}
		}
		
		if( _logger.isTraceEnabled() ) {
			_logger.trace("Borrowing workspace server worker index=" + 1 );
		}
		logStatistics(true);
		// Blocks until another caller returns a worker if maxActive workers are already out.
		out = (WorkspaceServerWorker)_thePool.borrowObject();
		_logger.trace("Borrowed workspace server worker index=" + 1 + " '" + out.toString() + "'.");
		logStatistics(false);
		
		
		return out;
	}
	
	public static void returnWorkspaceServer(WorkspaceServerWorkerInterface in) throws Exception {
		// A null worker, or a pool not yet built, only produces a trace message. Nothing is
		// returned and no exception is raised.
		if( (in != null) && (_thePool != null) ) {
			if( _logger.isTraceEnabled() ) {
				_logger.trace("Returning workspace server worker '" + in.toString() + "'.");
			}
			logStatistics(false);
			_thePool.returnObject(in);
			if( _logger.isTraceEnabled() ) {
				_logger.trace("Returned workspace server worker '" + in.toString() + "'.");
			}
			logStatistics(false);
		} else {
			if( in == null ) {
				_logger.trace("Attempt to return null workspace server worker!");
			} else if( _thePool == null ) {
				_logger.trace("Attempt to return workspace server worker to null pool!");
			}
		}
		return;
	}

	public static void clearIdleWorkspaceServers() {
		_logger.trace("clearIdleWorkspaceServers has been called on file WorkspaceServerPool");
		if( _thePool == null  ) {
			return;
		}
		// Destroys only idle workers. Borrowed ones are untouched and can still be returned later.
		_thePool.clear();
		logStatistics(false);
	}
	
	public static void closePool() throws Exception {
		_logger.trace("closePool has been called on file WorkspaceServerPool");
		if( _thePool == null  ) {
			return;
		}
		_thePool.close();
		return;
	}
}
