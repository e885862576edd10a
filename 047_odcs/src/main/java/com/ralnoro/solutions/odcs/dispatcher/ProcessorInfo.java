/*
 * Tracks the dispatcher's view of one query processor: its priority, load (active threads against
 * maxThreads), last call time and guid, which compareTo combines to rank processors. addTask and
 * removeTask keep the active-thread count equal to the size of the task set, while listenForDeath
 * starts a thread that blocks on the processor and unregisters it from the dispatcher when the
 * remote call fails. The delcache methods clear the remote processor's cache and store the keys it
 * returns in mapSynch. Transient helpers (queue, mapSynch, dataStripper, vduc) are null after
 * deserialization, so refreshTransients or the lazy getters must rebuild them before use.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.datasynch.DataStripper;
import com.ralnoro.solutions.odcs.datasynch.MapSynch;
import com.ralnoro.solutions.odcs.datasynch.NameIdVersionKey;
import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.processor.QueryProcessorInterface;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public final class ProcessorInfo implements Comparable<ProcessorInfo>, Serializable {
	private static final Logger logger = Logger.getLogger(ProcessorInfo.class);

	private int priority;
	QueryProcessorInterface processor;
	/**
	 * Set directly by setActiveThreads and overwritten with the task set size by addTask and
	 * removeTask, so the two ways of counting replace each other's value.
	 */
	private AtomicInteger activeThreads = new AtomicInteger();
	/**
	 * Stays -1 until touch, addTask or setLastCallTime is called, so a processor that has never
	 * been called sorts ahead of used ones when loads tie.
	 */
	private long lastCallTime = -1;

	// maxThreads defaults to the number of available processors
	private int maxThreads = Runtime.getRuntime().availableProcessors();
	private int guid = -1;
	private String hostName;
	/**
	 * A TreeSet needs mutually comparable keys, and a key added twice is stored once, so the
	 * thread count does not grow on duplicates.
	 */
	private Set<Object> taskSet = new TreeSet<Object>();
	private boolean colocated;
	private transient ProcessorThread[] processorThread;
	// dead flag
	private boolean dead;

	private transient Thread deathThread;

	private AtomicInteger queriesProcessed = new AtomicInteger();

	private transient SubQueryQueue localQueue = new SubQueryQueue();
	private transient MapSynch mapSynch = new MapSynch();
	private transient DataStripper dataStripper = new DataStripper(mapSynch);
	/**
	 * Becomes true only in removeDeathThread, which also wakes threads waiting on this object.
	 */
	boolean blockedCallReturned = false;

	private Properties dispatcherSystemProperties; // catches system properties set in the
													// dispatcher
	private String log4jConfigString;

	private transient VersionDataUsageCount vduc;
	public ProcessorInfo() {
	}

	// copy ctor
	public ProcessorInfo(ProcessorInfo pi) {
		// Locks the source so its fields are read while its synchronized methods cannot run.
		// activeThreads and queriesProcessed are the same AtomicInteger objects as the source's,
		// so the copy and the source share those counters. The task set and the forced-full-delta
		// set start empty.
		synchronized (pi) {
			priority = pi.priority;
			activeThreads = pi.activeThreads;
			lastCallTime = pi.lastCallTime;
			maxThreads = pi.maxThreads;
			guid = pi.guid;
			hostName = pi.hostName;
			colocated = pi.colocated;
			queriesProcessed = pi.queriesProcessed;
			mapSynch = new MapSynch();
			// This stripper is built on the new mapSynch, as in the other constructors and
			// refreshTransients.
			dataStripper = new DataStripper(mapSynch);
			// vduc() on the source creates a counter if it has none, so the copy constructor never
			// receives null.
			vduc = new VersionDataUsageCount(pi.vduc());
			// The source's mapSynch is transient and may be null, in which case the copy starts
			// with no remote keys.
			if (pi.mapSynch != null) {
				mapSynch.setRemoteKeys(pi.mapSynch.getRemoteKeys());
			}
		}
	}

	public ProcessorInfo(QueryProcessorInterface queryProcessor, int initialPriority) {
		super();

		this.processor = queryProcessor;
		this.priority = initialPriority;

		try {
			// If the local host name cannot be resolved, the error is logged and "localhost" is
			// used.
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			logger.error(e.getMessage(), e);
			hostName = "localhost";
		}
	}

	SubQueryQueue getLocalQueue() {
		return localQueue;
	}

	public boolean isDead() {
		return dead;
	}

	public DataStripper dataStripper() {
		// Rebuilds both together, because the stripper must wrap the current mapSynch.
		if (mapSynch == null || dataStripper == null) {
			mapSynch = new MapSynch();
			dataStripper = new DataStripper(mapSynch);
		}
		return dataStripper;
	}

	void incrementThreads() {
		activeThreads.incrementAndGet();
	}

	void decrementThreads() {
		activeThreads.decrementAndGet();
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public Set remoteKeys() {
		return this.mapSynch.getRemoteKeys();
	}

	void touch() {
		lastCallTime = System.currentTimeMillis();
	}

	public int availableThreads() {
		// Clamps at zero: with maxThreads 4 and 6 active threads this returns 0; with 3 active
		// threads it returns 1.
		return (activeThreads.intValue() > maxThreads) ? 0 : (maxThreads - activeThreads.intValue());
	}
	
	public VersionDataUsageCount vduc() {
		if (vduc == null) {
			vduc = new VersionDataUsageCount();
		}
		return vduc;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public int compareTo(ProcessorInfo other) {
		// Processors with the same guid compare equal whatever their load.
		if (guid == other.guid) {
			return 0;
		}

		final int thisActiveThreads = activeThreads.intValue();
		final int otherActiveThreads = other.activeThreads.intValue();

		// Higher priority wins only while that processor has a free thread. For example, priority
		// 5 with 2 of 4 threads busy against priority 3 returns -1. If the higher-priority
		// processor is full, the decision falls through to the load comparison below.
		if ((priority > other.priority) && (thisActiveThreads < maxThreads)) {
			return -1;
		}
		if ((priority < other.priority) && (otherActiveThreads < other.maxThreads)) {
			return 1;
		}

		// After priority, the processor with fewer active threads comes first, and then the one
		// whose last call was earlier.
		if (thisActiveThreads < otherActiveThreads) {
			return -1;
		}
		if (thisActiveThreads > otherActiveThreads) {
			return 1;
		}

		if (lastCallTime < other.lastCallTime) {
			return -1;
		}
		if (lastCallTime > other.lastCallTime) {
			return 1;
		}

		return 0;
	}

	public Object addTask(Object key) {
		taskSet.add(key);
		activeThreads.set(taskSet.size());
		lastCallTime = System.currentTimeMillis();
		// TODO get rid of this
		return key;
	}

	public Object removeTask(Object key) {
		taskSet.remove(key);
		activeThreads.set(taskSet.size());
		return key;
	}

	public int getGuid() {
		return guid;
	}

	public int getActiveThreads() {
		return activeThreads.intValue();
	}

	public void setActiveThreads(int activeThreads) {
		this.activeThreads.set(activeThreads);
	}

	public long getLastCallTime() {
		return lastCallTime;
	}

	public void setLastCallTime(long lastCallTime) {
		this.lastCallTime = lastCallTime;
	}

	public int getMaxThreads() {
		return maxThreads;
	}

	public void setMaxThreads(int maxThreads) {
		this.maxThreads = maxThreads;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setGuid(int guid) {
		this.guid = guid;
	}

	public boolean isColocated() {
		return colocated;
	}

	public void setColocated(boolean colocated) {
		this.colocated = colocated;
	}

	@Override
	public String toString() {
		String where = isColocated() ? "internal" : "external";
		return new StringBuilder().append(where).append(" query processor ").append("(host=")
				.append(hostName).append(",guid=").append(guid).append(")").toString();
	}

	/**
	 * Synchronized because notifyAll needs this object's monitor.
	 */
	synchronized void removeDeathThread() {
		deathThread = null;
		blockedCallReturned = true;
		notifyAll();
	}

	/**
	 * Only a RemoteException from block() removes the processor. If block() returns normally, the
	 * thread ends without telling the dispatcher.
	 */
	public void listenForDeath(final Dispatcher dispatcher) {
		// The guid is captured now, so the dispatcher removes the processor that was being watched
		// even if setGuid is called later.
		final int thisGuid = guid; // guid of the processor that we are listening for
		// Thread listens for death of processor
		Runnable r = new Runnable() {
			public void run() {
				try {
					processor.block();
				} catch (RemoteException e) {
					// remove from the list of valid processors
					removeDeathThread();
					dispatcher.removeProcessor(thisGuid);
					logger.warn("QP " + hostName + " #" + guid + " has detached (or shutdown)");
					if (logger.isDebugEnabled()) {
						logger.debug(e.getMessage(), e);
					}
				}
			}
		};
		deathThread = new Thread(r);
		deathThread.start();
	}

	public void stopListeningForDeath() {
		if (deathThread != null) {
			// Interrupts the listener thread and drops the reference. No removal from the
			// dispatcher happens here.
			deathThread.interrupt();
			deathThread = null;
		}
	}

	public int getQueriesProcessed() {
		return queriesProcessed.get();
	}

	public void incrementQueriesProcessed() {
		queriesProcessed.incrementAndGet();
	}

	public ProcessorThread[] getProcessorThread() {
		return processorThread;
	}

	public void setProcessorThread(ProcessorThread[] processorThread) {
		this.processorThread = processorThread;
	}

	public void setLocalQueue(SubQueryQueue localQueue) {
		this.localQueue = localQueue;
	}

	public synchronized void delcache() {
		try {
			// Skips the remote call when no remote keys are recorded. Otherwise the recorded keys
			// are replaced by the set the processor returns.
			if (mapSynch.getRemoteKeys().size() > 0)
				mapSynch.setRemoteKeys(processor.clearCache());
		} catch (RemoteException e) {
			logger.error("unable to clear remote QP " + toString() + " cache", e);
		}
	}

	public synchronized void delcache(FactSetID fsid) {
		try {
			if (mapSynch.getRemoteKeys().size() > 0)
				mapSynch.setRemoteKeys(processor.clearCache(fsid));
		} catch (RemoteException e) {
			logger.error("unable to clear references to fact set " + fsid.getId()
					+ " from remote QP " + toString() + " cache", e);
		}
	}

	public synchronized void delcache(Collection<NameIdVersionKey> ids) {
		try {
			// Unlike the other two overloads, this one calls the processor even when no remote
			// keys are recorded.
			mapSynch.setRemoteKeys(processor.clearCache(ids));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public Properties getDispatcherSystemProperties() {
		return dispatcherSystemProperties;
	}

	public void setDispatcherSystemProperties(Properties dispatcherSystemProperties) {
		this.dispatcherSystemProperties = dispatcherSystemProperties;
	}

	public String getLog4jConfigString() {
		return log4jConfigString;
	}

	public void setLog4jConfigString(String log4jConfigString) {
		this.log4jConfigString = log4jConfigString;
	}

	void refreshTransients() {
		localQueue = new SubQueryQueue();
		mapSynch = new MapSynch();
		dataStripper = new DataStripper(mapSynch);
	}

	// fact sets for which a full delta is required at the next update
	private Set<FactSetID> forcedFullDeltas = Collections
			.synchronizedSet(new HashSet<FactSetID>());

	// clears flag if it was set
	public boolean isRequireFullDeltaAtNextUpdate(FactSetID fsID) {
		// The remove both tests and clears the flag. The first call after
		// requireFullDeltaAtNextUpdate returns true, and later calls return false until the flag
		// is set again.
		return forcedFullDeltas.remove(fsID);
	}

	public void requireFullDeltaAtNextUpdate(FactSetID fsID) {
		forcedFullDeltas.add(fsID);
	}
}
