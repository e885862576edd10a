package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Commons pool of workspace-server execution objects. Size limits and eviction timing are cached
 * in statics, so every pool in the JVM shares the values resolved by whichever instance
 * initialises first.
 */
public class IndexedMvaExecutionInterfacePool extends GenericObjectPool {

	/**
	 * Cached once per JVM by getNumberofCoresToReserveForMidTier; later calls ignore their
	 * arguments.
	 */
	private static Integer _numMidTierCores = null;
	private static final long MINIMUM_CORES_FOR_EXECUTION = 1L;
	private static final Logger _logger = LogManager.getLogger(IndexedMvaExecutionInterfacePool.class);

	private static final String MAX_IDLE_PROP = "com.ralnoro.solutions.risk.irm.server.ws.pool.maxidle";
	private static final long   DEFAULT_MAX_IDLE_VALUE = 0L;
	private static Long _maxIdle = null;

	private static final String MAX_ACTIVE_PROP = "com.ralnoro.solutions.risk.irm.server.ws.pool.maxactive";
	private static final long   DEFAULT_MAX_ACTIVE_VALUE = 0L;
	private static Long _maxActive = null;

	private static final String TIME_TO_LIVE_IN_MS_PROP = "com.ralnoro.solutions.risk.irm.server.ws.pool.timetolive";
	private static final long 	DEFAULT_TIME_TO_LIVE_VALUE = 600000L; // 600,000 ms = 10 minutes
	private static Long _timeToLive = null;
	
	/**
	 * Counts constructed pools for the debug log only; it is never decremented.
	 */
	private static AtomicInteger _totalPools = new AtomicInteger(0);
	
	/**
	 * Instantiates a new indexed mva execution interface pool.
	 *
	 * @param factoryIn the factory in
	 */
	public IndexedMvaExecutionInterfacePool(IndexedMvaExecutionInterfacePoolFactory factoryIn, Integer maxIdleIn, Integer maxActiveIn, String hostNameIn, int nCoresIn) {
		// The factory must be handed to the superclass before init() applies the limits to it.
		super(factoryIn);
		int total = _totalPools.incrementAndGet();
		_logger.debug("Pool constructor called for name index=" + factoryIn.getIndex() + " (total pools=" + total + ").");
		init(maxIdleIn, maxActiveIn, nCoresIn);
	}
	
	/**
	 * Inits the pool with the passed in values or calculates reasonable ones if none passed in. Note that if the caller passes in
	 * a null Integer object for either maxIdle or maxActive, that will cause the calculations to be made which will take the value
	 * from an existing JVM system property, or from the nCores parameter.
	 *
	 * @param maxIdle the max idle
	 * @param maxActive the max active
	 * @param nCoresIn the number of cores
	 */
	private void init(Integer maxIdle, Integer maxActive, int nCoresIn) {
		
	    // Various other setup
	    this.setWhenExhaustedAction(GenericObjectPool.WHEN_EXHAUSTED_BLOCK);
	    // Objects are checked only on return, via the factory's validateObject; one that fails
	    // there is destroyed instead of being kept idle.
	    this.setTestOnBorrow(false);
	    this.setTestOnReturn(true);
	    this.setTestWhileIdle(false);
	    // A negative max wait, combined with WHEN_EXHAUSTED_BLOCK, makes borrowObject wait
	    // indefinitely until an object is returned.
	    this.setMaxWait(-1l);

	    // A null argument falls back to the cached or computed value; a non-null one is used as
	    // given, including zero or negative values.
	    this.setMaxIdle((maxIdle == null) ? getMaxIdleValue(nCoresIn) : maxIdle);
	    this.setMaxActive((maxActive == null) ? getMaxActiveValue(nCoresIn) : maxActive);
	    
	    // Each eviction run checks every object inside the pool.
	    this.setNumTestsPerEvictionRun(Integer.MAX_VALUE);
	    // Example with the default of 600000 ms: an object idle for 10 minutes becomes evictable,
	    // and the evictor runs every 20 minutes, so an idle object can survive for up to about 30
	    // minutes.
	    this.setMinEvictableIdleTimeMillis(getTimeToLiveValue());
	    this.setTimeBetweenEvictionRunsMillis(getTimeToLiveValue() * 2L);
	}

	/**
	 * Gets a system property that is supposed to be a long value. 
	 * @param propName
	 * @param defaultValue
	 * @return
	 */
	private static long getLongProperty(String propName, long defaultValue) {
		
		// A missing or unparsable property yields the default; both cases are logged and never
		// thrown.
		long out = defaultValue;
		String s = System.getProperty(propName);
		
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nullLongProp.fmt.txt", new Object[]{propName, new Long(defaultValue)});
			_logger.info(msg);
		} else {
			try {
				out = Long.parseLong(s);
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingLongProp.fmt.txt", new Object[]{Long.valueOf(out), propName});
				_logger.info(msg);
			} catch (NumberFormatException e) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidLongProp.fmt.txt", new Object[]{s, propName, new Long(defaultValue)});
				_logger.warn(msg);
			}
		}
		
		return out;
	}

	/**
	 * Method isMaxActiveOverridden
	 * @return
	 */
	public static boolean isMaxActiveOverridden() {
		// Only a positive integer counts as an override. A value such as "5000000000" that
		// getLongProperty accepts still fails Integer.parseInt here and reports false.
		boolean out = false;

		String s = System.getProperty(MAX_ACTIVE_PROP);
		if (s == null) {
			return out;
		}
		try {
			int val = Integer.parseInt(s);
			if (val > 0) {
				out = true;
			}
		} catch (NumberFormatException e) {
			out = false;
		}

		return out;
	}
	
	/**
	 * Method isMaxIdleOverridden
	 */
	public static boolean isMaxIdleOverridden() {
		boolean out = false;

		String s = System.getProperty(MAX_IDLE_PROP);
		if (s == null) {
			return out;
		}
		try {
			int val = Integer.parseInt(s);
			if (val > 0) {
				out = true;
			}
		} catch (NumberFormatException e) {
			out = false;
		}

		return out;
	}

	/**
	 * Gets (and caches) the number of cores to reserve for the mid-tier.
	 * @param totalCores 
	 * @param isLocalInstall
	 * @return
	 */
	private static int getNumberofCoresToReserveForMidTier(int totalCores, boolean isLocalInstall) {
		// Only the first call computes the value. Later callers get the cached result whatever
		// totalCores or isLocalInstall they pass.
		if (_numMidTierCores != null) {
			return _numMidTierCores;
		}

		if (!isLocalInstall) {
			_logger.debug("Mid-tier and worksapce servers are not collocated, no cores will be reserved for mid-tier.");
			_numMidTierCores = new Integer(0);
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.reservedCoresForMidTier.fmt.txt", new Object[]{_numMidTierCores});
			_logger.info(msg);
			return _numMidTierCores;
		}

		_logger.debug("Mid-tier and workspace servers are collocated, calculating cores to be reserved for mid-tier.");
		long defaultMidTier;
		// The cutoff is compared with the cores to use, not with the raw host core count.
		if (totalCores <= TaskConstants.SMALL_SYSTEM_CORES_CUTOFF) {
			defaultMidTier = TaskConstants.SMALL_SYSTEM_MIDTIER_DEFAULT;
		} else {
			defaultMidTier = TaskConstants.LARGE_SYSTEM_MIDTIER_DEFAULT;
		}

		// The long property is narrowed to int without a range check.
		_numMidTierCores = new Integer((int) getLongProperty("com.ralnoro.solutions.risk.irm.server.mid.cores", defaultMidTier));
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.reservedCoresForMidTier.fmt.txt", new Object[]{_numMidTierCores});
		_logger.info(msg);
		return _numMidTierCores;
	}
	
	/**
	 * Gets the max idle value that will be set for the pool. 
	 * @param nCoresIn
	 * @return
	 */
	public static int getMaxIdleValue(int nCoresIn) {
		
		// The value is resolved once per JVM and shared by all pools; nCoresIn only matters on the
		// first call.
		if (_maxIdle != null) {
			return (int) _maxIdle.longValue();
		}
	
		Long tmp = getLongProperty(MAX_IDLE_PROP, DEFAULT_MAX_IDLE_VALUE);
		// The default of 0 and any non-positive property value both mean "derive from cores".
		if ((tmp != null) && (tmp.longValue() > 0)) {
			_maxIdle = tmp;
		} else {
			// Calculate (or get already calculated) max cores we are going to use.
			int nCoresToUse = RemoteUtils.getMaximumNumberOfCoresToUse(nCoresIn);
			
			// Are mid tier and workspace servers collocated?
			boolean isLocalInstall = IOUtils.areMidTierAndWorkspaceServerOnSameHost();
	
			// Reserve some cores for mid tier if local install
			long midTierCores = getNumberofCoresToReserveForMidTier(nCoresToUse, isLocalInstall);

			// Example: 8 cores to use with 2 reserved gives 6; when reserved cores reach or exceed
			// the cores to use, the floor of 1 applies.
			_maxIdle = new Long(Math.max(nCoresToUse - midTierCores, MINIMUM_CORES_FOR_EXECUTION)); // Note this will be redone twice as the same value is also used for maxactive
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.calcMaxIdleExec.fmt.txt", new Object[]{_maxIdle});
			_logger.info(msg);
		}
	
		return (int) _maxIdle.longValue();
	}

	/**
	 * Gets the max active value that will be set for the pool.
	 * @param nCoresIn
	 */
	public static int getMaxActiveValue(int nCoresIn) {
		
		// Same caching rule as getMaxIdleValue, using its own property and cache.
		if (_maxActive != null) {
			return (int) _maxActive.longValue();
		}
	
		Long tmp = getLongProperty(MAX_ACTIVE_PROP, DEFAULT_MAX_ACTIVE_VALUE);
		// A non-positive or missing property falls through to the same core-based formula used for
		// max idle, so both limits normally match.
		if ((tmp != null) && (tmp.longValue() > 0)) {
			_maxActive = tmp;
		} else {
			// Calculate (or get already calculated) max cores we are going to use.
			int nCoresToUse = RemoteUtils.getMaximumNumberOfCoresToUse(nCoresIn);
			
			// Are mid tier and workspace servers collocated?
			boolean isLocalInstall = IOUtils.areMidTierAndWorkspaceServerOnSameHost();
	
			// Reserve some cores for mid tier if local install
			long midTierCores = getNumberofCoresToReserveForMidTier(nCoresToUse, isLocalInstall);

			_maxActive = new Long(Math.max(nCoresToUse - midTierCores, MINIMUM_CORES_FOR_EXECUTION)); // Note this will be redone twice as the same value is also used for maxidle
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.calcMaxActiveExec.fmt.txt", new Object[]{_maxActive});
			_logger.info(msg);
		}
	
		return (int) _maxActive.longValue();
	}
	
	/**
	 * Gets the idle time in ms after which the pool evicts (destroys) an object; evictor runs happen at twice this interval.
	 * @return
	 */
	private long getTimeToLiveValue() {
		
		// Cached per JVM; a property change after first use has no effect.
		if (_timeToLive != null) {
			return _timeToLive;
		}
		
		_timeToLive = getLongProperty(TIME_TO_LIVE_IN_MS_PROP, DEFAULT_TIME_TO_LIVE_VALUE);
		return _timeToLive;
	}

	/**
	 * Prints out statistics about the pool to the log file.
	 * @param indexIn
	 */
	private void logStatistics(int indexIn) {
		// Skips building the statistics string, and the two counter reads, unless trace logging is
		// on.
		if (!_logger.isTraceEnabled()) {
			return;
		}
		
		_logger.trace("IndexedMvaExecutionInterfacePool statistics for index=" + indexIn + " - NumActive: " + getNumActive() + ", NumIdle: " + getNumIdle());
	}

	
	/**
	 * After borrowing the object, set the pool's commons pool object reference for this object.
	 *
	 * @return the object
	 * @throws Exception the exception
	 */
	@Override
	public Object borrowObject() throws Exception {
		Object out = super.borrowObject();
		
		MvaExecutionInterface exec = (MvaExecutionInterface)out;
		// Every borrow re-points the object at this pool, so a caller can reach the pool it must
		// return the object to.
		exec.setPool(this);
		
		_logger.debug("IndexedMvaExecutionInterfacePool.borrowObject acquired MvaExecutionInterface '" + exec.getName() + "' with index=" + exec.getIndex() + ", process id=" + Long.toString(exec.getProcessId()) + ".");
		
		logStatistics(exec.getIndex());
		
		return exec;
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.pool.impl.GenericObjectPool#returnObject(java.lang.Object)
	 */
	@Override
	public void returnObject(Object arg0) throws Exception {
		MvaExecutionInterface exec = (MvaExecutionInterface)arg0;
		// The process id is read before returning the object, because after super.returnObject it
		// may already be destroyed by validation.
		long processId = exec.getProcessId();

		_logger.debug("IndexedMvaExecutionInterfacePool.returnObject returning MvaExecutionInterface '" + exec.getName() + "' with index=" + exec.getIndex() + ", process id=" + Long.toString(processId) + ".");
		super.returnObject(arg0);
		_logger.debug("IndexedMvaExecutionInterfacePool.returnObject done returning MvaExecutionInterface '" + exec.getName() + "' with index=" + exec.getIndex() + ", process id=" + Long.toString(processId) + ".");

		logStatistics(exec.getIndex());
	}
}
