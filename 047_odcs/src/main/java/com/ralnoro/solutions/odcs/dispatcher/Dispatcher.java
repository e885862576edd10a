/*
 * Runs the process-wide query dispatcher. startup creates the singleton, registers the in-process
 * QueryProcessor and binds the object in an RMI registry so remote processors can register too.
 * Each registered processor gets a pool of ProcessorThreads that share the untargeted queue and
 * wait on either the internal or the external mutex. A query enters through query and is split
 * into one SubQuery per request. Each SubQuery is routed to a processor's local queue or the
 * shared queue, and the caller blocks until all of them complete. Cache clears are deferred while
 * any processor holds data references, and retried when the next query is added.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.datasynch.DataStripper;
import com.ralnoro.solutions.odcs.datasynch.MapSynch;
import com.ralnoro.solutions.odcs.datasynch.NameIdVersionKey;
import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.ProcessorRequest;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;
import com.ralnoro.solutions.odcs.processor.QueryProcessor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Single centralized entry point for dispatching queries to QueryProcessors.
 * A single instance runs as the dispatcher, managing the addition and removal
 * of Query Processors and is available to pass along all queries,
 * allowing clients to be coded for in-process or remote query processor architectures.
 * 
 * ProcessorThreads process the queue of outstanding queries, each bound to
 * a registered QP.  Every QP gets a pool of threads that adds parallelism within
 * the local execution context but does not matter to the rest of the system.
 */
public final class Dispatcher extends UnicastRemoteObject implements DispatcherInterface
{
	private static final Logger logger = Logger.getLogger(Dispatcher.class);
	
	/**
	 * Gives odcs.dispatcher normally, or odcsReadOnly.dispatcher on a read-only server.
	 */
	public static final String RMINAME = ((!ODCSConfig.IS_READONLY_SERVER) ? "odcs" : "odcsReadOnly") + ".dispatcher";
	public static final String RMIPORT = "odcs.dispatcher.port";
	public static final String RMIPORT_DEFAULT = "9876";
	public static final String RMIHOST = "odcs.dispatcher.host";
	public static final String RMIHOST_DEFAULT = "localhost";
	public static final String PASSKEY = "odcs.dispatcher.passkey";
	public static final String PASSKEY_DEFAULT = "passkey";
	public static final String IPFILTER = "odcs.dispatcher.ipfilter";

	private static Dispatcher singleton;
	
	/**
	 * Replaced by a new array on every register or remove and never edited in place, so a copied
	 * reference gives a stable list to iterate.
	 */
	private ProcessorInfo[] processors = new ProcessorInfo[0];
	
	private String passkey;
	private ArrayList<String> ipFilter;
	
	private int processorGuid = 0;
	private int groupId = 0;
	private Registry registry;
	
	private Object internalMutex = new Object();
	private Object externalMutex = new Object();
	
	/**
	 * Mutex that untargeted subqueries are signalled on: register sets it to the newest
	 * processor's mutex, and removeProcessor picks the external one while any external processor
	 * remains.
	 */
	private Object currentMutex;
	
	/**
	 * Shared queue for subqueries that name no target processor; every ProcessorThread is given
	 * it.
	 */
	private SubQueryQueue queue = new SubQueryQueue();
	
	private DispatchStats ds = new DispatchStats();
	
	private DataStripper dataStripper = new DataStripper();
		
	private Properties dispatcherSystemProperties;
	private String log4jConfigString;

	private boolean useInternalQP;
	
	/**
	 * While any processor's VDUC is not empty, cache clears are not done right away;
	 * instead one of the "deferred" flags is set (and the FactSet ids remembered).
	 * The deferred clears are retried when the next query's subqueries are added.
	 */
	private transient boolean deferredClearAll;
	private transient boolean deferredClearSome;
	
	private transient Set<FactSetID> deferredClearSomeIds = new HashSet<FactSetID>();
	
	/**
	 * Folds every processor's remote oldest-version map into the minimum version per FactSet id,
	 * e.g. versions 12 and 9 for id 7 on two processors give 7 -> 9.
	 */
	public synchronized Map<Integer,Long> getCrossQPFactSetOldestVersions() {
		Map<Integer,Long> xQPFactSetOldestVersions = new HashMap<Integer,Long>();
		
		ProcessorInfo[] procs = this.processors;
		
		for (int i = 0; i < procs.length; i++) {
			ProcessorInfo pi = procs[i];
			
			DataStripper ds = pi.dataStripper();
			
			MapSynch mapSynch = ds.getMapSynch();
			
			Map<Integer,Long> remoteFactSetOldestVersions = mapSynch.getRemoteQPFactSetOldestVersionMap();
			
			Iterator<Map.Entry<Integer, Long>> iter = remoteFactSetOldestVersions.entrySet().iterator();
			
			while (iter.hasNext()) {
				Map.Entry<Integer,Long> record = iter.next();
				
				int fsid = record.getKey();
				long thisVersion = record.getValue();
				
				long previousVersion;
				
				if (xQPFactSetOldestVersions.containsKey(fsid)) {
					previousVersion = xQPFactSetOldestVersions.get(fsid);
				} else {
					// Starting from Long.MAX_VALUE makes the first version seen for an id always
					// win the comparison.
					previousVersion = Long.MAX_VALUE;
				}
				
				if (thisVersion < previousVersion) {
					previousVersion = thisVersion;
				}
				
				xQPFactSetOldestVersions.put(fsid, previousVersion);
			}
		}
		
		return xQPFactSetOldestVersions;
	}
	
	public static void startup() {
		try {
			singleton = new Dispatcher();
			
			// Only the constructor's export can raise RemoteException here; it is printed, and
			// singleton is left unassigned.
			singleton.startSingleton();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	

	private synchronized void startSingleton() {
		log("Dispatcher singleton creation starts");
		
		log4jConfigString = QueryProcessor.readLog4jConfig();

		// These properties and the log4j configuration are handed to every processor when it
		// registers.
		dispatcherSystemProperties = System.getProperties();
		
		this.passkey = System.getProperty(PASSKEY, PASSKEY_DEFAULT);
		String portStr = System.getProperty(RMIPORT, RMIPORT_DEFAULT);
		
		ipFilter = new ArrayList<String>();
		
		String ips = System.getProperty(IPFILTER);
		if (ips != null) {
			// Entries may be separated by commas, spaces or both, so "a, b" gives two entries; an
			// unset property leaves the filter empty, which accepts every host.
			StringTokenizer stok = new StringTokenizer(ips, ", ");
			
			while (stok.hasMoreTokens()) {
				String nextTok = stok.nextToken();
				ipFilter.add(nextTok);
			}
		}
		
		this.useInternalQP = ODCSConfig.USE_INTERNAL_QP;
		
		int port = Integer.parseInt(portStr);
			
		/* we always add the internal thread to the processor cluster... */
		QueryProcessor localProcessor = QueryProcessor.getInstance();
		localProcessor.setDispatcher(this);
		
		// The in-process QP goes through the same register path as remote ones; being first, it
		// gets guid 0 and sits at processors[0].
		ProcessorInfo pi = new ProcessorInfo(localProcessor, -1);
		String threadStr = System.getProperty("odcs.queryprocessor.maxthreads", "" + QueryProcessor.MAXTHREADS_DEFAULT);
		pi.setMaxThreads(Integer.parseInt(threadStr));
		pi.setColocated(true);
		
		pi = register(pi, passkey);
		
		/* 
		 * it is unlikely that an external connection has been
		 * requested yet, but we will wait around for a bit to discourage
		 * startup race conditions
		 */
		try {
			Thread.sleep(100);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
		} 
		
		try {
			// getRegistry does not contact the registry, so a missing one first shows up as a
			// RemoteException from rebind, which falls through to creating a registry on the port.
			registry = LocateRegistry.getRegistry(port);
			registry.rebind(RMINAME, this);
			
			logger.info("successfully located and bound " + this + " to " + RMINAME);
		} catch (RemoteException e1) {
			/* ok, no one else registered us, create ourselves */
			try {
				registry = LocateRegistry.createRegistry(port);
				registry.rebind(RMINAME, this);
				logger.info("successfully created and bound " + this + " to " + RMINAME);
			} catch (RemoteException e) {
				throw new RuntimeException("unable to register dispatcher, external QPs may not function normally", e);
			}
		}
		
		log("Dispatcher singleton created and in-memory QP ready");
	}

	/**
	 * this is an internal method that allows us to change the source
	 * of remote references, e.g. for test code.
	 * 
	 * @param registry
	 */
	void setRegistry(Registry registry) {
		this.registry = registry;
	}
	

	private void removeAllProcessors() {
		while (processors.length > 0) {
			removeProcessor(processors[processors.length - 1]);
		}
		
		/*
		 * Really this is to make A little pause between shutdown
		 * and restart consistently work...
		 */
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 

	}

	/**
	 * Drops every reference, so the instance cannot be used afterwards; shutdown calls it only
	 * after all processors are removed.
	 */
	private void releaseAllMemory() {
		processors = null;
		
		passkey = null;
		ipFilter = null;
		
		registry = null;
		
		internalMutex = null;
		externalMutex = null;
		currentMutex = null;
		
		queue = null;
		
		ds = null;	
	}


	public static void shutdown() {
		Registry r = null;
		
		// Removal and clearing happen under the instance lock, while unbinding happens afterwards
		// through the registry reference saved first.
		synchronized (singleton) {
			singleton.removeAllProcessors();
			 
			r = singleton.registry;
			
			singleton.releaseAllMemory();
		}
		
		try {
			if (r != null) {
				r.unbind(RMINAME);
			}
		} catch (AccessException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (NotBoundException e) {
			e.printStackTrace();
		} finally {
			// singleton is cleared even when unbind fails, so a later startup builds a fresh
			// instance.
			singleton = null;
			System.gc();
		}
	}

	public static DispatchStats getDispatchStats() {
		// Returns a copy built under the stats lock, not the live object.
		return new DispatchStats(singleton.ds);
	}
	
	public static ProcessorInfo[] getProcessorInfoList() {
		/* give back a copy of this list to discourage clients
		 * from messing with the contents of the dispatcher's
		 * core data
		 */
		ProcessorInfo[] piv2;
		synchronized (singleton) {
			piv2 = new ProcessorInfo[singleton.processors.length];
			
			for (int i = 0; i < singleton.processors.length; ++i) {
				ProcessorInfo pi = singleton.processors[i];
				
				piv2[i] = new ProcessorInfo(pi);
			}
		}
		
		return piv2;
	}

	private Dispatcher() throws RemoteException {
	}
	
	/**
	 * @param localPassword
	 * @param remotePassword
	 */
	private void validateQueryProcessorPassword(String localPassword, String remotePassword) {
		if (localPassword.equals(remotePassword)) {
			return;
		}
		
		throw new RuntimeException("Attempted attach by Query Processor with invalid password");
	}

	/**
	 * @param validIPAddresses 
	 * @param remoteIPAddress 
	 */
	private void validateQueryProcessorIPAddress(Collection<String> validIPAddresses, String remoteIPAddress) {
		// The literal name localhost is always accepted; register keeps that name when the call
		// did not come over RMI.
		if (remoteIPAddress.equals("localhost"))
			return;
		
		if (validIPAddresses.size() == 0) {
			/* assume that this installation has not configured ip filter by purpose */
			return;
		}
		
		Iterator<String> iter = validIPAddresses.iterator();
		
		while (iter.hasNext()) {
			// An exact string match against the client host text, with no address resolution.
			String legitAddress = iter.next();
			
			if (legitAddress.equals(remoteIPAddress)) 
				return;
		}
		
		throw new RuntimeException("Attempted attach by Query Processor with IP address not in allowed set");
	}
	
	/**
	 * Notifies the dispatcher that a query processor is online
	 * and ready to process queries.
	 * 
	 * @param pi metadata about capabilities of the remote JVM (and the class of the query processor running in it)
	 */
	public synchronized ProcessorInfo register(ProcessorInfo pi, String qpPasskey) {
		// The passkey is checked first, and a mismatch throws out of the call.
		validateQueryProcessorPassword(this.passkey, qpPasskey);
		
		boolean isLocalHostQP = false;
		
		String qpHost = "localhost";
		
		try {
			// Outside an RMI call this throws ServerNotActiveException, so qpHost stays localhost
			// for the in-process QP.
			qpHost = RemoteServer.getClientHost();
			
			// This is checked only while no localhost QP has been chosen, so only the first
			// external processor on this machine is picked.
			if (ProcessorRequest.LOCAL_HOST_QP == -1) {
				if (qpHost.equals("localhost") 
						|| InetAddress.getLocalHost().equals(InetAddress.getByName(qpHost))) {
					isLocalHostQP = true;
				}
			}
		} catch (ServerNotActiveException snae) {
			// not called over RMI, i.e. the in-process QP, which is accepted
		} catch (UnknownHostException e) {
			// the client host could not be resolved
		}
		
		validateQueryProcessorIPAddress(this.ipFilter, qpHost);
		
		ProcessorInfo pi2 = null;
		
		// A matching guid makes the call return the caller's own object, with no new queue or
		// threads.
		for (int i = 0; i < processors.length; i++) {
			if (processors[i].getGuid() == pi.getGuid()) {
				pi2 = pi;
			}
		}
		
		if (pi2 != null) {
			/*
			 * A matching guid is assumed to be the same node,
			 * so a 2nd registration of the QP is not recorded.
			 */
			return pi2;
		}
	
		
		pi.setLocalQueue(new SubQueryQueue());
		// Guids are handed out in registration order starting at 0, and this counter never
		// decreases, so removal never frees a guid for reuse.
		pi.setGuid(processorGuid++);
		
		pi.setDispatcherSystemProperties(dispatcherSystemProperties);
		pi.setLog4jConfigString(log4jConfigString);
		
		pi.refreshTransients();
		
		log("Registering " + pi);
		
		boolean internal = pi.isColocated();
		
		boolean disableThread = false;
		
		 
		if (isLocalHostQP 
				&& !internal) {
			ProcessorRequest.LOCAL_HOST_QP = pi.getGuid();
			
			log("Setting Show Contributing Facts QP to " + pi);
			
			disableThread = true;
		}
		
		Object mutex = internal ? internalMutex : externalMutex;
		
		currentMutex = mutex;
		
		// Creates one thread per allowed slot, each bound to this processor, the chosen mutex and
		// the shared queue; the threads start before the processor is added to the array.
		ProcessorThread[] ptv = new ProcessorThread[pi.getMaxThreads()];
		for (int i = 0; i < pi.getMaxThreads(); i++) {
			ptv[i] = new ProcessorThread(this, pi, mutex, this.queue, i);
			ptv[i].setDisabled(disableThread);
		}
		
		pi.setProcessorThread(ptv);
		
		for (int i = 0; i < pi.getMaxThreads(); i++) {
			Thread t = new Thread(ptv[i]);
			t.start();
		}
		
		ProcessorInfo[] piNew = new ProcessorInfo[processors.length + 1];
		System.arraycopy(processors, 0, piNew, 0, processors.length);
		piNew[piNew.length - 1] = pi;
		
		this.processors = piNew;
		
		// Remote processors are watched through listenForDeath and disable internal threads unless
		// useInternalQP is set, while registering the in-process QP always enables them.
		if (!internal) {
			pi.listenForDeath(this);
			
			setInternalThreadsDisabled(!this.useInternalQP);
		} else {
			setInternalThreadsDisabled(false);
		}
		
		return pi;
	}
	
	synchronized void removeProcessor(ProcessorInfo pi) {
		removeProcessor(pi.getGuid());
	}
	
	synchronized void removeProcessor(int piGuid) {
		
		int index = -1;
		// Stops at the first match; a guid that is not found means another caller already removed
		// that processor.
		for (int i = 0; index == -1 && i < processors.length; ++i) {
			if (processors[i].getGuid() == piGuid) {
				index = i;
			}
		}
		
		if (index == -1) {
			log("Processor " + piGuid + " already shut down by another thread");
			return;
		}
		
		ProcessorInfo pi = processors[index];
		
		log ("Removing processor " + pi + " from thread pool");
		
		ProcessorThread[] pt = pi.getProcessorThread();
		for (int j = 0; j < pt.length; j++) {
			// Threads are only flagged with setShutdown; nothing here joins or interrupts them.
			pt[j].setShutdown(true);
		}
		
		ProcessorInfo[] piNew = new ProcessorInfo[processors.length - 1];
		
		int cnt = 0;
		
		for (int i = 0; i < processors.length; ++i) {
			if (i != index) {
				piNew[cnt++] = processors[i];
			}
		}

		processors = piNew;
		if (!pi.isColocated()) {
			pi.stopListeningForDeath();
		}
		
		int externalProcessorCount = 0;
		for (int i = 0; i < this.processors.length; i++) {
			if (!this.processors[i].isColocated()) externalProcessorCount++;
		}
		
		log("external processors left=" + externalProcessorCount);
		 
		// With no external processor left, untargeted work can only go to the in-process threads,
		// so they are re-enabled regardless of useInternalQP.
		if (externalProcessorCount < 1) {
			currentMutex = internalMutex;
			
			setInternalThreadsDisabled(false);
		} else {
			currentMutex = externalMutex;
			
			setInternalThreadsDisabled(!this.useInternalQP);
		}	
		
		if (!pi.isColocated()) {
			pi.setDead(true);

			try {
				// Shutting down the remote side is optional, and a RemoteException from it is only
				// logged.
				if (ODCSConfig.AUTO_SHUTDOWN_REMOTE_QPS) {
					pi.processor.shutdown();
				}
			} catch (RemoteException e) {
				log("Ignoring remote exception during shutdown");
			}
		}
	}
	
	
	private void setInternalThreadsDisabled(boolean disabled) {
		log("Signal internal threads that disabled=" + disabled);
		
		for (int i = 0; i < this.processors.length; i++) {
			ProcessorInfo pi = this.processors[i];
			
			if (pi.isColocated()) {
				ProcessorThread[] pt = pi.getProcessorThread();
				
				for (int j = 0; j < pt.length; j++) {
					pt[j].setDisabled(disabled);
				}
			}
		}
		
		// Wakes every thread on both mutexes after the disabled flags change.
		notifyThreads();
	}

	void notifyThreads() {
		synchronized (internalMutex) {
			internalMutex.notifyAll();
		}
		
		synchronized (externalMutex) {
			externalMutex.notifyAll();
		}	
	}

	
	public static ProcessorResponse[] query(ProcessorData data, ProcessorRequest[] parmVec) {
		return singleton.farmOutQuery(data, parmVec);
	}
	
	public static void remove(int qpid) {
		singleton.removeProcessor(qpid);
	}

	
	/**
	 * Queues one subquery per request and waits until all of them have completed.
	 * 
	 * @return the responses, one per request
	 */
	private ProcessorResponse[] farmOutQuery(ProcessorData data, ProcessorRequest[] parms) {
		// Stats are recorded only after the subqueries are queued; a completion that happens
		// before this point is still counted by waitForCompletion.
		DispatchedQuery dq = addSubqueries(data, parms);
		
		ds.enqueueDispatchedQuery(dq);
		
		dq.waitForCompletion();
		
		// Dequeueing folds each subquery's timestamps into the latency buckets.
		ds.dequeueDispatchedQuery(dq);
		
		return dq.getReturnValues();
	}

	/**
	 * Returns the processor named by the request's query processor id. An id of -1, an unknown
	 * guid or a request that is not a ProcessorRequest gives null, meaning the shared queue. Id 0
	 * maps to processors[0] directly, and e.g. id 3 returns the processor whose guid is 3.
	 */
	private ProcessorInfo targetQP(Object subQuery) {
		if (!(subQuery instanceof SubQuery)) return null;
		SubQuery sq = (SubQuery) subQuery;
		
		Object request = sq.request;
		if (!(request instanceof ProcessorRequest)) return null;
		ProcessorRequest pr = (ProcessorRequest) request;
		
		int qpid = pr.getQueryProcessorId();
		if (qpid == -1) return null;
		/* explicit request for local QP */
		if (qpid == 0) {
			return processors[0];
		}
		for (int i = 0; i < processors.length; i++) {
			if (qpid == processors[i].getGuid()) {
				return processors[i];
			}
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	private synchronized DispatchedQuery addSubqueries(ProcessorData data, ProcessorRequest[] parms) {
		// Deferred clears are retried first, with a full clear taking precedence; if references
		// remain, delcache sets the flags again, and ids whose clear is still refused stay in the
		// set.
		if (this.deferredClearAll) {
			this.deferredClearAll = false;
			
			delcache();
		} else if (this.deferredClearSome) {
			this.deferredClearSome = false;
			
			Iterator<FactSetID> iterator = this.deferredClearSomeIds.iterator();
			while(iterator.hasNext()) {
				FactSetID id = iterator.next();
				
				if(delcache(id, false)) iterator.remove();
			}
		}
		
		DispatchedQuery dq = new DispatchedQuery();
		
		// groupId is incremented once per query, so query guids rise in issue order.
		dq.queryGuid = new Long(++groupId);
		
		int n = parms.length;
		dq.returnValues = new ProcessorResponse[n];
		dq.subQueries = new SubQuery[n];
		
		// The reference map is built once and shared by every subquery of this query.
		dq.dataMap = dataStripper.referenceMap(data);
		
		for (int i = 0; i < n; ++i) {
			SubQuery sq = new SubQuery();
			if (ODCSConfig.ENABLE_FFL_TRUE_DIFF) {
				// With true diff enabled, only queries with more than one request ask for the
				// split.
				sq.setSplit (n > 1);
			} else {
				// always ask for the FactTable split
				sq.setSplit (true);
			}
			sq.request = parms[i];
			sq.data = data;
			sq.dispatchedQuery = dq;
			sq.guid = new Long(i);
			dq.subQueries[i] = sq;
			
			ProcessorInfo pi = targetQP(sq);
			
			if (pi != null) {
				log("adding " + sq + " to queue for qp#" + pi.getGuid());
				pi.getLocalQueue().addLast(sq);
				
				boolean internal = pi.isColocated();
				
				// A targeted internal processor wakes one thread, while an external one wakes
				// every thread on the external mutex.
				if (internal) {
					synchronized (internalMutex) {
						internalMutex.notify();
					}
				} else {
					synchronized (externalMutex) {
						externalMutex.notifyAll();
					}
				}
			} else {
				log("adding " + sq + " to untargeted queue");
				queue.addLast(sq);
				
				synchronized (currentMutex) {
					currentMutex.notifyAll();
				}
				
				// When untargeted work is signalled on the external mutex and useInternalQP is
				// set, one internal thread is also woken so the in-process QP can take the work.
				if (currentMutex != internalMutex 
						&& this.useInternalQP) {
					synchronized (internalMutex) {
						internalMutex.notify();
					}
				}
			}
		}
		
		return dq;
	}
	
	void log(String s) {
		if (logger.isDebugEnabled()) {
			// this could get expensive, so be cheap
			logger.debug(s);
		}
	}

	public void ping() {
		// nothing much to do
	}

	public void completedQuery(Object guid, Object ret)
			throws RemoteException {
		// This remote callback never accepts responses; every call fails.
		throw new RuntimeException("Invalid asynchronous callback");	
	}

	public void block() {
		// Blocks the calling thread until it is interrupted, since nothing else can notify this
		// private object.
		Object o = new Object();
		
		synchronized(o) {
			try {
				o.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void clearStats() {
		ds.clearStats();		
	}

	public static Dispatcher getDispatcher() {
		return singleton;
	}

	/**
	 * @param ids 
	 */
	public synchronized void delcache(Collection<NameIdVersionKey> ids) {
		for (int i = 0; i < this.processors.length; ++i) {
			this.processors[i].delcache(ids);
		}	
	}
	
	public synchronized void delcache() {
		// If any processor still holds data references, the whole clear is deferred to the next
		// addSubqueries.
		boolean vducEmpty = true;
		for (ProcessorInfo pi: this.processors) {
			if(!pi.vduc().empty()) {
				vducEmpty = false;
				break;
			}
		}
		
		if (!vducEmpty) {
			this.deferredClearAll = true;
		} else {
			for (int i = 0; i < this.processors.length; ++i) {
				this.processors[i].delcache();
			}
			
			// A full clear covers every pending FactSet id, so the remembered ids are dropped.
			this.deferredClearSomeIds.clear();
		}
	}
		
	
	/**
	 * @param fsid
	 * @param isDeferable whether fsid is remembered for a later clear when the clear cannot be done now
	 * @return true if the cache was cleared now
	 */
	public synchronized boolean delcache(FactSetID fsid, boolean isDeferable) {
		boolean vducEmpty = true;
		for (ProcessorInfo pi: this.processors) {
			if(!pi.vduc().empty()) {
				vducEmpty = false;
				break;
			}
		}
		
		if (!vducEmpty) {
			// The flag is set even when isDeferable is false, but only deferable ids are
			// remembered for the retry.
			this.deferredClearSome = true;
			
			if(isDeferable) this.deferredClearSomeIds.add(fsid);
			
			return false;
		} else {
			for (int i = 0; i < processors.length; ++i) {
				processors[i].delcache(fsid);
			}
			return true;
		}
	}

	/*
	 * Notify the cache management subsystem that a particular processor has been physically cleared.
	 */
	public synchronized void delcache(int piGuid) {
		int index = -1;
		for (int i = 0; index == -1 && i < processors.length; ++i) {
			if (processors[i].getGuid() == piGuid) {
				index = i;
			}
		}
		
		// An unknown guid is ignored.
		if (index == -1) {
			return;
		}
			
		ProcessorInfo pi = processors[index];
		pi.delcache();
	}
	
	/**
	 * @return the useInternalQP
	 */
	public boolean isUseInternalQP() {
		return this.useInternalQP;
	}


	/**
	 * @param useInternalQP the useInternalQP to set
	 */
	public void setUseInternalQP(boolean useInternalQP) {
		this.useInternalQP = useInternalQP;
		
		// Follows the same rule as removeProcessor: internal threads stay enabled while no
		// external processor is registered.
		int externalProcessorCount = 0;
		for (int i = 0; i < this.processors.length; i++) {
			if (!this.processors[i].isColocated()) externalProcessorCount++;
		}
		if (externalProcessorCount < 1) {
			/* 
			 * we should not disable the internal qp processor
			 * thread ever if there are not any remote qps registered
			 * to handle requests
			 */
			setInternalThreadsDisabled(false);
		} else {
			setInternalThreadsDisabled(!useInternalQP);
		}
		
		if (useInternalQP) {
			/* if we have a dormant thread, we should probably wake it up */
			synchronized (this.internalMutex) {
				internalMutex.notify();
			}
		}
		notifyThreads();
	}

	public synchronized void requireFullDeltaAtNextUpdate(FactSetID fsID) {
		for( int i = 0; i < processors.length; i++ ) {
			processors[i].requireFullDeltaAtNextUpdate( fsID );
		}
	}
	
}
